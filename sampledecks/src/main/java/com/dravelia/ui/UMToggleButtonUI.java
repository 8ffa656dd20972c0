/*
 * Toggle button look configured through URL setters that must be called before installation.
 * installDefaults loads each URL through ImageCache and assigns the results to the button's seven
 * state icons. It then fixes the button to the normal icon's size, enables rollover only when a
 * rollover icon exists, and makes the button transparent, borderless and margin-free. Changing a
 * URL afterwards has no effect until installDefaults runs again.
 */
package com.dravelia.ui;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicToggleButtonUI;

import com.dravelia.ui.cache.ImageCache;

public class UMToggleButtonUI extends BasicToggleButtonUI{

	protected Logger logger;
	private URL rolloverSelectedUrl;
	protected URL iconUrl;
	protected URL pressedUrl;
	protected URL selectedUrl;
	protected URL rolloverUrl;
	private ImageIcon rolloverSelectedIcon;
	private ImageIcon iconImage;
	private ImageIcon pressedIcon;
	private ImageIcon selectedIcon;
	private ImageIcon rolloverIcon;
	protected URL disabledUrl;
	protected URL disabledSelectedUrl;
	private ImageIcon disabledSelectedIcon;
	private ImageIcon disabledIcon;

	static Rectangle paintIconR = new Rectangle();
	static Rectangle paintTextR = new Rectangle();
	static Rectangle paintViewR = new Rectangle();

	public UMToggleButtonUI (){
		super();
		logger = Logger.getLogger(this.getClass().getName());
	}

	public void setIconUrl(URL resource){
		this.iconUrl = resource;
	}
	
	public final void setRolloverUrl(URL buttonImageOverPath) {
		this.rolloverUrl = buttonImageOverPath;
		
	}

	public void setPressedUrl(URL resource) {
		this.pressedUrl = resource;
	}

	public final URL getSelectedUrl() {
		return selectedUrl;
	}


	public void setSelectedUrl(URL buttonImagePressedOnPath) {
		this.selectedUrl = buttonImagePressedOnPath;
	}

	/**
	 * The image of the normal state, as set with setIconUrl.
	 */
	public final URL getNormalImage() {
		return iconUrl;
	}

	public final void setDisabledImage(URL resource) {
		this.disabledUrl = resource;
	}

	public final void setDisabledSelectedUrl(URL resource) {
		this.disabledSelectedUrl = resource;
	}

	public final void setRolloverSelectedUrl(URL resource) {
		this.rolloverSelectedUrl = resource;
	}
	
	public void installDefaults(AbstractButton b) {

		iconImage = ImageCache.loadIcon(iconUrl);
		pressedIcon = ImageCache.loadIcon(pressedUrl);
		selectedIcon = ImageCache.loadIcon(selectedUrl);
		disabledSelectedIcon = ImageCache.loadIcon(disabledSelectedUrl);
		disabledIcon = ImageCache.loadIcon(disabledUrl);
		rolloverIcon = ImageCache.loadIcon(rolloverUrl);
		rolloverSelectedIcon = ImageCache.loadIcon(rolloverSelectedUrl);

		b.setIcon(iconImage);
		b.setPressedIcon(pressedIcon);
		b.setSelectedIcon(selectedIcon);
		b.setRolloverIcon(rolloverIcon);
		b.setRolloverSelectedIcon(rolloverSelectedIcon);
		b.setDisabledIcon(disabledIcon);
		b.setDisabledSelectedIcon(disabledSelectedIcon);

		// Minimum, maximum and preferred sizes all equal the icon, so a 64x32 icon pins the button
		// at 64x32 whatever the layout wants.
		if(iconImage != null){
			// adjust button size to image size
			b.setSize(iconImage.getIconWidth(), iconImage.getIconHeight());
			b.setMinimumSize(b.getSize());
			b.setMaximumSize(b.getSize());
			b.setPreferredSize(b.getSize());
		}

		// if no rollover image is set -> disable rollover event
		if (b.getRolloverIcon() == null){
			b.setRolloverEnabled(false);
		} else {
			b.setRolloverEnabled(true);
		}
		
		b.setContentAreaFilled(false);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setMargin(new Insets(0, 0, 0, 0));
	}
	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);

	}
	
	/**
	 * Replaces the Basic focus painting, so no focus indicator is drawn; it only prints a line to
	 * standard output.
	 */
	protected void paintFocus( Graphics g, AbstractButton b,
							Rectangle viewRect, Rectangle textRect, Rectangle iconRect){

		System.out.println("paintFocus!");

	}
}
