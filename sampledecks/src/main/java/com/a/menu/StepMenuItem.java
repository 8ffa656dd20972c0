/*
 * Menu item that counts its own clicks as steps. The constructor registers a listener that calls
 * advance on each action; advance raises progress by 2.5 and notifies the containing step menu
 * once one has been set.
 */
package com.a.menu;

import javax.swing.JMenuItem;

@SuppressWarnings("serial")
public final class StepMenuItem extends JMenuItem implements StepListener {
	private boolean active = false;
	private double progress = 0.0D;

	private StepListener listener;
	private boolean dirty = false;

	public StepMenuItem() {
		this.addActionListener(new StepItemListener(this));
	}

	@Override
	public void advance() {
		if (this.progress < 0) {
			this.progress = 0;
		}
		this.progress += 2.5;

		if (this.listener != null) {
			this.listener.advance();
		}
	}

	@Override
	public void setListener(StepMenu stepListener) {
		this.listener = stepListener;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}
}
