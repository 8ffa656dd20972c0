/*
 * A toggle button that, from either constructor, applies theme colors and white text. Next to its
 * background and base color it keeps darker shades of each, and setBackground recomputes the
 * background shade on every change.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJToggleButton;

import java.awt.Color;
import java.awt.event.MouseEvent;

@SuppressWarnings("serial")
public class ColorToggleButton extends UMJToggleButton {

	/**
	 * Each shaded field is its source color passed through Color.darker three times, kept in step
	 * by setBackground and setBaseColor.
	 */
	Color baseColor;
	Color shadedBackground;
	Color shadedColor;
	boolean highlighted;
	
	
	public ColorToggleButton() {
		super();
		initAppearance();
	}
	
	private void initAppearance() {
		setBackground(AppTheme.secondaryText);
		setBaseColor(AppTheme.dimBackground);
		setForeground(Color.white);
		
		new MyPainterButtonUI();


		
	}

	public ColorToggleButton(String string) {
		super(string);
		initAppearance();
	}



	@Override
	public void setBackground(Color bg) {
		// A null color is ignored, so the background and its shade keep their previous values.
		if(bg == null )
			return;
		
		super.setBackground(bg);
		this.shadedBackground = bg.darker().darker().darker();
	}

	
	
	private void setBaseColor(Color color) {
		if(color == null )
			return;
		
		this.baseColor = color;
		this.shadedColor = color.darker().darker().darker();
	}
	
	
	
	
	
	
	@Override
	protected void processMouseEvent(MouseEvent e) {
		
		super.processMouseEvent(e);
		
	}


	
	
	
}
