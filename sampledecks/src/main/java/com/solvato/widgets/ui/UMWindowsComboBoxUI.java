/*
 * Combo box UI with no border, two pixels taller than the basic preferred size, and with tightened
 * top, bottom and left insets.
 */
package com.solvato.widgets.ui;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class UMWindowsComboBoxUI extends BasicComboBoxUI {

	public Dimension getPreferredSize(JComponent c) {
		Dimension dim = super.getPreferredSize(c);
		dim.height += 2;
		return dim;
	}

	protected Insets getInsets() {
		Insets ins = super.getInsets();
		ins.top = 1;
		ins.bottom = 0;
		ins.left = 2;
		// The right inset stays as the base UI gives it.
		return ins;
	}

	protected void installDefaults() {
		super.installDefaults();
		comboBox.setBorder(null);
	}

}
