/*
 * Holds a search target's display name, a fixed integer type and an optional user object whose
 * meaning depends on the type. Only the user object can change after construction. toString
 * returns the name, so lists and combo boxes show the name directly.
 */
package com.solvato.main.view.swingcomponents;

/**
 * A place to search in, shown by name in a search popup. The type says how the search applies
 * (for tables: 0 all columns, 1 the visible columns, 2 the columns in the user object, an
 * Integer[] of model indexes).
 */
public class SearchContext {
	private final String name;
	private final int searchContextType;
	/**
	 * Null unless it was passed to the constructor or set later. For type 2 it holds the model
	 * column indexes.
	 */
	private Object userObject;

	public SearchContext(String name, int searchContextType) {
		this.name = name;
		this.searchContextType = searchContextType;
	}

	public SearchContext(String name, int searchContextType, Object userObject) {
		this(name, searchContextType);
		this.userObject = userObject;
	}

	public String getName() {
		return name;
	}

	public int getSearchContextType() {
		return searchContextType;
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	@Override
	public String toString() {
		return name;
	}
}
