/*
 * A UMJButton that requests the rounded-rectangle type and the small size variant and turns off
 * opacity each time its UI is installed.
 */
package com.solvato.sampledecks.components;

import com.solvato.main.view.swingcomponents.UMJButton;

/**
 * A small rounded JButton
 *
 */
public final class SmallRoundButton extends UMJButton {

    public SmallRoundButton() {
        super();

    }
    
    public SmallRoundButton(String string) {
        super(string);
    }
    @Override
    public final void updateUI() {
        // The client properties are set before super.updateUI so the delegate being installed can
        // read them.
        putClientProperty("JButton.buttonType", "roundRect");

        putClientProperty("JComponent.sizeVariant", "small");

        this.setOpaque(false);

        super.updateUI();

    }
}
