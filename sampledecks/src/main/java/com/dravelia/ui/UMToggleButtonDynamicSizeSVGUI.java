/*
 * Metal toggle button look that turns off content fill, opacity, border and focus painting. On
 * each update where the component size differs from the last one seen, it clears the selected,
 * disabled-selected and rollover icons and reinstates the stored normal and pressed icons.
 */
package com.dravelia.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToggleButtonUI;

public class UMToggleButtonDynamicSizeSVGUI extends MetalToggleButtonUI{

	private Logger logger;
	private URL normalUrl;
	private URL pressedUrl;
	private URL selectedUrl;
	private URL rolloverUrl;
	private URL disabledUrl;

	private ImageIcon iconImage;
	private ImageIcon pressedIcon;
	private AbstractButton button;
	private Dimension lastSize = new Dimension(0,0);
	private Point location;

	public UMToggleButtonDynamicSizeSVGUI (){
		super();
		logger = Logger.getLogger(this.getClass().getName());
	}

	public void installDefaults(AbstractButton b) {
		// Kept for update, which relies on installDefaults having run first.
		this.button = b;

		super.installDefaults(b);
		
		b.setContentAreaFilled(false);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setFocusPainted(false);
		b.setBorderPainted(false);

	}
	public void update(Graphics g, JComponent c){

		super.update(g, c);

		Dimension newDim;
		// lastSize starts at 0x0, so the first update at any non-zero size reinstalls the icons,
		// and a 0x0 first update does not.
		if(!(newDim = c.getSize()).equals(lastSize)){
			logger.finer("Loading button Images...");
			button.setSelectedIcon(null);
			button.setDisabledSelectedIcon(null);
			button.setRolloverIcon(null);
			button.setIcon(this.iconImage);
			button.setPressedIcon(this.pressedIcon);
		}
		lastSize = newDim;

	}

}
