/*
 * Edits the keyboard shortcut that plays a selected slot. When auto-detect is on, a key release in
 * the field is turned into a KeyStroke string in pressed form and shown without the pressed and
 * released words. storeShortcut then stores it as two bank key bindings: the pressed form plays
 * the slot and the released form stops it. refresh shows the key mapped to the play action, or a
 * prompt text, and it must run before a key is stored, because storeShortcut needs the slot and
 * its button.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.sampledecks.components.StateAwareCheckBox;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.BasePanel;
import com.solvato.sampledecks.main.ControlAction;
import com.solvato.sampledecks.main.EventDispatcher;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.PlayerListener;
import com.solvato.sampledecks.main.SampleButton;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SolvaToEvent;
import com.solvato.util.HC_OS;
import com.evsatix.gui.Translator;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Panel for one slot's keyboard shortcut, holding the field and the auto-detect box inside a
 * titled inner panel.
 */
public final class ShortcutPanel extends BasePanel implements PlayerListener {

    ResettableTextField shortcutField;
    StateAwareCheckBox autoDetectCheckBox;
    private SampleSlot currentSlot;
    private Logger logger = Logger.getLogger(this.getClass().getName());
    /**
     * Prompt text, looked up once when the class is loaded. focusGained compares the field's text
     * against it.
     */
    static String clickHereText = Translator.getInstance().lookupText(
            "dialog[@id='slot_configuration']/keyboard/jtextfield[@id='click_here_and_press']/text", true);
    private SampleButton samplePlayer;

