/*
 * Renders each ButtonLayoutEnum entry of the layout list as its centred icon with no text, keeping
 * the default renderer's selection colours.
 */
package com.solvato.sampledecks.main;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;

public class LayoutListCellRenderer extends DefaultListCellRenderer implements ListCellRenderer<Object>{
	private JXLabel label = new JXLabel("Layout abcdefghijkl");
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		Component renderer=super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		JLabel label=(JLabel)renderer;
		// Values must be ButtonLayoutEnum; anything else throws ClassCastException.
		ButtonLayoutEnum lle = (ButtonLayoutEnum) value;
		label.setIcon(lle.getIcon());
		label.setHorizontalAlignment(SwingConstants.CENTER);
		// Clears the text that the default renderer took from the value's toString, leaving only
		// the icon.
		label.setText("");
		return label;
	}


}
