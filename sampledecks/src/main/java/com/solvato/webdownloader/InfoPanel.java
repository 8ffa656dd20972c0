/*
 * Opening screen of the plugin downloader: HTML text naming WebDownloaderGUI.appName and offering
 * the plugin, plus Download and Cancel buttons. Download replaces everything in the parent panel
 * with a new DownloadPanel and then starts a DownloadThread on it. Cancel exits the program.
 * readState must run only after the parent sits inside a root pane, because it registers Download
 * as that pane's default button.
 */
package com.solvato.webdownloader;

import com.solvato.main.view.swingcomponents.UMBorderFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import net.miginfocom.swing.MigLayout;

public final class InfoPanel extends JPanel {
	/**
	 * Kept so that readState and the Download handler can reach the container whose contents get
	 * swapped.
	 */
	private JPanel parentPanel;
	private JButton downloadButton;
			
	public InfoPanel(final JPanel parentPanel) {
		this.parentPanel = parentPanel;
		
		setLayout( new MigLayout( "flowy, ins 0", "[fill,grow]","[]20::[]" ) );
		setBorder( UMBorderFactory.createTitledBorder(" ",this));

		String infoText = null;
		// The app name fills both the heading and the sentence, so both placeholders take the same
		// value.
		infoText = String.format( "<html> <style> h1{font-family:sans-serif;} div{font-family:sans-serif;}</style>" +
							"<h1>%s Plugins</h1>" +  
							"<div>" +
								"To play AAC/M4A-Files (e.g. from iTunes) %s needs the AAC/M4A-Plugin. <br><br>" +
								"Would you like to download it now? (needs internet connection)" +
							"</div>" +
						"</html>",
			WebDownloaderGUI.appName, WebDownloaderGUI.appName );
		
		JTextPane jep = new JTextPane ( );
		jep.setOpaque ( false );
		jep.setContentType( "text/html" );
		jep.setEditable( false );
		jep.setText( infoText );

		downloadButton = new JButton( "Download Plugins" );
		downloadButton.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Clearing first leaves the DownloadPanel as the only child, and revalidate and
				// repaint are needed because the children changed after layout.
				parentPanel.removeAll();
				DownloadPanel p = new DownloadPanel( parentPanel );				
				parentPanel.add( p, "grow" );
				
				parentPanel.revalidate();
				parentPanel.repaint();
				
				
				// The panel is already added and laid out before the thread starts.
				DownloadThread dl = new DownloadThread(p);
				
				dl.start();
				
				}		
			} );

		JButton cancelButton = new JButton( "Cancel" );
		cancelButton.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent ae ){
				System.exit(0); }
			});
		
		
		JPanel buttonPanel = new JPanel( new MigLayout(
			"ins 0, center,fill",
			"push[]push",
			"[]" ) );
		buttonPanel.setOpaque( false );
		
		// Both buttons go into cell 0 0, so they share one row, centred by the push gaps of the
		// single column.
		buttonPanel.add( downloadButton, "tag ok, cell 0 0" );
		buttonPanel.add( cancelButton,	"tag chancel, cell 0 0" );
		
		add( jep );
		add( buttonPanel,"" );
		}

	public final void readState(){
		// getRootPane is only non-null once this panel's parent is inside a frame, so
		// WebDownloaderGUI calls this after adding MainPanel.
		parentPanel.getRootPane().setDefaultButton( downloadButton );
		}
	}
