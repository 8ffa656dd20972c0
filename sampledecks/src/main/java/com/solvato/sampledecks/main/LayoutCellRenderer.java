/*
 * Renders each list entry as its layout style's icon, centred and without text.
 */
package com.solvato.sampledecks.main;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;

/**
 * Renders layout choices as centered icons without text.
 */
public final class LayoutCellRenderer extends DefaultListCellRenderer implements Serializable, ListCellRenderer<Object> {


	private JXLabel prototypeLabel = new JXLabel("Layout abcdefghijkl");


	@Override
	public final Component getListCellRendererComponent(
			JList<? extends Object> list,
			Object object,
			int row,
			boolean isSelected,
			boolean cellHasFocus) {

		// The superclass call supplies the selection and focus colours and the font. The entry
		// must be a LayoutStyle or the cast below fails.
		JLabel l = (JLabel) super.getListCellRendererComponent(
				list, object, row, isSelected, cellHasFocus);

		l.setIcon(((LayoutStyle) object).pictureIcon);
		l.setHorizontalAlignment(SwingConstants.CENTER);
		l.setText("");

		return l;
	}
}
