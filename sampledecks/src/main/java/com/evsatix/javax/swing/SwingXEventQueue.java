/*
 * Adds a context menu to text components by extending the AWT event queue: a popup-trigger mouse
 * click on any text component opens a menu with cut, copy, paste, delete and select all. Each
 * event is first dispatched normally. dispatchEvent then checks for a popup trigger that lands on
 * a JTextComponent while no menu is open, and builds a new menu through createDefaultPopupMenu.
 * That menu's items act on the text component through one shared listener. Labels and action
 * commands come from SwingXResourceBundle, so that class's bundle must be available before a menu
 * is built.
 */
package com.evsatix.javax.swing;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class SwingXEventQueue extends EventQueue
{
  @Override
  protected void dispatchEvent(AWTEvent event)
  {
    // Normal dispatch runs first, so the component's own mouse handling, including any popup it
    // shows, happens before this menu is considered.
    super.dispatchEvent(event);
    // Every mouse event is checked, not only presses, because platforms report the popup trigger
    // on either press or release.
    if (!(event instanceof MouseEvent))
    {
      return;
    }
    final MouseEvent mouseEvent = (MouseEvent)event;
    if (!mouseEvent.isPopupTrigger())
    {
      return;
    }

    // The event source may be a container, so the deepest component under the click point decides
    // whether a text component was hit.
    Component component = SwingUtilities.getDeepestComponentAt(
      mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());

    if (!(component instanceof JTextComponent))
    {
      return;
    }
    // A non-empty selected path means a menu is already open, for example one the component showed
    // during normal dispatch, so no second menu is shown.
    if (MenuSelectionManager.defaultManager().getSelectedPath().length > 0)
    {
      return;
    }

    final JTextComponent textComponent = (JTextComponent)component;

    // The click point is in the source component's coordinates; converting it places the popup at
    // the click inside the text component.
    Point p = SwingUtilities.convertPoint(
      mouseEvent.getComponent(), mouseEvent.getPoint(), textComponent);
    // A new menu and listener are built for every trigger and bound to this text component.
    JPopupMenu popup = createDefaultPopupMenu(textComponent);

    popup.show(textComponent, p.x, p.y);
  }

  /**
   * Builds the menu in the order undo, separator, cut, copy, paste, delete, separator, select all.
   * Each item's label is looked up with the bundle key equal to its action command, and all items
   * share one listener that routes by command to the captured text component.
   */
  public static JPopupMenu createDefaultPopupMenu(
    final JTextComponent textComponent)
  {
    JMenuItem undo=null;
    JMenuItem cut=null;
    JMenuItem copy=null;
    JMenuItem paste=null;
    JMenuItem delete=null;
    JMenuItem selectAll=null;

    ActionListener actionListener = new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        String command = e.getActionCommand();
        if (command.equals(SwingXResourceBundle.ACTION_CMD_UNDO))
        {
          // undo is not implemented
        }
        else if (command.equals(SwingXResourceBundle.ACTION_CMD_COPY))
        {
          textComponent.copy();
        }
        else if (command.equals(SwingXResourceBundle.ACTION_CMD_CUT))
        {
          textComponent.cut();
        }
        else if (command.equals(SwingXResourceBundle.ACTION_CMD_DELETE))
        {
          // Replacing the selection with an empty string removes the selected text; with nothing
          // selected no text changes.
          textComponent.replaceSelection("");
        }
        else if (command.equals(SwingXResourceBundle.ACTION_CMD_PASTE))
        {
          textComponent.paste();
        }
        else if (command.equals(SwingXResourceBundle.ACTION_CMD_SELECT_ALL))
        {
          textComponent.selectAll();
        }
      }
    };

    JPopupMenu p = new JPopupMenu();
    undo = new JMenuItem(SwingXResourceBundle.getValue("undo"));
    // Accelerators use the control modifier, except delete, which uses the bare Delete key.
    undo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
    undo.setActionCommand(SwingXResourceBundle.ACTION_CMD_UNDO);
    undo.addActionListener(actionListener);

    cut = new JMenuItem(SwingXResourceBundle.getValue("cut"));
    cut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
    cut.setActionCommand(SwingXResourceBundle.ACTION_CMD_CUT);
    cut.addActionListener(actionListener);

    copy = new JMenuItem(SwingXResourceBundle.getValue("copy"));
    copy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
    copy.setActionCommand(SwingXResourceBundle.ACTION_CMD_COPY);
    copy.addActionListener(actionListener);

    paste = new JMenuItem(SwingXResourceBundle.getValue("paste"));
    paste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
    paste.setActionCommand(SwingXResourceBundle.ACTION_CMD_PASTE);
    paste.addActionListener(actionListener);

    delete = new JMenuItem(SwingXResourceBundle.getValue("delete"));
    delete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
    delete.setActionCommand(SwingXResourceBundle.ACTION_CMD_DELETE);
    delete.addActionListener(actionListener);

    selectAll = new JMenuItem(SwingXResourceBundle.getValue("select_all"));
    selectAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
    selectAll.setActionCommand(SwingXResourceBundle.ACTION_CMD_SELECT_ALL);
    selectAll.addActionListener(actionListener);

    p.add(undo);
    p.addSeparator();
    p.add(cut);
    p.add(copy);
    p.add(paste);
    p.add(delete);
    p.addSeparator();
    p.add(selectAll);

    p.setInheritsPopupMenu(true);

    return p;
  }
}
