/*
 * When the UI is installed, it loads a background image and an optional "on" image through
 * SkinningCacheManager and fixes the panel to the background's size. paint then draws one of the
 * two images over the normal panel painting. setBgPath and setBgOnPath must be called before
 * installation, because installDefaults reads the URLs only then. showBgOn later switches which
 * image is drawn.
 */
package com.solvato.ui;

import com.solvato.ui.skinning.SkinningCacheManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Panel UI that paints a background image loaded from its path.
 * 
 */
public class UMPanelUI extends BasicPanelUI {

	protected Logger logger;

	private Image background;
	private Image backgroundOn;

	protected URL bgPath;
	protected URL bgOnPath;
	/**
	 * When true, paint draws only backgroundOn, so without an "on" image nothing extra is drawn.
	 */
	protected boolean showBgOn = false;

	protected Color skinDebugginColor;

	protected JPanel panel;

	protected boolean useAlpha = false;

	protected float alpha = 1.0f;

	protected ImageBorder border;
	protected URL borderPath;
	protected Insets borderInsets;

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(final float alpha) {
		this.alpha = alpha;
	}

	public boolean isUseAlpha() {
		return useAlpha;
	}

	public void setUseAlpha(final boolean useAlpha) {
		this.useAlpha = useAlpha;
	}

	/**
	 * Constructor
	 */
	public UMPanelUI() {
		logger = Logger.getLogger(getClass().getName());
	}

	/**
	 * Install Panel and load background image
	 */
	@Override
	protected void installDefaults(final JPanel p) {
		panel = p;

		super.installDefaults(p);

		// Without a background path nothing is loaded and the panel keeps its own size.
		if (bgPath == null) {
			logger.info("bg path null for panel " + p);
		} else {

			logger.fine("Loading Panel Background from " + bgPath);

			background = SkinningCacheManager.loadImage(bgPath);

			if (bgOnPath != null) {
				backgroundOn = SkinningCacheManager.loadImage(bgOnPath);
			}

			// Preferred, minimum and maximum size all equal the image's pixel size, so layout
			// managers keep the panel exactly as large as the background.
			if (background != null) {
				p.setSize(background.getWidth(null), background.getHeight(null));
				p.setPreferredSize(p.getSize());
				p.setMinimumSize(p.getSize());
				p.setMaximumSize(p.getSize());
			}

		}
	}

	public URL getBgPath() {
		return bgPath;
	}

	public URL getBgOnPath() {
		return bgOnPath;
	}

	/**
	 * Set background image path
	 * 
	 * @param bgPath
	 */
	public void setBgPath(final URL bgPath) {
		this.bgPath = bgPath;
	}

	/**
	 * Set background in ON state image path
	 * 
	 * @param bgOnPath
	 */
	public void setBgOnPath(final URL bgOnPath) {
		this.bgOnPath = bgOnPath;

	}

	public ImageBorder getBorder() {
		return border;
	}

	/**
	 * Replaces any earlier border with a new ImageBorder for the given component, image and
	 * insets.
	 */
	public void setBorder(final Component component, final URL bgPath, final Insets insets) {
		border = new ImageBorder(component, bgPath, insets);
	}

	/**
	 * Show on state bg if provided
	 * 
	 * @param showOn
	 */
	public void showBgOn(final boolean showOn) {
		showBgOn = showOn;
	}

	/**
	 * Paint bg if given
	 */
	@Override
	public void paint(final Graphics g, final JComponent c) {
		// The inherited paint runs first so the image lands on top of the panel's own background;
		// the image is drawn at the origin at its natural size.
		super.paint(g, c);

		Graphics2D g2d = (Graphics2D) g;

		if (showBgOn) {
			if (backgroundOn != null) {
				g2d.drawImage(backgroundOn, 0, 0, c);
			}
		} else {
			if (background != null) {
				g2d.drawImage(background, 0, 0, c);
			}
		}

	}

	public Image getBg() {
		return background;
	}

}
