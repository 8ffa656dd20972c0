/*
 * A Metal toggle-button UI that turns off the button's own painting of content area, border and
 * focus. It clears the selected, disabled-selected and rollover icons and pins the minimum,
 * maximum and preferred sizes to the current size. It then installs the icon and pressed icon held
 * in its fields.
 */
package com.solvato.ui;

import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

public class UMToggleButtonUISVG extends javax.swing.plaf.metal.MetalToggleButtonUI
{
	private Logger log = Logger.getLogger(getClass().getName());
	private URL normalUrl;
	private URL selectedUrl;
	private URL disabledUrl;
	private URL pressedUrl;
	private URL rolloverUrl;
	private java.awt.Point point;
	private javax.swing.ImageIcon icon;
	private javax.swing.ImageIcon pressedIcon;
	private javax.swing.AbstractButton button;
	
	@Override
	public void installDefaults(javax.swing.AbstractButton abstractButton)
	{
		button = abstractButton;
		// The Metal defaults are installed first, so every setting below overrides them.
		super.installDefaults(abstractButton);
		abstractButton.setContentAreaFilled(false);
		abstractButton.setOpaque(false);
		abstractButton.setBorderPainted(false);
		abstractButton.setFocusPainted(false);
		
		log.finer("Loading Images...");
		URL normal = normalUrl;
		URL selected = selectedUrl;
		URL pressed = pressedUrl;
		abstractButton.setSelectedIcon(null);
		URL disabled = disabledUrl;
		abstractButton.setDisabledSelectedIcon(null);
		URL rollover = rolloverUrl;
		abstractButton.setRolloverIcon(null);
		// The size at install time becomes all three size limits, so a button not yet sized is
		// fixed at 0×0 until something resets them.
		abstractButton.setMinimumSize(abstractButton.getSize());
		abstractButton.setMaximumSize(abstractButton.getSize());
		abstractButton.setPreferredSize(abstractButton.getSize());
		// The icon and pressed icon come from this UI's fields; when they are null, the button
		// shows no icon.
		abstractButton.setIcon(icon);
		abstractButton.setPressedIcon(pressedIcon);
		abstractButton.setBorderPainted(false);
		Point location = point;
	}
}
