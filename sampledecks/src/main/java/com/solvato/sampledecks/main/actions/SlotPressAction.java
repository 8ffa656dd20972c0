/*
 * An action that imitates a mouse press on one slot's button, so whatever fires it triggers the
 * button's own press handling. A slot number without a button is ignored.
 */
package com.solvato.sampledecks.main.actions;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleButton;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

/**
 * Sends a mouse-pressed event to the slot's button
 */
public final class SlotPressAction extends AbstractAction {

    private int slotNr;

    public SlotPressAction(int slotNr) {
        this.slotNr = slotNr;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        MainFrame mainFrame = MainFrame.getInstance();

        SampleButton slotButton = mainFrame.slotPanel.getSlotButton(slotNr);

        if (slotButton == null) {
            return;
        }

        // A synthetic press at (1, 1) with no modifiers, click count 1 and no popup trigger.
        // processMouseEvent runs it through the button's mouse listeners at once, not through the
        // event queue.
        MouseEvent mouseEvent = new MouseEvent(slotButton,
                MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1,
                1, false);

        slotButton.processMouseEvent(mouseEvent);
    }
}
