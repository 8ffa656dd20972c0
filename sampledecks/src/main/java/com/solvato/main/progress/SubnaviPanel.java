/*
 * A header bar of subnavigation buttons laid out in one row. addButton puts each button in the
 * layout, in a ButtonGroup so only one stays selected, and in a map keyed by the button's id.
 */
package com.solvato.main.progress;

import com.solvato.main.view.swingcomponents.SubnaviButton;

import java.util.HashMap;

import javax.swing.ButtonGroup;

import net.miginfocom.swing.MigLayout;

public final class SubnaviPanel extends GradientHeaderBar {
    /**
     * A button whose id is already present replaces the earlier entry here, but both stay in the
     * layout and the group.
     */
    private HashMap<String, SubnaviButton> buttonsById;
    private ButtonGroup buttonGroup = new ButtonGroup();

    {
        buttonsById = new HashMap<String, SubnaviButton>();
    }

    public SubnaviPanel() {
        // No insets or gaps; the single row fills the height with a minimum of 30.
        setLayout(new MigLayout("ins 0, gap 0",
                "[]",
                "[fill,grow, 30::]"));
    }

    public final void addButton(SubnaviButton button) {
        add(button);
        buttonGroup.add(button);
        buttonsById.put(button.getId(), button);
    }


}
