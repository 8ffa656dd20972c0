/*
 * Styles a text field dark with a thin border that switches to the accent colour while the field
 * has focus. The UI registers itself as the field's focus listener and swaps between two borders
 * built once in installDefaults.
 */
package com.solvato.sampledecks.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

public class SDBlackTextFieldUI extends BasicTextFieldUI implements FocusListener {

	private JTextComponent textComponent;
	private CompoundBorder unfocusedBorder;
	private CompoundBorder focusedBorder;

	@Override
	public void installUI(JComponent c) {
		// Stored before super.installUI, which calls installDefaults and installListeners, and
		// both of those use this field.
		this.textComponent = (JTextComponent) c;
		super.installUI(c);
	}

	@Override
	protected void installDefaults() {
		super.installDefaults(); 
		// Both borders share the same empty padding (top 5, left 2, bottom 2, right 5), so the
		// text does not move when focus changes the line colour.
		this.unfocusedBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SDColors.BORDER_COLOR), BorderFactory.createEmptyBorder(5, 2, 2, 5));
		this.focusedBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SDColors.ACCENT_COLOR), BorderFactory.createEmptyBorder(5, 2, 2, 5));
		this.textComponent.setBorder(this.unfocusedBorder);
		this.textComponent.setBackground(SDColors.BACKGROUND_COLOR);
		this.textComponent.setForeground(SDColors.TEXT_COLOR);
		// Selected text is black on a light selection highlight.
		this.textComponent.setSelectedTextColor(Color.BLACK);
		this.textComponent.setSelectionColor(SDColors.TEXT_COLOR);
		this.textComponent.setCaretColor(SDColors.TEXT_COLOR);
	}

	@Override
	protected void installListeners() {
		super.installListeners(); 
		this.textComponent.addFocusListener(this);
	}

	@Override
	protected void paintSafely(Graphics g) {
		super.paintSafely(g);
	}

	@Override
	public void focusGained(FocusEvent e) {
		this.textComponent.setBorder(this.focusedBorder);
	}

	@Override
	public void focusLost(FocusEvent e) {
		this.textComponent.setBorder(this.unfocusedBorder);
		this.textComponent.repaint();
	}
}
