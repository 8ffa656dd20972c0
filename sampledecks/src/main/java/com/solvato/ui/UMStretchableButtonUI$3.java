package com.solvato.ui;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class UMStretchableButtonUI$3 implements PropertyChangeListener {
	
	private UMStretchableButtonUI owner;
	
	UMStretchableButtonUI$3( UMStretchableButtonUI owner ) {
		this.owner = owner;
	}
	
	@Override
	public final void propertyChange( PropertyChangeEvent evt ) {
		// The font is applied first so the text is then set again with the new font.
		owner.textPainter.setFont( (Font) evt.getNewValue() );
		owner.updateText();
	}
}
