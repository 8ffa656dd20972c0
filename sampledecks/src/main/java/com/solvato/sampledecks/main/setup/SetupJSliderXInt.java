/*
 * Integer slider styled for the setup panel, with a transparent background and white foreground
 * set by init after construction.
 */
package com.solvato.sampledecks.main.setup;

import com.evsatix.javax.swing.JSliderXInt;

import java.awt.Color;

public class SetupJSliderXInt extends JSliderXInt {

    public SetupJSliderXInt(int initialValue) {
        super(initialValue);

        init();
    }

    public void init() {
        setOpaque(false);

        setForeground(Color.white);
    }
}
