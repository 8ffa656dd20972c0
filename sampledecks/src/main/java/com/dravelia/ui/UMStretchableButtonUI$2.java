package com.dravelia.ui;

import java.awt.Paint;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listen to foreground changes in the button.
 */
final class UMStretchableButtonUI$2 implements PropertyChangeListener {
	private UMStretchableButtonUI owner;

	UMStretchableButtonUI$2(UMStretchableButtonUI pParent) {
		owner = pParent;
	}

	/**
	 * The new foreground becomes the text fill. A null new value becomes a null fill.
	 */
	public final void propertyChange(PropertyChangeEvent arg0) {
		owner.textPainter.setFillPaint((Paint) arg0.getNewValue());
	}
}
