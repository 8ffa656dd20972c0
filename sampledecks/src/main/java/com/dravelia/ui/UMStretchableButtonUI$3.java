package com.dravelia.ui;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listen to font changes in the button.
 */
final class UMStretchableButtonUI$3 implements PropertyChangeListener {
	private UMStretchableButtonUI owner;

	UMStretchableButtonUI$3(UMStretchableButtonUI pParent) {
		owner = pParent;
	}

	/**
	 * Applies the new font, then resets the text so the painter uses both.
	 */
	public final void propertyChange(PropertyChangeEvent arg0) {
		owner.textPainter.setFont((Font) arg0.getNewValue());
		owner.updateText();
	}
}
