/*
 * A JSlider built horizontal over 0 to 100, starting at the given value, that holds the shared
 * Translator instance.
 */
package com.solvato.sampledecks.components;

import com.evsatix.gui.Translator;

import javax.swing.JSlider;

public final class ValueSlider extends JSlider {
    private Translator helper = Translator.getInstance(); // NOI18N

    public ValueSlider(int orientation, int min, int max, int value) {
        super(0, 0, 100, value);
    }
}
