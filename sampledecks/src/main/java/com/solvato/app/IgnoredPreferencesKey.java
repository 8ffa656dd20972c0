/*
 * Groups a key name with a Class and a flag marking an array.
 */
package com.solvato.app;

public class IgnoredPreferencesKey {

	public String key;

	public Class type;

	public boolean array;

	public IgnoredPreferencesKey(String key, Class type, boolean array) {
		this.key = key;
		this.type = type;
		this.array = array;
	}

}
