/*
 * Icon that fills a triangle of a fixed size in a settable color. It points right, down or left,
 * and points up for any other direction value; its reported size is the given Dimension.
 */
package com.solvato.widgets.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

public class ArrowIcon implements Icon {

	public static final int RIGHT = 1;
	public static final int DOWN = 2;
	public static final int LEFT = 3;

	private int direction;
	/**
	 * The Dimension is held by reference, so changing the caller's Dimension resizes the icon and
	 * the width and height it reports.
	 */
	private Dimension size;
	public Color color;

	public ArrowIcon(int direction, Dimension size, Color color) {
		this.direction = direction;
		this.size = size;
		this.color = color;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {

		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		Point p1 = new Point(0, 0);
		Point p2 = new Point(0, 0);
		Point p3 = new Point(0, 0);

		if (this.direction == DOWN) {

			p1 = new Point(0, 0);
			p2 = new Point(size.width, 0);
			// For example, a 10 by 8 icon pointing down has corners (0,0), (10,0) and (5,8).
			p3 = new Point(size.width / 2, size.height);

		} else if (this.direction == RIGHT) {

			p1 = new Point(0, 0);
			p2 = new Point(size.width, size.height / 2);
			p3 = new Point(0, size.height);

		} else if (this.direction == LEFT) {

			p1 = new Point(0, size.height / 2);
			p2 = new Point(size.width, 0);
			p3 = new Point(size.width, size.height);

		} else {

			p1 = new Point(size.width / 2, 0);
			p2 = new Point(size.width, size.height);
			p3 = new Point(0, size.height);

		}

		int[] xs = { p1.x, p2.x, p3.x };
		int[] ys = { p1.y, p2.y, p3.y };

		Polygon triangle = new Polygon(xs, ys, xs.length);
		g2d.setColor(this.color);
		// The corners are relative to the icon origin; translating in and back out draws the
		// triangle at (x, y) without leaving the shared Graphics shifted.
		g2d.translate(x, y);
		g2d.fillPolygon(triangle);
		g2d.translate(-x, -y);

	}

	public int getIconWidth() {
		return size.width;
	}

	public int getIconHeight() {
		return size.height;
	}
}
