/*
 * A Metal button UI that reduces a button to its icons. It turns off fill, opacity and border,
 * clears the selected, disabled-selected and rollover icons, and fixes the size hints before
 * setting its own normal and pressed icons.
 */
package com.solvato.ui;

import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalButtonUI;

public class UMButtonUISVG extends MetalButtonUI {

	private Logger logger = Logger.getLogger(getClass().getName());
	// Icons
	private URL iconUrl;
	private URL selectedIconUrl;
	private URL disabledSelectedIconUrl;
	private URL rolloverIconUrl;
	private URL disabledIconUrl;
	private ImageIcon icon;
	private ImageIcon pressedIcon;
	private AbstractButton button;
	private Point location;

	@Override
	public void installDefaults(AbstractButton button) {

		this.button = button;

		super.installDefaults(button);

		button.setContentAreaFilled(false);
		button.setOpaque(false);

		logger.finer("Loading Images...");

		button.setSelectedIcon(null);
		button.setDisabledSelectedIcon(null);
		button.setRolloverIcon(null);
		// All three size hints take the size the button has when the UI is installed, so later
		// layout cannot resize it through them.
		button.setMinimumSize(button.getSize());
		button.setMaximumSize(button.getSize());
		button.setPreferredSize(button.getSize());

		button.setIcon(icon);
		button.setPressedIcon(pressedIcon);

		button.setBorderPainted(false);

	}

}
