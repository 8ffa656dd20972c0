/*
 * Opens a 640x400 dark frame with a bold white title label, a selected check box and a three-item
 * combo box in the black styles, stacked top to bottom. The constructor only builds the frame;
 * main sets exit-on-close and shows it.
 */
package com.solvato.sampledecks.test;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.sampledecks.main.UMSideBarCheckBoxUI;
import com.solvato.sampledecks.ui.SDBlackComboBoxUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class TestUMBlackUI extends JFrame {

	public TestUMBlackUI() {
		setSize( 640, 400 );
		setBackground( new Color(0x1C1C1C) );
		// The content pane covers the frame's own background, so the same dark colour is copied
		// onto it to make it visible.
		getContentPane().setBackground( getBackground() );
		
		AntialiasedLabel l = new AntialiasedLabel("Test UMBlack UI");
		l.setForeground( Color.white );
		l.setFont( UIManager.getFont( "Label.font" ).deriveFont( Font.BOLD, 16f) );

		// The item listener is empty, so toggling the box has no effect beyond its own state.
		JCheckBox checkBox = new JCheckBox( "Beenden beim Start" );
		checkBox.setUI( new UMSideBarCheckBoxUI() );
		checkBox.setSelected( true );
		checkBox.addItemListener( new ItemListener() {
			
			@Override
			public void itemStateChanged( ItemEvent e ) {
			}
		} );
		
		JComboBox samplebanks = new JComboBox( new String[]{ "Lena", "Jonas", "Rico" } );
		samplebanks.setUI( new SDBlackComboBoxUI() );

		// flowy stacks components in one column; [fill] stretches each to the column width, and
		// grow lets the label grow within its cell.
		setLayout( new MigLayout( "flowy", "[fill]", "[]" ) );
		add( l, "grow" );
		add( checkBox );
		add( samplebanks );
		
	}

	
	public static void main( String[] args ) {
		TestUMBlackUI ui = new TestUMBlackUI();
		ui.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		ui.setVisible( true );
	}

}
