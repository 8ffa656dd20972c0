/*
 * A right-click edit menu bound to one text component. init builds the undo, cut, copy, paste,
 * delete and select-all items, and each item sends its action command to actionPerformed, which
 * calls the matching operation on the component. Before each showing, popupMenuWillBecomeVisible
 * sets which items are enabled. Only the constructor that takes a component calls init; the others
 * leave the menu empty, so callers must set a component and call init once themselves.
 */
package com.evsatix.javax.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

public class JTextFieldPopupMenu extends JPopupMenu implements ActionListener, PopupMenuListener {
	
	public JTextComponent getTextComponent() {
		return textComponent;
	}
	
	public void setTextComponent(JTextComponent textComponent) {
		this.textComponent = textComponent;
	}
	
	/**
	 * Created in init and null until then; popupMenuWillBecomeVisible relies on init having run.
	 */
	private JMenuItem	mi_undo			= null;
	private JMenuItem	mi_cut			= null;
	private JMenuItem	mi_copy			= null;
	private JMenuItem	mi_paste			= null;
	private JMenuItem	mi_delete		= null;
	private JMenuItem	mi_selectAll	= null;
	/**
	 * Every command acts on this; after setTextComponent, later commands go to the new component.
	 */
	private JTextComponent	textComponent;
	public JTextFieldPopupMenu(){
		super();
	}
	
	public JTextFieldPopupMenu(JTextComponent textComponent){
		super();
		this.textComponent = textComponent;
		init();
	}
	
	public JTextFieldPopupMenu(java.lang.String label) {
		super(label);
	}
	
	/**
	 * Eine der Aktionen im Popupmenue wurde ausgewählt.
	 */
	public void actionPerformed(ActionEvent event) {

		// Dispatches on the command strings set in init, so those strings and these comparisons
		// must change together.
		String command = event.getActionCommand();
		
		if (command.equals("undo")) {
			// undo is not supported
		} else if (command.equals("copy")) {

			textComponent.copy();

		} else if (command.equals("cut")) {

			textComponent.cut();

		} else if (command.equals("delete")) {

			// Replacing the selection with an empty string deletes it; with nothing selected the
			// text is unchanged.
			textComponent.replaceSelection("");

		} else if (command.equals("paste")) {

			textComponent.paste();

		} else if (command.equals("select_all")) {

			textComponent.selectAll();

		}
	}
	
	public void init() {

		// Popupmenue
		mi_undo = new JMenuItem(SwingXResourceBundle.getValue("undo"));
		// Each label is looked up by the same key that serves as its action command.
		mi_undo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
		mi_undo.setActionCommand("undo");
		mi_undo.addActionListener(this);

		mi_cut = new JMenuItem(SwingXResourceBundle.getValue("cut"));
		mi_cut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
		mi_cut.setActionCommand("cut");
		mi_cut.addActionListener(this);

		mi_copy = new JMenuItem(SwingXResourceBundle.getValue("copy"));
		mi_copy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
		mi_copy.setActionCommand("copy");
		mi_copy.addActionListener(this);

		mi_paste = new JMenuItem(SwingXResourceBundle.getValue("paste"));
		mi_paste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
		mi_paste.setActionCommand("paste");
		mi_paste.addActionListener(this);

		mi_delete = new JMenuItem(SwingXResourceBundle.getValue("delete"));
		// Delete alone has no modifier key; the other shortcuts use Ctrl.
		mi_delete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		mi_delete.setActionCommand("delete");
		mi_delete.addActionListener(this);

		mi_selectAll = new JMenuItem(SwingXResourceBundle.getValue("select_all"));
		mi_selectAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
		mi_selectAll.setActionCommand("select_all");
		mi_selectAll.addActionListener(this);

		// Popupmenue
		this.add(mi_undo);
		// The separators set undo apart from the four editing items, and those apart from select
		// all.
		this.addSeparator();
		this.add(mi_cut);
		this.add(mi_copy);
		this.add(mi_paste);
		this.add(mi_delete);
		this.addSeparator();
		this.add(mi_selectAll);
		// The menu listens to itself so the enabled items are recomputed each time it opens.
		this.addPopupMenuListener(this);
	}
	
	public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
		// No selection disables copy, cut and delete; paste, select all and undo stay enabled in
		// both branches.
		if (textComponent.getSelectedText() == null) {
			mi_copy.setEnabled(false);
			mi_cut.setEnabled(false);
			mi_delete.setEnabled(false);
			mi_paste.setEnabled(true);
			mi_selectAll.setEnabled(true);
			mi_undo.setEnabled(true);
		} else {
			mi_copy.setEnabled(true);
			mi_cut.setEnabled(true);
			mi_delete.setEnabled(true);
			mi_paste.setEnabled(true);
			mi_selectAll.setEnabled(true);
			mi_undo.setEnabled(true);
		}
	}
	
	/**
	 * Nothing needs resetting on close, because the enabled items are recomputed on the next
	 * opening.
	 */
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}
	
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
	
}
