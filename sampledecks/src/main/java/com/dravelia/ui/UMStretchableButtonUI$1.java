package com.dravelia.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listen to text changes in the button.
 */
final class UMStretchableButtonUI$1 implements PropertyChangeListener {
	private UMStretchableButtonUI owner;

	UMStretchableButtonUI$1(UMStretchableButtonUI pParent) {
		owner = pParent;
	}

	/**
	 * Refreshes the painter text when the button text changes.
	 */
	public final void propertyChange(PropertyChangeEvent arg0) {
		owner.updateText();
	}
}
