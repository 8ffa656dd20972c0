package com.solvato.sampledecks.components;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

/**
 * This class changes the "sizeVariant" client property for this component to "small"
 *
 */
public final class SmallLabel extends AntialiasedLabel {

    public SmallLabel() {
        super();
    }

    public SmallLabel(String string) {
        super(string);
    }

    @Override
    public final void updateUI() {
        super.updateUI();

        this.setOpaque(false);

        // Set after the UI is installed, unlike the small button classes, which set it before.
        putClientProperty("JComponent.sizeVariant", "small");
    }
}
