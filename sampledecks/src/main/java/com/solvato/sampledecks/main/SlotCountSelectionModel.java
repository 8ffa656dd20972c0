package com.solvato.sampledecks.main;

import java.util.ArrayList;


public final class SlotCountSelectionModel extends SDSlotSelectionModel {

    /** The size is the slot count of the main frame, so the old window is not built. */
    @Override
    public int getSize() {
        return getSlotCount();
    }


    /**
     * @return the number of slot buttons of the main frame's slot panel, or 0
     *         if there is no button list
     */
    public static int getSlotCount() {

        // Assumes the main frame and its slot panel exist. Only a null button list yields 0.
        MainFrame mainFrame = MainFrame.getInstance();

        SlotButtonRegistry panel = mainFrame.slotPanel;

        ArrayList<SampleButton> buttons = panel.slotButtons;

        return buttons == null ? 0 : buttons.size();
    }
}
