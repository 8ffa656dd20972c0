/*
 * Passes each action event from a step menu item back to that item's advance method, so every
 * click on the item counts as one step.
 */
package com.a.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StepItemListener implements ActionListener {
	private StepMenuItem owner;

	StepItemListener(StepMenuItem stepMenuItem) {
		this.owner = stepMenuItem;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.advance();
	}
}
