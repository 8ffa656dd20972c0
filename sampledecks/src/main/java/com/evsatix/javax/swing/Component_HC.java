/*
 * Static helpers that work out where to place a window so it is centred on the screen or inside a
 * parent, and that parse comma-separated integers into Dimension and Rectangle values. The
 * centring methods halve the container size and then shift back by half the child size. The
 * parsers return null for null input; parseDimension also returns null for malformed text, while
 * the rectangle parsers let parse and index exceptions escape.
 */
package com.evsatix.javax.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class Component_HC {

	/*************************************************************************
	 * 
	 * METHODS: JDialog / JOptionBox Positioning
	 * 
	 *************************************************************************/

	public static Point getRelativeCenterPoint(int x, int y, int width, int height) {
		Point r = null;
		// centerOnScreen passes the screen width and height as x and y, so halving them gives the
		// screen centre; a 1920x1080 screen gives (960, 540).
		x = x / 2;
		y = y / 2;
		r = new Point(x, y);
		// Shifting back by half the child size puts the child's centre on that point: a 400x300
		// dialog on a 1920x1080 screen gets (760, 390).
		r.translate(width / 2 * -1, height / 2 * -1);
		return r;
	}

	public static void centerOnScreen(Component c) {
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		c.setLocation(getRelativeCenterPoint(d.width, d.height, c.getWidth(), c.getHeight()));
	}

	/**
	 * The result is measured from the parent's top-left corner, not in screen coordinates: an
	 * 800x600 parent and a 200x100 child give (300, 250).
	 */
	public static Point getRelativeCenterPoint(Component parent, Component child) {
		// parent
		int px = (int) parent.getLocation().getX();
		int py = (int) parent.getLocation().getY();
		int pw = parent.getWidth();
		int ph = parent.getHeight();
		// child
		int cw = child.getWidth();
		int ch = child.getHeight();
		Point r = new Point(pw / 2, ph / 2);
		r.translate(cw / 2 * -1, ch / 2 * -1);
		return r;
	}

	public static Dimension parseDimension(String s) {
		if (s == null) return null;
		String[] pairs = s.split(",");
		Dimension dim = new Dimension();
		// Any failure, including fewer than two parts or non-numeric text such as " 200", yields
		// null; parts after the second are ignored.
		try {
			dim.width = Integer.valueOf(pairs[0]);
			dim.height = Integer.valueOf(pairs[1]);
		} catch (Exception e) {
			return null;
		}
		return dim;
	}

	public static Rectangle parseRectangleFormat1(String s) throws NumberFormatException {
		if (s == null) return null;
		Rectangle r = new Rectangle();
		String[] pairs = s.split(",");
		// Reads x,y,width,height, so "10,20,300,200" becomes a 300x200 rectangle at (10,20).
		r.x = Integer.parseInt(pairs[0]);
		r.y = Integer.parseInt(pairs[1]);
		r.width = Integer.parseInt(pairs[2]);
		r.height = Integer.parseInt(pairs[3]);
		return r;
	}

	public static Rectangle parseRectangleFormat2(String s) throws NumberFormatException {
		if (s == null) return null;
		Rectangle r = new Rectangle();
		String[] pairs = s.split(",");
		r.x = Integer.parseInt(pairs[0]);
		r.y = Integer.parseInt(pairs[1]);
		// from ... to ...
		r.width = Integer.parseInt(pairs[2]) - r.x;
		r.height = Integer.parseInt(pairs[3]) - r.y;
		return r;
	}
}
