package com.solvato.sampledecks.main;

import com.explodingpixels.macwidgets.plaf.HudPaintingUtils;
import com.solvato.sampledecks.ui.SDColors;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicCheckBoxUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Check-box UI that paints a HUD-style check-box icon.
 */
public class UMSideBarCheckBoxUI extends BasicCheckBoxUI {

    /**
     * {@inheritDoc}
     */
    protected void installDefaults(AbstractButton b) {
        // super runs first so the style and icon set here replace the basic defaults.
        super.installDefaults(b);
        SDColors.applyButtonStyle(b);
        b.setIconTextGap(5);
        // Replaces the default check-box icon with the 12-pixel HUD icon.
        icon = new CheckBoxIcon();
    }

    /**
     * {@inheritDoc}
     */
    public void paint(Graphics g, JComponent c) {
        // The graphics are adjusted for the disabled state before super paints the icon and text.
        // mac_widgets 0.9.5 has no updateGraphicsToPaintDisabledControlIfNecessary: a disabled
        // control is painted half transparent, as that call does.
        if (!c.isEnabled()) {
            ((Graphics2D) g).setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, 0.5f));
        }
        super.paint(g, c);
    }

    /**
     * {@inheritDoc}
     */
    protected void paintText(Graphics g, JComponent c, Rectangle textRect,
            String text) {
        AbstractButton button = (AbstractButton) c;
        FontMetrics fm = g.getFontMetrics(button.getFont());
        int mnemonicIndex = button.getDisplayedMnemonicIndex();
        g.setColor(button.getForeground());
        // The text always uses the button's foreground colour, unlike the basic UI, which switches
        // colour when the button is disabled. The baseline is textRect.y plus the ascent, shifted
        // together with x while pressed.
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex,
                textRect.x + getTextShiftOffset(), textRect.y + fm.getAscent() + getTextShiftOffset());
    }

    /**
     * The icon painted by {@link UMSideBarCheckBoxUI}: a HUD control background
     * with a check mark when selected.
     */
    final static class CheckBoxIcon implements Icon {

        /**
         * The icon is square, so width and height both return this size.
         */
        private final int size = 12;

        public final void paintIcon(Component c, Graphics g, int x, int y) {
            AbstractButton button = (AbstractButton) c;

            // Works on a copy so the translation, stroke and hints don't leak into the caller's
            // graphics. The copy is disposed at the end.
            Graphics2D g2d = (Graphics2D) g.create();
            // After translating, all coordinates below are relative to the icon's top-left corner.
            g2d.translate(x, y);

            HudPaintingUtils.paintHudControlBackground(g2d, button, size, size, HudPaintingUtils.Roundedness.CHECK_BOX);

            // Paint the check mark.
            ButtonModel buttonModel = button.getModel();
            if (buttonModel.isSelected()) {
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                // Use the pressed mark color while the check-box is pressed.
                Color markColor = buttonModel.isPressed() ? HudPaintingUtils.PRESSED_MARK_COLOR : HudPaintingUtils.FONT_COLOR;
                g2d.setStroke(new BasicStroke(1.65f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND));
                g2d.setColor(markColor);
                // The mark is a short stroke from (3,4) down to (5,7), then a long stroke up to
                // (10,-1), which reaches one pixel above the icon's top edge.
                g2d.drawLine(3, 4, 5, 7);
                g2d.drawLine(5, 7, 10, -1);
            }

            g2d.dispose();
        }

        public final int getIconWidth() {
            return size;
        }

        public final int getIconHeight() {
            return size;
        }
    }
}
