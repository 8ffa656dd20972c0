package com.solvato.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class UMStretchableButtonUI$1 implements PropertyChangeListener {
	private UMStretchableButtonUI owner;
	
	UMStretchableButtonUI$1( UMStretchableButtonUI owner ) {
		this.owner = owner;
	}
	
	@Override
	public final void propertyChange( PropertyChangeEvent evt ) {
		// Refreshes the painter's text whenever the button's text property changes.
		owner.updateText();
	}
}
