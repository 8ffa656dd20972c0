/*
 * Lazily created single translucent window that shows a drag image and follows the pointer, moving
 * the whole window by the same horizontal offset DndLayer uses for painting.
 */
package com.solvato.gui.dnd;

import com.solvato.gui.fx.HC_Swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.TransferHandler;

public class DndWindow extends JWindow {

	private Image dndImage;
	private Point dndLocation;
	private Point dndStartPoint;
	/**
	 * Read when this window or a DndLayer is constructed, so a later change only affects objects
	 * created afterwards.
	 */
	public static float DND_ALPHA=0.7f;

	/** the current instance */
	public static DndWindow instance;

	/** @return the instance of DndWindow (singleton pattern) */
	public static DndWindow getInstance() {
		if (instance == null) {
			instance = new DndWindow();
		}
		return instance;
	}

	private boolean canImport=false;
	

	private DndWindow()
	{
		HC_Swing.setWindowOpacity(this, DND_ALPHA);
	}

	public Image getDndImage() {
		return dndImage;
	}

	public void setDndImage(Image dndImage) {
		this.dndImage = dndImage;
		// The window takes the image's size; a null image keeps the previous size but paints
		// nothing.
		if (dndImage!=null)
			setSize(dndImage.getWidth(null), dndImage.getHeight(null));
		repaint();
	}

	public Point getDndLocation() {
		return dndLocation;
	}

	public void setDndLocation(Point dndLocation) {
		this.dndLocation = dndLocation;
		// Needs setDndStartPoint first, or dndStartPoint is null here; e.g. start x 40 and pointer
		// x 65 put the window at x 25, one pixel below the pointer's y.
		setLocation(0 - (dndStartPoint.x-dndLocation.x), dndLocation.y+1);
	}
	
	
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2 = (Graphics2D)g;
		if (dndImage!=null)
		{
			g2.drawImage(dndImage, 0, 0, null);
		}
	}

	public Point getDndStartPoint() {
		return dndStartPoint;
	}

	public void setDndStartPoint(Point dndStartPoint) {
		this.dndStartPoint = dndStartPoint;
	}

	
	public void setCanImport(boolean canImport)
	{
		this.canImport = canImport;
	}
	
	
	
	private class DndWindowTransferHandler extends TransferHandler
	{
		@Override
		public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
			
			// Answers every flavour with the flag last passed to setCanImport, which starts out
			// false.
			return canImport;
		}
	}
}
