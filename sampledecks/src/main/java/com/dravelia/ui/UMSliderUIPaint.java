/*
 * Paints the slider track background images used in "paint" mode: a vertical groove with a centre
 * line, a level line at value zero, and alternating tick lines that spread outward from it in
 * 5-pixel steps.
 */
package com.dravelia.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JSlider;

public class UMSliderUIPaint extends UMSliderUI{
  
  public UMSliderUIPaint(JSlider pSlider) {
    super(pSlider);
  }

  public final void paintBackground(boolean pHover){
   Graphics2D g2;
   int w, h;
   // Draws into either the hover image or the normal track image, so both must exist first;
   // thumbImage must also be set, because its half height sets the top and bottom margin.
   if(pHover){
        g2 = (Graphics2D) trackOverImage.getGraphics();
        w = trackOverImage.getWidth(null);
        h = trackOverImage.getHeight(null);
   } else {
     g2 = (Graphics2D) trackImage.getGraphics();
     w = trackImage.getWidth(null);
     h = trackImage.getHeight(null);
   }
 
    
    g2.addRenderingHints(renderingHints);

    g2.setBackground(backgroundColor);

    int offset = thumbImage.getHeight(null) / 2;
    
    g2.setColor(accentColor);
    // Only the hover image gets the accent bar, 7 pixels wide and centred on w/2; for w 20 it
    // spans x 7 to 13.
    if(pHover)
      g2.fillRect(w/2-3,offset,7,h - (offset << 1));
    BasicStroke stroke = new BasicStroke(2f, BasicStroke.CAP_ROUND,
        BasicStroke.JOIN_ROUND);

    g2.setStroke(stroke);
    g2.setColor(Color.white);

    int py = yPositionForValue(0);

    // level line
    g2.drawLine(0, py, w, yPositionForValue(0));

    int p0 = py, p1 = py, i = 1;

    stroke = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    g2.setStroke(stroke);
    int d= w/5;
    // Steps outward from the zero line until both edges pass the thumb's half-height margins; odd
    // steps draw full-width white lines and even steps draw gray lines inset by w/5.
    while (p0 > 0 + (thumbSize.getHeight() / 2) + 1
        || p1 < h - (thumbSize.getHeight() / 2) + 1) {
      if (i % 2 == 0) {
        g2.setColor(Color.gray.brighter());
        g2.drawLine(d, p0, w- d, p0);
        g2.drawLine(d, p1, w- d, p1);
        p0 -= 5;
        p1 += 5;
      } else {
        g2.setColor(Color.white);
        g2.drawLine(0, p0, w, p0);
        g2.drawLine(0, p1, w, p1);
        p0 -= 5;
        p1 += 5;
      }
      i++;
    }

    stroke = new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    g2.setStroke(stroke);
    g2.setColor(Color.black);

    g2.drawLine(w/2, offset, w/2, h- offset);
    stroke = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    g2.setStroke(stroke);
    // center line
    g2.setColor(Color.gray);
    g2.drawLine(w/2-0, offset, w/2-0,h-offset);
  }

}
