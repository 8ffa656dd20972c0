/*
 * A Swing border that paints a nine-slice image stretched to the painted size. The constructor
 * loads the image into a NineSliceImage in standard mode. paintBorder renders through that painter
 * only when the width or height differs from the previous call, and otherwise redraws the kept
 * image at the graphics origin.
 */
package com.solvato.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.border.AbstractBorder;

public class ImageBorder extends AbstractBorder
{

	private BufferedImage cachedImage;
	private int lastWidth = 0;
	private int lastHeight = 0;
	private NineSliceImage painter;
	private Component component;

	public ImageBorder(Component component, URL url, Insets insets)
	{
		super();
		this.component = component;
		this.painter = new NineSliceImage(component, insets);
		this.painter.setImage(url);
		this.painter.paintMode = NineSliceImage.PAINT_STANDARD;
	}

	@Override
	public Rectangle getInteriorRectangle(Component component, int i, int i1, int i2, int i3)
	{
		return super.getInteriorRectangle(component, i, i1, i2, i3);
	}

	@Override
	public Insets getBorderInsets(Component component)
	{
		return super.getBorderInsets(component);
	}

	@Override
	public void paintBorder(Component component, Graphics graphics, int x, int y, int w, int h)
	{
		final Graphics2D g2d = (Graphics2D) graphics;
		// The remembered size starts at 0×0, so the first non-empty paint always renders. A 0×0
		// paint never renders and draws nothing.
		if (lastWidth != w || lastHeight != h)
		{
			final Dimension dim = new Dimension(w, h);
			cachedImage = painter.render(dim);
		}
		if (cachedImage != null)
		{
			g2d.drawImage(cachedImage, null, 0, 0);
		}
		// The size is recorded even when rendering returned null, so the same size is not retried.
		lastWidth = w;
		lastHeight = h;
	}
}
