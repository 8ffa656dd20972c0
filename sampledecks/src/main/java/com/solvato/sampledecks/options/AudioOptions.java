/*
 * Builds and drives the audio settings page of the setup dialog, with one card for the sound
 * system and soundcard and one for the audio engine, both reached through subnavigation buttons.
 * setupUI builds both cards up front and then shows the first one. readState copies values from
 * the shared SystemPreferences singleton into the widgets and keeps "original" snapshots of them.
 * saveState writes the widget values back and compares them with those snapshots to decide whether
 * a restart is needed, and applyChanges runs the two in that order and returns the flag. readState
 * reads widgets from both cards, so setupUI must have run first.
 */
package com.solvato.sampledecks.options;

import com.evsatix.javax.swing.JSliderXInt;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.controls.UMLinkButton;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.main.view.swingcomponents.UMTitledBorder;
import com.solvato.model.audio.MixerQuality;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.model.audio.SoundSystem;
import com.solvato.model.audio.TimeStretchingQuality;
import com.solvato.sampledecks.main.setup.SetupUMJLabel;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.AbstractBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Any ChangeEvent delivered to this object through the ChangeListener interface only marks the
 * settings as needing a restart.
 */
public class AudioOptions extends AbstractOptions implements ChangeListener {
    private Logger logger = Logger.getLogger(this.getClass().getName());
    private SwingFactory_HC sf;
    private SystemPreferences prefs;

    /**
     * No widgets are created here; they are built lazily by createCardSoundcards and
     * createCardAudioEngine.
     */
    public AudioOptions(SetupDialog setupDialog) {
        sf = SwingFactory_HC.getInstance();
        prefs = SystemPreferences.getInstance();
    }

    public void stateChanged(ChangeEvent e) {
        needsRestart = true;
    }

    /**
     * Expects cb_sampler to hold the SoundcardsComboBoxModel installed by readState, otherwise the
     * cast fails; updateUI makes the combo re-render the changed list.
     */
    private void _refreshSoundcards(String s) {
        ((SoundcardsComboBoxModel) cb_sampler.getModel()).setOutput(s);
        cb_sampler.updateUI();
    }
    private AntialiasedComboBox cb_soundsystem;
    /**
     * Set by stateChanged, by the user choosing an ASIO driver and by saveState when a compared
     * value differs; cleared only in setVisible.
     */
    private boolean needsRestart = false;
    private AntialiasedComboBox cb_sampler;
    private SubnaviButton b_general;
    private CardPanel cardSoundcards;
    private SubnaviButton b_audioengine;
    private CardPanel cardAudioEngine;
    private JSliderXInt s_latency;
    private JPanel panelLatency;
    private AntialiasedComboBox cb_mixerQuality;
    private AntialiasedComboBox cb_timeStretchingQuality;
    /**
     * Snapshots taken in readState; until then they hold -1 or null, so a saveState before any
     * readState sees every value as changed.
     */
    private int originalLatency = -1;
    private int originalMixerQuality = -1;
    private int originalTimeStretchingQuality = -1;
    private SoundSystem originalSoundSystem = null;
    private AntialiasedComboBox cb_prefASIODriver;
    private int originalPrefASIODriver = -1;
    private NumericSpinner sp_fileSize;
    private NumericSpinner sp_silenceThreshold;
    private int originalSoundcard = -1;

    @Override
    public void showIt() {

    }

    @Override
    public boolean applyChanges() {
        // saveState compares against the snapshots from the previous readState, then readState
        // refreshes them. Example: latency changed from 20 to 30 gives 20 != 30, so the flag is
        // set and originalLatency becomes 30.
        saveState();
        readState();
        return needsRestart;
    }

