/*
 * Stand-in (stubs/): the HUD slider delegate of the mac_widgets library, which the served version
 * (0.9.5) lacks. Used by the side bar and RecordingPreferencesDialog. A small replacement written
 * from its callers: a slider on a dark HUD panel with a thin light track and a round thumb.
 */
package com.explodingpixels.macwidgets.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

public class HudSliderUI extends BasicSliderUI {

	private static final Color TRACK = new Color(255, 255, 255, 110);
	private static final Color THUMB = new Color(0xdddddd);
	private static final Color THUMB_BORDER = new Color(0x333333);

	public HudSliderUI(JSlider slider) {
		super(slider);
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		c.setOpaque(false);
		c.setForeground(Color.white);
	}

	@Override
	protected Dimension getThumbSize() {
		return new Dimension(12, 12);
	}

	@Override
	public void paintFocus(Graphics g) {
	}

	@Override
	public void paintTrack(Graphics g) {
		Rectangle t = trackRect;
		g.setColor(TRACK);
		if (slider.getOrientation() == JSlider.HORIZONTAL) {
			g.fillRect(t.x, t.y + t.height / 2 - 1, t.width, 3);
		} else {
			g.fillRect(t.x + t.width / 2 - 1, t.y, 3, t.height);
		}
	}

	@Override
	public void paintThumb(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Rectangle r = thumbRect;
		int d = Math.min(r.width, r.height) - 1;
		int x = r.x + (r.width - d) / 2;
		int y = r.y + (r.height - d) / 2;
		g2.setColor(slider.isEnabled() ? THUMB : THUMB.darker());
		g2.fillOval(x, y, d, d);
		g2.setColor(THUMB_BORDER);
		g2.drawOval(x, y, d, d);
		g2.dispose();
	}
}
