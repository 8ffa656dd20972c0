/*
 * Skins a toggle button with icons loaded through SkinningCacheManager from URLs that subclasses
 * fill in before install. installDefaults sets all seven state icons and fixes the button's size
 * to the normal icon. It also turns off the content fill, border and margin so only the icon
 * shows.
 */
package com.solvato.ui;

import com.solvato.ui.skinning.SkinningCacheManager;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class UMToggleButtonUI extends BasicToggleButtonUI {
	
	protected Logger logger = Logger.getLogger(getClass().getName());
	
	private URL rolloverSelectedUrl;
	protected URL normalUrl, pressedUrl, selectedUrl, rolloverUrl;
	private ImageIcon rolloverSelectedIcon;
	private ImageIcon normalIcon, pressedIcon, selectedIcon, rolloverIcon;
	protected URL disabledSelectedUrl, disabledUrl;
	private ImageIcon disabledSelectedIcon, disabledIcon;
	
	static {
		new Rectangle();
		new Rectangle();
		new Rectangle();
	}
	
	@Override
	public void installDefaults(AbstractButton b) {
		// Each URL is loaded separately, and each result is set on the button as it is.
		normalIcon = SkinningCacheManager.loadImageIcon(normalUrl);
		pressedIcon = SkinningCacheManager.loadImageIcon(pressedUrl);
		selectedIcon = SkinningCacheManager.loadImageIcon(selectedUrl);
		disabledSelectedIcon = SkinningCacheManager.loadImageIcon(disabledSelectedUrl);
		disabledIcon = SkinningCacheManager.loadImageIcon(disabledUrl);
		rolloverIcon = SkinningCacheManager.loadImageIcon(rolloverUrl);
		rolloverSelectedIcon = SkinningCacheManager.loadImageIcon(rolloverSelectedUrl);
		b.setIcon(normalIcon);
		b.setPressedIcon(pressedIcon);
		b.setSelectedIcon(selectedIcon);
		b.setRolloverIcon(rolloverIcon);
		b.setRolloverSelectedIcon(rolloverSelectedIcon);
		b.setDisabledIcon(disabledIcon);
		b.setDisabledSelectedIcon(disabledSelectedIcon);
		Dimension size = null;
		// Size, minimum, maximum and preferred size are all fixed to the normal icon; with no
		// normal icon the button is 0x0.
		if (normalIcon != null) {
			size = new Dimension(normalIcon.getIconWidth(), normalIcon.getIconHeight());
		} else {
			size = new Dimension(0, 0);
		}
		b.setSize(size);
		b.setMinimumSize(size);
		b.setMaximumSize(size);
		b.setPreferredSize(size);
		// Rollover is enabled only when a rollover icon was set.
		if (b.getRolloverIcon() == null) {
			b.setRolloverEnabled(false);
		} else {
			b.setRolloverEnabled(true);
		}
		b.setContentAreaFilled(false);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setMargin(new Insets(0, 0, 0, 0));
	}
	
	@Override
	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
	}
	
	/**
	 * Left empty, so no focus indicator is drawn.
	 */
	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
	}
}
