/*
 * Keyboard action that sends a synthetic mouse release to a slot's button. It is the counterpart
 * of the press from SamplePlayAction, so holding and releasing a key behaves like holding and
 * releasing the mouse.
 */
package com.solvato.sampledecks.main.keymapping;

import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

public class SamplePlayStopAction extends AbstractAction {

    private int slotNr;
    
    public SamplePlayStopAction(int slotNr) {
        this.slotNr = slotNr;
    }
    
    public void actionPerformed(ActionEvent e) {
        SamplePlayerSlotButton btn = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slotNr);
        if (btn != null) {
            // The event uses the same source, point and click count as the press, so the button
            // sees a matching pair.
            btn.processMouseEvent(new MouseEvent(btn, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false));
        }
    }

}
