/*
 * Paints a green-filled circle with the inherited outline and a check mark drawn in the stroke
 * color with the thin stroke, at the 14 by 14 size from CircleIcon.
 */
package com.solvato.gui.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public final class CheckCircleIcon extends CircleIcon {
  public CheckCircleIcon() {
    setFillColor(new Color(0, 150, 0));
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

    // Shifts the origin 4 right and 2 down, so the strokes from (0,5) to (3,7) to (7,0) land at
    // (4,7), (7,9) and (11,2) inside the circle.
    g2d.translate(4, 2);
    g2d.drawLine(0, 5, 3, 7);
    g2d.drawLine(3, 7, 7, 0);
    // undo both translations so the caller's graphics stay unchanged
    g2d.translate(-x - 4, -y - 2);
  }
}
