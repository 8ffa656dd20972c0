/*
 * Lets the user bind a keyboard shortcut to one selected sample slot. updateSlotInfos reads the
 * selection from the main panel, enables the text field only when exactly one slot is selected,
 * and shows either the key mapped to that slot's play action or a prompt string. Releasing a
 * non-modifier key in the field turns the event into a keystroke string. setKeyStroke then
 * rewrites the bank's key map so the pressed form plays the slot and the released form stops it,
 * and hands the map to the main panel. setKeyStroke does nothing until updateSlotInfos has set
 * currentSlot and samplePlayerSlotButton.
 */
package com.solvato.sampledecks.sidebar;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.sampledecks.components.SDCheckBox;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleDecksActions;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerEvent;
import com.solvato.sampledecks.main.SamplePlayerEventListener;
import com.solvato.sampledecks.main.SamplePlayerEventManager;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.main.UMSideBarCheckBoxUI;
import com.solvato.util.HC_OS;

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
 * Panel to assign a key to a slot button.
 */
public class KeyBoardPanel extends SampleDecksConfigPanel_AC implements SamplePlayerEventListener {

    private UMJTextField tf_shortcut;
    private SDCheckBox cb_shortcutManual;

    private SampleBankSlot currentSlot;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    /**
     * Prompt text that also acts as a marker: focusGained clears the field only when its text
     * equals this string, and updateSlotInfos shows it when the slot has no play key.
     */
    private static String noKeyStrokeStr = SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/keyboard/jtextfield[@id='click_here_and_press']/text");

    private SamplePlayerSlotButton samplePlayerSlotButton;

    /**
     * addListeners attaches to tf_shortcut and cb_shortcutManual, which setupUI creates, so
     * setupUI has to run first.
     */
    public KeyBoardPanel() {
        SamplePlayerEventManager.getInstance().addPlayerListener(this);
        setupUI();
        addListeners();
    }

    /**
     * Gets a key from a particular value
     * @param map the hashmap
     * @param value the value
     * @return the key
     */
    public static String getKeyFromValue(HashMap map, Object value) {
        // Linear scan that returns the first key whose value equals the argument, or null if none
        // does; if several keys share the value, HashMap iteration order decides which one is
        // returned. Keys are cast to String.
        for(Object key: map.keySet()) {
            Object cmpValue = map.get(key);
            if(cmpValue.equals(value)) {
                return (String) key;
            }
        }
        return null;
    }

