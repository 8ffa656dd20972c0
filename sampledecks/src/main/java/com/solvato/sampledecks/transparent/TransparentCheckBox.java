/*
 * A UMJCheckBox made non-opaque by init, which each constructor calls after the superclass
 * constructor.
 */
package com.solvato.sampledecks.transparent;

import com.solvato.main.view.swingcomponents.UMJCheckBox;

/**
 * Transparent JCheckBox
 *
 */
public final class TransparentCheckBox extends UMJCheckBox {
    
    @Override
    public final void init() {
        this.setOpaque(false);
    }

    public TransparentCheckBox() {
        init();
    }

    public TransparentCheckBox(String text) {
        super(text);
        init();
    }
}