    public ShortcutPanel() {
        EventDispatcher.getInstance().addListener(this);
        final ShortcutPanel owner = this;
        this.setLayout(new MigLayout("hidemode 2", "[fill,grow]", "[]"));
        this.setOpaque(false);
        JXPanel panel = new JXPanel();
        panel.setLayout(new MigLayout("flowy, insets 0 0 0 0", "[fill,grow]", "[][]"));

        panel.setOpaque(false);
        // Only the border color differs: light gray on other systems, the theme accent on macOS.
        if (!HC_OS.isMacOSX())
            panel.setBorder(UMBorderFactory.createTitledBorder(
                    Translator.getInstance().lookupText(
                            "dialog[@id='slot_configuration']/keyboard/jlabel[@id='shortcut']/text", true),
                    panel, Color.lightGray));
        else
            panel.setBorder(UMBorderFactory.createTitledBorder(
                    Translator.getInstance().lookupText(
                            "dialog[@id='slot_configuration']/keyboard/jlabel[@id='shortcut']/text", true),
                    panel, AppTheme.accentBlue));

        shortcutField = new ResettableTextField(clickHereText);
        autoDetectCheckBox = new StateAwareCheckBox(Translator.getInstance().lookupText(
                "dialog[@id='slot_configuration']/keyboard/message[@id='auto_detect']", true));
        autoDetectCheckBox.setSelected(true);
        autoDetectCheckBox.setOpaque(false);
        panel.add(shortcutField, "growx");
        panel.add(autoDetectCheckBox);
        this.add(panel, "grow");

        // listen to keyboard actions
        shortcutField.addKeyListener(new KeyAdapter() {
            @Override
            public final void keyReleased(KeyEvent e) {
                // Keys are ignored unless auto-detect is selected and the field is enabled.
                // refresh enables the field only when exactly one slot is selected.
                if (!autoDetectCheckBox.isSelected() || !owner.shortcutField.isEnabled())
                    return;

                // unify the key shortcuts
                if (e.getKeyCode() != KeyEvent.VK_CONTROL && e.getKeyCode() != KeyEvent.VK_SHIFT &&
                        e.getKeyCode() != KeyEvent.VK_ALT && e.getKeyCode() != KeyEvent.VK_ALT_GRAPH) {

                    // Example: releasing A with ctrl held gives "ctrl released A". This is
                    // rewritten to "ctrl pressed A", shown as "ctrl A" and stored as the play key.
                    KeyStroke key = KeyStroke.getKeyStrokeForEvent(e);
                    String ksStr = key.toString();
                    ksStr = ksStr.replace("released", "pressed");
                    owner.shortcutField.setText(normalizeKeyStroke(ksStr));
                    owner.storeShortcut(ksStr);
                }
            }
        });

        shortcutField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {

                if (!autoDetectCheckBox.isSelected())
                    return;

                final String textFieldContent = shortcutField.getText();
                // Clears only the prompt text, so a shortcut that is already shown stays in place.
                if (textFieldContent.equals(clickHereText))
                    shortcutField.setText("");
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });
    }

    /**
     * Returns the first key mapped to value, or null. When several keys match, which one is
     * returned depends on HashMap iteration order. Values must be non-null.
     */
    public static String findKeyByValue(HashMap hm, Object value) {
        for (Object key : hm.keySet()) {
            if (hm.get(key).equals(value)) {
                return (String) key;
            }
        }
        return null;
    }

    /**
     * Drops the pressed and released words for display, so "shift pressed F5" becomes "shift F5".
     * A word is removed only when a space follows it, and null gives an empty string.
     */
    static String normalizeKeyStroke(String ksStr) {
        if (ksStr == null)
            return "";
        else
            ksStr = ksStr.replace("pressed ", "");
        ksStr = ksStr.replace("released ", "");
        ksStr = ksStr.trim();
        return ksStr;
    }

    /**
     * Binds ksStr to the play action and its released form to the stop action for the current
     * slot. It then installs the map on MainFrame and refreshes the slot button. It does nothing
     * until refresh has set both the slot and the button.
     */
    void storeShortcut(String ksStr) {
        if (currentSlot == null || samplePlayer == null) return;
        HashMap<String, String> vm = currentSlot.sampleBank.getKeyBindings();
        if (vm == null) vm = new HashMap<>();
        String actionCmd = ControlAction.ACTION_PLAY_SAMPLE.actionId + currentSlot.index;
        // Only the first play key found is removed, while the loop below clears every key bound to
        // the stop action.
        String oldKey = findKeyByValue(vm, actionCmd);
        if (oldKey != null) vm.remove(oldKey);
        String stopCmd = ControlAction.ACTION_STOP_SAMPLE.actionId + currentSlot.index;
        String oldStopKey;
        while ((oldStopKey = findKeyByValue(vm, stopCmd)) != null) vm.remove(oldStopKey);
        vm.put(ksStr, actionCmd);
        // Example: "ctrl pressed A" becomes "ctrl released A", so releasing the key stops the
        // sample.
        ksStr = ksStr.replace("pressed", "released");
        vm.put(ksStr, ControlAction.ACTION_STOP_SAMPLE.actionId + currentSlot.index);

        // The map is written through the button's slot. A map created above, because the bank had
        // none, is stored here as well.
        samplePlayer.slot.sampleBank.keyBindings = vm;
        MainFrame.getInstance().setKeyMap(vm);
        samplePlayer.refreshUi();
    }

    @Override
    public final void onEvent(SolvaToEvent samplePlayerEvent) {
    }

    /**
     * Focus is requested so the next key goes straight into the field.
     */
    public final void onPanelShown(boolean panelIsShowing) {
        shortcutField.setEditable(panelIsShowing);
        shortcutField.setEnabled(panelIsShowing);
        autoDetectCheckBox.setEnabled(panelIsShowing);
        shortcutField.requestFocus();
    }

    /**
     * Shows the play shortcut for a single selected slot. With any other selection the field is
     * disabled and currentSlot keeps its old value. A bank without key bindings is treated as an
     * empty map, so the prompt text is shown.
     */
    @Override
    public final void refresh() {
        MainFrame mainFrame = MainFrame.getInstance();
        ArrayList<SampleSlot> slots = mainFrame.slotPanel.getSelectedSampleBankSlots();
        if (slots.size() > 1 || slots.size() <= 0 || slots.get(0) == null) {
            shortcutField.setEnabled(false);
            return;
        }

        // enable
        shortcutField.setEnabled(true);
        SampleSlot slot = slots.get(0);
        if (slot == null) {
            shortcutField.setText(null);
            return;
        }

        currentSlot = slot;
        samplePlayer = MainFrame.getInstance().slotPanel.slotButtons.get(slot.index);

        // Logged and skipped: the slot and button are already set, but the field keeps its
        // previous text.
        if (slot.sampleBank == null) {
            logger.warning("error: samplebank null: " + slot);
            return;
        }
        HashMap<String, String> vm = slot.sampleBank.getKeyBindings();
        if (vm == null) vm = new HashMap<>();
        String actionCmd = ControlAction.ACTION_PLAY_SAMPLE.actionId + slot.index;
        String keyStroke = findKeyByValue(vm, actionCmd);

        if (keyStroke != null) {
            shortcutField.setText(normalizeKeyStroke(keyStroke));
        } else {
            shortcutField.setText(clickHereText);
        }
    }
}
