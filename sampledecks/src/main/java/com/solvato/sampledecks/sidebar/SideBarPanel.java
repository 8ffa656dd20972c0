/*
 * Builds a settings sidebar of collapsible boxes for the sample bank and the selected slots, and
 * ties it to slot selection, player events and the bank's saved state. setupUI creates each box
 * around its settings panel, with a listener that refreshes that panel when the box is expanded.
 * It then stacks the boxes under a header holding a revert button and a select-by-trigger
 * checkbox. Selection changes from SlotButtonConfigModeLayerUI decide whether the slot boxes or a
 * hint label are shown. Showing the sidebar, or a player event of type 8, backs up the bank's
 * saved state; the revert button restores that backup, and hiding the sidebar saves the current
 * bank.
 */
package com.solvato.sampledecks.sidebar;

import ch.randelshofer.quaqua.JSheet;
import ch.randelshofer.quaqua.SheetEvent;
import ch.randelshofer.quaqua.SheetListener;

import com.evsatix.java.color.ColorUtils;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudCheckBoxUI;
import com.solvato.main.progress.BoxTaskPane;
import com.solvato.main.controls.UMBoxContainer;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.main.view.swingcomponents.UMJScrollPane;
import com.solvato.sampledecks.components.SideBarUMBox2;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SamplePlayerEvent;
import com.solvato.sampledecks.main.SamplePlayerEventListener;
import com.solvato.sampledecks.main.SamplePlayerEventManager;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.main.SlotButtonConfigModeLayerUI;
import com.solvato.sampledecks.main.SlotConfigDialog;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

/**
 * Listens to three sources: player events from SamplePlayerEventManager, item changes of the slot
 * chooser, and the slot-button selection model held by SlotButtonConfigModeLayerUI.
 */
public class SideBarPanel extends JXPanel implements SamplePlayerEventListener, ItemListener, ListSelectionListener {

    private SampleDecksMainPanel           sampleDecksMainPanel;
    private AntialiasedComboBox                    cb_slotChooser;
    private UMBoxContainer                 boxContainer;
    private SideBarUMBox2                  boxGeneral;
    private SideBarUMBox2                  boxPlayback;
    private SideBarUMBox2                  boxAppearance;
    private SideBarUMBox2                  boxKeyboard;
    private SideBarUMBox2                  boxMIDI;
    private MidiLearnPanel                 p_midiLearn;
    private PlaybackPanel                  p_playbackPanel;
    private KeyBoardPanel                  p_keyBoardPanel;
    private GeneralSettingsPanel           p_generalSettings;
    private AppearancePanel                p_appearance;
    private ArrayList<SampleBankSlot>      originalSampleBankSlots;
    private RecordingPanel                 p_recording;
    private SideBarUMBox2                  boxRecording;
    private SampleBankSettingsPanel        p_sampleBankSettings;
    private SideBarUMBox2                  boxSampleBankGeneral;
    
    private SwingFactory_HC                sf;

    /**
     * Shown in place of the slot boxes while no slot is selected; showSlotSettingsBoxes always
     * sets it to the opposite of those boxes.
     */
    private JXLabel                        l_hintSelectSlot;
    private UMJCheckBox                    cb_selectButtonByTrigger;

    public SideBarPanel(SampleDecksMainPanel sampleDecksMainPanel) {
        this.sampleDecksMainPanel = sampleDecksMainPanel;
        // Registered before setupUI runs; samplePlayerStateChanged only calls SampleBankManager,
        // so an early event does not need any component.
        SamplePlayerEventManager.getInstance().addPlayerListener(this);

        sf = SwingFactory_HC.getInstance();

        setupUI();
        // Registered after setupUI because valueChanged toggles the boxes and the hint label that
        // setupUI creates.
        SlotButtonConfigModeLayerUI.selectionModel.addListSelectionListener(this);
    }

