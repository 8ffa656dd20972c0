package com.solvato.ui;

import java.awt.Color;

public final class ColorBlender
{
	/*
	 * Blends two colors.
	 * The blend works on the rule of 90/10,
	 * where 90 is the Background Color, and
	 * selection contributing ten percent
	 */
	public static Color blendColors(Color baseColor, final Color sel)
	{
		float[] bgHSB = Color.RGBtoHSB(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), null);

		float[] selHSB = Color.RGBtoHSB(sel.getRed(), sel.getGreen(), sel.getBlue(), null);

		// A grey or black selection (saturation or brightness 0) has no usable hue, so the
		// background hue is kept.
		float hue = (selHSB[1] == 0.0f || selHSB[2] == 0.0f) ? bgHSB[0] : selHSB[0];
		float sat = 0.90f * bgHSB[1] + 0.10f * selHSB[1];
		float bright = bgHSB[2];
		// Brightness moves 0.05 toward the middle: 0.3 becomes 0.35, 0.8 becomes 0.75.
		bright = bright + ((bright < 0.5f) ? 0.05f : -0.05f);

		return Color.getHSBColor(hue, sat, bright);
	}
}
