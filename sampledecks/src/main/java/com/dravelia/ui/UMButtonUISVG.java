/*
 * Metal button UI that turns the button into a bare icon: installDefaults makes it transparent and
 * borderless, clears the selected, disabled-selected and rollover icons, installs the two icon
 * fields and fixes its size.
 */
package com.dravelia.ui;

import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalButtonUI;

public class UMButtonUISVG extends MetalButtonUI {

	private Logger logger = Logger.getLogger(this.getClass().getName());

	private URL normalUrl;
	private URL rolloverUrl;
	private URL selectedUrl;
	private URL pressedUrl;
	private URL disabledUrl;
	private ImageIcon icon;
	private ImageIcon pressedIcon;
	
	private AbstractButton button;
	private Point anchor;

	public void installDefaults(AbstractButton b) {
		this.button = b;
		super.installDefaults(b);
		b.setContentAreaFilled(false);
		b.setOpaque(false);

		this.logger.finer("Loading Images...");

		b.setSelectedIcon(null);

		b.setDisabledSelectedIcon(null);

		b.setRolloverIcon(null);

		// Minimum, maximum and preferred size are pinned to the current size, so a button that has
		// not been sized yet gets 0 by 0.
		b.setMinimumSize(b.getSize());
		b.setMaximumSize(b.getSize());
		b.setPreferredSize(b.getSize());

		b.setIcon(this.icon);
		b.setPressedIcon(this.pressedIcon);

		b.setBorderPainted(false);
	}

}
