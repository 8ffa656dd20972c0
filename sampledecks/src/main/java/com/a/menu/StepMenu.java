/*
 * Menu that counts steps and passes them upward. When add receives an item that implements
 * StepListener, it makes this menu that item's listener, so the item's steps arrive at advance
 * here. Each step then goes on to this menu's own listener, if one has been set.
 */
package com.a.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

@SuppressWarnings("serial")
public final class StepMenu extends JMenu implements StepListener, ActionListener {
	private boolean active = false;
	private double progress = 0.0D;

	private StepListener listener;
	private boolean dirty = false;

	@Override
	public void setListener(StepMenu stepListener) {
		this.listener = stepListener;
	}

	@Override
	public JMenuItem add(JMenuItem menuItem) {
		JMenuItem added = super.add(menuItem);

		if (menuItem instanceof StepListener) {
			StepListener stepListener = (StepListener)menuItem;
			stepListener.setListener(this);
		}

		return added;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Advances the progress and passes the step on to the listener.
	 */
	public void advance() {
		// A negative progress is reset to zero before the 2.5 increment.
		if (this.progress < 0) {
			this.progress = 0;
		}
		this.progress += 2.5;

		if (this.listener != null) {
			this.listener.advance();
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.advance();
	}
}