    private void setupUI() {
        // Set first because several create methods copy getBackground() into their boxes, so it
        // must already hold the sidebar color.
        setBackground(SkinManager.colorSideBarBackground);

        // Clears the border after every look-and-feel update, so a border installed by the new UI
        // does not come back.
        boxContainer = new UMBoxContainer() {
            @Override
            public void updateUI() {
                super.updateUI();
                setBorder(null);
            }
        };
        boxContainer.setBackground(SkinManager.colorSideBarBackground);

        // Each create method assigns the box field that addBox uses below, so these calls must
        // come before the boxes are added.
        createSlotChooser();
        createSampleBankBox();
        createGeneralBox();
        createPlaybackBox();
        createAppearanceBox();
        createKeyboardBox();
        createMidiBox();

        // With hidemode 2, hidden boxes take zero size and no gaps, so collapsing the list to the
        // hint leaves no holes; seven rows hold the six boxes and the hint, and only the last row
        // grows.
        boxContainer.setLayout(new MigLayout("hidemode 2, ins 0,gap 5, flowy,fill", "[fill,grow]", "0![][][][][][][grow]"));
        boxContainer.setBorder(null);

        // Added in display order; the flowy layout stacks them from top to bottom.
        boxContainer.addBox(boxSampleBankGeneral);
        boxContainer.addBox(boxGeneral);
        boxContainer.addBox(boxPlayback);
        boxContainer.addBox(boxAppearance);
        boxContainer.addBox(boxKeyboard);
        boxContainer.addBox(boxMIDI);

        l_hintSelectSlot = new JXLabel("Please select one or more slot(s)");
        sf.updateJLabelNew(l_hintSelectSlot, "sidebar/jlabel[@id='no_selection']");
        l_hintSelectSlot.setFont(l_hintSelectSlot.getFont().deriveFont(Font.PLAIN, 20f));
        l_hintSelectSlot.setForeground(new Color(0x444444));
        l_hintSelectSlot.setHorizontalAlignment(JXLabel.CENTER);
        l_hintSelectSlot.setLineWrap(true);

        // Goes into the last, growing row, so it fills the space left when the slot boxes are
        // hidden.
        boxContainer.add(l_hintSelectSlot, "grow,center, gap 10 10 10 10");

        // The HUD UI is set again on every updateUI, so a look-and-feel change does not replace
        // it.
        cb_selectButtonByTrigger = new UMJCheckBox("Select Slot by Trigger") {
            @Override
            public void updateUI() {
                setUI(new HudCheckBoxUI());
            }
        };

        sf.updateJCheckBoxNew(cb_selectButtonByTrigger, "dialog[@id='slot_configuration']/jbutton[@id='select_slot_by_trigger']");
        cb_selectButtonByTrigger.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Each toggle is written to SystemPreferences at once.
                SystemPreferences.getInstance().g_setSelectSlotByTrigger(cb_selectButtonByTrigger.isSelected());
            }
        });
        // Set after the listener is added; if the stored value is true, the resulting event writes
        // the same value back.
        cb_selectButtonByTrigger.setSelected(SystemPreferences.getInstance().g_isSelectSlotByTrigger());

        // Same HUD treatment as the checkbox, reapplied on every UI update.
        UMJButton b_revert = new UMJButton() {
            @Override
            public void updateUI() {
                setUI(new HudButtonUI());
            }
        };
        sf.updateJButtonNew(b_revert, "dialog[@id='slot_configuration']/jbutton[@id='revert']");
        b_revert.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Restores the state last stored by backupSavedState, then refreshes the expanded
                // boxes so their panels show the restored values.
                SampleBankManager.getInstance().restoreSavedState();
                enablePanelElements();
            }
        });

        // "[]push[]" keeps the revert button on the left and the checkbox on the right; "wmin 0"
        // lets the checkbox shrink instead of widening the header.
        JPanel boxContainerHeaderPanel = new JPanel(new MigLayout("ins 7", "[]push[]", "[]"));
        boxContainerHeaderPanel.setOpaque(true);
        boxContainerHeaderPanel.setBackground(ColorUtils.lighten(SkinManager.colorSideBarBackground, 0.7f));
        boxContainerHeaderPanel.add(b_revert, "");
        boxContainerHeaderPanel.add(cb_selectButtonByTrigger, "wmin 0");

        UMJScrollPane scrollPane = new UMJScrollPane(boxContainer);
        scrollPane.setBorder(null);

        // The header is docked north and the scroll pane fills the one growing row, so only the
        // boxes scroll.
        setLayout(new MigLayout(" ins 0", "[fill,grow]", "0![pref]0![fill,grow]"));
        add(boxContainerHeaderPanel, "dock north,grow");
        add(scrollPane, "cell 0 1, grow ");

        // Starts in the no-selection state: the hint is visible and the five slot boxes are
        // hidden.
        showSlotSettingsBoxes(false);
    }

    /**
     * Toggles the hint label against the five slot boxes; the sample bank box is not touched and
     * stays visible either way.
     */
    public void showSlotSettingsBoxes(boolean show) {
        l_hintSelectSlot.setVisible(!show);
        boxGeneral.setVisible(show);
        boxPlayback.setVisible(show);
        boxAppearance.setVisible(show);
        boxKeyboard.setVisible(show);
        boxMIDI.setVisible(show);
    }

    /**
     * Returns the first box, in container order, that is not collapsed, skipping null entries;
     * returns null when every box is collapsed.
     */
    public BoxTaskPane getOpendBox() {
        for (BoxTaskPane umBox2 : boxContainer.getBoxes()) {
            if (umBox2 != null && !umBox2.isCollapsed()) return umBox2;
        }
        return null;
    }

    public SideBarUMBox2 getBoxGeneral() {
        return boxGeneral;
    }

    public SideBarUMBox2 getBoxSampleBankGeneral() {
        return boxSampleBankGeneral;
    }

    private void createSlotChooser() {
        // This class is the chooser's item listener, so selecting an entry leads to editSlot
        // through fireSlotChooserChanged.
        cb_slotChooser = new AntialiasedComboBox();
        cb_slotChooser.addItemListener(this);
    }

    private void createSampleBankBox() {
        p_sampleBankSettings = new SampleBankSettingsPanel(true);

        boxSampleBankGeneral = new SideBarUMBox2(boxContainer);
        boxSampleBankGeneral.setTitle(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/generalsamplebank/message[@id='tab_samplebank_general']"));

        boxSampleBankGeneral.add(p_sampleBankSettings);
        boxSampleBankGeneral.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                // Ignores events without a new value and reacts only to the "collapsed" property.
                if (evt.getNewValue() != null) {
                    if (evt.getPropertyName().equals("collapsed")) {
                        // isClosed is true when "collapsed" turns false, meaning the box has just
                        // been expanded. In that case the panel's elements are enabled and its
                        // slot info is refreshed; on collapse the elements are only disabled.
                        boolean isClosed = evt.getNewValue().equals(false);
                        p_sampleBankSettings.enablePanelElements(isClosed);
                        if (isClosed) {
                            p_sampleBankSettings.updateSlotInfos();
                        }
                    }

                }
            }
        });
        // A zero minimum size lets the box shrink fully inside the MigLayout column.
        boxSampleBankGeneral.setMinimumSize(new Dimension(0, 0));

    }

    private void createGeneralBox() {
        p_generalSettings = new GeneralSettingsPanel();

        boxGeneral = new SideBarUMBox2(boxContainer);
        boxGeneral.setTitle(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='tab_general']"));
        boxGeneral.add(p_generalSettings);
        boxGeneral.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                if (evt.getNewValue() != null) {
                    if (evt.getPropertyName().equals("collapsed")) {
                        // Same handling as the sample bank box: enable and refresh on expand,
                        // disable on collapse.
                        boolean isClosed = evt.getNewValue().equals(false);
                        p_generalSettings.enablePanelElements(isClosed);
                        if (isClosed) {
                            p_generalSettings.updateSlotInfos();
                        }
                    }

                }
            }
        });
        boxGeneral.setMinimumSize(new Dimension(0, 0));
    }

    /**
     * Follows the same pattern with a fixed title; on expand it only enables the panel's elements,
     * without refreshing slot info.
     */
    private void createRecordingBox() {
        p_recording = new RecordingPanel();

        boxRecording = new SideBarUMBox2(boxContainer);
        boxRecording.setTitle("Recording");
        boxRecording.add(p_recording);
        boxRecording.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                if (evt.getNewValue() != null) {
                    if (evt.getPropertyName().equals("collapsed")) {
                        boolean isClosed = evt.getNewValue().equals(false);
                        p_recording.enablePanelElements(isClosed);
                    }

                }
            }
        });

    }

    private void createPlaybackBox() {
        p_playbackPanel = new PlaybackPanel();
        boxPlayback = new SideBarUMBox2(boxContainer);
        boxPlayback.setTitle(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/playback/message[@id='tab_play_mode']"));
        boxPlayback.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                if (evt.getNewValue() != null) {
                    if (evt.getPropertyName().equals("collapsed")) {
                        // Expand enables and refreshes the playback panel; collapse disables it.
                        boolean isClosed = evt.getNewValue().equals(false);
                        p_playbackPanel.enablePanelElements(isClosed);
                        if (isClosed) {
                            p_playbackPanel.updateSlotInfos();
                        }
                    }

                }
            }
        });
        boxPlayback.add(p_playbackPanel);
        // getBackground() here returns the sidebar color set at the top of setupUI.
        boxPlayback.setBackground(getBackground());
        boxPlayback.setMinimumSize(new Dimension(0, 0));
    }

    private void createAppearanceBox() {
        p_appearance = new AppearancePanel();
        boxAppearance = new SideBarUMBox2(boxContainer);
        boxAppearance.setTitle(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/appearance/message[@id='tab_colors']"));
        boxAppearance.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                if (evt.getNewValue() != null) {
                    if (evt.getPropertyName().equals("collapsed")) {
                        // Expand enables and refreshes the appearance panel; collapse disables it.
                        boolean isClosed = evt.getNewValue().equals(false);
                        p_appearance.enablePanelElements(isClosed);
                        if (isClosed) {
                            p_appearance.updateSlotInfos();
                        }
                    }

                }
            }
        });
        boxAppearance.add(p_appearance);
        boxAppearance.setBackground(getBackground());
        boxAppearance.setMinimumSize(new Dimension(0, 0));
    }

    private void createKeyboardBox() {
        p_keyBoardPanel = new KeyBoardPanel();
        boxKeyboard = new SideBarUMBox2(boxContainer);
        boxKeyboard.setTitle(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/keyboard/message[@id='tab_shortcut']"));
        boxKeyboard.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                if (evt.getNewValue() != null) {
                    if (evt.getPropertyName().equals("collapsed")) {
                        // Expand enables and refreshes the keyboard panel; collapse disables it.
                        boolean isClosed = evt.getNewValue().equals(false);
                        p_keyBoardPanel.enablePanelElements(isClosed);
                        if (isClosed) {
                            p_keyBoardPanel.updateSlotInfos();
                        }
                    }

                }
            }
        });
        boxKeyboard.add(p_keyBoardPanel);
        boxKeyboard.setMinimumSize(new Dimension(0, 0));
    }

    private void createMidiBox() {
        p_midiLearn = new MidiLearnPanel();
        boxMIDI = new SideBarUMBox2(boxContainer);
        boxMIDI.setTitle(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/midi/message[@id='tab_midi']"));
        boxMIDI.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                if (evt.getNewValue() != null) {
                    if (evt.getPropertyName().equals("collapsed")) {
                        boolean isClosed = evt.getNewValue().equals(false);
                        p_midiLearn.enablePanelElements(isClosed);
                        if (isClosed) {
                            p_midiLearn.updateSlotInfos();
                        } else {
                            // On collapse the manual MIDI-in checkbox is also unticked, besides
                            // the panel's elements being disabled.
                            p_midiLearn.getCb_midiIn_Manual().setSelected(false);
                        }
                    }

                }
            }
        });
        boxMIDI.add(p_midiLearn);
        boxMIDI.setBackground(getBackground());
        boxMIDI.setMinimumSize(new Dimension(0, 0));
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // A combo box fires DESELECTED for the old item and SELECTED for the new one; reacting
        // only to SELECTED gives one editSlot call per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            fireSlotChooserChanged();
        }

    }

    /**
     * Test harness: initialises SkinManager first because setupUI reads its colors, shows a
     * sidebar without a main panel in a 259x500 frame, and loads a SampleBank created with (4, 4).
     */
    public static void main(String[] args) {
        SkinManager.getInstance().init();
        SideBarPanel sidebar = new SideBarPanel(null);

        JFrame testFrame = new JFrame("Test");
        testFrame.setSize(259, 500);
        testFrame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        testFrame.add(sidebar);
        testFrame.setLocationRelativeTo(null);
        testFrame.setVisible(true);
        sidebar.reloadSlots(new SampleBank(4, 4));
    }

    public void reloadSlots(SampleBank sampleBank) {

        // Builds one SampleBankSlot per sample, pairing the bank with that sample's index.
        ArrayList<SampleBankSlot> list = new ArrayList<SampleBankSlot>();
        for (SampleSlot s : sampleBank.samples) list.add(new SampleBankSlot(sampleBank, s.index));
        // A DefaultComboBoxModel built from an array preselects its first item when non-empty; a
        // bank of 16 samples gives 16 entries with the first selected, and an empty bank gives a
        // null selection.
        DefaultComboBoxModel model = new DefaultComboBoxModel(list.toArray());
        cb_slotChooser.setModel(model);

        // Called directly so the edited slot follows the new model's selection.
        this.fireSlotChooserChanged();
    }

    private void fireSlotChooserChanged() {
        // Null when the model is empty or nothing is selected.
        SampleBankSlot slot = (SampleBankSlot) cb_slotChooser.getSelectedItem();
        editSlot(slot);
    }

    public void editSlot(SampleBankSlot slot) {
    }

    public void chooseSlot(SampleBankSlot slot) {
        // Selecting a different item fires itemStateChanged, which passes the slot to editSlot.
        cb_slotChooser.setSelectedItem(slot);
    }

    public AntialiasedComboBox getCb_slotChooser() {
        return cb_slotChooser;
    }

    public boolean showSaveChangesDialog() {

        SwingFactory_HC sf = SwingFactory_HC.getInstance();

        String strDialogTitle = sf.createMessageNew("samplebank/dialog[@id='save_Changes']/title");

        String strDialogMessage = sf.createMessageNew("samplebank/dialog[@id='save_Changes']/message");

        SampleBank currentSampleBank = SampleBankManager.getInstance().sampleBank;
        // The message is used as a format string only when a bank and its display name exist;
        // otherwise the raw text is shown.
        if (currentSampleBank != null && currentSampleBank.getDisplayName() != null) strDialogMessage = String.format(strDialogMessage, currentSampleBank.getDisplayName());
        // A one-element array lets the anonymous sheet listener store the answer. Its start value
        // of -1 is not YES_OPTION, so the method returns false unless YES is recorded.
        final int[] answer = new int[] { -1 };

        // On Mac OS X a Quaqua sheet attached to this panel asks the question, without the title;
        // other systems get a confirm dialog with the title.
        if (HC_OS.isMacOSX()) {
            JSheet.showOptionSheet(this, strDialogMessage, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null, new SheetListener() {

                @Override
                public void optionSelected(SheetEvent sheetEvent) {
                    answer[0] = (Integer) sheetEvent.getValue();
                }
            });
        } else {

            answer[0] = UMJOptionPane.showConfirmDialog(this, strDialogMessage, strDialogTitle, JOptionPane.YES_NO_OPTION);
        }
        // On yes, the change-settings flag is cleared and the edit button of each slot in the
        // current bank is unticked, then true is returned.
        if (answer[0] == JOptionPane.YES_OPTION) {
            SlotConfigDialog.setChangeSettings(false);
            for (SampleSlot slot : SampleBankManager.getInstance().sampleBank.samples) {
                SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot.index)
                        .getLayerUI().getB_edit().setSelected(false);
            }
            return true;
        }
        return false;

    }

    @Override
    public void samplePlayerStateChanged(SamplePlayerEvent event) {
        int eventType = event.getEventType();
        // Events of type 8 refresh the backup that the revert button restores.
        if (eventType == 8) {
            SampleBankManager.getInstance().backupSavedState();
        }
    }

    @Override
    public void setVisible(boolean aFlag) {
        // Showing stores the bank state as the revert point. Hiding unticks manual MIDI-in and
        // saves the current bank before the panel is hidden.
        if (aFlag) {
            SampleBankManager.getInstance().backupSavedState();
        } else {
            p_midiLearn.getCb_midiIn_Manual().setSelected(false);
            SampleBankManager.getInstance().saveCurrentSampleBank();
        }
        super.setVisible(aFlag);
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Selection changes are ignored while the sidebar is hidden.
        if (isVisible()) {
            ArrayList<SampleBankSlot> selectedSampleBankSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
            // A null or empty selection shows the hint. Otherwise the open boxes are refreshed for
            // the new selection before the slot boxes appear.
            if (selectedSampleBankSlots != null && selectedSampleBankSlots.size() > 0) {
                enablePanelElements();
                showSlotSettingsBoxes(true);
            } else {
                showSlotSettingsBoxes(false);
            }
        }

    }

    /**
     * Refreshes the slot info of each expanded box through its config panel. The cast relies on
     * every box in the container being a SideBarUMBox2, which holds for the six boxes added in
     * setupUI.
     */
    private void enablePanelElements() {
        for (BoxTaskPane box : boxContainer.getBoxes()) {
            if (!box.isCollapsed()) {
                ((SideBarUMBox2) box).getSampleDecksConfigPanel_AC().updateSlotInfos();
            }
        }
    }

    public GeneralSettingsPanel getP_generalSettings() {
        return p_generalSettings;
    }
}
