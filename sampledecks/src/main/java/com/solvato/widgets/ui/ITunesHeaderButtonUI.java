/*
 * Basic button UI that removes the standard decoration when it is installed and paints its own
 * state plates before handing over to the basic painter. The basic painter then calls back
 * paintIcon and paintText. paintIcon records the icon rectangle for subclasses, and paintText
 * picks the text colour from the enabled and selected states.
 */
package com.solvato.widgets.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The look of the buttons in a header bar: no border and no background of their own; a pressed
 * or selected button gets a light rounded plate and its text in the accent colour. The bounds of
 * the painted icon are kept, so that subclasses can tell clicks on the icon apart.
 */
public class ITunesHeaderButtonUI extends BasicButtonUI {

	/** The colour of a selected button's text. */
	protected static Color accentColor = Color.white;

	/** Where the icon was painted last; null before the first paint or without an icon. */
	protected Rectangle iconBounds;

	private final Color textColor = new Color(0xdddddd);
	/**
	 * White at alpha 40 of 255, a cover of about 16%, so the plate lightens whatever lies behind
	 * it.
	 */
	private final Color plateColor = new Color(255, 255, 255, 40);

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		AbstractButton b = (AbstractButton) c;
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setContentAreaFilled(false);
		b.setFocusPainted(false);
		b.setRolloverEnabled(true);
		b.setForeground(textColor);
		// Makes the button's current font bold; installing the UI again keeps it bold.
		b.setFont(b.getFont().deriveFont(Font.BOLD));
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// The full plate shows when the button is selected, or while the mouse is held down inside
		// it (armed and pressed); a rollover gets only a fainter plate at alpha 20.
		if (model.isSelected() || (model.isArmed() && model.isPressed())) {
			g2.setColor(plateColor);
			// Inset by one pixel at the top and bottom, with corner arcs of 10 pixels.
			g2.fillRoundRect(0, 1, c.getWidth() - 1, c.getHeight() - 2, 10, 10);
		} else if (model.isRollover()) {
			g2.setColor(new Color(255, 255, 255, 20));
			g2.fillRoundRect(0, 1, c.getWidth() - 1, c.getHeight() - 2, 10, 10);
		}
		// Called after the plate, so the icon and text are drawn on top of it.
		super.paint(g, c);
	}

	@Override
	protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect) {
		// Copied, so that later changes to the rectangle passed in do not move the stored bounds.
		iconBounds = new Rectangle(iconRect);
		super.paintIcon(g, c, iconRect);
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		FontMetrics fm = g.getFontMetrics(b.getFont());
		g.setFont(b.getFont());
		// Disabled text uses the darkened base colour, selected text the accent colour, and any
		// other text the button's foreground; mnemonic underlines are not drawn.
		g.setColor(!b.isEnabled() ? textColor.darker() : b.getModel().isSelected() ? accentColor : b.getForeground());
		// textRect.y is the top edge, so the ascent is added to reach the baseline.
		g.drawString(text, textRect.x, textRect.y + fm.getAscent());
	}
}
