/*
 * Builds and shows a demo window with two transparent panels decorated by UMBorderFactory borders,
 * a titled one holding a slider and a boxed one, stacked in a MigLayout panel centred on a dark
 * grey background. Moving the slider rewrites the first box's title to show the slider's current
 * value.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJFrame;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

public class TestUMBorder extends JPanel{

	private UMJFrame frame;
	
	public TestUMBorder() {
		setBackground(new Color(0x444444));
		
		JPanel p=new JPanel();
		p.setOpaque(false);
		p.setBackground(Color.green);
		// The debug constraint draws MigLayout's cell outlines, and flowy stacks box above box2.
		p.setLayout(new MigLayout("debug, flowy","",""));
		
		final JPanel box=new JPanel();
		box.setName("testbox");
		box.setOpaque(false);
		box.setBorder(UMBorderFactory.createTitledBorder("Effekte", box ,Color.white));
		final JSlider slider=new JSlider();
		slider.addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent e) {
				// Runs on every slider change, so with the JSlider default value of 50 the title
				// would read "Value: 50".
				UMBorderFactory.updateTitledBorder(box, "Value: "+slider.getValue());
			}
		});
		box.add(slider);
		
		final JPanel box2=new JPanel();
		box2.setName("testbox");
		box2.setOpaque(false);
		box2.setBorder(UMBorderFactory.createBoxBorder(box));
		
		p.add(box);
		p.add(box2,"w 100");
		

		// Push gaps around the single grow column and row keep the 300x300 panel centred as the
		// frame resizes.
		setLayout(new MigLayout("fill","push[grow]push","push[grow]push"));
		
		add(p,"w 300, h 300");
		
		
		// The frame is built inside the constructor, so creating the object is all main needs to
		// open the window.
		frame=new UMJFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(this);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
	
	public static void main(String[] args) {
		new TestUMBorder();
	}
	
}
