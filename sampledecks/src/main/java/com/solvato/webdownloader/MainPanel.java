/*
 * Root content panel, padded and capped at 400 pixels wide, that first holds one InfoPanel; later
 * that panel swaps these contents itself.
 */
package com.solvato.webdownloader;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class MainPanel extends JPanel {
	InfoPanel infoPanel;
	
	public MainPanel() {
		setLayout( new MigLayout( "ins 0 15 55 15, wmax 400", "[fill,grow]","[fill,grow]" ));
		
		infoPanel = new InfoPanel( MainPanel.this );
		this.add( infoPanel, "grow" );
		
		this.revalidate();
		}

	}
