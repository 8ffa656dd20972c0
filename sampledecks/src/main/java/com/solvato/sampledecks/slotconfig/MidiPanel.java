/*
 * Edits the MIDI strokes bound to one selected sample slot and writes them into that slot's sample
 * bank. refresh fills the four fields by looking up, in the bank's maps, which key points at each
 * of the slot's actions. Key releases, LED text changes and the learning flow call
 * saveSlotMappings to write the fields back. The suppressUpdates flag is raised while fields are
 * filled from code, so those text changes do not save half-loaded values. Learning goes through
 * the MidiManager singleton: the manual check box switches the receiver's learning mode, and two
 * toggle buttons start and stop capture for the LED fields.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.components.SmallLabel;
import com.solvato.sampledecks.components.SmallToggleButton;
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
import com.solvato.sampledecks.midi.MidiActionReceiver;
import com.solvato.sampledecks.midi.MidiManager;
import com.solvato.util.HC_OS;
import com.evsatix.gui.Translator;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JEditorPane;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

/**
 * MIDI mapping editor for one selected slot. Four fields hold the press, release, LED on and LED
 * off strokes. The first two are saved into the bank's midi bindings, the last two into the map
 * saved as mouseBindings. Each map is keyed by the stroke text and holds action id plus slot
 * index.
 */
public final class MidiPanel extends BasePanel implements PlayerListener {

    /**
     * The four stroke fields in a fixed order: press, release, LED on, LED off. refreshMidiFields
     * relies on this order when it pairs them with learned strokes.
     */
    private ArrayList<UMJTextField> textFields;
    /**
     * Its selected state is passed to the receiver as the learning flag. While it is selected, the
     * press and release key handlers return at once.
     */
    public StateAwareCheckBox manualCheckBox;
    JEditorPane keyEditor;
    private ResettableTextField pressedKeyField, releasedKeyField;
    ResettableTextField ledOnField, ledOffField;
    /**
     * Strokes most recently read from the receiver by refreshMidiFields.
     */
    private ArrayList<MidiStroke> midiStrokes;
    /**
     * Read again from MidiManager on each updateScanMode call and null until the first one.
     * refreshMidiFields depends on it being set.
     */
    private MidiActionReceiver midiManager;
    /**
     * The slot being edited. It is null when zero or several slots are selected, and then the save
     * paths do nothing.
     */
    SampleSlot currentSlot;
    private SampleButton samplePlayer;
    SmallToggleButton scanLedOnButton;
    SmallToggleButton scanLedOffButton;
    /**
     * Raised while fields are filled from code, so the LED text listeners do not save the partly
     * loaded values back.
     */
    boolean suppressUpdates = false;
    private Translator localizer = Translator.getInstance();

