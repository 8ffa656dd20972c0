package com.solvato.sampledecks.main.setup;

import com.solvato.main.view.swingcomponents.UMJLabel;

public class SetupUMJLabel extends UMJLabel {

    public SetupUMJLabel() {
        // Both constructors end with init, so the label starts non-opaque.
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
