/*
 * Paints a background in two layers: the matte fill inherited from MattePainter over the whole
 * area, then a tiled texture of square outlines over the same area. The tile is built lazily on
 * the first paint and cached, so its size and color are the values set at that moment.
 */
package com.solvato.gui.painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.jdesktop.swingx.painter.MattePainter;

public class UMCheckboardPainter extends MattePainter{

	/**
	 * Null until the first paint, then reused for every later paint; the setters below do not
	 * rebuild it.
	 */
	private Paint checkerPaint =null;
	private int squareSize =10;
	private Color squareColor =null;

	public int getSquareSize() {
		return this.squareSize;
	}
	public void setSquareSize(int squareSize) {
		this.squareSize = squareSize;
	}
	public Color getSquareColor() {
		return this.squareColor;
	}
	public void setSquareColor(Color squareColor) {
		this.squareColor = squareColor;
	}
	public UMCheckboardPainter(Color color, Color squareColor, int squareSize) {
		super(color);
		this.squareColor = squareColor;
		this.squareSize = squareSize;
	}

	/** Creates a paint that repeats an image with a square outline in the square color (or the component's foreground). */
    private Paint getCheckerPaint(Object component) {
        if (checkerPaint == null) {
            BufferedImage img = new BufferedImage(squareSize, squareSize,
                    BufferedImage.TYPE_INT_ARGB);
            Graphics2D iGraphics = img.createGraphics();
            try {

            	Color useSquareColor = squareColor;
            	// With no square color set, the foreground of the first component painted is used;
            	// a non-JComponent leaves the color null.
            	if ((useSquareColor == null) && component instanceof JComponent) {
            		useSquareColor = ((JComponent) component).getForeground();
            	}

                iGraphics.setPaint(useSquareColor);
                iGraphics.drawRect(0, 0, squareSize,squareSize);
            } finally {
                iGraphics.dispose();
            }

            // Anchoring the tile at the origin with the image's own size makes it repeat every
            // squareSize pixels in both directions.
            checkerPaint = new TexturePaint(img, new Rectangle(0, 0, img
                    .getWidth(), img.getHeight()));
        }
        return checkerPaint;
    }

	@Override
	protected void doPaint(Graphics2D g, Object object, int width, int height) {
        g.setPaint(getFillPaint());
        g.fillRect(0, 0, width, height);
		g.setPaint(getCheckerPaint(object));
        
		g.fillRect(0, 0, width, height);
	}	
}
