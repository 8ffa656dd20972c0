/*
 * Transparent panel that puts the given components in one gapless row, with a small light-grey
 * caption centred beneath them. Combo boxes get "grow" so they fill their cells.
 */
package com.solvato.gui.components;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class LabeledPanel extends JPanel
{
	private String 							text;
	private Component[]						components;
	private AntialiasedLabel	label;
	
	private LabeledPanel(String text, LayoutManager layout, Component... components)
	{	
		// With a null array the panel stays empty, keeping its default layout and getting no
		// caption.
		if (components == null) { return; }
		this.setOpaque(false);
		this.text = text;
		this.components = components;
		this.label = new AntialiasedLabel(text);
		label.setForeground(new Color(0xdddddd));
		label.setFont(label.getFont().deriveFont(Font.PLAIN, 10.0f));
		this.setLayout(layout);
		for (Component component : components) {
			if (component instanceof JComboBox) {
				this.add(component, "grow");
			} else {
				this.add(component, "");
			}
		}
		// The span equals the component count: three components give "newline, spanx 3, center",
		// so the caption centres under the whole row.
		this.add(label, String.format("newline, spanx %d, center", components.length));
	}
	
	public LabeledPanel(String text, Component... components)
	{
		this(text, new MigLayout("ins 0, flowx, gap 0", "[]", "[]5![]"), components);
	}
}
