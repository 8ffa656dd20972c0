/*
 * Final screen, showing a success or failure message, with a close button that exits the program.
 * The constructor needs mainPanel already inside a root pane, because it makes the close button
 * that pane's default button.
 */
package com.solvato.webdownloader;

import com.solvato.main.view.swingcomponents.UMBorderFactory;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class ResultPanel extends JPanel {
	public ResultPanel(JPanel mainPanel, boolean success) {
		this.setLayout( new MigLayout( "", "fill,grow", "[]20::[]" ));
		setBorder( UMBorderFactory.createTitledBorder( " ", this ));
		
		if( success ){
			final JLabel success_result_message = new JLabel(
			"<html><h1>Plugin successfully downloaded.</h1> <br> Now you are ready to start "+WebDownloaderGUI.appName+".</html>");
			this.add( success_result_message,"cell 0 0" );
			}
		else{
			final JLabel error_result_message = new JLabel(
			"<html><h1>Failed downloading Plugins because of an unspecified error.</h1>"+ 
			" Please go to sounddeck.example and download them manually.<br>"+ 
			" You can start "+WebDownloaderGUI.appName+" without having installed aac plugin too.</html>");				
			this.add( error_result_message,"cell 0 0" );
			}
		
		final JButton close_button = new JButton( "close" );
		
		close_button.addActionListener( new CloseListener(mainPanel) );
		// The button sits alone in the second row, with grow 0 keeping it at its preferred size
		// instead of filling the column.
		this.add( close_button, "cell 0 1, span 2 0, grow 0" );
		
		// As the default button, close is triggered by Enter, so it replaces whatever default the
		// earlier screens set.
		mainPanel.getRootPane().setDefaultButton( close_button );
		}
	}
