package com.solvato.gui.ui;

import com.solvato.widgets.ui.ArrowIcon;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * UI class for buttons that show a downward arrow.
 * 
 */
public class ArrowButtonUI extends BasicButtonUI {

    /**
     * Arrow icon shared by every paint; paint sets its color each time before drawing, so the
     * rollover color never carries over.
     */
    private ArrowIcon icon;
    private boolean descending = true;
    private Dimension arrowSize;
    private Color arrowColor;
    private Color background;
    private AlphaComposite composite = null;

    /**
     * Creates a new instance of ArrowButtonUI,
     * 
     * @param descending not used; the arrow always points down.
     * @param arrowSize the size of the arrow
     * @param arrowColor the color of the arrow
     * @param bgColor the background color
     * @param opacity not used; the composite is always fully opaque.
     * @see BasicButtonUI
     */
    public ArrowButtonUI(final boolean descending, final Dimension arrowSize,
            final Color arrowColor, final Color bgColor, final float opacity) {
        this.descending = true;
        this.arrowSize = arrowSize;
        this.arrowColor = arrowColor;
        background = bgColor;

        icon = new ArrowIcon(2, arrowSize, arrowColor);
        composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f);

    }

    /** {@inheritDoc} */
    @Override
    public void installUI(final JComponent c) {
        super.installUI(c);
        // Not opaque: paint fills at most a rounded rectangle, so the parent has to paint the
        // rest.
        c.setOpaque(false);
    }

    /** {@inheritDoc} */
    @Override
    public Dimension getMinimumSize(final JComponent c) {
        // Fixed 16x16. Preferred and maximum sizes return the same value, so layouts cannot
        // stretch the button.
        return new Dimension(16, 16);
    }

    /** {@inheritDoc} */
    @Override
    public Dimension getPreferredSize(final JComponent c) {
        return getMinimumSize(c);
    }

    /** {@inheritDoc} */
    @Override
    public Dimension getMaximumSize(final JComponent c) {
        return getMinimumSize(c);
    }

    /** {@inheritDoc} */
    @Override
    public void paint(final Graphics graphics, final JComponent c) {
        JButton b = (JButton) c;
        Graphics2D g = (Graphics2D) graphics;

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // The highlight uses this fixed 16x16 size rather than the button's bounds. It is drawn 16
        // wide by 15 high at the origin.
        Dimension size = getMinimumSize(c);

        if (b.getModel().isRollover()) {
            g.setColor(arrowColor);
            g.setComposite(composite);
            g.fillRoundRect(0, 0, size.width, size.height - 1, 6, 6);
            // On rollover the colors swap: the arrow is drawn in the background color over a box
            // filled with the arrow color.
            icon.color = background;
        } else {
            icon.color = arrowColor;
        }

        int w = b.getWidth();
        int h = b.getHeight();
        int iw = icon.getIconWidth();
        int ih = icon.getIconHeight();

        // Each half is rounded down separately. With w=16 and iw=12, x is 8-6=2.
        int x = w / 2 - iw / 2;
        int y = h / 2 - ih / 2;
        icon.paintIcon(c, g, x, y);
    }
    
    @Override
    protected void paintIcon(Graphics g,
            JComponent c,
            Rectangle iconRect) {
         icon.paintIcon(c, g, iconRect.x,iconRect.y);
    }
}
