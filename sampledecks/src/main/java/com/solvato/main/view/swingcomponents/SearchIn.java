/*
 * An immutable pair of a display label and an integer id. toString returns the label, so a combo
 * box shows the label while callers read the id.
 */
package com.solvato.main.view.swingcomponents;

/**
 * Where a search looks (0 the index, 1 the selected folder), shown by its label.
 */
public class SearchIn {
	private final String label;
	private final int id;

	public SearchIn(String label, int id) {
		this.label = label;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public String toString() {
		return label;
	}
}
