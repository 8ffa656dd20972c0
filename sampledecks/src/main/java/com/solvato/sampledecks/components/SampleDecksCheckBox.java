/*
 * A UMJCheckBox subclass that adds no behaviour; its constructors and updateUI only defer to the
 * superclass.
 */
package com.solvato.sampledecks.components;

import com.solvato.main.view.swingcomponents.UMJCheckBox;

/**
 * An extension of UMJCheckBox
 *
 */
public class SampleDecksCheckBox extends UMJCheckBox {

    public SampleDecksCheckBox() {
        super();
    }

    @Override
    public void updateUI() {
        super.updateUI();
    }

    public SampleDecksCheckBox(String string) {
        super(string);
    }
}
