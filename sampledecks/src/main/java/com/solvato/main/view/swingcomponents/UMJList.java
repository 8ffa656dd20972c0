/*
 * Both constructors end in initUMJList, which adds SwingX's alternate striping highlighter. A list
 * built either way therefore gets striped rows.
 */
package com.solvato.main.view.swingcomponents;

import javax.swing.ListModel;

import org.jdesktop.swingx.JXList;

/**
 * A list with the UM look: rows striped in alternating colours.
 */
public class UMJList extends JXList {

	public UMJList() {
		super();
		initUMJList();
	}

	public UMJList(ListModel model) {
		super(model);
		initUMJList();
	}

	private void initUMJList() {
		addHighlighter(org.jdesktop.swingx.decorator.HighlighterFactory.createAlternateStriping());
	}
}
