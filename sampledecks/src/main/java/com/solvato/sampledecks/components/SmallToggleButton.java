package com.solvato.sampledecks.components;

import com.solvato.main.view.swingcomponents.UMJToggleButton;

/**
 * This class changes the "sizeVariant" client property for this component to "small"
 *
 */
public final class SmallToggleButton extends UMJToggleButton {

    public SmallToggleButton() {
        super();
    }

    public SmallToggleButton(String string) {
        super(string);
    }

    @Override
    public final void updateUI() {
        // All properties are set before super.updateUI so the newly installed UI reads the round
        // shape and the small size.
        this.setOpaque(false);
        putClientProperty("JButton.buttonType", "roundRect");
        putClientProperty("JComponent.sizeVariant", "small");
        super.updateUI();
    }
}
