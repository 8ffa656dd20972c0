/*
 * Abstract transparent panel base whose subclasses must supply refresh.
 */
package com.solvato.sampledecks.main;

import org.jdesktop.swingx.JXPanel;

public abstract class BasePanel extends JXPanel {

	public BasePanel() {
		setOpaque(false);
	}

	public abstract void refresh();
}
