package com.solvato.gui.hint;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.GlowPathEffect;

@SuppressWarnings("serial")
public class Hint extends AlphaPanel {

	/**
	 * One painter is shared by all Hints. The static colours are read once, in the static block,
	 * so changing them later has no effect on it.
	 */
	private static RectanglePainter hintPainter;
	// Design: The background color
	public static Color backgroundColor = null;
	// Design: The border of the Hint
	public static Color borderColor = new Color(0xFFFFFF);
	public static int borderWidth = 2;

	// Design: Border to the outside
	public static Color outerBorderColor = new Color(0x111111);

	static {
		backgroundColor = UIManager.getColor("Hint.background");
		if (backgroundColor == null)
			backgroundColor = new Color(0x222222);

		hintPainter = new RectanglePainter(backgroundColor, borderColor);

		hintPainter.setBorderWidth(borderWidth);
		hintPainter.setRounded(true);
		hintPainter.setRoundWidth(14);
		hintPainter.setRoundHeight(14);
		hintPainter.setInsets(new Insets(14, 14, 14, 14));

		// Draw a border to the outside
		GlowPathEffect glow = new GlowPathEffect();
		// The glow draws a 6 px dark edge outside the rounded shape only; it is neither filled nor
		// drawn inside.
		glow.setBrushColor(outerBorderColor);
		glow.setEffectWidth(6);
		glow.setShouldFillShape(false);
		glow.setRenderInsideShape(false);
		glow.setBrushSteps(4);
		glow.setShapeMasked(true);

		hintPainter.setAreaEffects(new AreaEffect[] { glow });
	}

	/**
	 * Displays a nice Hint on the whole HintPanel with the given content
	 * 
	 * @param hintPanel
	 * @param jComponent
	 *            The content to be displayed
	 */
	public Hint(HintPanel hintPanel, JComponent jComponent) {
		super(hintPanel);

		// The panel is non-opaque so that the areas outside the rounded corners show what lies
		// behind.
		setOpaque(false);
		// create the external border of the hint
		setBackgroundPainter(hintPainter);

		// Setup Layout for the Hint which contains the given component
		setLayout(new MigLayout("flowy", "[center]", "[]"));
		add(jComponent);

	}
}
