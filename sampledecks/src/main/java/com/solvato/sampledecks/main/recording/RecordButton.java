/*
 * A toggle button for the record panel. Its updateUI always installs a fresh HudButtonUI, so
 * look-and-feel updates keep that style.
 */
package com.solvato.sampledecks.main.recording;

import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.solvato.main.view.swingcomponents.UMJToggleButton;

final class RecordButton extends UMJToggleButton {
    private MixRecordPanel owner;

    RecordButton(MixRecordPanel owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public final void updateUI() {
        setUI(new HudButtonUI());
    }
}
