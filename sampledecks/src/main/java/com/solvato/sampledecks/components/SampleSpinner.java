/*
 * A NumericSpinner that makes itself non-opaque each time its UI is installed, so the background
 * behind it shows through.
 */
package com.solvato.sampledecks.components;

import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.util.HC_OS;

import javax.swing.SpinnerModel;

/**
 * A transparent spinner.
 *
 */
public final class SampleSpinner extends NumericSpinner {

    public SampleSpinner(SpinnerModel model) {
        super(model);
    }

    public SampleSpinner() {
        super();
    }

    @Override
    public final void updateUI() {
        // setOpaque marks opacity as set by the client, so LookAndFeel.installProperty in the new
        // delegate leaves it false.
        this.setOpaque(false);
        super.updateUI();

        HC_OS.isMacOSX();
    }
}
