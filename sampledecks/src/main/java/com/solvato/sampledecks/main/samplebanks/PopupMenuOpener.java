package com.solvato.sampledecks.main.samplebanks;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the shared add menu at the clicked component's top-left corner.
 */
final class PopupMenuOpener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        Component comp = (Component) e.getSource();
        SampleBankPopupMenu.getInstance().show(comp, 0, 0);
    }
}
