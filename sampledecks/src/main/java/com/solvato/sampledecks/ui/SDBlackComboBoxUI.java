/*
 * Paints a combo box in a dark style: a stretched nine-patch image behind the value, the selected
 * item in light bold text inset by padding, and an image-only arrow button. installDefaults builds
 * the background painter that paintCurrentValueBackground uses, so it has to run before any
 * painting. paintCurrentValue draws the item through the stock list renderer, with colours chosen
 * by focus, popup and enabled state.
 */
package com.solvato.sampledecks.ui;

import com.dravelia.ui.NinePatchImage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class SDBlackComboBoxUI extends BasicComboBoxUI {

	private NinePatchImage backgroundPainter;

	private Font valueFont = null;
	/**
	 * Left and right inset of the painted value; top and bottom stay zero.
	 */
	private Insets valuePadding = new Insets(0,5,0,5);
	private Color valueForeground = new Color(0xEEEEEE);

	public SDBlackComboBoxUI() {
		super();
		this.valueFont=UIManager.getFont("Button.font").deriveFont(Font.BOLD, 13f);
	}

	@Override
	protected ListCellRenderer createRenderer() {
		// Borrows the renderer of a plain JComboBox, so items look like default list cells until
		// paintCurrentValue recolours them.
		Object renderer = new JComboBox().getRenderer();
		return (ListCellRenderer) renderer;
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		this.backgroundPainter = new NinePatchImage(comboBox);
		this.backgroundPainter.loadImage(getClass().getResource("/res/pics/cb_black_bg.png"));
		this.backgroundPainter.tileMode = 2;
		this.backgroundPainter.insets = new Insets(10,10,10,10);
		comboBox.setMinimumSize(new Dimension(1, 24));
		comboBox.setBorder(null);
		// With no border and no opaque fill, only the nine-patch image forms the visible box.
		comboBox.setOpaque(false);
	}

	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
	}



	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus)
	{
		ListCellRenderer renderer = comboBox.getRenderer();
		Component c;

		// Focused with the popup closed uses the list selection colours; otherwise enabled and
		// disabled colours apply, with gray fallbacks when the look and feel defines no disabled
		// colours.
		if ( hasFocus && !isPopupVisible(comboBox) ) {
			c = renderer.getListCellRendererComponent( listBox, comboBox.getSelectedItem(), -1, true, false );
		}
		else {
			c = renderer.getListCellRendererComponent( listBox, comboBox.getSelectedItem(), -1, false, false );
			c.setBackground(UIManager.getColor("ComboBox.background"));
		}
		c.setFont(comboBox.getFont());
		if ( hasFocus && !isPopupVisible(comboBox) ) {
			c.setForeground(listBox.getSelectionForeground());
			c.setBackground(listBox.getSelectionBackground());
		}
		else {
			if ( comboBox.isEnabled() ) {
				c.setForeground(valueForeground);
				c.setBackground(comboBox.getBackground());
			}
			else {
				Color disabledForeground = UIManager.getColor("ComboBox.disabledForeground");
				Color disabledBackground = UIManager.getColor("ComboBox.disabledBackground");
				c.setForeground(disabledForeground!=null ? disabledForeground : Color.GRAY);
				c.setBackground(disabledBackground!=null ? disabledBackground : Color.LIGHT_GRAY);
			}
		}
		// Set last, so this bold 13-point font, not the combo box font, is the one painted.
		c.setFont(valueFont);

		// A JLabel renderer is made transparent for this paint so the nine-patch background shows
		// through, and its previous opacity is restored afterwards.
		Boolean opaque = null;
		if (c instanceof JLabel) {
			opaque = ((JLabel)c).isOpaque();
			((JLabel) c).setOpaque(false);
		}
		boolean shouldValidate = false;
		if (c instanceof JPanel)  {
			shouldValidate = true;
		}

		int htop=bounds.x, vtop=bounds.y;
		int hwidth=bounds.width, vheight=bounds.height;

		// Shrinks the paint area by the padding: bounds at x 0 with width 120 become x 5 with
		// width 110, height unchanged.
		if (valuePadding!=null){
			htop+=valuePadding.left;
			vtop+=valuePadding.top;
			hwidth-=(valuePadding.left+ valuePadding.right);
			vheight-=(valuePadding.top+ valuePadding.bottom);
		}

		currentValuePane.paintComponent(g, c, comboBox, htop, vtop, hwidth, vheight, shouldValidate);


		if (c instanceof JLabel && opaque != null) {
			((JLabel) c).setOpaque(opaque);
		}
	}


	public void paintCurrentValueBackground(Graphics g, Rectangle r, boolean hasFocus){ 
		Dimension dim = r.getSize();
		// Uses the full combo box width, not just the value area, so the image, drawn at the
		// component origin, also runs under the arrow button.
		dim.width=comboBox.getWidth();
		BufferedImage img = this.backgroundPainter.renderImage(dim);
		Graphics2D g2 = (Graphics2D) g;
		g2.drawImage(img,null,0,0);

	}

	protected JButton createArrowButton() {
		// Icon-only button with no fill or border, and the same icon when pressed, so it looks
		// unchanged on click.
		JButton b = new JButton(new ImageIcon(getClass().getResource("/res/pics/cb-arrow.png")));
		b.setContentAreaFilled(false);
		b.setOpaque(false);
		b.setBorderPainted(false);
		b.setPressedIcon(b.getIcon());
		return b;
	}

	@Override
	public Dimension getMinimumSize(JComponent c) {
		Dimension d = super.getMinimumSize(c);
		d.width=d.width+100;
		return d;
	}
}
