/*
 * A JTextField whose constructors each call init after the superclass constructor, which attaches
 * a new JTextFieldPopupMenu bound to this field as its component popup menu.
 */
package com.evsatix.javax.swing;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class JTextFieldX extends JTextField {

	public JTextFieldX() {
		super();
		init();
	}

	private void init() {
		createDefaultPopupMenu();
	}

	private void createDefaultPopupMenu() {
		// Passing this field selects the menu constructor that runs init and fills the items; the
		// other menu constructors leave it empty.
		JTextFieldPopupMenu pm = new JTextFieldPopupMenu(this);
		setComponentPopupMenu(pm);
	}

	public JTextFieldX(int columns) {
		super(columns);
		init();
	}

	public JTextFieldX(String text) {
		super(text);
		init();
	}
	
	public JTextFieldX(String text, int columns){
		super(text, columns);
		init();
	}

	public JTextFieldX(Document doc, String text, int columns) {
		super(doc, text, columns);
		init();
	}

}
