/*
 * Keyboard action that selects a fixed slot in the main panel, but only when a button exists for
 * that slot number.
 */
package com.solvato.sampledecks.main.keymapping;

import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class EditSampleAction extends AbstractAction {

    private int slotNr;

    public EditSampleAction(int slotNr) {
        this.slotNr = slotNr;
    }

    public void actionPerformed(ActionEvent e) {
        // A null button means no slot has this number, so nothing is selected.
        SamplePlayerSlotButton btn = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slotNr);
        if (btn != null) {
            SampleDecksMainPanel.getInstance().selectSlot(slotNr);
        }
    }
}
