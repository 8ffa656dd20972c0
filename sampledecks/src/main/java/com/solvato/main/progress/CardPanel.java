/*
 * Card for CardHostPanel.setCard; the host-taking constructor copies the host's background colour.
 */
package com.solvato.main.progress;

import org.jdesktop.swingx.JXPanel;

public final class CardPanel extends JXPanel {
	public CardPanel(CardHostPanel parent) {		
		this.setBackground(parent.getBackground());
	}
	public CardPanel() {
	}
}
