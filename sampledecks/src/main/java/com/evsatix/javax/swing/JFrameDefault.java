/*
 * A JFrame preset whose constructors all call init, which makes closing the window exit the
 * application and places it at the top-left corner at 800x600.
 */
package com.evsatix.javax.swing;

import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;

/**
 * Default JFrame
 * 
 */
public class JFrameDefault extends JFrame {

	public JFrameDefault() throws HeadlessException {
		super();
		init();
	}

	public JFrameDefault(GraphicsConfiguration gc) {
		super(gc);
		init();
		// Only this constructor sets a placeholder title; the others keep the title passed in or
		// none.
		setTitle("Untitled JFrame");
	}

	public JFrameDefault(java.lang.String title) throws HeadlessException {
		super(title);
		init();
	}

	public JFrameDefault(java.lang.String title, GraphicsConfiguration gc) {
		super(title, gc);
		init();
	}
	
	
	private void init(){
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(0, 0, 800, 600);
	}
}
