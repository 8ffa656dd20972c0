package com.evsatix.java.awt.event;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Example implementation showing on how to deal with the ways key events are
 * handled by Java.
 */
public class ComponentKeyEventHelper
{

  /**
   * Ignore a key event. Intended for as replacement for this "dead logic" on
   * key pressed events:
   * <p>
   * <code>if (event.getID() == KeyEvent.KEY_PRESSED) {<br>
   *  &nbsp;&nbsp;&nbsp;&nbsp;// put your code here<br>
   * }</code>
   *
   * @param component
   *          the component
   * @param keyCode
   *          the key code
   */
  public static void ignoreKeyEvent(JComponent component, int keyCode)
  {
    InputMap inputMap = component.getInputMap();
    ActionMap actionMap = component.getActionMap();

    // A fresh Object as action key can never clash with an existing action name. A second call for
    // the same stroke replaces the input map entry but leaves the old action in the action map.
    Object key = new Object();

    // Modifier 0 binds only the plain key press, not shifted or otherwise modified presses.
    inputMap.put(KeyStroke.getKeyStroke(keyCode, 0), key);
    actionMap.put(key, new IgnoreKeyAction(component, keyCode));
  }

  /**
   * Ignore a key event for a set of modifiers.
   * 
   * @param component
   *          the component
   * @param keyStroke
   *          the key stroke
   */
  public static void ignoreKeyEvent(JComponent component, KeyStroke keyStroke)
  {
    InputMap inputMap = component.getInputMap();
    ActionMap actionMap = component.getActionMap();

    Object key = new Object();

    inputMap.put(keyStroke, key);
    // Only the key code is passed on, so the action resends a KEY_PRESSED with no modifiers,
    // whatever type or modifiers the stroke had.
    actionMap.put(key, new IgnoreKeyAction(component, keyStroke.getKeyCode()));
  }

  /**
   * The Class IgnoreKeyAction.
   */
  private static final class IgnoreKeyAction extends AbstractAction
  {
    /** The component_. */
    private JComponent component_;

    /** The key code_. */
    private int        keyCode_;

    /** The key stroke_. */
    private KeyStroke  keyStroke_;

    /**
     * Instantiates a new ignore key action.
     * 
     * @param aComponent
     *          the a component
     * @param aKeyCode
     *          the a key code
     */
    public IgnoreKeyAction(JComponent aComponent, int aKeyCode)
    {
      component_ = aComponent;
      keyCode_ = aKeyCode;
    }

    /**
     * Instantiates a new ignore key action.
     * 
     * @param aComponent
     *          the a component
     * @param aKeyStroke
     *          the a key stroke
     */
    public IgnoreKeyAction(JComponent aComponent, KeyStroke aKeyStroke)
    {
      component_ = aComponent;
      keyStroke_ = aKeyStroke;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
      // keyStroke_ is set only by the KeyStroke constructor. Otherwise the stored key code is
      // resent as KEY_PRESSED.
      if (keyStroke_ != null)
      {
        // The event goes to the parent so the container still sees the key the component's binding
        // took. The component must already be added to a parent, or getParent() returns null. No
        // key char is given.
        component_.getParent().dispatchEvent(
            new KeyEvent(component_, keyStroke_.getKeyEventType(), System
                .currentTimeMillis(), 0, keyStroke_.getKeyCode()));
      } // if
      else
      {
        component_.getParent().dispatchEvent(
            new KeyEvent(component_, KeyEvent.KEY_PRESSED, System
                .currentTimeMillis(), 0, keyCode_));
      } // else
    } // IgnoreKey.actionPerformed()
  } // class IgnoreKeyAction
} // class ComponentKeyEventHelper
