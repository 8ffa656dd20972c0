package com.solvato.sampledecks.main;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * A class which renders its icon as a filled colored round rectangle.
 * For the current implementation, the round rectangle is filled with the
 * color which is set as background color of the component.
 *
 *
 */
public class ColorIcon implements Icon {

    /**
     * Paints at 0,0 and ignores x and y. The fill color comes from c, so c must not be null.
     */
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(c.getBackground());
        g2.fillRoundRect(0, 0, getIconWidth(), getIconHeight(), 2, 2);
    }

    /**
     * Fixed 20 by 20 size, whatever the component's size.
     */
    @Override
    public int getIconWidth() {
        return 20;
    }

    @Override
    public int getIconHeight() {
        return 20;
    }
}
