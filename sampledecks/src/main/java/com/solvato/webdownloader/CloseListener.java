/*
 * Action handler that terminates the whole program with exit status 0 whenever its button is
 * pressed.
 */
package com.solvato.webdownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class CloseListener implements ActionListener {
	private JPanel mainPanel;
	
	CloseListener(JPanel mainPanel){
		this.mainPanel = mainPanel;
		}
	
	public void actionPerformed( ActionEvent e ) {
		System.exit( 0 );
		}

	}