    public void saveState() {
        // Before the GUI exists the widget fields are null, so nothing is written.
        if (isGuiCreated() == false)
            return;
        // Widget values go into prefs first, and the restart test below reads them back through
        // the prefs getters.
        prefs.audio_setLatency(s_latency.getValue());
        prefs.audio_setMixerQuality((MixerQuality) cb_mixerQuality.getSelectedItem());
        prefs.audio_setTimeStretchingQuality((TimeStretchingQuality) cb_timeStretchingQuality.getSelectedItem());
        prefs.audio_setPreferredASIODriver(cb_prefASIODriver.getSelectedIndex());
        prefs.setSoundcard(cb_sampler.getSelectedIndex());

        // Mixer and time-stretching quality are compared by their numeric level and the sound
        // system by reference. The sound system pref is written by the combo listener, not here,
        // and this is where that change is detected.
        if (originalLatency != prefs.audio_getLatency()
                || originalMixerQuality != prefs.audio_getMixerQuality().qualityLevel
                || originalTimeStretchingQuality != prefs.audio_getTimeStretchingQuality().level
                || originalSoundSystem != prefs.audio_getSoundSystem() ||
                originalPrefASIODriver != prefs.audio_getPreferredASIODriver())
            needsRestart = true;
        // A soundcard change does not request a restart; the sampler is set up again with the new
        // index right away.
        if (originalSoundcard != prefs.getSoundcard())
            PlayerFmod4.SetupSampler(prefs.getSoundcard());
        // The silence threshold is saved after the restart test, so changing it never triggers a
        // restart.
        prefs.audio_setSilenceDetectionThreshold(sp_silenceThreshold.getDoubleValue());
    }

    @Override
    public void cancelChanges() {

    }

