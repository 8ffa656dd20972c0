/*
 * Shows an 800x600 frame whose JXPanel background is drawn by a UMTextPainter with a red fill and
 * a fixed text.
 */
package com.solvato.test;

import com.solvato.gui.painter.UMTextPainter;
import com.solvato.main.view.swingcomponents.UMJFrame;

import java.awt.Color;

import javax.swing.JFrame;

import org.jdesktop.swingx.JXPanel;

public class TestUMTextPainter extends JXPanel{

	private UMJFrame frame;

	public TestUMTextPainter() {
		frame = new UMJFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// setupUI runs before frame.add, so the painter is already set when the panel is first
		// shown.
		setupUI();
		frame.add(this);

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	private void setupUI() {
		UMTextPainter p = new UMTextPainter();
		p.setFillPaint(new Color(0xff0000));
		p.setText("SolvaTo 3.0");
		setBackgroundPainter(p);
	}

	public static void main(String[] args) {
		new TestUMTextPainter();
	}

}
