/*
 * Paints a CircleIcon variant with a faint white fill and a plus sign made of a horizontal and a
 * vertical thick stroke, both inset by the shared padding.
 */
package com.solvato.gui.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public final class PlusCircleIcon extends CircleIcon {
  public PlusCircleIcon() {
    // An alpha of 50 out of 255 keeps the disc faint, so the background shows through.
    setFillColor(new Color(255, 255, 255, 50));
  }
  
  @Override
  public final void paintIcon(Component c, Graphics g, int x, int y) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    g2d.translate(x, y);
    g2d.setColor(getFillColor());
    g2d.fillOval(0, 0, getIconWidth(), getIconHeight());
    g2d.setColor(getStrokeColor());
    g2d.setStroke(this.thinStroke);
    g2d.drawOval(0, 0, getIconWidth(), getIconHeight());
    
    int centerX  = getIconWidth()/2;
    int centerY  = getIconHeight()/2;
    g2d.setStroke(this.thickStroke);
    g2d.drawLine(this.padding, centerY, getIconWidth() - this.padding, centerY);
    // With size 14 and padding 4, the vertical bar runs from y 4 to y 10 at x 7 and crosses the
    // horizontal bar at the centre.
    g2d.drawLine(centerX, this.padding, centerX, getIconHeight() - this.padding);
    g2d.translate(-x, -y);
  }
}
