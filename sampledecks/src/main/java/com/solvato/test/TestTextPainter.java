/*
 * Paints large glowing text over a dark matte background and offers a glossy red button that
 * animates the text's font size. A click calls animate, which runs a timing-framework Animator
 * that sets the TextPainter's font through its font property. The button's look comes from
 * GlossyButtonUI, which installs a rectangle-plus-gloss background painter and changes its colors
 * by pressed state.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.UMJFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.interpolation.Evaluator;
import org.jdesktop.animation.timing.interpolation.PropertySetter;
import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.GlossPainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.GlowPathEffect;

public class TestTextPainter extends JXPanel {

	private UMJFrame frame = new UMJFrame("Test");
	private TextPainter tp;
	private JXButton b;


	public TestTextPainter() {
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(this);

		setupUI();

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}


	private void setupUI() {
		MattePainter mp = new MattePainter(new Color(0x333333));	
		tp = new TextPainter("Welcome to SolvaTo!");
		tp.setFillPaint(new Color(0xeeeeee));
		tp.setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD, 50f));
		GlowPathEffect gPE = new GlowPathEffect();
		gPE.setBrushColor(new Color(0x888888));
		gPE.setBrushSteps(40);
		gPE.setEffectWidth(8);
		tp.setAreaEffects(new AreaEffect[]{gPE});
		// The painters run in array order, so the text and its glow are drawn over the matte fill.
		CompoundPainter cp = new CompoundPainter(new Painter[]{mp, tp});
		setBackgroundPainter(cp);

		b = new JXButton();
		b.setUI(new GlossyButtonUI());
		b.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				animate();
			}
		});
		b.setText("Animate!");
		this.setLayout(new MigLayout("", "", ""));
		add(b, "");
	}

	private void animate() {
		// The target is always 100 pt bold, so a click after a finished run starts at 100 pt and
		// shows no change in size.
		Font f = tp.getFont().deriveFont(Font.BOLD, 100f);
		
		Evaluator evaluator = new Evaluator<Font>() {

			@Override
			public Font evaluate(Font start, Font end, float fraction) {
				// The size is interpolated linearly and applied to the end font: going from 50 to
				// 100 at fraction 0.4 gives 50 + 50 * 0.4 = 70.
				return end.deriveFont((end.getSize() - start.getSize()) * fraction + start.getSize());
			}

		};
		
		// Over 300 ms, the PropertySetter sets tp's "font" property from the current font to f.
		Animator animator = new Animator(300,
				new PropertySetter(tp, "font", evaluator, 
						new Font[]{tp.getFont(), f}));
		// The first 20 % of the run speeds up and the last 80 % slows down.
		animator.setAcceleration(0.2f);
		animator.setDeceleration(0.8f);
		// HOLD keeps the last value set once the run ends.
		animator.setEndBehavior(Animator.EndBehavior.HOLD);
		animator.setRepeatBehavior(Animator.RepeatBehavior.REVERSE);
		animator.setRepeatCount(1);
		animator.start();
	}


	public static void main(String[] args) {
		new TestTextPainter();

	}


	class GlossyButtonUI extends BasicButtonUI {
		private RectanglePainter rp = null;
		private CompoundPainter bcp;
		private AbstractButton b;
		private Color bgc = Color.red;

		protected void installDefaults(final AbstractButton b) {
			// The button is kept so that paint can read its pressed state, so paint needs
			// installDefaults to have run first.
			this.b = b;
			super.installDefaults(b);
			rp = new RectanglePainter();
			rp.setStyle(AbstractAreaPainter.Style.BOTH);
			rp.setRounded(false);
			rp.setRoundWidth(38);
			rp.setRoundHeight(38);
			rp.setBorderWidth(2.0f);
			rp.setAntialiasing(true);
			GlossPainter gloss = new GlossPainter();

			// Compound painter draws the button surface with the gloss on top.
			bcp = new CompoundPainter(new Painter[]{rp, gloss});

			b.setOpaque(false);	
			b.setForeground(new Color(0xeeeeee));
			b.setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD));

			// Only a JXButton takes the compound painter as its background; other buttons get just
			// the colors and the font.
			if (b instanceof JXButton) {
				((JXButton)b).setBackgroundPainter(bcp);
			}
		}

		/**
		 * A pressed button gets a darker red fill, and in every state the border is one shade
		 * darker than the fill; the painter colors are changed after super.paint has run.
		 */
		public void paint(Graphics g, JComponent c) {
			super.paint(g, c);
			if (b.getModel().isPressed()) {
				bgc = Color.RED.darker();
			} else {
				bgc = Color.RED;
			}
			rp.setFillPaint(bgc);
			rp.setBorderPaint(bgc.darker());
		}
	}
}
