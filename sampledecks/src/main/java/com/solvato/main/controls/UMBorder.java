/*
 * Paints a border in one colour. It fills the parts of the component's rectangle that lie outside
 * a rounded rectangle four pixels shorter, which colours the rounded corners and a bottom strip.
 * It then fills a solid strip of the given thickness on each side whose width is positive.
 */
package com.solvato.main.controls;

import com.solvato.main.view.swingcomponents.UMUIManager_AC;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

@SuppressWarnings("serial")
public class UMBorder extends AbstractBorder {
    private Color color;
    private int top, left, bottom, right, arcSize;

    public UMBorder(Color color, int top, int left, int bottom, int right, int cornerSize) {
        this.color = color;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.arcSize = cornerSize;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHints(UMUIManager_AC.renderingHints);

        g2.setColor(color);

        Rectangle2D.Double areaBorder = new Rectangle2D.Double(x, y, w, h);
        // For example, with h 30 and arcSize 10 the inner shape is 26 high with corner arcs of 10,
        // so the last 4 rows and the cut-off corners get painted.
        RoundRectangle2D.Double areaInner = new RoundRectangle2D.Double(x, y, w, h - 4, arcSize, arcSize);

        Area area = new Area(areaBorder);
        area.subtract(new Area(areaInner));

        g2.fill(area);

        if (top > 0) {
            g2.fillRect(0, 0, w, top);
        }

        if (left > 0) {
            g2.fillRect(0, 0, left, h);
        }

        if (bottom > 0) {
            g2.fillRect(0, h - bottom, w, bottom);
        }

        if (right > 0) {
            g2.fillRect(w - right, 0, right, h);
        }
    }
}
