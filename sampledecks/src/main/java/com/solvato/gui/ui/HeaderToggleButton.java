/*
 * A toggle button whose UI refresh always installs a new ITunesHeaderButtonUI; it keeps the
 * combo-box UI that created it.
 */
package com.solvato.gui.ui;

import com.solvato.widgets.ui.ITunesHeaderButtonUI;

import javax.swing.JToggleButton;

final class HeaderToggleButton extends JToggleButton {

    private UMWidgetChooserComboBoxUI ui;

    HeaderToggleButton(UMWidgetChooserComboBoxUI ui) {
        super();
        this.ui = ui;
    }

    @Override
    public final void updateUI() {
        ITunesHeaderButtonUI ui = new ITunesHeaderButtonUI();
        setUI(ui);
    }
}
