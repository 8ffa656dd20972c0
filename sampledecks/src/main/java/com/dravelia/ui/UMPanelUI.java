/*
 * Panel UI that remembers the panel it is installed on and, after the base painting, draws a
 * background image unscaled at the top-left corner when one is held.
 */
package com.dravelia.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicPanelUI;

public class UMPanelUI extends BasicPanelUI {

	protected Logger logger = Logger.getLogger(getClass().getName());


	private Image backgroundImage;
	protected URL backgroundUrl;
	protected URL foregroundUrl;
	protected boolean transparent = false;

	protected JPanel panel;
	protected boolean animated = false;

	protected float alpha = 1.0f;

	@Override
	protected void installDefaults(final JPanel p) {

		this.panel = p;
		super.installDefaults(p);

		this.logger.info("bg path null for panel " + p);

	}

	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
		Graphics2D graphics = (Graphics2D) g;
		if (this.backgroundImage != null) {
			// The component serves as the image observer, so a partly loaded image triggers
			// repaints.
			graphics.drawImage(this.backgroundImage, 0, 0, c);
		}
	}

}
