package com.solvato.ui;

import java.awt.Paint;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class UMStretchableButtonUI$2 implements PropertyChangeListener {
	
	private UMStretchableButtonUI owner;
	
	UMStretchableButtonUI$2( UMStretchableButtonUI owner ) {
		this.owner = owner;
	}
	
	@Override
	public final void propertyChange( PropertyChangeEvent evt ) {
		// The new foreground becomes the text fill; the event's new value must be a Paint.
		owner.textPainter.setFillPaint( (Paint) evt.getNewValue() );
	}
}
