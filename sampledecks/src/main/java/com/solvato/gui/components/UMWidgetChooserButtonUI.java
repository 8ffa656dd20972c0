/*
 * Button UI for WidgetChooserButton that places an arrow icon to the right of the text and splits
 * mouse handling by region. Events inside the icon bounds are kept from the normal button
 * listener: a click there runs the button's action with command "iconAction", and hovering
 * highlights the arrow. Events elsewhere get the standard toggle behaviour. A "show_chooser"
 * property change shows or hides the arrow, and the fields chooser and icon are shared by the
 * listeners and setHover.
 */
package com.solvato.gui.components;

import com.solvato.gui.icons.ArrowPaintIcon;
import com.solvato.widgets.ui.ITunesHeaderButtonUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicButtonListener;

public class UMWidgetChooserButtonUI extends ITunesHeaderButtonUI 
{
	private Color darkColor = new Color(0x666666);
	private Color lightColor = new Color(0x999999);
	private Color hoverColor = new Color(255, 255, 255, 30);
	WidgetChooserButton chooser;
	ArrowPaintIcon icon;

	static {
		// accentColor is an inherited static field, so this value applies to every user of that
		// field once this class is initialized.
		accentColor = new Color(0xEBBC00);
	}

	@Override
	public void installUI(JComponent component)
	{
		// super.installUI runs installListeners before chooser and icon are set below; the
		// listeners read those fields only when events arrive.
		super.installUI(component);
		chooser = (WidgetChooserButton)component;
		icon = new ArrowPaintIcon(2, new Dimension(10, 6), hoverColor, darkColor, lightColor);
		chooser.setIcon(icon);
		chooser.setHorizontalTextPosition(SwingConstants.LEFT);
		chooser.setIconTextGap(6);
	}
	
	protected final boolean isInChooser(Point point)
	{
		// iconBounds is inherited. While it is null, no point counts as inside the icon, so every
		// event goes to the normal listener.
		return iconBounds != null && iconBounds.contains(point);
	}
	
	@Override
	protected void installListeners(final AbstractButton button)
	{
		final BasicButtonListener listener = this.createButtonListener(button);

		final MouseAdapter ma = new MouseAdapter() {
			public final void mouseClicked(MouseEvent event) { 
				if (isInChooser(event.getPoint()) || listener == null) {
					if (chooser.action != null) {
						chooser.action.actionPerformed(new ActionEvent(chooser, (int)System.currentTimeMillis(), "iconAction"));
					}
				} else {
					listener.mouseClicked(event); 
				}
			}

			public final void mousePressed(MouseEvent event) {
				// Swallowing press and release inside the icon keeps the button model from arming,
				// so clicking the arrow does not toggle the button.
				if (isInChooser(event.getPoint()) || listener == null) {  
				} else {
					listener.mousePressed(event); 
				}
			}
			public final void mouseReleased(MouseEvent event) { 	
				if (isInChooser(event.getPoint()) || listener == null) {
				} else {
					listener.mouseReleased(event); 
				}
			}
			public final void mouseEntered(MouseEvent event) {  
				if (isInChooser(event.getPoint()) || listener == null) {  
				} else {
					listener.mouseEntered(event); 
				}
			}
			public final void mouseExited(MouseEvent event) { 	
				if (isInChooser(event.getPoint()) || listener == null) {
				} else {
					listener.mouseExited(event); 
				}
			}
			public final void mouseDragged(MouseEvent event) { 	
				if (isInChooser(event.getPoint()) || listener == null) {
				} else {
					listener.mouseDragged(event); 
				}
			}
			public final void mouseMoved(MouseEvent event) { 	  
				if (isInChooser(event.getPoint()) || listener == null) {
					setHover(true);
				} else {
					setHover(false);
					listener.mouseMoved(event); 
				}
			}
		};
		if (listener != null) {
			button.addMouseListener(ma);
			button.addMouseMotionListener(ma);
			button.addFocusListener(listener);
			button.addPropertyChangeListener(listener);
			button.addChangeListener(listener);
		}
		button.addPropertyChangeListener("show_chooser", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent e)
			{
				if ((Boolean)e.getNewValue()) {
					UMWidgetChooserButtonUI.this.chooser.setIcon(icon);
				} else {
					UMWidgetChooserButtonUI.this.chooser.setIcon(null);
				}
			}
		});
	}

	
	/**
	 * Repaints only the icon bounds when they are known, otherwise the whole button. It does
	 * nothing before installUI has created the icon.
	 */
	void setHover(boolean hover)
	{
		if (icon != null) {
			icon.hovered = hover;
			if (chooser != null) {
				if (iconBounds != null) {
					chooser.repaint(iconBounds);
				} else {
					chooser.repaint();
				}
			}
		}
	}
}
