/*
 * Builds a card whose own alpha comes from UIManager key CardPanel.alpha, or 0.65 when that key
 * holds no Float. When the HintPanel asks for a background overlay, it also paints a rectangle in
 * the configured background color, falling back to a light gray, at half strength.
 */
package com.solvato.gui.hint;

import java.awt.Color;

import javax.swing.UIManager;

import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;

@SuppressWarnings("serial")
public class CardPanel extends AlphaPanel {

	private Color backgroundColor = UIManager
			.getColor("CardPanel.background");

	/**
	 * Alpha of the background overlay
	 */
	private float alpha = 0.5f;
	private Float configuredAlpha=null;

	public CardPanel(HintPanel hintPanel) {
		super(hintPanel);

		if (configuredAlpha==null) {
			Object alphaObject = UIManager.get("CardPanel.alpha");
			// A value of another type under that key, such as a Double, is ignored, so 0.65 is
			// used.
			if (alphaObject != null && (alphaObject instanceof Float)) {
				configuredAlpha = (Float)alphaObject;
			} else {
				configuredAlpha = 0.65f;
			}
		}
		
		setAlpha(configuredAlpha);

		System.out.println("backgroundColor = "
				+ backgroundColor);
		if (backgroundColor == null)
			backgroundColor = new Color(0xCCCCCC);

		// The overlay flag is read only here, so changing it on the HintPanel later does not
		// affect cards that already exist.
		if (hintPanel.isShowHintBackgroundOverlay()) {
			// Sets a painter to display the background overlay
			AlphaPainter alphaPainter = new AlphaPainter();
			alphaPainter.setAlpha(alpha);

			// Painter to paint the background
			RectanglePainter rect = new RectanglePainter();
			rect.setFillPaint(backgroundColor);

			alphaPainter.setPainters(new Painter[] { rect });

			setBackgroundPainter(alphaPainter);
		}

	}
}
