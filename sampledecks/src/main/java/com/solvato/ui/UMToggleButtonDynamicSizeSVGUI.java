/*
 * A toggle button UI that, after each paint, resets the button's icons whenever the component's
 * size differs from the one it last saw.
 */
package com.solvato.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToggleButtonUI;

/**
 * Toggle button UI that refreshes the button's icons whenever
 * the button's size changes.
 */
public class UMToggleButtonDynamicSizeSVGUI extends MetalToggleButtonUI {
	private Logger logger;
	private URL pressedUrl, selectedUrl, disabledSelectedUrl, rolloverUrl, disabledUrl;
	private ImageIcon normalIcon, pressedIcon;
	private AbstractButton button;
	private Dimension lastSize = new Dimension(0, 0);
	private Point lastPoint;
	
	public UMToggleButtonDynamicSizeSVGUI() {
		logger = Logger.getLogger(getClass().getName());
	}
	
	@Override
	public void installDefaults(AbstractButton b) {
		// Stored before the base install, because update reads it.
		button = b;
		
		super.installDefaults(b);
		
		b.setContentAreaFilled(false);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setFocusPainted(false);
		b.setBorderPainted(false);
	}
	
	@Override
	public void update(Graphics g, JComponent c) {
		super.update(g, c);
		Dimension size = c.getSize();
		// lastSize starts at 0x0, so the first update of a sized button takes this branch. The
		// selected, disabled-selected and rollover icons are cleared, and the normal and pressed
		// icons are set from this UI's fields.
		if (!size.equals(lastSize)) {
			
			logger.finer("Loading button Images...");
			button.setSelectedIcon(null);
			button.setDisabledSelectedIcon(null);
			button.setRolloverIcon(null);
			
			button.setIcon(normalIcon);
			button.setPressedIcon(pressedIcon);
		}
		
		lastSize = size;
	}
}
