/*
 * A transparent panel that lays out the given components side by side and places a small
 * light-grey caption under them. The caption spans the whole row. The two-argument constructor
 * supplies a MigLayout with no insets and no gaps, plus a fixed 5-pixel gap between the component
 * row and the caption row.
 */
package com.solvato.sampledecks.ui;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class ComponentGroup extends JPanel {

	private String text;
	
	private Component[] components;
	
	private AntialiasedLabel l_text;
	
	/**
	 * If components is null the constructor returns before any setup, so the panel stays empty,
	 * opaque and on its default layout.
	 */
	public ComponentGroup(String txt, LayoutManager layout, Component... components ) {
		
		// preconditions check
		if (components == null)
			return;
		
		// setup this object
		
		this.setOpaque(false);
		
		
		// setup object
		this.text = txt;
		this.components = components;
		
		l_text = new AntialiasedLabel( text );
		l_text.setForeground( new Color(0xDDDDDD) );
		l_text.setFont( l_text.getFont().deriveFont(Font.PLAIN, 10) );
		
		// setup layout
		setLayout( layout );

		
		// add the components
		for (Component comp: components ) {
			
			// Combo boxes get the "grow" constraint so they stretch to fill their cell; every
			// other component keeps its preferred size.
			if (comp instanceof JComboBox )
				add( comp, "grow");
			else
				add( comp, "");
			
		}
		
		// The caption starts a new row and spans one cell per component, so it is centred under
		// the whole group; e.g. three components give "newline, spanx 3, center".
		add(l_text, String.format("newline, spanx %d, center", components.length));
		
	}

	public ComponentGroup(String txt, Component... components) {
		
		this(txt, new MigLayout("ins 0, flowx, gap 0","[]","[]5![]") , components);	
		
	}

	
	
}
