/*
 * Installs the Quaqua look and feel, then opens an 800x600 window holding a single UMJList in a
 * two-column MigLayout.
 */
package com.solvato.test;

import ch.randelshofer.quaqua.QuaquaLookAndFeel;

import com.solvato.main.view.swingcomponents.UMJList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import net.miginfocom.swing.MigLayout;

public class TestUMJList extends JPanel{

	private JFrame jframe;

	public TestUMJList() {
		try {
			// The look and feel is set before any component is created, so the frame and list get
			// Quaqua's UI delegates; on failure the default one stays.
			UIManager.setLookAndFeel(new QuaquaLookAndFeel());
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
		jframe=new JFrame("test");
		jframe.setBounds(0,0,800, 600);
		// Bounds are set first so that centring on the screen uses the 800x600 size.
		jframe.setLocationRelativeTo(null);
		setupUI();
		jframe.add(this);
		jframe.setVisible(true);
	}
	
	private void setupUI() {
		setLayout(new MigLayout("flowx","[][fill,grow]",""));
		
		UMJList list=new UMJList();
		add(list,"grow");
	}
	
	public static void main(String[] args) {
		
		new TestUMJList();
		
	}
}
