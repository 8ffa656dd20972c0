/*
 * Pluggable panel look that paints a nine-patch image stretched to the panel's current size.
 * installDefaults stores the panel, sizes it to the source image and renders once. paint and
 * componentResized both call refreshImages, which re-renders only when the size differs from
 * lastSize.
 */
package com.dravelia.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class UMStretchablePanelUI extends UMPanelUI implements ComponentListener {

	private String label = "";
	private NinePatchImage imageSource;
	private NinePatchImage overlaySource;
	private java.awt.Insets borderInsets;
	private BufferedImage scaledImage;
	private BufferedImage scaledOverlay;
	private Dimension lastSize = new Dimension(0,0);

	private boolean ready;
	
	private int padX = 0;
	private int padY = 0;
	
	public UMStretchablePanelUI(){
		// The default is 10-pixel insets on every side.
		this(new java.awt.Insets(10,10,10,10));
	}

	private UMStretchablePanelUI(java.awt.Insets insets){
		borderInsets = insets;
		// logger is inherited from UMPanelUI and only assigned here.
		logger = Logger.getLogger(this.getClass().getName());
	}

	public void componentResized(ComponentEvent e) {
		refreshImages();
	}

	public void componentMoved(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}
	public void componentHidden(ComponentEvent e) {}

	protected void installDefaults(JPanel p){

		this.panel = p;

		logger.info("Loading Images...");

		Dimension imgDim;
		if(imageSource != null && (imgDim = imageSource.getImageSize()) != null){
				p.setSize(imgDim);
				p.setPreferredSize(p.getSize());
		}
		
		refreshImages();
		
	}
	/**
	 * Returns early without a panel or image source. A size with zero width or height skips
	 * rendering but is still recorded, so a later change from 0x0 to 200x50 triggers a render.
	 */
	private void refreshImages(){			

		if(panel  == null || this.imageSource == null)
			return;
		
		Dimension dim = this.panel .getSize();
		if ((lastSize == null) ||
			(dim.width != lastSize.width) || (dim.height != lastSize.height)) {
			
			if(dim.width > 0 && dim.height > 0){
			
				if (imageSource != null)
					scaledImage = imageSource.renderImage(dim);
				
				if (overlaySource != null)
					scaledOverlay = overlaySource.renderImage(dim);
			
			}		

		}
		lastSize = dim;

	}
	
	public void paint(Graphics g, JComponent c) {
		
		refreshImages();
		final Graphics2D g2d = (Graphics2D)g;
		
		if (this.scaledImage != null)
			g2d.drawImage(scaledImage, 0, 0, c);

	}
	
}
