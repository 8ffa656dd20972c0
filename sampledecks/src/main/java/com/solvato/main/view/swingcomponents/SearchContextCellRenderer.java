/*
 * Draws list entries by name: a SearchContext shows its name, and any other value goes to the
 * default renderer unchanged.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a search context by its name in the list of a search popup.
 */
public class SearchContextCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		Object shown = value instanceof SearchContext ? ((SearchContext) value).getName() : value;
		super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
		// Only selected rows paint a background, so unselected rows let the popup's own background
		// show through.
		setOpaque(isSelected);
		return this;
	}
}
