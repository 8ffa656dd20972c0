/*
 * Provides the recording section of the setup dialog: a page with a record-device combo and a
 * recording-format combo, built lazily and shown when its "general" navigation button is pressed.
 * setupUI builds the panel and clicks that button; refresh fills both combos from the native
 * player and restores the saved choices from the system preferences. saveSettings writes both
 * selections back to the preferences and the sample recorder. It runs whenever the format
 * selection changes and again when isReady is called. The level slider and the two combos are
 * created only once, because buildPanel returns early after the first call.
 */
package com.solvato.sampledecks.setup;

import com.evsatix.gui.Translator;
import com.solvato.main.progress.CardHostPanel;
import com.solvato.main.progress.CardPanel;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.model.audio.NativePlayer;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.sampledecks.components.ValueSlider;
import com.solvato.sampledecks.main.SampleRecorder;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;

import javax.swing.JSlider;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.combobox.ListComboBoxModel;

/**
 * Setup page for the recording settings.
 *
 */
public final class RecordingPage extends CardHostPanel {

    /**
     * The system preferences
     */
    private SystemPreferences preferences;
    /**
     * Button to toggle to general panel.
     */
    private SubnaviButton generalButton;
    /**
     * General panel
     */
    CardPanel pagePanel;
    /**
     * Level slider
     */
    JSlider levelSlider;
    /**
     * Combo displaying all detected audio devices
     */
    private AntialiasedComboBox recordDeviceCombo;
    /**
     * Panel for the mixdown format
     */
    private JXPanel formatPanel;
    /**
     * Lists the mixdown formats; any item event on it saves the settings at once.
     */
    private AntialiasedComboBox formatCombo;

    /**
     * Only fetches the translator and preferences singletons; widgets are built later by
     * buildPanel, so fields such as recordDeviceCombo stay null until then.
     */
    public RecordingPage() {
        resources = Translator.getInstance();
        preferences = SystemPreferences.getInstance();
    }

    @Override
    public SubnaviPanel createContent() {
        // The parent creates the navigation panel; this page adds its single button to it.
        SubnaviPanel p = super.createContent();

        generalButton = new SubnaviButton("general", resources.lookupText("setup/gui/section[@id='general']/jlabel[@id='general']/text", true));
        // Pressing the button builds the page on first use and then shows it as the current card.
        generalButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                buildPanel();
                setCard(pagePanel);
            }
        });
        p.addButton(generalButton);

        return p;
    }

    /**
     * Builds the page widgets once; later calls return immediately because pagePanel is only null
     * before the first build.
     */
    void buildPanel() {
        if (pagePanel != null) {
            return;
        }
        new ValueSlider(0, 0, 100, preferences.getRecordValue());
        levelSlider = new JSlider(SwingConstants.HORIZONTAL,
                0, 100, preferences.getRecordValue());
        levelSlider.setBackground(new Color(209, 215, 218));
        levelSlider.setPaintTicks(true);
        levelSlider.setPaintTrack(true);
        levelSlider.setPaintLabels(true);
        levelSlider.setMinorTickSpacing(5);
        levelSlider.setMajorTickSpacing(10);
        levelSlider.setOpaque(false);
        // Each wheel notch moves the slider by the minor tick spacing, e.g. a rotation of -1 from
        // 50 gives 45; JSlider keeps the value within 0..100.
        levelSlider.addMouseWheelListener(new MouseWheelListener() {

            public void mouseWheelMoved(MouseWheelEvent event) {
                levelSlider.setValue(levelSlider.getValue() + (levelSlider.getMinorTickSpacing() * event.getWheelRotation()));
            }
        });
        
        JXPanel p_recordDevice = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
        p_recordDevice.setOpaque(false);
        p_recordDevice.setBorder(UMBorderFactory.createTitledBorder(resources.lookupText("setup/recording/jlabel[@id='record_device']/text", true), p_recordDevice));
        recordDeviceCombo = new AntialiasedComboBox();
        p_recordDevice.add(recordDeviceCombo, "grow");
        
        formatCombo = new AntialiasedComboBox();
        // Saving on each item change means a new format is stored without waiting for OK or Apply.
        formatCombo.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent event) {
                saveSettings();
            }
        });
        formatCombo.setBorder(null);
        formatPanel = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
        formatPanel.setBorder(UMBorderFactory.createTitledBorder(resources.lookupText("setup/recording/jlabel[@id='recordingFormat']/text", true), p_recordDevice));
        formatPanel.setOpaque(false);
        formatPanel.add(formatCombo);
        
        // The card panel is created last, so a non-null pagePanel means every widget above already
        // exists.
        pagePanel = new CardPanel(this);
        pagePanel.setLayout(new MigLayout("insets 0, flowx", "[grow,fill]", "[]"));
        pagePanel.add(p_recordDevice, "grow , wrap");
        pagePanel.add(formatPanel, "grow , wrap");
    }

    @Override
    public void setupUI() {
        // buildPanel must run before the click so the click's listener finds pagePanel ready; the
        // click then shows it.
        super.setupUI();
        buildPanel();
        generalButton.doClick();
    }

    @Override
    public boolean isReady() {
        // Saves the selections and returns false, so this page never makes the dialog ask for a
        // restart.
        saveSettings();
        return false;
    }

    /**
     * Each of the two saves has its own try block, so a failure while storing the device does not
     * stop the format from being stored; exceptions are ignored and the method always returns
     * false.
     */
    public boolean saveSettings() {
        // Save record device and recording format.
        try {
            // The combo index is stored in the preferences and also passed to the live recorder,
            // so the change takes effect without a restart.
            preferences.setRecordDevice(recordDeviceCombo.getSelectedIndex());
            SampleRecorder.getInstance().setRecordDevice(recordDeviceCombo.getSelectedIndex());
        } catch (Exception e) {
        }
        try {
            SystemPreferences.getInstance().setMixRecordingOutputFormat((MixdownFormat) formatCombo.getSelectedItem());
        } catch (Exception e) {            
        }
        return false;
    }

    @Override
    public void populate() {
    }

    @Override
    public void refresh() {
        // The format list comes from the native player each time refresh runs, so the combo
        // reflects the formats currently available.
        ArrayList<MixdownFormat> mixFormats = NativePlayer.getMixdownFormats2().getMixdownFormats();
        formatCombo.setModel(new ListComboBoxModel(mixFormats));
        // Init the "Record Device" list and preselect the current one.
        SampleRecorder recorder = SampleRecorder.getInstance();
        // the recorder's player is created on demand
        if (recorder.player == null) {
            recorder.createPlayer(4);
        }
        recordDeviceCombo.setModel(new SoundcardComboModel(NativePlayer.getRecordDevices()));
        // The stored device index is applied only when it is below the number of listed devices,
        // so an index saved for a device that is no longer present is not selected.
        if (preferences.getRecordDevice() < recordDeviceCombo.getItemCount()) {
            recordDeviceCombo.setSelectedIndex(preferences.getRecordDevice());
        }
        // Restoring the saved format goes through formatCombo, whose item listener then saves both
        // settings again.
        formatCombo.setSelectedItem(SystemPreferences.getInstance().getMixRecordingOutputFormat());
    }
}
