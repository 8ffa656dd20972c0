/*
 * Draws a fixed 14 by 14 circle icon: a filled disc, a thin outline in the stroke color and a
 * thick horizontal bar across the middle. The fill and stroke colors can be changed through
 * setters and read through getters. Subclasses reuse the colors and the two protected strokes
 * while replacing the inner mark.
 */
package com.solvato.gui.icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.Icon;

public class CircleIcon implements Icon {
  protected Stroke thinStroke    = new BasicStroke(1.7f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
  protected Stroke thickStroke    = new BasicStroke(2, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND);
  
  /**
   * Static, so it is shared by every instance and subclass; it insets the inner marks from the
   * circle's edge.
   */
  protected static int padding  = 4;
  
  private Color fillColor = new Color(202, 1, 0, 255);
  private Color strokeColor  = new Color(255, 255, 255, 255);

  public final void setFillColor(Color backgroundColor) {
    this.fillColor = backgroundColor;
  }

  public final void setStrokeColor(Color strokeColor) {
    this.strokeColor = strokeColor;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    // Translating lets every shape be drawn from origin 0,0; the matching negative translate at
    // the end restores the caller's graphics.
    g2d.translate(x, y);
    g2d.setColor(this.fillColor);
    g2d.fillOval(0, 0, getIconWidth(), getIconHeight());
    g2d.setColor(this.strokeColor);
    g2d.setStroke(this.thinStroke);
    g2d.drawOval(0, 0, getIconWidth(), getIconHeight());

    int centerY  = getIconHeight()/2;
    g2d.setStroke(this.thickStroke);
    // With the fixed size of 14 and padding of 4, the bar runs from x 4 to x 10 at y 7.
    g2d.drawLine(padding, centerY, getIconWidth() - padding, centerY);
    g2d.translate(-x, -y);
  }

  @Override
  public int getIconWidth() {
    return 14;
  }

  @Override
  public int getIconHeight() {
    return 14;
  }
  
  public final Color getFillColor() {
    return this.fillColor;
  }
  
  public final Color getStrokeColor() {
    return this.strokeColor;
  }
}
