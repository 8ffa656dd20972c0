/*
 * An action that imitates releasing the mouse over one slot's button, the counterpart of the press
 * action for the same slot number. A slot number without a button is ignored.
 */
package com.solvato.sampledecks.main.actions;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleButton;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

/**
 * Sends a mouse-released event to the slot's button
 */
public final class SlotReleaseAction extends AbstractAction {

    private int slotNr;

    public SlotReleaseAction(int slotNr) {
        this.slotNr = slotNr;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        MainFrame mainFrame = MainFrame.getInstance();

        SampleButton slotButton = mainFrame.slotPanel.getSlotButton(slotNr);

        if (slotButton == null) {
            return;
        }

        // Uses the same position, click count and flags as the synthetic press, with the current
        // time as the event time. The button handles the event at once, on the calling thread,
        // instead of it being posted to the event queue.
        MouseEvent mouseEvent = new MouseEvent(slotButton,
                MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1,
                1, false);

        slotButton.processMouseEvent(mouseEvent);
    }
}
