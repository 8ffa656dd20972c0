/*
 * Subclasses UMLoadingPanel2 to fill it with a centred OK button on black, puts the panel's layer
 * into a 600x400 frame and then shows the loading pane.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.UMLoadingPanel2;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

public class TestUMLoadingPanel2 extends UMLoadingPanel2{

	@Override
	protected void setupUI() {
		setLayout(new MigLayout("","push[]push","push[]push"));
		add(new JButton("ok"),"");
		try {
			// The 1500 ms sleep blocks the thread that calls setupUI, which here is main during
			// construction, before the frame becomes visible.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		setBackground(Color.black);
		setOpaque(true);
	}
	
	public TestUMLoadingPanel2() {
		super();
		setupUI();
	}
	
	public static void main(String[] args) {
		JFrame f=new JFrame(" ");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setSize(600, 400);
		f.setLocationRelativeTo(null);
		TestUMLoadingPanel2 lp=new TestUMLoadingPanel2();
		// The frame holds the layer returned by getLayer(), not the panel itself.
		f.add(lp.getLayer());
		f.setVisible(true);
		lp.showLoadingPane(true);
	}
}
