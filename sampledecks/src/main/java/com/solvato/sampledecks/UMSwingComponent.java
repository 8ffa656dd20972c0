/*
 * Contract for components that hold a shortcut string and read or save their own state.
 */
package com.solvato.sampledecks;

public interface UMSwingComponent{
	
	void setShortcutString(String shortcutString);
	
	String getShortcutString();
	
	void readState();
	
	void saveState();

}
