/*
 * A JLabel styled as a section heading: every constructor passes its arguments to JLabel and then
 * calls init to apply a fixed look.
 */
package com.evsatix.javax.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Headline extends JLabel {
	public Headline(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		init();
	}

	public Headline(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		init();
	}

	public Headline(String text) {
		super(text);
		init();
	}

	public Headline(Icon icon, int horizontalAlignment) {
		super(icon, horizontalAlignment);
		init();
	}

	public Headline(Icon icon) {
		super(icon);
		init();
	}

	public Headline() {
		init();
	}

	/**
	 * Runs after the superclass constructor, so it overrides any horizontalAlignment given;
	 * setOpaque(true) is what makes the background colour paint at all.
	 */
	protected void init() {
		setHorizontalAlignment(SwingConstants.LEFT);
		setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
		setOpaque(true);
		setBackground(new Color(153, 168, 189));
		setForeground(new Color(234, 238, 239));
	}
}
