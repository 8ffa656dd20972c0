/*
 * Metal toggle button look that makes the button transparent and turns off border and focus
 * painting. It clears the selected, disabled-selected and rollover icons, pins minimum, maximum
 * and preferred size to the current size, and installs the stored normal and pressed icons.
 */
package com.dravelia.ui;

import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalToggleButtonUI;

public class UMToggleButtonUISVG extends MetalToggleButtonUI{

	private Logger logger;
	private URL normalUrl;
	private URL pressedUrl;
	private URL selectedUrl;
	private URL rolloverUrl;
	private URL disabledUrl;

	private ImageIcon iconImage;
	private ImageIcon pressedIcon;
	private AbstractButton button;
	private Point location;

	public UMToggleButtonUISVG (){
		super();
		logger = Logger.getLogger(this.getClass().getName());
	}

	public void installDefaults(AbstractButton b) {
		this.button = b;

		super.installDefaults(b);

		b.setContentAreaFilled(false);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setFocusPainted(false);

		logger.finer("Loading Images...");
		b.setSelectedIcon(null);
		b.setDisabledSelectedIcon(null);
		b.setRolloverIcon(null);
		// Whatever getSize returns at installation becomes the minimum, maximum and preferred
		// size; a button not yet laid out is pinned at 0x0.
		b.setMinimumSize(b.getSize());
		b.setMaximumSize(b.getSize());
		b.setPreferredSize(b.getSize());
		b.setIcon(this.iconImage);
		
		b.setPressedIcon(this.pressedIcon);
		b.setBorderPainted(false);

	}

}
