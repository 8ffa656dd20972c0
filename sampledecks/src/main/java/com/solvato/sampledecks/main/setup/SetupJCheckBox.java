package com.solvato.sampledecks.main.setup;

import com.solvato.main.view.swingcomponents.UMJCheckBox;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * UMJCheckBox that is transparent for setup panels. Every constructor calls init after super,
 * whichever arguments are used.
 */
public class SetupJCheckBox extends UMJCheckBox {

    /**
     * Replaces UMJCheckBox.init instead of extending it, because super.init() is not called here.
     */
    @Override
    public void init() {
        setOpaque(false);
    }

    /**
     * Creates an initially unselected check box button with no text, no icon.
     */
    public SetupJCheckBox() {
        super();
        init();
    }

    /**
     * Creates an initially unselected check box with an icon.
     * @param icon  the Icon image to display
     */
    public SetupJCheckBox(Icon icon) {
        super(icon);
        init();
    }

    /**
     * Creates a check box where properties are taken from the Action supplied.
     */
    public SetupJCheckBox(Action a) {
        super(a);
        init();
    }

    /**
     * Creates an initially unselected check box with text.
     *
     * @param text  the text of the check box.
     */
    public SetupJCheckBox(String text) {
        super(text);
        init();
    }

    /**
     * Creates an initially unselected check box with the specified
     * text and icon.
     *
     * @param text           the text of the check box.
     * @param icon           the Icon image to display
     */
    public SetupJCheckBox(String text, Icon icon) {
        super(text, icon);
        init();
    }

    /**
     * Creates a check box with an icon and specifies whether or not it
     * is initially selected.
     *
     * @param icon           the Icon image to display
     * @param selected       a boolean value indicating the initial selection
     *                       state. If <code>true</code> the check box is
     *                       selected
     */
    public SetupJCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
        init();
    }

    /**
     * Creates a check box with text and specifies whether or not it
     * is initially selected.
     *
     * @param text           the text of the check box.
     * @param selected       a boolean value indicating the initial selection
     *                       state. If <code>true</code> the check box is
     *                       selected
     */
    public SetupJCheckBox(String text, boolean selected) {
        super(text, selected);
        init();
    }

    /**
     * Creates a check box with the specified text, icon, and
     * selection state.
     *
     * @param text the text of the check box.
     * @param icon  the Icon image to display
     * @param selected a boolean value indicating the initial selection
     *        state. If <code>true</code> the check box is selected
     */
    public SetupJCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        init();
    }
}