    @Override
    protected SubnaviPanel createSubnavi() {
        // Each click calls createCardSoundcards, which builds the card only the first time.
        b_general = new SubnaviButton(sf.createMessageNew("setup/audio/jlabel[@id='soundcards']/label"));
        b_general.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createCardSoundcards();
                setCardPanel(cardSoundcards);
            }
        });

        //---- b_audioengine ----
        b_audioengine = new SubnaviButton(sf.createMessageNew("setup/audio/jlabel[@id='audioengine']/label"));
        b_audioengine.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createCardAudioEngine();
                setCardPanel(cardAudioEngine);
            }
        });

        // The group makes the two subnavigation buttons mutually exclusive.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(b_general);
        buttonGroup.add(b_audioengine);

        SubnaviPanel subnavi = super.createSubnavi();
        subnavi.add(b_general);
        subnavi.add(b_audioengine);

        return subnavi;
    }

    private void createCardSoundcards() {
        // Returns early if the card already exists, so repeated clicks reuse the same widgets.
        if (cardSoundcards != null)
            return;

        cardSoundcards = new CardPanel(this);

        AntialiasedLabel l_soundsystem = new AntialiasedLabel();
        sf.updateJLabelNew(l_soundsystem, "setup/audio/jlabel[@id='sound_system']");

        SoundSystem[] soundSystems = SoundSystem.availableSystems();
        cb_soundsystem = new AntialiasedComboBox(soundSystems);

        cb_soundsystem.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Only the SELECTED event is handled, so the DESELECTED event for the previous
                // item is ignored. The systemId is stored immediately, before any apply.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    SoundSystem newValue = (SoundSystem) e.getItem();
                    prefs.audio_setSoundSystem(newValue.systemId);
                }
            }
        });

        final UMLinkButton b_asioControlPanel = new UMLinkButton();
        b_asioControlPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        b_asioControlPanel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The native control panel call runs on its own thread, so the Swing event thread
                // does not wait for it.
                new Thread(new Runnable() {
                    public void run() {
                        PlayerFmod4.ASIOControlPanel();
                    }
                }).start();
            }
        });
        b_asioControlPanel.setText(sf.createMessageNew("setup/audio/jbutton[@id='show_asiocontrolpanel']/text"));
        // The link is shown only when at least one ASIO driver is reported.
        b_asioControlPanel.setVisible(PlayerFmod4.getASIODrivers().length > 0);


        AntialiasedLabel l_asioDevices = new AntialiasedLabel();
        sf.updateJLabelNew(l_asioDevices, "setup/audio/jlabel[@id='pref_asio_device']");
        boolean isASIO = false;
        // If the native library cannot be linked, the error is logged and isASIO stays false,
        // which hides the label.
        try {
            isASIO = PlayerFmod4.isASIOSupported();
        } catch (UnsatisfiedLinkError e) {
            logger.log(Level.WARNING, "", e);
            System.out.println("UnsatisfiedLinkError = " + e);
        }
        l_asioDevices.setVisible(isASIO);

        cb_prefASIODriver = new AntialiasedComboBox();
        cb_prefASIODriver.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    needsRestart = true;
                }
            }
        });
        // This second query sets the combo's visibility on its own. An Exception leaves the
        // current visibility, while a link error hides the combo.
        try {
            cb_prefASIODriver.setVisible(PlayerFmod4.isASIOSupported());
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        } catch (UnsatisfiedLinkError e) {
            logger.log(Level.WARNING, "", e);
            cb_prefASIODriver.setVisible(false);
        }

        // With hidemode 2, hidden ASIO widgets take no space. The first column is right-aligned
        // and at least 100 wide, followed by a fixed 10 gap and a growing field column.
        JXPanel panelOuterSoundSystem = new JXPanel(new MigLayout("hidemode 2, ins 0", "[right, 100::]10![fill,grow]", "[]"));
        panelOuterSoundSystem.setOpaque(false);
        panelOuterSoundSystem.setBorder(UMBorderFactory.createTitledBorder(sf.createMessageNew("setup/audio/jlabel[@id='sound_system']/text"), panelOuterSoundSystem));
        panelOuterSoundSystem.add(l_soundsystem, "");
        panelOuterSoundSystem.add(cb_soundsystem, "grow");
        panelOuterSoundSystem.add(l_asioDevices, "newline");
        panelOuterSoundSystem.add(cb_prefASIODriver, "grow");
        // Cell 1 2 places the link in the second column of the third row, under the ASIO driver
        // combo.
        panelOuterSoundSystem.add(b_asioControlPanel, "newline,cell 1 2, grow");

        SetupUMJLabel l_sampler = new SetupUMJLabel();
        sf.updateJLabelNew(l_sampler, "setup/audio/jlabel[@id='sampler']");

        // Starts empty; readState installs the soundcard list model.
        cb_sampler = new AntialiasedComboBox();
        JXPanel panelOuterSampler = new JXPanel(new MigLayout("ins 0", "[][fill,grow]", "[]"));
        panelOuterSampler.setOpaque(false);
        panelOuterSampler.setBorder(UMBorderFactory.createTitledBorder(sf.createMessageNew("setup/audio/jlabel[@id='soundcards']/label"), panelOuterSampler));
        panelOuterSampler.add(l_sampler, "");
        panelOuterSampler.add(cb_sampler, "grow");

        cardSoundcards.setLayout(new MigLayout("insets 0, hidemode 2", "[fill,grow]",
                "[]"));
        // On macOS the sound-system panel is built but not added, so cb_soundsystem still exists
        // for readState and saveState.
        if (HC_OS.isMacOSX() == false)
            cardSoundcards.add(panelOuterSoundSystem, "grow");
        cardSoundcards.add(panelOuterSampler, "newline,grow");
    }

    private void createCardAudioEngine() {
        // When the card already exists, only the file-length spinner is reloaded, because that
        // pref is also written elsewhere (for example by ExtraOptions).
        if (cardAudioEngine != null) {
            setFileSizeSpinnerValue();
            return;
        }

        cardAudioEngine = new CardPanel(this);

        s_latency = new JSliderXInt(JSlider.HORIZONTAL);
        s_latency.setOpaque(false);
        // Latency range is 2 to 100 ms, shown with minor ticks every 4 and labelled major ticks
        // every 10.
        s_latency.setMinimum(2);
        s_latency.setMaximum(100);
        s_latency.setSnapToTicks(false);
        s_latency.setPaintTicks(true);
        s_latency.setPaintTrack(true);
        s_latency.setPaintLabels(true);
        s_latency.setMinorTickSpacing(4);
        s_latency.setMajorTickSpacing(10);
        s_latency.addMouseWheelListener(new MouseWheelListener() {

            public void mouseWheelMoved(MouseWheelEvent e) {
                // A positive wheel rotation raises the value by one minor tick; zero or negative
                // lowers it.
                if (e.getWheelRotation() > 0)
                    s_latency.increaseValueByMinorTickSpacing();
                else
                    s_latency.decreaseValueByMinorTickSpacing();
            }
        });
        // right click resets the latency to its default
        s_latency.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isRightMouseButton(e)) {
                    s_latency.setValue(prefs.audio_getLatencyDefault());
                }
            }
        });
        // Keeps the border title showing the current value while dragging.
        s_latency.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                updateLatencyLabel();
            }
        });
        // updateLatencyLabel reads panelLatency's border, so the panel must exist first; the
        // explicit call sets the initial title.
        panelLatency = createBlock(sf.createMessageNew("setup/audio/jlabel[@id='latency']/text"), s_latency);
        updateLatencyLabel();

        cb_mixerQuality = new AntialiasedComboBox(MixerQuality.values());
        JPanel panelMixerQuality = createBlock(sf.createMessageNew("setup/audio/message[@id='mixer_quality']"), cb_mixerQuality);

        cb_timeStretchingQuality = new AntialiasedComboBox(TimeStretchingQuality.values());

        JXPanel panelSilenceDetection = new JXPanel();
        panelSilenceDetection.setLayout(new MigLayout("insets 0", "[]", "[]"));
        panelSilenceDetection.setOpaque(false);
        panelSilenceDetection.setBorder(UMBorderFactory.createTitledBorder(sf.createMessageNew("setup/gui/section[@id='general']/border[@id='silenceDetection']"), panelSilenceDetection));
        AntialiasedLabel l_silenceThreshold = new AntialiasedLabel();
        sf.updateJLabelNew(l_silenceThreshold, "setup/gui/section[@id='general']/jlabel[@id='silenceThreshold']");
        panelSilenceDetection.add(l_silenceThreshold, "");
        // A double model from -95 to -10 in steps of 0.5; a stored threshold outside that range
        // makes the model constructor throw IllegalArgumentException.
        SpinnerNumberModel sp_silenceThreshold_model = new SpinnerNumberModel(prefs.audio_getSilenceDetectionThreshold(), -95, -10, 0.5);
        sp_silenceThreshold = new NumericSpinner();
        sp_silenceThreshold.setModel(sp_silenceThreshold_model);
        sp_silenceThreshold.setValue(prefs.audio_getSilenceDetectionThreshold());
        panelSilenceDetection.add(sp_silenceThreshold, "");
        panelSilenceDetection.add(new AntialiasedLabel("(default: -42.0 dB)"));

        // Starts at 30 with a range of 1 to 3600 in steps of 1. The listener writes every change
        // straight to prefs, independent of saveState.
        sp_fileSize = new NumericSpinner(new SpinnerNumberModel(30, 1, 3600, 1));
        sp_fileSize.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                prefs.setStreamingFileLength(sp_fileSize.getIntValue());
            }
        });
        sp_fileSize.getTextField2().setEditable(true);
        JXPanel panelFileSize = new JXPanel();
        panelFileSize.setOpaque(false);
        panelFileSize.setBorder(UMBorderFactory.createTitledBorder(sf.createMessageNew("setup/audio/jlabel[@id='filelength']/text"), panelFileSize));
        panelFileSize.setLayout(new MigLayout("insets 0", "[]", "[]"));
        panelFileSize.add(sp_fileSize);
        panelFileSize.add(new AntialiasedLabel("s"));
        // Called after the listener is attached, so loading the stored value also writes it back
        // to prefs.
        setFileSizeSpinnerValue();

        cardAudioEngine.setLayout(new MigLayout("insets 0, flowx", "[fill,grow]", "[]"));
        cardAudioEngine.add(panelLatency, "");
        cardAudioEngine.add(panelMixerQuality, "newline");
        // The silence panel is added only when isSD_20 is true; the spinner is built regardless
        // because readState and saveState use it.
        if (prefs.isSD_20())
            cardAudioEngine.add(panelSilenceDetection, "newline, spanx 3 , grow");
        cardAudioEngine.add(panelFileSize, "newline");

    }

    /**
     * Does nothing until the audio-engine card has built the spinner.
     */
    public void setFileSizeSpinnerValue() {
        if (sp_fileSize == null)
            return;
        sp_fileSize.setValue(prefs.getStreamingFileLength());
    }

    /**
     * The border may be a TitledBorder or a UMTitledBorder; both get the same title. Example:
     * slider 40 with default 20 gives "<label>: 40 ms (default 20 ms)".
     */
    private void updateLatencyLabel() {
        AbstractBorder b = (AbstractBorder) panelLatency.getBorder();
        if (b instanceof TitledBorder)
            ((TitledBorder) b).setTitle(String.format(sf.createMessageNew("setup/audio/jlabel[@id='latency']/text") + ": %d ms (default %d ms)", s_latency.getValue(), prefs.audio_getLatencyDefault()));
        else
            ((UMTitledBorder) b).setTitle(String.format(sf.createMessageNew("setup/audio/jlabel[@id='latency']/text") + ": %d ms (default %d ms)", s_latency.getValue(), prefs.audio_getLatencyDefault()));
        panelLatency.repaint();
    }

    /**
     * Wraps one component in a transparent panel with a titled border that fills the available
     * width.
     */
    private JPanel createBlock(String title, JComponent cmp) {
        JPanel panel = new JPanel();
        panel.setLayout(new MigLayout("insets 0", "[fill,grow]", "[]"));
        panel.setOpaque(false);
        panel.setBorder(UMBorderFactory.createTitledBorder(title, panel));
        panel.add(cmp);
        return panel;
    }

    @Override
    public void readState() {
        originalSoundSystem = prefs.audio_getSoundSystem();
        originalPrefASIODriver = prefs.audio_getPreferredASIODriver();
        System.out.println("originalPrefASIODriver = " + originalPrefASIODriver);

        // The same soundcard list backs both the sampler combo and the ASIO driver combo.
        String[] soundcards = PlayerFmod4.getSoundcardsStatic();
        cb_soundsystem.setSelectedItem(originalSoundSystem);
        cb_sampler.setModel(new SoundcardsComboBoxModel(soundcards));

        cb_prefASIODriver.setModel(new SoundcardsComboBoxModel(soundcards));
        // A stored index that is not below the current device count is not applied, and the combo
        // keeps its default selection.
        if (prefs.getSoundcard() < cb_sampler.getItemCount())
            cb_sampler.setSelectedIndex(prefs.getSoundcard());

        originalLatency = prefs.audio_getLatency();
        originalMixerQuality = prefs.audio_getMixerQuality().qualityLevel;
        originalTimeStretchingQuality = prefs.audio_getTimeStretchingQuality().level;
        originalPrefASIODriver = prefs.audio_getPreferredASIODriver();
        originalSoundcard = prefs.getSoundcard();
        // Setting the slider fires its change listener, which refreshes the latency title.
        s_latency.setValue(originalLatency);
        cb_mixerQuality.setSelectedItem(prefs.audio_getMixerQuality());
        cb_timeStretchingQuality.setSelectedItem(prefs.audio_getTimeStretchingQuality());
        // Selecting the index fires the ASIO listener, which sets needsRestart; the flag is saved
        // and restored so this programmatic load is not taken for a user change.
        boolean restart = needsRestart;
        cb_prefASIODriver.setSelectedIndex(originalPrefASIODriver);
        needsRestart = restart;
        sp_silenceThreshold.setValue(prefs.audio_getSilenceDetectionThreshold());
    }

    @Override
    public void setVisible(boolean aVisible) {
        // The restart flag is cleared both when the page is shown and when it is hidden.
        needsRestart = false;
        super.setVisible(aVisible);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Both cards are built here so readState and saveState find their widgets. doClick then
        // selects the first button and shows the soundcards card through its listener.
        createCardSoundcards();
        createCardAudioEngine();

        b_general.doClick();

    }

}
