/*
 * Builds and drives a single shared dialog for editing one sample slot. A header of tab toggle
 * buttons swaps one of five settings panels into the body, with OK and Cancel buttons below.
 * show() first copies the chosen slot and clones its bank's key, MIDI and MIDI-out maps, so
 * revertAndHide() can put them back on Cancel, Escape or window close. close() keeps the edits
 * instead, stores the selected tab's position in preferences and rebuilds the slot grid. A shared
 * list selection model reaches the dialog through valueChanged(), and show() mutes that link while
 * it selects the slot itself.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.explodingpixels.macwidgets.HudWindow;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.solvato.main.progress.GradientHeaderBar;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.slotconfig.MidiPanel;
import com.solvato.sampledecks.slotconfig.ShortcutPanel;
import com.solvato.sampledecks.slotconfig.SlotAppearancePanel;
import com.solvato.sampledecks.slotconfig.SlotConfigPanel2;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;

import net.miginfocom.swing.MigLayout;

/**
 * The configuration dialog for sample slots.
 */
public final class SlotConfigPanel extends org.jdesktop.swingx.JXPanel implements ItemListener, javax.swing.event.ListSelectionListener {

    /**
     * Single shared panel, created on first use by getInstance().
     */
    private static SlotConfigPanel instance;
    private Translator localizer;
    private SystemPreferences preferences;
    /**
     * On macOS this is the HudWindow's own dialog; elsewhere it is a UMJDialog whose cancel and
     * window-close paths go to revertAndHide().
     */
    private javax.swing.JDialog dialog;
    private Logger logger = Logger.getLogger(getClass().getName());
    private SampleSlot sampleBankSlot;
    private SubnaviButton filesButton;
    private javax.swing.ButtonGroup tabGroup;
    private org.jdesktop.swingx.JXPanel contentPanel;
    private SubnaviButton midiButton;
    private SubnaviButton shortcutsButton;
    private SubnaviButton colorsButton;
    private SubnaviButton playModeButton;
    private HudWindow hudWindow;
    //WHEN YOU ADD A NEW TAB IN THE PANEL, REMEMBER TO:
    //ADD IT TO THE HASHMAP TABPANELS;
    private HashMap<String, Component> tabPanels = new HashMap<String, Component>();
    /**
     * Panel now in body cell 0 1; it is removed before the next one is added, so that cell holds
     * only one tab panel at a time.
     */
    private Component currentTabPanel;
    private SubnaviButton soundButton;
    private MidiPanel midiPanel;
    private ShortcutPanel shortcutsPanel;
    private SlotAppearancePanel colorsPanel;
    private SlotConfigPanel2 playModePanel;
    private com.solvato.sampledecks.slotconfig.SlotConfigPanel filesPanel;
    /**
     * Copy of the slot made when show() opened it; revertAndHide() puts this copy back on the slot
     * button.
     */
    private SampleSlot editedSlot;
    /**
     * Clones of the bank's key, MIDI and MIDI-out maps taken by snapshotSlotSettings();
     * revertAndHide() writes them back.
     */
    private HashMap<String, String> savedKeyBindings;
    private HashMap<String, String> savedMidiBindings;
    private HashMap<String, String> savedMidiOutMap;
    /**
     * Localized text looked up once, when the class loads, and shared by every user of the class.
     */
    public static String noImageFileMessage;

    /**
     * Synchronized, so concurrent first calls still build only one panel; the private constructor
     * makes this the only way to get one.
     */
    public static synchronized SlotConfigPanel getInstance() {

        if (instance == null) {

            instance = new SlotConfigPanel();
        }

        return instance;
    }

    static {
        Translator.getInstance().lookupText("dialog[@id='slot_configuration']/general/message[@id='no_sample_file']", true);
        noImageFileMessage = Translator.getInstance().lookupText("dialog[@id='slot_configuration']/general/message[@id='no_image_file']", true);
    }

