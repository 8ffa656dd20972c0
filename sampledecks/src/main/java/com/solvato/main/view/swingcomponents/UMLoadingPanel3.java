/*
 * Adds only the abstract setupUI hook to JPanel. Constructing the panel builds no content and adds
 * no overlay.
 */
package com.solvato.main.view.swingcomponents;

import javax.swing.JPanel;

/**
 * A panel whose content a subclass builds in setupUI(); the subclass calls it itself, and wraps
 * the panel in a layer of its own where it shows an overlay.
 */
public abstract class UMLoadingPanel3 extends JPanel {

	public UMLoadingPanel3() {
		super();
	}

	/**
	 * Builds the content of the panel.
	 */
	protected abstract void setupUI();
}
