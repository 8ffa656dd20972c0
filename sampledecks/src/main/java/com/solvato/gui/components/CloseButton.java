/*
 * Button with a close icon and a separate disabled icon, both loaded from the classpath. The
 * pressed and disabled-selected states reuse those same icons.
 */
package com.solvato.gui.components;

import com.solvato.main.view.swingcomponents.UMJButton;

import javax.swing.ImageIcon;

public final class CloseButton extends UMJButton
{
	public CloseButton()
	{
		this.setIcon(new ImageIcon(this.getClass().getResource("/com/solvato/gui/res/pics/icon-close.png")));
		this.setDisabledIcon(new ImageIcon(this.getClass().getResource("/com/solvato/gui/res/pics/icon-close-disabled.png")));
		this.setDisabledSelectedIcon(this.getDisabledIcon());
		this.setPressedIcon(this.getIcon());
		setIsSkinnedButton();
	}
}