    /**
     * Creates the UI components.
     */
    private SlotConfigPanel() {

        setBackground(new Color(0x1C1C1C));

        // macOS gets a HUD window whose root pane background is fully transparent (alpha 0).
        if (HC_OS.isMacOSX()) {
            hudWindow = new HudWindow("",
                    MainFrame.getInstance());
            dialog = hudWindow.getJDialog();
            dialog.getRootPane().setOpaque(true);
            final Color color = new Color(0,0,0,0);
            dialog.getRootPane().setBackground(color);
            hudWindow.getJDialog().setResizable(true);
            this.setOpaque(true);

        } else {
            // Non-mac dialog: its cancel action reverts edits, while its ok action calls
            // close(false), which saves the tab position and rebuilds the grid but leaves the
            // dialog open.
            dialog = new UMJDialog(MainFrame.getInstance()) {

                @Override
                public void cancel() {
                    revertAndHide();
                }

                @Override
                public void ok() {
                    close(false);
                }
            };

            final SlotConfigPanel panel = this;
            // Closing the window through its frame control discards edits the same way Cancel
            // does.
            dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                @Override
                public void windowClosing(java.awt.event.WindowEvent e) {

                    panel.revertAndHide();
                }
            });

        }
        dialog.setLocationRelativeTo(null);
        dialog.setSize(390, 400);

        localizer = Translator.getInstance();
        preferences = SystemPreferences.getInstance();

        final SlotConfigPanel owner = this;

        // Marks every mouse event on the panel's own area as consumed.
        addMouseListener(new java.awt.event.MouseListener() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                e.consume();
            }

            @Override
            public void mousePressed(java.awt.event.MouseEvent e) {
                e.consume();
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                e.consume();
            }

            @Override
            public void mouseEntered(java.awt.event.MouseEvent e) {
                e.consume();
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent e) {
                e.consume();
            }
        });

        // Single full-width column. The tab panel always goes into cell 0 1, while the header and
        // the button bar are docked and take no grid cells.
        this.setLayout(new MigLayout("ins 0 ", "[fill,grow]", "[grow][]"));
        tabGroup = new javax.swing.ButtonGroup();
        // Each button's action command is also its key in tabPanels. The order in which buttons
        // join tabGroup fixes the positions used by selectedTabIndex() and tabButtonAt(): files 0,
        // playmode 1, colors 2, shortcuts 3, midi 4, sound 5.
        filesButton = new SubnaviButton("", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/general/message[@id='tab_general']",true));
        filesButton.setActionCommand("files");
        filesButton.addItemListener(this);
        tabGroup.add(filesButton);

        
        playModeButton = new SubnaviButton("", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/playback/message[@id='tab_play_mode']",true));
        playModeButton.setActionCommand("playmode");
        playModeButton.addItemListener(this);
        tabGroup.add(playModeButton);
        
        colorsButton = new SubnaviButton("", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/message[@id='tab_colors']",true));
        colorsButton.setActionCommand("colors");
        colorsButton.addItemListener(this);
        tabGroup.add(colorsButton);
        
        shortcutsButton = new SubnaviButton("", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/keyboard/message[@id='tab_shortcut']",true));
        shortcutsButton.setActionCommand("shortcuts");
        shortcutsButton.addItemListener(this);
        tabGroup.add(shortcutsButton);
        
        midiButton = new SubnaviButton("", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/message[@id='tab_midi']",true));
        midiButton.setActionCommand("midi");
        midiButton.addItemListener(this);
        tabGroup.add(midiButton);

        
        soundButton = new SubnaviButton("", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/message[@id='tab_sound']",true));
        soundButton.setActionCommand("sound");
        soundButton.addItemListener(this);
        tabGroup.add(soundButton);
        
        
        // Header bar lays the tab buttons out in one row with no gaps; soundButton belongs to
        // tabGroup but is not placed in this bar.
        final GradientHeaderBar hb = new GradientHeaderBar();
        hb.setLayout(new MigLayout("insets 0, gap 0, flowx",
                "[]",
                "[]"));
        hb.add(filesButton,"");
        
        hb.add(playModeButton,"");
        hb.add(colorsButton,"");
        hb.add(shortcutsButton,"");
        hb.add(midiButton,"");

        this.add(hb, "dock north, grow");

        contentPanel = new org.jdesktop.swingx.JXPanel();
        contentPanel.setOpaque(false);


        midiPanel = new MidiPanel();
        shortcutsPanel = new ShortcutPanel();
        colorsPanel = new  SlotAppearancePanel();
        playModePanel = new SlotConfigPanel2();
        filesPanel = new com.solvato.sampledecks.slotconfig.SlotConfigPanel();

        tabPanels.put("files", filesPanel);
        tabPanels.put("playmode", playModePanel);
        tabPanels.put("colors", colorsPanel);
        tabPanels.put("shortcuts", shortcutsPanel);
        tabPanels.put("midi", midiPanel);
        Component c;
        // Files panel is shown first; currentTabPanel is still null here, so nothing is removed.
        c = tabPanels.get("files");
        if (currentTabPanel != null) {
            this.remove(currentTabPanel);
        }
        add(c, "cell 0 1,grow");
        currentTabPanel = c;

        // HudButtonUI is set again on every updateUI(), so the HUD button style survives
        // look-and-feel changes.
        UMJButton jbApply = new UMJButton() {

            @Override
            public void updateUI() {
                setUI(new HudButtonUI());

            }
        };
        localizer.translateButton(jbApply, "dialog[@id=\'slot_configuration\']/jbutton[@id=\'apply\']");
        jbApply.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                owner.close(false);
            }
        });

        UMJButton jbOK = new UMJButton() {

            @Override
            public void updateUI() {
                setUI(new HudButtonUI());

            }
        };
        localizer.translateButton(jbOK, "dialog[@id=\'slot_configuration\']/jbutton[@id=\'ok\']");
        jbOK.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // OK commits: close(true) hides the dialog and clears every slot's edit toggle.
                owner.close(true);
            }
        });
        jbOK.setDefaultCapable(true);

        UMJButton jbCxl = new UMJButton() {

            @Override
            public void updateUI() {
                setUI(new HudButtonUI());

            }
        };
        localizer.translateButton(jbCxl, "dialog[@id=\'slot_configuration\']/jbutton[@id=\'cancel\']");
        jbCxl.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                owner.revertAndHide();
            }
        });
        JPanel jp = new JPanel();
        jp.setLayout(new MigLayout("ins 0,", "push[]push", "[]"));
        jp.setOpaque(false);
        jp.add(jbOK, "cell 0 0,tag ok");
        jp.add(jbCxl, "cell 0 0,tag cancel");

        // Enter triggers OK through the root pane's default button.
        this.dialog.getRootPane().setDefaultButton(jbOK);
        add(jp, "dock south,grow, gapbottom 10");

        String ACTION_CANCEL = "cancel";
        // WHEN_FOCUSED means Escape cancels only while this panel itself holds focus, not while a
        // child control does.
        InputMap imap = this.getInputMap(WHEN_FOCUSED);
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), ACTION_CANCEL);
        ActionMap map = this.getActionMap();
        Action cancelAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                revertAndHide();
            }
        };

        map.put(ACTION_CANCEL, cancelAction);

        // On macOS the panel fills the HUD content pane; otherwise it is added straight to the
        // dialog.
        if (HC_OS.isMacOSX()) {
            hudWindow.getContentPane().setLayout(new MigLayout("ins 0", "fill,grow", "fill,grow"));
            hudWindow.getContentPane().add(this, "grow");
        } else {
            dialog.add(this);
        }
        // From here on, every change to the shared slot selection calls valueChanged() on this
        // panel.
        SlotButtonConfigModeLayerUI.selectionModel.addListSelectionListener(this);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
    }

    /**
     * ok=true hides the dialog and clears the edit toggles; ok=false keeps it visible. Both record
     * the tab position, fire the event and rebuild the slot grid from the bank's current columns
     * and rows.
     */
    void close(boolean ok) {
        preferences.setLastSlotConfigDialogTabIndex(selectedTabIndex());
        EventDispatcher.getInstance().fireEvent(new SolvaToEvent(6));
        dialog.setVisible(!ok);

        SampleBank bank = SampleBankManager.getInstance().sampleBank;
        MainFrame.getInstance().slotPanel.createLayout(bank, bank.columns, bank.rows);
        this.midiPanel.manualCheckBox.setSelected(false);
        if (ok) {
            deselectAllSlotButtons();
        }
    }

    public static void onSettingsChanged(boolean changeSettings) {
    }

    /**
     * Returns the selected button's position in tabGroup's add order by matching action commands;
     * for example, playmode gives 1. Returns -1 if no element matches.
     */
    private int selectedTabIndex() {
        int selectedIndex = 0;

        String sel = tabGroup.getSelection().getActionCommand();
        Enumeration keys = tabGroup.getElements();
        while (keys.hasMoreElements()) {
            UMJToggleButton key = (UMJToggleButton) keys.nextElement();
            if (key.getActionCommand().equals(sel)) {
                return selectedIndex;
            }
            selectedIndex++;
        }
        return -1;
    }

    /**
     * Deselects the slot buttons of all slots in the current sample bank.
     */
    private static void deselectAllSlotButtons() {
        SampleBankManager sampleBankManager = SampleBankManager.getInstance();
        SampleBank sb = sampleBankManager.sampleBank;
        for (SampleSlot sampleSlot : sb.samples) {
            SampleButton b = MainFrame.getInstance().slotPanel.getSlotButton(sampleSlot.index);
            // Slots whose index has no button are skipped.
            if (b != null) {
                b.configModeLayerUi.getB_edit().setSelected(false);
            }
        }
    }

    /**
     * Acts only once show() has taken a snapshot. editedSlot is not cleared here, so a later call
     * restores the same snapshot again. The dialog is hidden in every case.
     */
    void revertAndHide() {
        if (editedSlot != null) {
            SampleButton sb = MainFrame.getInstance().slotPanel.getSlotButton(editedSlot.index);
            SampleSlot currentSlot = sb.slot;
            sb.setSlot(editedSlot);
            // The sample is reloaded when the live path is null or differs from the snapshot's: a
            // live path of "b.wav" against a snapshot of "a.wav" reloads, while equal paths skip
            // loadSlot.
            if (currentSlot.getFilePath() == null || !currentSlot.getFilePath().equals(editedSlot.getFilePath())) {
                SampleBankManager.getInstance().loadSlot(editedSlot, true);
            }
            if (savedKeyBindings != null) {
                editedSlot.sampleBank.keyBindings = savedKeyBindings;
                // Key bindings are also pushed into the main frame's key map, not only stored on
                // the bank.
                MainFrame.getInstance().setKeyMap(savedKeyBindings);
            }
            if (savedMidiBindings != null) {
                editedSlot.sampleBank.midiBindings = savedMidiBindings;
            }
            if (savedMidiOutMap != null) {
                editedSlot.sampleBank.mouseBindings = savedMidiOutMap;
            }
            this.midiPanel.manualCheckBox.setSelected(false);
            sb.updateUI();
        }
        dialog.setVisible(false);
    }

    /**
     * Reacts only to SELECTED events, so the previous tab's deselection does nothing. Inside each
     * branch the boolean argument is always true, because it re-tests that branch's own command.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            UMJToggleButton tb = (UMJToggleButton) e.getItem();
            String actionCommand = tb.getActionCommand();
            if (actionCommand.equals("files")) {
                filesPanel.setControlsEnabled(actionCommand.equals("files"));
                filesPanel.refresh();
            } else if (actionCommand.equals("playmode")) {
                playModePanel.setControlsEnabled(actionCommand.equals("playmode"));
                playModePanel.refresh();
            } else if (actionCommand.equals("colors")) {
                colorsPanel.refresh();
            } else if (actionCommand.equals("shortcuts")) {
                shortcutsPanel.onPanelShown(actionCommand.equals("shortcuts"));
                shortcutsPanel.refresh();
            } else if (actionCommand.equals("midi")) {
                this.midiPanel.setPanelEnabled(actionCommand.equals("midi"));
                midiPanel.refresh();
            }
            // Manual MIDI checkbox is ticked only while the midi tab is selected.
            this.midiPanel.manualCheckBox.setSelected(actionCommand.equals("midi"));
            // Swaps the body panel in cell 0 1, then revalidates and packs so the dialog resizes
            // to the new panel.
            Component c = tabPanels.get(actionCommand);
            if (currentTabPanel != null) {
                this.remove(currentTabPanel);
            }
            add(c, "cell 0 1,grow");
            this.revalidate();
            dialog.pack();
            currentTabPanel = c;
        }
    }

    /**
     * Runs on any change in the shared slot selection. Unless isSD_20() is true, it opens the
     * dialog for the first slot button in the grid, whatever slot was selected.
     */
    public void valueChanged(ListSelectionEvent e) {

        if (!SystemPreferences.getInstance().isSD_20()) {
            ArrayList<SampleButton> buttons = MainFrame.getInstance().slotPanel.slotButtons;

            if (buttons.size() > 0) {
                getInstance().show(null, true, buttons.get(0));
            }
        }


    }

    /**
     * Displays the dialog with current settings of the given sampleBankSlot.
     */
    public final void show(Point p, boolean requestFocusForDialog, SampleButton s) {
        System.out.println("show dialog");
        // An already open dialog is reverted first, so unsaved edits to the previous slot are
        // discarded.
        if (dialog.isVisible()) {
            this.revertAndHide();
        }

        // Nothing is shown while the main frame's side bar is visible.
        if (MainFrame.getInstance().sideBar.isVisible()) {
            return;
        }
        SampleButton slotButton = s;
        int i = slotButton.slotIndex;

        // The listener is removed while this slot is selected so valueChanged() does not re-enter
        // show(); the finally block adds it back even if selecting throws.
        SlotButtonConfigModeLayerUI.selectionModel.removeListSelectionListener(this);
        try {
            SlotButtonConfigModeLayerUI.selectionModel.clearSelection();
            SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(i, i);
        } finally {
            SlotButtonConfigModeLayerUI.selectionModel.addListSelectionListener(this);
        }
        this.sampleBankSlot = slotButton.slot;
        // With a null slot the dialog is not shown, but the selection change above still stands.
        if (sampleBankSlot == null) {

            logger.warning("error: samplebank null: " + sampleBankSlot);
            return;
        }

        // The copy is made before any edit and is the base that revertAndHide() restores.
        snapshotSlotSettings(sampleBankSlot.copyToBank(sampleBankSlot.sampleBank));

        String dialogTitle = localizer.lookupText("dialog[@id='slot_configuration']/jlabel[@id='title']", true);
        // The title is the display name, or the localized title when the name is null or blank,
        // followed by the 1-based slot number; slot index 0 shows as 1.
        if (sampleBankSlot.getDisplayName() == null || sampleBankSlot.getDisplayName().trim().length() == 0) {
            dialog.setTitle(dialogTitle + " " + (sampleBankSlot.index + 1));
        } else {
            dialog.setTitle(sampleBankSlot.getDisplayName() + " " + (sampleBankSlot.index + 1));
        }

        // Re-selecting the current tab refreshes its panel.
        javax.swing.ButtonModel m = tabGroup.getSelection();
        // Clearing the selection first makes setSelected fire a fresh SELECTED event into
        // itemStateChanged().
        tabGroup.clearSelection();
        tabGroup.setSelected(m, true);

        dialog.toFront();
        dialog.setLocationRelativeTo(MainFrame.getInstance());
        // selectLastTab() then moves to the tab stored by close(); selecting a different button
        // fires its own refresh.
        selectLastTab();

        dialog.pack();
        dialog.setVisible(true);
    }

    /**
     * HashMap.clone() gives new maps, so later puts into or removals from the bank's maps leave
     * the snapshot unchanged.
     */
    private void snapshotSlotSettings(SampleSlot editedSlot) {
        this.editedSlot = editedSlot;
        savedKeyBindings = (HashMap<String, String>) editedSlot.sampleBank.getKeyBindings().clone();
        savedMidiBindings = (HashMap<String, String>) editedSlot.sampleBank.getMidiBindings().clone();
        savedMidiOutMap = (HashMap<String, String>) editedSlot.sampleBank.getMidiOutMap().clone();
    }

    /**
     * A stored position out of range, such as -1 from selectedTabIndex() or any value of 6 or
     * more, gets null from tabButtonAt(), so the files tab is used.
     */
    private void selectLastTab() {
        UMJToggleButton x = tabButtonAt(preferences.getLastSlotConfigDialogTabIndex());
        if (x == null) {
            x = this.filesButton;
        }
        x.setSelected(true);
    }

    /**
     * Walks tabGroup in add order and returns the button at position pos, or null when pos is
     * negative or past the end.
     */
    private UMJToggleButton tabButtonAt(int pos) {
        int selectedIndex = 0;

        UMJToggleButton result = null;
        Enumeration keys = this.tabGroup.getElements();
        while (keys.hasMoreElements()) {
            UMJToggleButton key = (UMJToggleButton) keys.nextElement();
            if (selectedIndex == pos) {
                result = key;
                break;
            }
            selectedIndex++;
        }
        return result;

    }

    /**
     * Linear scan that returns the first key whose value equals the given value, or null if none
     * does. HashMap order is unspecified, so with duplicate values it is not fixed which key is
     * returned. Keys are cast to String.
     */
    public static String findKeyByValue(HashMap hm, Object value) {
        String key = null;

        Set entries = hm.keySet();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object curKey = it.next();
            Object object = hm.get(curKey);
            if (object.equals(value)) {
                key = (String) curKey;
                break;
            }
        }
        return key;

    }
}
