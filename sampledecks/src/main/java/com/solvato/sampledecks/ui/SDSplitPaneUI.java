/*
 * Split pane UI whose divider gets a one-pixel dark line on its right edge and a blue background.
 */
package com.solvato.sampledecks.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class SDSplitPaneUI extends BasicSplitPaneUI {

	@Override
	protected void installDefaults() {
		super.installDefaults();
		this.divider.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, new Color(0x111111)));
		this.divider.setBackground(Color.blue);
	}
}
