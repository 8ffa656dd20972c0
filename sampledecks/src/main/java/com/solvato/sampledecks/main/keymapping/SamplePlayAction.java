/*
 * Keyboard action that triggers a slot's button with a synthetic mouse press, so a key press runs
 * the same code as clicking the button.
 */
package com.solvato.sampledecks.main.keymapping;

import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

public class SamplePlayAction extends AbstractAction {

    private int slotNr;

    public SamplePlayAction(int slotNr) {
        this.slotNr = slotNr;
    }

    public void actionPerformed(ActionEvent e) {
        SamplePlayerSlotButton btn = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slotNr);
        if (btn != null) {
            // The constructor arguments give the button as source, no modifiers, point (1,1),
            // click count 1 and no popup trigger.
            btn.processMouseEvent(new MouseEvent(btn, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false));
        }
    }
}
