/*
 * Told when a widget becomes selected (true) or deselected (false).
 */
package com.solvato.gui.components;

public interface WidgetSelectionListener 
{
	public void widgetChanged(NamedWidget widget, boolean selected);
}
