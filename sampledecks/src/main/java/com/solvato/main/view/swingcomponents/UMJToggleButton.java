/*
 * Adds skin state and painting to JToggleButton. Five colour fields and a parameter string are
 * held for skinning code to set and read. paintComponent can add the shared antialiasing hints
 * before the normal painting, and setIsSkinnedButton shrinks the button to its icon.
 * setSelected(state, onlyInGUI) and toggle change the selection with or without item
 * notifications.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * Toggle button with skinning support, the sibling of UMJButton and UMJCheckBox.
 */
public class UMJToggleButton extends JToggleButton {

    /**
     * Set by setIsSkinnedButton().
     */
    protected boolean skinnedButton = false;

    /**
     * Skin colours, as UMJCheckBox keeps them; set by HC_Skinning.skinJToggleButton. Foreground
     * and background start from the button's own colours.
     */
    protected Color toggleButtonFGC = getForeground();
    /**
     * These initialisers run after JToggleButton's constructor, so they hold the colours the
     * button had at that point. Later colour changes on the button are not copied into them.
     */
    protected Color toggleButtonBGC = getBackground();
    /**
     * Null until a skin sets them.
     */
    protected Color toggleButtonFGC_on;
    protected Color toggleButtonBGC_on;
    protected Color toggleButtonFGC_focus;

    /**
     * Stored and returned unchanged; this class does not interpret it.
     */
    protected String componentparams;

    public UMJToggleButton() {
        super();
        // Only the no-argument constructor turns focus off; the others keep JToggleButton's
        // default.
        this.setFocusable(false);
    }

    public UMJToggleButton(Action a) {
        super(a);
    }

    public UMJToggleButton(String text) {
        super(text);
    }

    public UMJToggleButton(Icon icon) {
        super(icon);
    }

    public UMJToggleButton(String text, Icon icon) {
        super(text, icon);
    }

    public UMJToggleButton(String text, boolean selected) {
        super(text, selected);
    }

    public String getComponentparams() {
        return componentparams;
    }

    public void setComponentparams(String componentparams) {
        this.componentparams = componentparams;
    }

    public Color getToggleButtonFGC() {
        return toggleButtonFGC;
    }

    public void setToggleButtonFGC(Color toggleButtonFGC) {
        this.toggleButtonFGC = toggleButtonFGC;
    }

    public Color getToggleButtonBGC() {
        return toggleButtonBGC;
    }

    public void setToggleButtonBGC(Color toggleButtonBGC) {
        this.toggleButtonBGC = toggleButtonBGC;
    }

    public Color getToggleButtonFGC_on() {
        return toggleButtonFGC_on;
    }

    public void setToggleButtonFGC_on(Color toggleButtonFGC_on) {
        this.toggleButtonFGC_on = toggleButtonFGC_on;
    }

    public Color getToggleButtonBGC_on() {
        return toggleButtonBGC_on;
    }

    public void setToggleButtonBGC_on(Color toggleButtonBGC_on) {
        this.toggleButtonBGC_on = toggleButtonBGC_on;
    }

    public Color getToggleButtonFGC_focus() {
        return toggleButtonFGC_focus;
    }

    public void setToggleButtonFGC_focus(Color toggleButtonFGC_focus) {
        this.toggleButtonFGC_focus = toggleButtonFGC_focus;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        // UIManager.getBoolean returns false when the key is absent, so antialiasing only happens
        // when the key is set.
        if (UIManager.getBoolean("um.antialiased")) {
            // addRenderingHints adds to the existing hints rather than replacing them, so hints
            // already set are kept.
            g2d.addRenderingHints(UMUIManager_AC.renderingHints);
        }
        super.paintComponent(g2d);
    }

    /**
     * The button shows its icon at the icon's size instead of the regular decoration (border,
     * content area, margin), as UMJButton.setIsSkinnedButton does.
     */
    public void setIsSkinnedButton() {
        this.skinnedButton = true;
        Icon icon = this.getIcon();
        // Without an icon that has a size, only the flag is set and the normal decoration stays.
        if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
            this.setContentAreaFilled(false);
            this.setBorderPainted(false);
            this.setMargin(new Insets(0, 0, 0, 0));
            Dimension dimens = new Dimension(icon.getIconWidth(), icon.getIconHeight());
            this.setPreferredSize(dimens);
            // The minimum is half the icon size and at least 1 px. For example, a 24×16 icon gives
            // a minimum of 12×8 and a preferred and maximum size of 24×16.
            this.setMinimumSize(new Dimension(Math.max(1, dimens.width / 2),
                    Math.max(1, dimens.height / 2)));
            this.setMaximumSize(dimens);
        }
    }

    /**
     * Sets the selection state. If onlyInGUI is true, the item listeners are not notified.
     */
    public void setSelected(boolean state, boolean onlyInGUI) {
        // The listeners are read before the change so the same array can be added back afterwards.
        ItemListener[] itemListeners = this.getItemListeners();
        if (onlyInGUI) {
            for (ItemListener itemListener : itemListeners) {
                // Removing every item listener is what stops the setSelected call below from
                // notifying them. ChangeListeners stay registered and still see the change.
                this.removeItemListener(itemListener);
            }
        }
        this.setSelected(state);
        if (onlyInGUI) {
            for (ItemListener itemListener : itemListeners) {
                this.addItemListener(itemListener);
            }
        }
    }

    /**
     * Toggles the selection; the item listeners are notified.
     *
     * @return true if selected after toggling
     */
    public boolean toggle() {
        this.setSelected(!this.isSelected());
        // The state is read back from the button rather than returned as the negated value, so the
        // result is the state actually stored.
        return this.isSelected();
    }
}
