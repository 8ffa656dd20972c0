/*
 * Non-opaque panel at the shared drag alpha that paints a drag image near the pointer while image,
 * location and start point are set.
 */
package com.solvato.gui.dnd;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;

import org.jdesktop.swingx.JXPanel;

public class DndLayer extends JXPanel {

	private Image dndImage;
	private Point dndLocation;
	private Point dndStartPoint;

	public DndLayer()
	{
		setOpaque(false);
		setAlpha(DndWindow.DND_ALPHA);

	}

	public Image getDndImage() {
		return dndImage;
	}

	public void setDndImage(Image dndImage) {
		this.dndImage = dndImage;
		repaint();
	}

	public Point getDndLocation() {
		return dndLocation;
	}

	public void setDndLocation(Point dndLocation) {
		this.dndLocation = dndLocation;
		repaint();
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		if (dndImage!=null && dndLocation!=null)
		{
			
			// The image shifts by how far the pointer moved sideways from the start, e.g. start x
			// 40, location x 65 gives x 25; the start point must be set before painting with an
			// image and location, or this throws NullPointerException.
			int x = 0 - (dndStartPoint.x-dndLocation.x);
			g2.drawImage(dndImage, x, dndLocation.y-5, null);
		}
	}

	public Point getDndStartPoint() {
		return dndStartPoint;
	}

	public void setDndStartPoint(Point dndStartPoint) {
		this.dndStartPoint = dndStartPoint;
	}

}
