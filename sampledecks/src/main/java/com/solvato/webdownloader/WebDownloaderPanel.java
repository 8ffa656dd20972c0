/*
 * Holds a single InfoPanel that fills this panel, with 15-pixel side insets and a 400-pixel
 * maximum width, and forwards readState to it.
 */
package com.solvato.webdownloader;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class WebDownloaderPanel extends JPanel
{
	private InfoPanel infoPanel;

	// constructor
	public WebDownloaderPanel()
	{
		setLayout(new MigLayout("ins 0 15 55 15, wmax 400", "[fill,grow]", "[fill,grow]"));

		infoPanel = new InfoPanel(this);
		add(infoPanel, "grow");

		revalidate();
	}

	public final void readState()
	{
		infoPanel.readState();
	}
}