    public MidiPanel() {

        // Registers for dispatcher events, although onEvent ignores them.
        EventDispatcher.getInstance().addListener(this);
        final MidiPanel panel = this;
        // Three columns: a label at preferred width, a field that grows, and a scan button at
        // preferred width.
        setLayout(new MigLayout("insets 0", "[pref!][fill,grow][pref!]", "[]"));
        setOpaque(false);
        // Only the border color differs: light gray on other systems, the theme accent on macOS.
        if (!HC_OS.isMacOSX())
            panel.setBorder(UMBorderFactory.createTitledBorder(
                    Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/jlabel[@id='midi_event']/text", true),
                    panel, Color.lightGray));
        else
            panel.setBorder(UMBorderFactory.createTitledBorder(
                    Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/jlabel[@id='midi_event']/text", true),
                    panel, AppTheme.accentBlue));

        // fields
        String clickHereText = Translator.getInstance().lookupText(
                "dialog[@id='slot_configuration']/midi/jtextfield[@id='click_here_and_press']/text", true);
        // Each field gets the same prompt text as its second argument.
        pressedKeyField = new ResettableTextField("", clickHereText);
        releasedKeyField = new ResettableTextField("", clickHereText);
        ledOnField = new ResettableTextField("", clickHereText);
        ledOffField = new ResettableTextField("", clickHereText);

        manualCheckBox = new StateAwareCheckBox(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/message[@id='manual']", true));

        // labels
        SmallLabel helpLabel = new SmallLabel();
        helpLabel.setText(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/message[@id='press_button_to_learn']", true));
        SmallLabel descriptionLabel = new SmallLabel();
        descriptionLabel.setText(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/message[@id='masquerade']", true));
        SmallLabel pressedLabel = new SmallLabel();
        pressedLabel.setText("key pressed");
        SmallLabel releasedLabel = new SmallLabel();
        releasedLabel.setText("key released");
        SmallLabel ledOnLabel = new SmallLabel();
        ledOnLabel.setText("LED on");
        SmallLabel ledOffLabel = new SmallLabel();
        ledOffLabel.setText("LED off");

        // Selecting a scan toggle starts capture, seeded from its field's text. Deselecting it
        // stops capture and writes the captured stroke into the field.
        scanLedOnButton = new SmallToggleButton("scan LED Color");
        localizer.translateButton(scanLedOnButton, "dialog[@id='slot_configuration']/midi/jbutton[@id='scan_led_color']");
        scanLedOnButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                toggleMidiScan(ledOnField, scanLedOnButton.isSelected(), scanLedOnButton);
            }
        });
        // Losing focus always ends the scan, so a capture does not stay open after the user moves
        // on.
        scanLedOnButton.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                toggleMidiScan(ledOnField, false, scanLedOnButton);
            }
        });
        scanLedOffButton = new SmallToggleButton("scan LED Color");
        localizer.translateButton(scanLedOffButton, "dialog[@id='slot_configuration']/midi/jbutton[@id='scan_led_color']");
        scanLedOffButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                toggleMidiScan(ledOffField, scanLedOffButton.isSelected(), scanLedOffButton);
            }
        });
        scanLedOffButton.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                toggleMidiScan(ledOffField, false, scanLedOffButton);
            }
        });
        // The help label spans all three columns. Each newline then starts a row of label and
        // field, and the LED rows also get a scan button.
        panel.add(helpLabel,"spanx 3 , wmin 10");
        panel.add(manualCheckBox,"newline , wmin 10");
        panel.add(pressedLabel, "newline, wmin 10");
        // width 0:100: means a minimum of 0, a preferred width of 100 and no maximum, so the field
        // can shrink with the panel.
        panel.add(pressedKeyField, "width 0:100:");
        panel.add(releasedLabel, "newline , wmin 10");
        panel.add(releasedKeyField, "width 0:100:");
        panel.add(ledOnLabel,"newline, wmin 10");
        panel.add(ledOnField, "width 0:100: ");
        panel.add(scanLedOnButton, "wmin 10");
        panel.add(ledOffLabel, "newline , wmin 10");
        panel.add(ledOffField, "width 0:100: ");
        panel.add(scanLedOffButton, "wmin 10");

        panel.add(descriptionLabel, "newline, spanx 3 , wmin 10");

        textFields = new ArrayList<>();

        pressedKeyField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (manualCheckBox.isSelected())
                    return;

                // unify the key shortcuts
                if (e.getKeyCode() != KeyEvent.VK_CONTROL && e.getKeyCode() != KeyEvent.VK_SHIFT &&
                        e.getKeyCode() != KeyEvent.VK_ALT && e.getKeyCode() != KeyEvent.VK_ALT_GRAPH) {
                    // Modifier keys on their own are skipped, so a save happens only when a
                    // non-modifier key is released.
                    KeyStroke key = KeyStroke.getKeyStrokeForEvent(e);
                    if (key == null)
                        return;
                    String ksStr = key.toString();
                    ksStr = ksStr.replace("released", "pressed");
                    if (ksStr !=null){
                        JEditorPane editor = keyEditor;
                    }
                    // The save reads the field text itself, so what gets stored is the field's
                    // current contents after trimming.
                    saveSlotMappings(currentSlot);
                }
            }
        });
        pressedKeyField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                if (!manualCheckBox.isSelected()) {
                    JEditorPane editor = keyEditor;
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });

        // listen to keyboard actions
        releasedKeyField.addKeyListener(new KeyAdapter() {
            @Override
            public final void keyReleased(KeyEvent e) {
                if (manualCheckBox.isSelected())
                    return;

                // unify the key shortcuts
                if (e.getKeyCode() != KeyEvent.VK_CONTROL && e.getKeyCode() != KeyEvent.VK_SHIFT &&
                        e.getKeyCode() != KeyEvent.VK_ALT && e.getKeyCode() != KeyEvent.VK_ALT_GRAPH) {
                    KeyStroke key = KeyStroke.getKeyStrokeForEvent(e);
                    if (key != null) {
                        String ksStr = key.toString();
                        if(ksStr != null) {
                            ksStr = ksStr.replace("released", "pressed");
                            JEditorPane editor = keyEditor;
                        }
                    }
                    // This save runs even when no KeyStroke could be made from the event, whereas
                    // the press field returns early in that case.
                    saveSlotMappings(currentSlot);
                }
            }
        });

        releasedKeyField.addFocusListener(new FocusListener() {
            @Override
            public final void focusGained(FocusEvent e) {
                if (!manualCheckBox.isSelected()) {
                    JEditorPane editor = keyEditor;
                }
            }

            @Override
            public final void focusLost(FocusEvent e) {
            }
        });

        // The LED fields save on every text change, but only when a slot is selected, the text is
        // not empty and no code-driven loading is under way.
        ledOnField.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public final void textChanged() {
                if (currentSlot == null)
                    return;
                if (ledOnField.getText().length() > 0 && !suppressUpdates)
                    saveSlotMappings(currentSlot);
            }
        });

        ledOffField.addTextFieldChangeListener(new TextChangeListener() {
            @Override
            public final void textChanged() {
                if (currentSlot == null)
                    return;
                if (ledOffField.getText().length() > 0 && !suppressUpdates)
                    saveSlotMappings(currentSlot);
            }
        });

        // The order must stay press, release, LED on, LED off, because refreshMidiFields walks
        // this list by position.
        textFields.add(pressedKeyField);
        textFields.add(releasedKeyField);
        textFields.add(ledOnField);
        textFields.add(ledOffField);

        // Toggling the box switches the learning mode. Clearing it also pulls the learned strokes
        // into the fields.
        manualCheckBox.addItemListener(new ItemListener() {
            @Override
            public final void itemStateChanged(ItemEvent itemEvent) {
                updateScanMode(manualCheckBox.isSelected(), true);
            }
        });
    }

    /**
     * Switches the MIDI receiver's learning mode for this panel and keeps the check box in step
     * with it. Nothing happens when MidiManager has no input receiver. When learning is turned off
     * and updateTextfields is true, the fields are refilled from the receiver's strokes, and that
     * refill also saves them.
     */
    public final void updateScanMode(boolean selected, boolean updateTextfields) {

        midiManager = (MidiActionReceiver) MidiManager.getInstance().getInputReceiver();
        if (midiManager == null)
            return;

        // The box is set only when its state differs, so a call that comes from its own item
        // listener does not set it a second time.
        if (!manualCheckBox.isSelected() && selected ||
                manualCheckBox.isSelected() && !selected)
            manualCheckBox.setSelected(selected, true);
        midiManager.setLearning(selected, this);
        if (!selected && updateTextfields)
            refreshMidiFields();
    }

    /**
     * Static helper for the scan buttons. Starting passes a new MidiStroke to toggleLearn, filled
     * from the field text when there is any. Stopping passes null and, if a stroke comes back,
     * writes its text into the field. In both cases the button's selection is set to match.
     */
    static void toggleMidiScan(UMJTextField textfield, boolean startScan, SmallToggleButton button) {
        if (startScan) {
            MidiStroke ms = new MidiStroke();
            if (textfield.getText() != null)
                ms.setMidiValues(textfield.getText());
            MidiManager.getInstance().toggleLearn(ms);
            button.setSelected(true);
        } else {
            MidiStroke ms = MidiManager.getInstance().toggleLearn((MidiStroke) null);
            if (ms != null)
                textfield.setText(ms.toString());
            button.setSelected(false);
        }
    }

    /**
     * Reverse lookup that returns the first key whose value equals value, or null. HashMap
     * iteration order is unspecified, so when several keys map to the same action, any one of them
     * may be returned. Every value must be non-null, since equals is called on it.
     */
    private static String findKeyByValue(HashMap hm, Object value) {
        for (Object key : hm.keySet()) {
            if (hm.get(key).equals(value)) {
                return (String) key;
            }
        }
        return null;
    }

    /**
     * Writes the four fields into the slot's bank. Each action id is the action's actionId
     * followed by the slot index, so slot 3 gets actionId plus "3". Any key already mapped to that
     * id is removed first, so each action keeps a single stroke, and the trimmed field text is
     * then put as the new key. Press and release share one map, and so do the two LED fields. If
     * both fields of a pair hold the same text, the second put replaces the first action under
     * that key.
     */
    public final void saveSlotMappings(SampleSlot slot) {

        if (slot == null)
            return;
        HashMap<String, String> midiMap, midiOutMap;
        String actionCmd, stroke;

        // play notes
        actionCmd = ControlAction.ACTION_PLAY_SAMPLE.actionId + slot.index;
        midiMap = slot.sampleBank.getMidiBindings();
        stroke = findKeyByValue(midiMap, actionCmd);
        if (stroke != null)
            midiMap.remove(stroke);
        stroke = pressedKeyField.getText().trim();
        // Collapses any whitespace between a one-digit Data label and a star to a single space.
        // For example, "Data1:   *" becomes "Data1: *", so the same stroke always yields the same
        // map key.
        stroke = stroke.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*"); // single space before the star
        midiMap.put(stroke, actionCmd);

        // stop notes
        actionCmd = ControlAction.ACTION_STOP_SAMPLE.actionId + slot.index;
        stroke = findKeyByValue(midiMap, actionCmd);
        if (stroke != null)
            midiMap.remove(stroke);
        stroke = releasedKeyField.getText().trim();
        stroke = stroke.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*"); // single space before the star
        midiMap.put(stroke, actionCmd);

        /*
         *  LEDs
         */
        midiOutMap = slot.sampleBank.getMidiOutMap();
        // ledign on
        actionCmd = ControlAction.ACTION_LED_ON.actionId + slot.index;
        // The LED entries go through the same remove-then-put steps, but in the bank's MIDI out
        // map.
        stroke = findKeyByValue(midiOutMap, actionCmd);
        if (stroke != null)
            midiOutMap.remove(stroke);
        stroke = ledOnField.getText().trim();
        stroke = stroke.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*"); // single space before the star
        midiOutMap.put(stroke, actionCmd);

        // ledign off
        actionCmd = ControlAction.ACTION_LED_OFF.actionId + slot.index;
        stroke = findKeyByValue(midiOutMap, actionCmd);
        if (stroke != null)
            midiOutMap.remove(stroke);
        stroke = ledOffField.getText().trim();
        stroke = stroke.replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*"); // single space before the star
        midiOutMap.put(stroke, actionCmd);

        if (slot.sampleBank != null) {
            slot.sampleBank.midiBindings = midiMap;
            slot.sampleBank.mouseBindings = midiOutMap;
        }
    }

    /**
     * Dispatcher events are ignored.
     */
    @Override
    public final void onEvent(SolvaToEvent samplePlayerEvent) {
    }

    /**
     * Enables or disables every interactive control together. setFieldsEnabled, by contrast,
     * changes only the check box.
     */
    public final void setPanelEnabled(boolean panelIsShowing) {
        manualCheckBox.setEnabled(panelIsShowing);
        pressedKeyField.setEnabled(panelIsShowing);
        releasedKeyField.setEnabled(panelIsShowing);
        ledOnField.setEnabled(panelIsShowing);
        ledOffField.setEnabled(panelIsShowing);
        scanLedOnButton.setEnabled(panelIsShowing);
        scanLedOffButton.setEnabled(panelIsShowing);
    }

    /**
     * Copies learned strokes into the fields and then saves. Strokes are paired by position modulo
     * two: with strokes A and B, the fields become A, B, A, B. With a single stroke only the press
     * field is set, because every later get(1) throws and the exception is ignored. A field whose
     * stroke is null keeps its text. midiManager must already be set.
     */
    private void refreshMidiFields() {

        // Stops the LED text listeners from saving after each field change, so the one save at the
        // end does the writing.
        suppressUpdates = true;
        midiStrokes = midiManager.getStrokes();
        if (midiStrokes == null)
            return;
        MidiStroke ms;
        int i = 0;
        for (UMJTextField textField : textFields) {
            if (i > 1)
                i = 0;
            try {
                ms = midiStrokes.get(i);
                if (ms != null)
                    textField.setText(ms.toString());
                i++;
            } catch (IndexOutOfBoundsException e) {
                // fewer strokes than fields
            }
        }
        suppressUpdates = false;
        saveSlotMappings(currentSlot);
    }

    /**
     * Reloads the panel for the current selection. Anything other than exactly one non-null slot
     * clears the slot, turns learning off without a refill, empties the fields and disables the
     * check box. Otherwise learning is switched on, the check box is selected again, and each
     * field shows the key mapped to its action.
     */
    @Override
    public final void refresh() {
        MainFrame mainFrame = MainFrame.getInstance();
        ArrayList<SampleSlot> slots = mainFrame.slotPanel.getSelectedSampleBankSlots();
        if (slots.size() > 1 || slots.size() <= 0 || slots.get(0) == null) {
            currentSlot = null;
            updateScanMode(false, false);
            setFieldsEnabled(false);
            return;
        }
        // enable the midi contents
        setFieldsEnabled(true);
        SampleSlot slot = slots.get(0);
        if (slot == null)
            return;

        updateScanMode(true, true);
        manualCheckBox.setSelected(true, false);
        currentSlot = slot;

        // The slot's button is looked up by the slot index.
        samplePlayer = MainFrame.getInstance().slotPanel.slotButtons.get(slot.index);

        if (currentSlot != null) {
            suppressUpdates = true;
            HashMap<String, String> midiMap = currentSlot.sampleBank.getMidiBindings();
            String actionCmd = ControlAction.ACTION_PLAY_SAMPLE.actionId + currentSlot.index;
            String keyString = findKeyByValue(midiMap, actionCmd);
            // A single space stands for "no binding". If the fields are later saved,
            // saveSlotMappings trims it to an empty key.
            pressedKeyField.setText(((keyString != null) ? keyString : " "));

            actionCmd = ControlAction.ACTION_STOP_SAMPLE.actionId + currentSlot.index;
            keyString = findKeyByValue(midiMap, actionCmd);
            releasedKeyField.setText(((keyString != null) ? keyString : " "));

            HashMap<String, String> midiOutMap = currentSlot.sampleBank.getMidiOutMap();

            actionCmd = ControlAction.ACTION_LED_ON.actionId + currentSlot.index;
            keyString = findKeyByValue(midiOutMap, actionCmd);
            ledOnField.setText(((keyString != null) ? keyString : " "));

            actionCmd = ControlAction.ACTION_LED_OFF.actionId + currentSlot.index;
            keyString = findKeyByValue(midiOutMap, actionCmd);
            ledOffField.setText(((keyString != null) ? keyString : " "));
            suppressUpdates = false;
        }
    }

    /**
     * Disabling clears all four fields, while enabling leaves their text as it is. Only the check
     * box's enabled state is changed here.
     */
    private void setFieldsEnabled (boolean enable) {

        if (!enable) {
            pressedKeyField.setText(null);
            releasedKeyField.setText(null);
            ledOnField.setText(null);
            ledOffField.setText(null);
        }
        manualCheckBox.setEnabled(enable);
    }
}