    private void addListeners() {
        tf_shortcut.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // return if manual shortcut checkbox is selected or the field is disabled
               if(cb_shortcutManual.isSelected() || !tf_shortcut.isEnabled()) {
                   return;
               }


               // A lone modifier release is ignored, so with Ctrl+F1 the F1 release is recorded
               // and releasing Ctrl afterwards does not overwrite it.
               if(
                       e.getKeyCode() == KeyEvent.VK_CONTROL ||
                      e.getKeyCode() == KeyEvent.VK_SHIFT ||
                      e.getKeyCode() == KeyEvent.VK_ALT ||
                      e.getKeyCode() == KeyEvent.VK_ALT_GRAPH
               ) {
                return;
               }

               // make a new string representation of a keystroke
               KeyStroke ks = KeyStroke.getKeyStrokeForEvent(e);
               String keyStroke = ks.toString();
               // getKeyStrokeForEvent on a release gives text such as "ctrl released F1"; it is
               // stored as "ctrl pressed F1", the form bound to the play action.
               String keyStrokeAdjusted = keyStroke.replace("released","pressed");

               tf_shortcut.setText(keyStrokeAdjusted);
               setKeyStroke(keyStrokeAdjusted);
            }
        });

        tf_shortcut.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                if(cb_shortcutManual.isSelected()) {
                    return;
                }
                // Clears the prompt on focus so the field holds only the captured key; a real
                // shortcut already in the field is kept.
                String curTetxfieldText = tf_shortcut.getText();
                if(curTetxfieldText.equals(noKeyStrokeStr)) { tf_shortcut.setText(""); }
            }

            @Override
            public void focusLost(FocusEvent e) {

            }
        });


    }

    /**
     * Sets the keystroke to map to the particular slot.
     * @param keyStroke the keyStroke e.g. "ctrl pressed F1"
     */
    private void setKeyStroke(String keyStroke) {
        // Both are set only by updateSlotInfos, so key presses before a slot is chosen are
        // dropped.
        if(currentSlot == null || samplePlayerSlotButton == null) return;

        HashMap map = currentSlot.getSampleBank().getKeyBindings();
        // When the bank has no map, a new one is filled here and assigned back to the bank further
        // down.
        if(map == null) { map = new HashMap(); }

        // The play action id with the slot number appended, e.g. slot 3 gives
        // ACTION_PLAY_SAMPLE.id followed by "3"; the stop entry uses the same number.
        String actionString = SampleDecksActions.ACTION_PLAY_SAMPLE.id+currentSlot.getSlotNr();

        String oldKey = getKeyFromValue(map,actionString);

        if(oldKey != null) {
            // first remove obsolete keys
            map.remove(oldKey);
            // Both forms of the old binding go, e.g. an old "ctrl pressed F1" also removes "ctrl
            // released F1", so the slot keeps one shortcut.
            map.remove(oldKey.replace("pressed","released"));
        }
        // map the action to the new keystroke
        map.put(keyStroke,actionString);
        // add the released action
        map.put(keyStroke.replace("pressed","released"), SampleDecksActions.ACTION_STOP_SAMPLE.id+currentSlot.getSlotNr());
        // apply the map
        samplePlayerSlotButton.getSampleBankSlot().getSampleBank().keyBindings = map;
        // activate the map in the main panel
        SampleDecksMainPanel.getInstance().useKeyMap(map);

        // Redraws the slot button after its bank's map has changed.
        samplePlayerSlotButton.refreshUI();
    }

    private void setupUI() {
        setLayout(new MigLayout("hidemode 2","[fill,grow]","[]"));
        setOpaque(false);

        JXPanel panel_KeyBindSlot = new JXPanel();
        panel_KeyBindSlot.setLayout(new MigLayout("flowx, insets 0 0 0 0","[fill,grow][]","[]"));
        panel_KeyBindSlot.setOpaque(false);

        // Only the border title colour differs: light grey off macOS, the skin's dialog foreground
        // on macOS.
        if(!HC_OS.isMacOSX()) {
            panel_KeyBindSlot.setBorder(
                    UMBorderFactory.createTitledBorder(
                            SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/keyboard/jlabel[@id='shortcut']/text"),
                            panel_KeyBindSlot, Color.lightGray));
        }
        else {
            panel_KeyBindSlot.setBorder(
                    UMBorderFactory.createTitledBorder(
                            SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/keyboard/jlabel[@id='shortcut']/text"),
                            panel_KeyBindSlot, SkinManager.slotConfigDialogBoxForeground));
        }


        tf_shortcut = new SideBarTextField(noKeyStrokeStr);
        cb_shortcutManual = new SDCheckBox(
                SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/keyboard/message[@id='manual']")) {
            // Overriding updateUI keeps the custom checkbox UI when Swing reinstalls look-and-feel
            // delegates.
            @Override
            public void updateUI() {
                setUI(new UMSideBarCheckBoxUI());
            }
        };

        cb_shortcutManual.setOpaque(false);

        panel_KeyBindSlot.add(tf_shortcut);
        panel_KeyBindSlot.add(cb_shortcutManual);
        add(panel_KeyBindSlot,"grow");

    }

    @Override
    public void samplePlayerStateChanged(SamplePlayerEvent samplePlayerEvent) {

    }


    @Override
    public void applySettings(ArrayList<SampleBankSlot> sampleBankSlots) {

    }

    public void enableKeySettingsElements(boolean enableElement) {

    }

    @Override
    public void enablePanelElements(boolean enableElement) {
        // Requesting focus afterwards fires focusGained, which clears the prompt if it is showing.
        tf_shortcut.setEditable(enableElement);
        tf_shortcut.setEnabled(enableElement);
        cb_shortcutManual.setEnabled(enableElement);

        tf_shortcut.requestFocus();
    }

    @Override
    public void updateSlotInfos() {
        // The field is enabled only when exactly one non-null slot is selected; every other case
        // disables it and returns without changing currentSlot.
        ArrayList<SampleBankSlot> selectedSampleSlots =
                SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();

        if(selectedSampleSlots == null)  {
            tf_shortcut.setEnabled(false);
            return;
        }

        if(selectedSampleSlots.size() > 1) {
            tf_shortcut.setEnabled(false);
            return;
        }

        if(selectedSampleSlots.size() <= 0 || selectedSampleSlots.get(0) == null) {
            tf_shortcut.setEnabled(false);
            return;
        }

        tf_shortcut.setEnabled(true);

        SampleBankSlot curSlot = selectedSampleSlots.get(0);

        if(curSlot == null) {
            tf_shortcut.setText(null);
            return;
        }

        currentSlot = curSlot;

        // The slot number is used as an index into the main panel's slot button list.
        samplePlayerSlotButton =
                SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons().get(curSlot.getSlotNr());
        // With no bank, only a warning is logged and the field keeps its previous text.
        if(curSlot.getSampleBank() == null) {
            logger.warning("error: samplebank null: "+curSlot);
        }
        else {
            HashMap keyMap = curSlot.getSampleBank().getKeyBindings();
            if(keyMap == null) { keyMap = new HashMap(); }

            String search = SampleDecksActions.ACTION_PLAY_SAMPLE.id+curSlot.getSlotNr();
            // The field shows the key bound to the play action, which is the pressed form written
            // by setKeyStroke.
            String foundKey = getKeyFromValue(keyMap, search);
            if(foundKey != null) { tf_shortcut.setText(foundKey); }
            else { tf_shortcut.setText(noKeyStrokeStr); }
        }

    }
}
