/*
 * Antialiased label for the setup panel, made non-opaque by init, which both constructors call.
 */
package com.solvato.sampledecks.main.setup;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

public class SetupUMJLabel extends AntialiasedLabel {

    public SetupUMJLabel() {
        init();
    }

    public void init() {
        setOpaque(false);
    }

    public SetupUMJLabel(String text) {
        super(text);
        init();
    }
}
