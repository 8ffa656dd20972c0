/*
 * Keeps the owning container so that setTitle can repaint it straight away. With a null container,
 * the title still changes but nothing is repainted.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Container;

import javax.swing.border.TitledBorder;

/**
 * A titled border that knows the component it belongs to, so that a new title is shown at once.
 */
public class UMTitledBorder extends TitledBorder {

	private final Container comp;

	public UMTitledBorder(String title, Container comp) {
		super(title);
		this.comp = comp;
	}

	public UMTitledBorder(String title, Container comp, Color titleColor) {
		this(title, comp);
		setTitleColor(titleColor);
	}

	@Override
	public void setTitle(String title) {
		super.setTitle(title);
		if (comp != null) {
			comp.repaint();
		}
	}
}
