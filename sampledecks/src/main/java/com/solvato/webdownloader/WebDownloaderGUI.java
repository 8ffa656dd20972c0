/*
 * Entry point and window of the plugin downloader. main takes an optional app name and program
 * directory, sets the system look and feel, then builds the frame. The constructor shows a
 * MainPanel and makes Download the default button.
 */
package com.solvato.webdownloader;

import com.solvato.util.HC_OS;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class WebDownloaderGUI extends JFrame {
	public static String		appName 				= "SoundDeck";
	/**
	 * The default "." places downloads relative to the working directory.
	 */
	public static String 		programDir = ".";

	
	public static void main( String[] args ){
		// Both values are taken only when at least two arguments are given; a single argument is
		// ignored.
		if (args.length > 1) {
			try {
				appName = args[0];
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				programDir = args[1];
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try{
			// The border override is put into UIManager before the look and feel is installed, so
			// titled borders later pick up the aqua variant on Mac OS X.
			if( HC_OS.isMacOSX() ) 
				UIManager.put( "TitledBorder.border", UIManager.getBorder( "TitledBorder.aquaVariant" ) );
			
			UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		} catch( Exception e ){ e.printStackTrace(); }
		
		
		new com.solvato.webdownloader.WebDownloaderGUI();
		}
		
	
	public WebDownloaderGUI(){
		this.setSize( 400, 300 );
		this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		this.setAlwaysOnTop( true );
		
		final MainPanel mp = new MainPanel();
		this.add(  mp );
		// This must follow add, since readState needs the frame's root pane.
		mp.infoPanel.readState();
		
		this.pack() ;
		this.setLocationRelativeTo( null );
		this.setVisible( true );
		}
	}
