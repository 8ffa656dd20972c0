package com.solvato.webdownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {
	private MainPanel mainPanel;
	
	CloseListener(MainPanel mainPanel){
		this.mainPanel = mainPanel;
		}
	
	public void actionPerformed( ActionEvent e ) {
		System.exit( 0 );
		}

	}
