/*
 * ButtonGroup that can return its selected member by scanning all its buttons. It returns null
 * when none is selected or the group is empty.
 */
package com.solvato.gui.components;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public final class SelectableButtonGroup extends ButtonGroup 
{
	public final AbstractButton getSelectedButton()
	{
		Enumeration en = this.getElements();
		while (en.hasMoreElements()) {
			AbstractButton button;
			if ((button = (AbstractButton)en.nextElement()).isSelected()) {
				return button;
			}
		}
		return null;
	}
}
