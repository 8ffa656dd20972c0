/*
 * A JXLayer UI whose paintLayer runs the superclass painting and then ends by throwing a
 * NullPointerException.
 */
package com.solvato.sampledecks.main;

import java.awt.Graphics2D;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class SamplerLabelLayer extends AbstractLayerUI{
    private SlotButtonRegistry labelModel;

    @Override
    protected void paintLayer(Graphics2D g2, JXLayer l) {
        super.paintLayer(g2, l);
        // labelModel is never assigned
        throw new NullPointerException();
    }
}
