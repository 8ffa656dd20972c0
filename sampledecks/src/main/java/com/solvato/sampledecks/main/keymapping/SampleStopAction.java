/*
 * Keyboard action that marks a slot's button as released without sending any mouse event.
 */
package com.solvato.sampledecks.main.keymapping;

import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SampleStopAction extends AbstractAction {

    private int slotNr;

    public SampleStopAction(int slotNr) {
        this.slotNr = slotNr;
    }

    public void actionPerformed(ActionEvent e) {
        SamplePlayerSlotButton btn = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slotNr);
        if (btn != null) {
            // Only play mode 1 also clears the selected state; other modes keep it and just get
            // the released flag.
            if (btn.getSampleBankSlot().getPlayMode() == 1) {
                btn.setSelected(false);
            }
            btn.setReleased(true);
        }
    }
}
