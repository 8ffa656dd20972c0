/*
 * A JButton whose constructors only delegate, plus one method that registers a single
 * ButtonListener for two kinds of event.
 */
package com.evsatix.javax.swing;

import com.evsatix.java.awt.event.ButtonListener;

import javax.swing.Icon;
import javax.swing.JButton;

public class JButtonX extends JButton {
	
	public JButtonX() {
		super();
	}
	
	public JButtonX(Icon icon) {
		super(icon);
	}
	
	public JButtonX(String text) {
		super(text);
	}
	
	public JButtonX(String text, Icon icon) {
		super(text, icon);
	}
	
	/**
	 * The same object receives action events and mouse-motion events, so ButtonListener must
	 * implement both listener types.
	 */
	public void addButtonListener(ButtonListener bl) {
		addActionListener(bl);
		addMouseMotionListener(bl);
	}
	
}
