/*
 * Naming contract; WidgetChooserButton shows the display name, then the title, as its text.
 */
package com.solvato.gui.components;

public interface NamedWidget
{
	public String getDisplayName();
	public String getTitle();
}
