/*
 * Transparent toggle button that shows the name of its current NamedWidget and is drawn by
 * UMWidgetChooserButtonUI. setWidget stores the widget and sets the text. When asked to notify, it
 * tells listeners first of the old widget's deselection, then of the new one's selection.
 * setChooserVisible fires "show_chooser", which the UI uses to show or hide its arrow, and the UI
 * runs action when the arrow is clicked.
 */
package com.solvato.gui.components;

import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.main.switcher.SwitcherWidgetListener;
import com.solvato.util.HC_OS;

import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Action;

public class WidgetChooserButton extends UMJToggleButton 
{
	public NamedWidget widget;
	private ArrayList<WidgetSelectionListener> listeners;
	WidgetChooserMenu menu;
	public Action action;
	private boolean showChooser = true;
	
	/**
	 * One shared Insets instance is returned on Windows in place of the border-derived insets.
	 */
	private static Insets windowsInsets = new Insets(4, 10, 4, 7);

	@Override
	public Insets getInsets()
	{
		if (HC_OS.isWindows()) {
			return windowsInsets;
		}
		return super.getInsets();
	}

	public WidgetChooserButton()
	{	
		this("");
	}
	
	private WidgetChooserButton(String title)
	{	
		super(title);
		WidgetChooserButton button = this;
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);		
		button.setOpaque(false);
		button.setMargin(new Insets(1, 1, 1, 1));
	}
	
	@Override
	public void updateUI()
	{
		if (getUI() != null) {
			getUI().uninstallUI(this);
		}
		this.setUI(new UMWidgetChooserButtonUI());
		HC_OS.isMacOSX();
		// The font is set after the UI is installed, so the bold 11 pt size overrides what the
		// look and feel supplies.
		this.setFont(this.getFont().deriveFont(Font.BOLD, 11.0f));
	}
	
	@Override
	public void setText(String text)
	{		
		super.setText(text);
	}

	/**
	 * Tells listeners that the old widget was deselected and the new one selected, but only when
	 * notify is true. The text falls back from getDisplayName to getTitle to the class name; null shows
	 * "-- choose --".
	 */
	public final void setWidget(NamedWidget widget, boolean notify)
	{
		if (this.widget != null && notify) {
			this.notifyListeners(this.widget, false);
		}                      
		this.widget = widget;
		String name;
		if (widget != null) {
			// Example: an empty display name and a null title leave the widget's class name as the
			// text.
			if ((name = widget.getDisplayName()) != null && name.length() > 0) {
			} else {
				name = widget.getTitle();
			}
			if (name == null || name.length() <= 0) {
				name = widget.getClass().getName();
			}
		} else {
			name = "-- choose --";
		}
		this.setText(name);
		if (notify) {
			this.notifyListeners(widget, true);
		}
	}
	
	@Override
	public void setSelected(boolean selected)
	{
		boolean wasselected = this.isSelected();
		super.setSelected(selected);
	}
	
	public final void addListener(SwitcherWidgetListener listener)
	{
		if (this.listeners == null) {
			this.listeners = new ArrayList<WidgetSelectionListener>();
		}
		// Duplicates are kept, so a listener added twice is notified twice.
		this.listeners.add(listener);
	}
	
	private void notifyListeners(NamedWidget widget, boolean selected)
	{ 
		if (this.listeners == null) { return; }
		WidgetSelectionListener listener;
		// Listeners are called in the order they were added. If none was ever added, the list is
		// null and nothing happens.
		for (Iterator it = this.listeners.iterator(); it.hasNext();
				(listener = (WidgetSelectionListener)it.next()).widgetChanged(widget, selected));
	}

	public final void setChooserVisible(boolean visible)
	{
		boolean ooldValue = this.showChooser;
		this.firePropertyChange("show_chooser", ooldValue, this.showChooser = visible);
	}
}
