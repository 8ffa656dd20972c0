/*
 * Builds a popup menu with one radio item per search type, filter and highlighter. The items share
 * a ButtonGroup so only one can be chosen, and filter is chosen at the start. Choosing an item
 * switches the table between filtering and highlighting and runs the search again on the field's
 * current text.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * The default popup of a search field on a table: filter the rows, or highlight the matches.
 * The chosen type is applied to the table at once and the field's text is searched again.
 */
public class GeneralSearchTypePopup extends JPopupMenu {

	public GeneralSearchTypePopup(final UMJTable_old table, final SearchTextField searchTextField) {
		ButtonGroup group = new ButtonGroup();
		for (final SearchType type : new SearchType[] { SearchType.SEARCH_TYPE_FILTER, SearchType.SEARCH_TYPE_HIGHLIGHTER }) {
			JRadioButtonMenuItem item = new JRadioButtonMenuItem(type.toString());
			item.setSelected(type == SearchType.SEARCH_TYPE_FILTER);
			item.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Without a table the item still becomes the chosen one in the group, but
					// nothing else happens.
					if (table == null) {
						return;
					}
					boolean filter = type == SearchType.SEARCH_TYPE_FILTER;
					// The two flags are always set as opposites, so exactly one search mode stays
					// active on the table.
					table.useSearchFilter(filter);
					table.useSearchHighlighter(!filter);
					if (filter) {
						table.filterTable(searchTextField.getText());
					} else {
						table.highlightTable(searchTextField.getText());
					}
				}
			});
			group.add(item);
			add(item);
		}
	}
}
