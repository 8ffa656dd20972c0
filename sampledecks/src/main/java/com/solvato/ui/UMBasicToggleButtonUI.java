/*
 * A toggle button UI that adds itself as a focus listener to each button it installs on. It
 * repaints the button when focus changes and, when focus is lost, clears the pressed state so a
 * button left mid-press is not still drawn pressed.
 */
package com.solvato.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * Extends BasicToggleButtonUI and adds a FocusListener
 * 
 * 
 */
public class UMBasicToggleButtonUI extends BasicToggleButtonUI implements FocusListener {

	/**
	 * Focus gained Listener
	 * 
	 * @param e
	 */
	@Override
	public void focusGained(final FocusEvent e) {
		AbstractButton button = (AbstractButton) e.getSource();
		button.repaint();
	}

	/**
	 * Button Lost focus listener
	 * 
	 * 
	 * @param e
	 */
	@Override
	public void focusLost(final FocusEvent e) {
		// Armed is cleared before pressed so that releasing pressed does not count as a finished
		// click; with the standard button models that would fire an action or toggle the
		// selection.
		AbstractButton button = (AbstractButton) e.getSource();
		ButtonModel model = button.getModel();
		model.setArmed(false);
		model.setPressed(false);
		button.repaint();
	}

	/**
	 * 
	 * Install listeners + focus listener
	 */
	@Override
	protected void installListeners(final AbstractButton button) {
		// Replaces the inherited listener setup: one listener serves mouse, motion, property and
		// change events, and the focus listener is added only when that listener was created.
		BasicButtonListener listener = createButtonListener(button);

		if (listener != null) {
			button.addMouseListener(listener);
			button.addMouseMotionListener(listener);
			button.addPropertyChangeListener(listener);
			button.addChangeListener(listener);
			button.addFocusListener(this);
		}
	}

}
