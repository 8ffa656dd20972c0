package com.solvato.sampledecks.components;

import javax.swing.JRadioButton;

/**
 * This class changes the "sizeVariant" client property for this component to "small"
 *
 */
public final class SmallRadioButton extends JRadioButton {

    @Override
    public final void updateUI() {
        // Set before installing the UI so the small size variant is read.
        putClientProperty("JComponent.sizeVariant", "small");
        super.updateUI();

        this.setOpaque(false);
    }
}
