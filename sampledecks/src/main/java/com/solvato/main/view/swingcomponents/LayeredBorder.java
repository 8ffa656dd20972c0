/*
 * Combines two borders into one through plain CompoundBorder behaviour: the outside border is
 * painted and measured around the inside border.
 */
package com.solvato.main.view.swingcomponents;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Two borders painted as one: the outside border around the inside border.
 */
public class LayeredBorder extends CompoundBorder {

	public LayeredBorder(Border outsideBorder, Border insideBorder) {
		super(outsideBorder, insideBorder);
	}
}
