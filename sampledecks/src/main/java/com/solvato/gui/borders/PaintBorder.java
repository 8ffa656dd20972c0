/*
 * Border that takes no layout room and reports itself as not opaque. It paints by filling a w by h
 * rectangle at the graphics origin with the Paint given at construction.
 */
package com.solvato.gui.borders;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;

import javax.swing.border.Border;

public final class PaintBorder implements Border
{
	private Paint paint;

	public PaintBorder(Paint paint)
	{
		this.paint = paint;
	}
	
	@Override
	public final void paintBorder(Component border, Graphics g, int x, int y, int w, int h)
	{
		Graphics2D graphics;
		(graphics = (Graphics2D)g).setPaint(this.paint);
		graphics.fillRect(0, 0, w, h);
	}
	
	@Override
	public final Insets getBorderInsets(Component component)
	{
		// Zero insets, so layout reserves no room for the border.
		return new Insets(0, 0, 0, 0);
	}
	
	@Override
	public final boolean isBorderOpaque()
	{
		return false;
	}
}
