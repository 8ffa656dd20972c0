/*
 * Panel that paints a header image stretched over its whole area, on top of a theme-coloured
 * background. The panel keeps a fixed preferred height of 42 pixels.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.sampledecks.main.AppTheme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Header panel painted with the sidebar header image
 *
 */
public final class SidebarHeaderPanel extends JPanel {

	private Image headerImage = new ImageIcon(getClass().getResource("/res/pics/sidebar-header-bg.png")).getImage();
	
	/**
	 * @see JPanel
	 * @param layout
	 */
	public SidebarHeaderPanel(LayoutManager layout) {
		super(layout);
	}
	
	/**
	 * @see JPanel
	 */
	public SidebarHeaderPanel() {
		super();
	}
	
	/**
	 * @return Dimension
	 */
	@Override
	public final Dimension getPreferredSize() {
		// Keeps the width the layout computes but always reports a height of 42.
		Dimension dim;
		(dim = (super.getPreferredSize())).height = 42;
		return dim;
	}
	
	@Override
	public final void updateUI() {
		super.updateUI();
		// Set after super.updateUI, so the theme colour replaces any background installed by the
		// look-and-feel.
		setBackground(AppTheme.shadowTint);
	}
	
	@Override protected final void paintComponent(Graphics g) {
		// The background is filled first, then the image is scaled to the current width and height
		// and drawn over it.
		super.paintComponent(g);
		(g = (Graphics2D)g).drawImage(this.headerImage, 0, 0, getWidth(), getHeight(), null);
	}
	
}
