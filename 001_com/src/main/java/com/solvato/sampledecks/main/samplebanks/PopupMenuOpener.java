package com.solvato.sampledecks.main.samplebanks;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the shared add menu at the clicked component's x/y, i.e. its position in its parent,
 * applied relative to the component.
 */
final class PopupMenuOpener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        Component comp = (Component) e.getSource();
        SampleBankPopupMenu.getInstance().show(comp, comp.getX(), comp.getY());
    }
}
