/*
 * Wraps an ArrowIcon in a padded icon. When the public hovered flag is set, it paints a rounded
 * background behind the arrow and draws the arrow in the hover color. The flag is read on every
 * paint, so callers set it and then repaint. The reported size is the wrapped arrow's size plus
 * the padding.
 */
package com.solvato.gui.icons;

import com.solvato.widgets.ui.ArrowIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

public final class ArrowPaintIcon implements Icon {
  private ArrowIcon arrowIcon;
  private int paddingX  = 6;
  private int paddingY  = 8;
  
  /**
   * Public and mutable; it is set from outside this class and takes effect only on the next paint.
   */
  public boolean hovered = false;
  
  private int cornerRadius = 4;
  private Color backgroundColor;
  private Color arrowColor;
  private Color hoverColor;
  
  public ArrowPaintIcon(int direction, Dimension arrowSize, Color arrowBGColor, Color arrowColor, Color arrowHoverColor) {
    this.backgroundColor = arrowBGColor;
    this.arrowColor = arrowColor;
    this.hoverColor = arrowHoverColor;
    
    this.arrowIcon = new ArrowIcon(direction, arrowSize, arrowColor);
  }

  @Override
  public final void paintIcon(Component c, Graphics g, int x, int y) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    // The translate pair paints the background at the icon origin, then restores the graphics
    // offset before the arrow is drawn.
    if (hovered) {
      g.translate(x, y);
      g2d.setColor(this.backgroundColor);
      g2d.fillRoundRect(0, 0, getIconWidth(), getIconHeight(), this.cornerRadius, this.cornerRadius);
      g.translate(-x, -y);
      
      // Change the color for the arrow
      this.arrowIcon.color = this.hoverColor;
    } else {
      // Change the color for the arrow
      this.arrowIcon.color = this.arrowColor;
    }
    // Halving each padding centres the arrow: with the default 6 by 8 padding, the arrow starts 3
    // pixels right and 4 pixels down, leaving the same margin on the opposite sides. The arrow
    // color is reassigned in both branches because the single wrapped icon keeps whatever color
    // was set last.
    this.arrowIcon.paintIcon(c, g, x + this.paddingX/2, y + this.paddingY/2);
  }

  @Override
  public final int getIconWidth() {
    return arrowIcon.getIconWidth() + paddingX;
  }

  @Override
  public final int getIconHeight() {
    return arrowIcon.getIconHeight() + paddingY;
  }
}
