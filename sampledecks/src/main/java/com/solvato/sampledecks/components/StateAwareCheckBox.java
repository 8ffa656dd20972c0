/*
 * A small, transparent checkbox whose text colour follows the application's appearance. init
 * registers an AppTheme listener that switches the text to white in dark appearance and black
 * otherwise. updateUI resets the colour to AppTheme.iconColor.
 */
package com.solvato.sampledecks.components;

import com.solvato.sampledecks.main.AppTheme;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *  Appearance changing JCheckBox
 *
 */
public class StateAwareCheckBox extends SampleDecksCheckBox {

    public StateAwareCheckBox() {
        super();
        init();
    }

    public StateAwareCheckBox(String string) {
        super(string);
        init();
    }

    @Override
    public void updateUI() {
        putClientProperty("JComponent.sizeVariant", "small");
        super.updateUI();
        // After a UI reinstall the text stays iconColor until the next appearance event.
        this.setForeground(AppTheme.iconColor);
        this.setOpaque(false);
    }

    @Override
    public void init() {
        // Each constructor calls init after the superclass constructor. The listener is registered
        // against this component and checks this component's appearance.
        AppTheme.addAppearanceListener(this, new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (AppTheme.isDarkAppearance(StateAwareCheckBox.this)) {
                    StateAwareCheckBox.this.setForeground(Color.white);
                } else {
                    StateAwareCheckBox.this.setForeground(Color.black);
                }
            }
        });
    }
}
