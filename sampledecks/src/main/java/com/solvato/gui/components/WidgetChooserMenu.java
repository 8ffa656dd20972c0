/*
 * Popup menu that also serves as a widget selection listener, a Callback and an action listener.
 * call starts by removing all current menu items.
 */
package com.solvato.gui.components;

import com.solvato.util.callback.Callback;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

@SuppressWarnings("serial")
public final class WidgetChooserMenu extends JPopupMenu implements WidgetSelectionListener, Callback, ActionListener
{
	/**
	 * Marker interface that adds nothing to NamedWidget.
	 */
	public interface ChooserWidget extends NamedWidget {}

	@Override
	public final void widgetChanged(NamedWidget widget, boolean selected)
	{
		throw null;
	}

	@Override
	public final void call()
	{
		WidgetChooserMenu menu = this;
		menu.removeAll();
		throw null;
	}

	@Override
	public final void actionPerformed(ActionEvent ev)
	{
		throw null;
	}
}
