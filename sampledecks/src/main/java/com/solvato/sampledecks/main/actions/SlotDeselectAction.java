/*
 * An action tied to one slot number that clears the selection of that slot's button in the main
 * frame, but only when the button's slot has mode 1. A slot number for which getSlotButton returns
 * no button does nothing.
 */
package com.solvato.sampledecks.main.actions;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SampleButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Deselects the slot's button when the slot is in mode 1
 */
public final class SlotDeselectAction extends AbstractAction {

    private int slotNr;

    public SlotDeselectAction(int slotNr) {
        this.slotNr = slotNr;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        MainFrame mainFrame = MainFrame.getInstance();

        SampleButton slotButton = mainFrame.slotPanel.getSlotButton(slotNr);

        if (slotButton == null) {
            return;
        }
        SampleSlot sampleSlot = slotButton.slot;
        if (sampleSlot.mode == 1) {
            slotButton.setSelected(false);
        }
    }
}
