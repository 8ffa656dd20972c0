/*
 * Paints a JXLabel's text with a soft drop shadow, taking over text drawing while the label itself
 * holds only a space. Property listeners mirror the label's foreground and font into the painter.
 * On a text change, the real text moves into the painter, and the label's preferred width is
 * recomputed from that text and the painter's font so layout still fits it. setShadowColor changes
 * the shadow brush after construction.
 */
package com.solvato.sampledecks.main.samplebanks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.ShadowPathEffect;

public final class ShadowTextPainter extends TextPainter {
    private ShadowPathEffect shadowEffect;
    JXLabel label;
    /**
     * True only while the text listener writes the placeholder space into the label, which marks
     * that change as the painter's own.
     */
    boolean updating = false;

    public ShadowTextPainter(JXLabel label) {
        final ShadowTextPainter painter = this;
        this.label = label;
        this.label.addPropertyChangeListener("foreground", new PropertyChangeListener() {
            @Override
            public final void propertyChange(PropertyChangeEvent evt) {
                painter.setFillPaint((Paint) evt.getNewValue());
            }
        });
        this.label.addPropertyChangeListener("font", new PropertyChangeListener() {
            @Override
            public final void propertyChange(PropertyChangeEvent evt) {
                painter.setFont((Font) evt.getNewValue());
            }
        });
        this.label.addPropertyChangeListener("text", new PropertyChangeListener() {
            @Override
            public final void propertyChange(PropertyChangeEvent evt) {
                painter.updating = true;
                // This fires a nested text event that sets the painter's text to the space.
                // Setting the same space again inside that event fires nothing, so the nesting
                // stops after one level.
                painter.label.setText(" ");
                painter.updating = false;
                // Runs after the nested event, so the real text is applied last and wins.
                painter.setText((String) evt.getNewValue());

                Dimension dim = painter.label.getPreferredSize();
                // Keeps the label's preferred height but takes the width of the real text in the
                // painter's font, because the label now measures only a space.
                dim.width = SwingUtilities.computeStringWidth(painter.label.getFontMetrics(painter.getFont()), painter.getText());
                painter.label.setPreferredSize(dim);
            }
        });

        shadowEffect = new ShadowPathEffect();
        // A 1 px shadow shifted 1 px down, in black at alpha 30 of 255, about 12% opacity.
        shadowEffect.setEffectWidth(1);
        shadowEffect.setOffset(new java.awt.geom.Point2D.Double(0.0d, 1.0d));
        shadowEffect.setBrushColor(new Color(0, 0, 0, 30));
        setAreaEffects(new AreaEffect[]{shadowEffect});
        setFillHorizontal(true);
        setFillVertical(true);
    }

    public final void setShadowColor(final Color color) {
        shadowEffect.setBrushColor(color);
    }
}
