/*
 * Transparent combo box that marks itself activated and fires a "comboboxActivated" property
 * change once an item becomes selected.
 */
package com.solvato.gui.components;

import com.solvato.main.view.swingcomponents.AntialiasedComboBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public final class ActivatingComboBox extends AntialiasedComboBox
{
	/**
	 * Starts false and is only ever set to true, by activate.
	 */
	public boolean activated = false;
	
	public ActivatingComboBox()
	{
		ActivatingComboBox box = this;
		this.setOpaque(false);
		this.addItemListener(new ItemListener() {
			public final void itemStateChanged(ItemEvent ev)
			{
				// Deselection events are ignored, so only a newly selected item activates the box.
				if (ev.getStateChange() == ItemEvent.SELECTED) {
					box.activate(true);
				}
			}
		});
		this.addPropertyChangeListener("configDialogChanged", new PropertyChangeListener() {
			@Override
			public final void propertyChange(PropertyChangeEvent ev)
			{
			}
		});
	}

	public final void activate(boolean active)
	{
		ActivatingComboBox box = this;
		boolean oldVal = this.activated;
		// The event fires only on the first call, when the value goes from false to true; later
		// calls pass equal values, which property change support drops.
		box.firePropertyChange("comboboxActivated", oldVal, this.activated = true);
	}

	@Override
	public final void updateUI()
	{
		super.updateUI();
	}
}
