/*
 * Toggle button that keeps skin background colours together with darker variants for painting.
 * Every constructor runs init, which applies the skin's normal and pressed backgrounds and a white
 * foreground. The setters for these colours ignore null. Each accepted colour also stores a
 * version darkened three times, which getBackgroundDarker and getBackgroundPressedDarker return. A
 * mouse-over flag is kept for readers but is not changed by the code here.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJToggleButton;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class MyPainterButton extends UMJToggleButton {



	private Color backgroundPressed;
	private Color backgroundDarker;
	private Color backgroundPressedDarker;
	private boolean mouseOver;


	public MyPainterButton() {
		super();
		init();
	}

	
	/**
	 * Called after each super constructor, so the skin colours replace whatever background the
	 * parent class set.
	 */
	protected void init() {
		setBackground(SkinManager.buttonBackground);
		setBackgroundPressed(SkinManager.buttonBackgroundPressed);
		setForeground(Color.white);

		new MyPainterButtonUI();
	}
	/**
	 * @param icon
	 */
	public MyPainterButton(Icon icon) {
		super(icon);
		init();
	}

	/**
	 * @param text
	 */
	public MyPainterButton(String text) {
		super(text);
		init();
	}

	/**
	 * @param a
	 */
	public MyPainterButton(Action a) {
		super(a);
		init();
	}

	/**
	 * @param text
	 * @param icon
	 */
	public MyPainterButton(String text, Icon icon) {
		super(text, icon);
		init();
	}

	/**
	 * @return the backgroundDarker
	 */
	public Color getBackgroundDarker() {
		return backgroundDarker;
	}

	
	/**
	 * @return the backgroundPressed
	 */
	public Color getBackgroundPressed() {
		return backgroundPressed;
	}

	/**
	 * @return the backgroundPressedDarker
	 */
	public Color getBackgroundPressedDarker() {
		return backgroundPressedDarker;
	}

	/**
	 * @return boolean
	 */
	public boolean isMouseOver() {
		return mouseOver;
	}

	/**
	 * @param mouseOver
	 */
	public void setMouseOver(boolean mouseOver) {
		this.mouseOver = mouseOver;
	}
	
	@Override
	public void setBackground(Color background) {
		// Ignoring null keeps backgroundDarker consistent with the real background and avoids
		// calling darker() on null.
		if (background == null) return;
		
		super.setBackground(background);
		// Each darker() call scales the channels by 0.7 and truncates, so a channel of 200 becomes
		// 140, then 98, then 68.
		backgroundDarker = background.darker().darker().darker();
	}
	
	/**
	 * @param backgroundPressed the backgroundPressed to set
	 */
	public void setBackgroundPressed(Color backgroundPressed) {
		if (backgroundPressed == null) return;
		
		this.backgroundPressed = backgroundPressed;
		backgroundPressedDarker = backgroundPressed.darker().darker().darker();
	}

	
	@Override
	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
	}




}
