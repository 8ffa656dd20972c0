/*
 * Toggle button UI that also serves as the focus listener of each button it installs on. It
 * repaints on every focus change and clears the armed and pressed state when focus leaves.
 */
package com.dravelia.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class UMBasicToggleButtonUI extends BasicToggleButtonUI implements FocusListener {

	public void focusGained(FocusEvent e) {
		AbstractButton b = (AbstractButton) e.getSource();
		b.repaint();
	}

	/**
	 * Clearing both flags keeps a button that is held down while focus moves away from staying
	 * pressed.
	 */
	public void focusLost(FocusEvent e) {

		AbstractButton b = (AbstractButton) e.getSource();
		ButtonModel bm = b.getModel();
		bm.setArmed(false);
		bm.setPressed(false);
		b.repaint();
	}

	protected void installListeners(AbstractButton b) {
		BasicButtonListener listener = createButtonListener(b);
		if (listener != null) {
			b.addMouseListener(listener);
			b.addMouseMotionListener(listener);
			b.addPropertyChangeListener(listener);
			b.addChangeListener(listener);

			b.addFocusListener(this);
		}

	}

}
