/*
 * Paints a panel background from up to two nine-slice images, a plain one and an "on" one, each
 * rendered to a bitmap sized to the panel. The setters must be called before install, because
 * installDefaults copies their values into the renderers it builds from the inherited image paths.
 * updateImages re-renders only when the size changes, and it is called from resize events and from
 * every paint. paint then either blends the "on" image over the plain one at the inherited alpha
 * or draws just one of them.
 */
package com.solvato.ui;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class UMStretchablePanelUI extends UMPanelUI implements ComponentListener {
	
	private String title = "";
	
	private NineSliceImage bgRenderer;
	private NineSliceImage bgOnRenderer;
	private Insets insets;
	
	private BufferedImage bgImage;
	private BufferedImage bgOnImage;
	
	private Dimension lastSize = new Dimension(0, 0);
	private boolean dirty;
	private Rectangle bounds;
	private int bgOffsetX = 0;
	private int bgOffsetY = 0;
	private boolean minimumSizeFromImages;
	
	public UMStretchablePanelUI() {
		this(new Insets(10, 10, 10, 10));
	}
	
	/**
	 * The default insets are 10 on each side.
	 */
	private UMStretchablePanelUI(Insets insets) {
		this.insets = insets;
		logger = Logger.getLogger(getClass().getName());
	}
	
	/**
	 * The nine-slice insets; read when the UI is installed.
	 */
	public void setInsets(Insets insets) {
		this.insets = insets;
	}
	
	/**
	 * One of the NineSliceImage PAINT_ modes; read when the UI is installed.
	 */
	public void setScaleMode(int scaleMode) {
		// Stored in bgOffsetX, which installDefaults copies into each renderer's paintMode.
		this.bgOffsetX = scaleMode;
	}
	
	/**
	 * The area of the background drawn unscaled; read when the UI is installed.
	 */
	public void setStaticArea(Rectangle staticArea) {
		this.bounds = staticArea;
	}
	
	public void setMinimumSizeFromImages(boolean minimumSizeFromImages) {
		this.minimumSizeFromImages = minimumSizeFromImages;
	}
	
	@Override
	public void componentResized(ComponentEvent e) {
		updateImages();
	}
	
	@Override
	public void componentMoved(ComponentEvent e) {}
	
	@Override
	public void componentShown(ComponentEvent e) {}
	
	@Override
	public void componentHidden(ComponentEvent e) {}
	
	@Override
	protected void installDefaults(JPanel p) {
		panel = p;
		logger.finer("Loading Images...");
		if (this.bgPath != null) {
			this.bgRenderer = new NineSliceImage(panel, insets, bounds);
			this.bgRenderer.paintMode = this.bgOffsetX;
			this.bgRenderer.staticAlignment = this.bgOffsetY;
			this.bgRenderer.setImage(bgPath);
		}
		if (this.bgOnPath != null) {
			this.bgOnRenderer = new NineSliceImage(panel, insets, bounds);
			this.bgOnRenderer.paintMode = this.bgOffsetX;
			this.bgOnRenderer.staticAlignment = this.bgOffsetY;
			this.bgOnRenderer.setImage(bgOnPath);
		}
		
		Dimension size;
		// The plain image's source size becomes the panel's size and preferred size, and also its
		// minimum size when minimumSizeFromImages is set.
		if (this.bgRenderer != null && (size = this.bgRenderer.getSourceSize()) != null) {
			p.setSize(size);
			p.setPreferredSize(p.getSize());
			if (minimumSizeFromImages) {
				p.setMinimumSize(p.getSize());
			}
		}
		
		updateImages();
	}
	
	private void updateImages() {
		// nothing can be rendered before the panel and its background are known
		if (panel == null || bgRenderer == null) {
			return;
		}
		Dimension size = panel.getSize();
		// Only positive sizes are rendered, but the size is recorded either way.
		if (this.lastSize == null || size.width != lastSize.width || size.height != lastSize.height) {
			if (size.width > 0 && size.height > 0) {
				if (this.bgRenderer != null) {
					this.bgImage = this.bgRenderer.render(size);
				}
				
				if (this.bgOnRenderer != null) {
					this.bgOnImage = this.bgOnRenderer.render(size);
				}
			}
		}
		this.lastSize = size;
	}
	
	@Override
	public void paint(Graphics g, JComponent c) {
		// Checked on every paint, so a resize without a resize event still re-renders.
		this.updateImages();
		
		Graphics2D g2d = (Graphics2D) g;
		
		if (this.useAlpha) {
			if (this.bgImage != null) {
				g2d.drawImage(this.bgImage, 0, 0, c);
			}
			// The composite is set after the plain image is drawn, so only the "on" image is
			// blended over it at alpha.
			AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
			g2d.setComposite(ac);
			
			if (this.showBgOn && this.bgOnImage != null) {
				g2d.drawImage(this.bgOnImage, 0, 0, c);
			}
		} else {
			// Without alpha, the "on" image replaces the plain one when it is shown and available.
			if (this.showBgOn && this.bgOnImage != null) {
				g2d.drawImage(this.bgOnImage, 0, 0, c);
			} else {
				if (this.bgImage != null) {
					g2d.drawImage(this.bgImage, 0, 0, c);
				}
			}
		}
	}
	
}
