/*
 * An AntialiasedLabel that turns off opacity once, in its constructor.
 */
package com.solvato.sampledecks.transparent;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

/**
 * Transparent JLabel
 *
 */
public final class TransparentLabel extends AntialiasedLabel {

    public TransparentLabel() {
        this.setOpaque(false);
    }

}
