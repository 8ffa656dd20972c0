/*
 * An action tied to one slot number that asks MainFrame to select that slot. The button lookup
 * only acts as a guard: when the slot panel has no button for the number, selectSlot is never
 * called.
 */
package com.solvato.sampledecks.main.actions;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Selects the slot in the main frame if a button exists for it
 */
public final class SlotPlayAction extends AbstractAction {

    private int slotNr;

    public SlotPlayAction(int slotNr) {
        this.slotNr = slotNr;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        MainFrame mainFrame = MainFrame.getInstance();

        SampleButton slotButton = mainFrame.slotPanel.getSlotButton(slotNr);

        if (slotButton == null) {
            return;
        }

        MainFrame.getInstance();
        MainFrame.selectSlot(slotNr);
    }
}
