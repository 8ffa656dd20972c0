/*
 * Builds a single shared panel that records the player's mix into a file for one sample slot, with
 * a record toggle, a play toggle, a gain meter and slider, an output-name field, and OK and Cancel
 * buttons. On macOS the content lives in a HudWindow; elsewhere it lives in a UMJDialog whose ok
 * and cancel hooks route to apply and cancel. Selecting record opens and starts a native mixdown
 * file through PlayerNative, and deselecting it stops the recorder and loads the recorded sample.
 * showIt must supply a slot before play, record or Cancel are used, because they all read
 * currentSlot. OK stops playback and recording and hides the dialog, while Cancel also restores
 * the slot's saved file path, reloads the slot and disposes the dialog.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.SimpleSlider;
import com.evsatix.gui.Translator;
import com.explodingpixels.macwidgets.HudWindow;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudSliderUI;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.slotconfig.ResettableTextField;
import com.solvato.util.HC_OS;
import com.solvato.util.file.PathFile;
import com.dravelia.ui.UMToggleButtonUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.PlayerNative;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class RecordingPreferencesDialog extends JXPanel{
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot build two
     * dialogs.
     */
    private  static RecordingPreferencesDialog instance;

    private HudWindow hudWindow;

    private JDialog dialog;

    UMJToggleButton recordButton;
    private AntialiasedLabel levelLabel;

    ResettableTextField nameField;

    private Translator translator;
    SystemPreferences preferences;
    private GainMeter gainMeter;
    SimpleSlider gainSlider;
    private JXPanel gainPanel;
    /**
     * Set by showIt; playSample, stopSample and cancel dereference it.
     */
    private SampleSlot currentSlot;
    UMJToggleButton playButton;
    /**
     * The slot's file path captured in showIt, which cancel writes back before reloading the slot.
     */
    private String savedSlotName;

    /**
     * These defaults are replaced by translated texts in the constructor. The record button shows
     * recordText while selected and stopText while not.
     */
    String recordText = "Recording";
    String stopText = "Stop";
    /**
     * Polls every 100 ms during playback to notice when the slot has finished playing.
     */
    private Timer playTimer;

    public static synchronized RecordingPreferencesDialog getInstance() {
        if ( instance == null ) {
            instance = new RecordingPreferencesDialog();
        }
        return instance;
    }


    /**
     * The order of steps matters here. The dialog must exist before setupUI, because setupUI adds
     * content to it and createButtonPanel sets its root pane's default button. addListener must
     * run after setupUI, because it attaches to nameField.
     */
    private RecordingPreferencesDialog() {
        translator = Translator.getInstance();
        preferences = SystemPreferences.getInstance();
        recordText = translator.lookupText("dialog[@id='slot_configuration']/general/jbutton[@id='record']/message[@id='on']", true);
        stopText = translator.lookupText("dialog[@id='slot_configuration']/general/jbutton[@id='record']/message[@id='off']", true);
        if ( HC_OS.isMacOSX() ) {
            hudWindow = new HudWindow("");
            dialog = hudWindow.getJDialog();
            hudWindow.getContentPane().setOpaque(true);
            hudWindow.getContentPane().setBackground(new Color(0x2c2c2c));
        }
        else {
            // Outside macOS, the dialog's own ok and cancel actions and the window close button
            // all end in apply or cancel on this panel.
            dialog = new UMJDialog( MainFrame.getInstance() ) {
                @Override
                public void cancel() {
                    RecordingPreferencesDialog.this.cancel();
                }

                @Override
                public void ok() {
                    RecordingPreferencesDialog.this.apply();
                }
            };
            dialog.addWindowListener( new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent e) {
                    cancel();
                }
            });
        }
        // Passing null centres the dialog on the screen.
        dialog.setLocationRelativeTo(null);



        setupUI();

        SampleRecorder sampleRecorder = SampleRecorder.getInstance();
        // Recording on the shared SampleRecorder is started as soon as the dialog is built, and
        // again each time it is shown.
        sampleRecorder.startRecording();

        addListener();


    }

    /**
     * Each edit to the name field is written straight to the preferences, and startRecord later
     * reads the output name back from there. Hiding the dialog stops the recorder's timer, with a
     * null check since the timer may not exist.
     */
    private void addListener() {
        nameField.addTextFieldChangeListener( new TextChangeListener() {
            @Override
            public void textChanged() {
                String text = nameField.getText();
                preferences.setMixRecordingUserOutputName( text );
            }
        });

        dialog.addComponentListener( new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                SampleRecorder sampleRecorder = SampleRecorder.getInstance();
                sampleRecorder.startRecording();
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                SampleRecorder sampleRecorder = SampleRecorder.getInstance();
                if ( sampleRecorder.timer != null ) {
                    sampleRecorder.timer.stop();
                }
            }
        });
    }


    /**
     * Rows are stacked top to bottom as record controls, gain, and name field, with the OK and
     * Cancel panel docked at the bottom. On macOS they go into the HUD content pane; elsewhere
     * they go into this panel, which is then added to the dialog.
     */
    private void setupUI() {
        JComponent panel;

        panel = new JXPanel(new MigLayout("insets 0", "[fill,grow]","[]"));
        panel.setOpaque(false);

        panel.setBorder(
                UMBorderFactory.createTitledBorder(
                        translator.lookupText( "dialog[@id='slot_configuration']/general/recorddialog/message[@id='name']" , true),
                        panel,
                        AppTheme.warningColor
                ));

        nameField = new ResettableTextField();
        nameField.setShowResetButton(true);
        nameField.setText( preferences.getMixRecordingOutputName() );
        panel.add(nameField, "grow" );


        levelLabel = new AntialiasedLabel("00:00"){
            @Override
            public void updateUI() {
                super.updateUI();
                setHorizontalAlignment(JLabel.CENTER);
                setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD,13f));
                setForeground(Color.white);
            }
        };

        // The recorder writes the elapsed recording time into this label, which starts at 00:00.
        SampleRecorder.getInstance().timeLabel = levelLabel;

        JXPanel imagePanel = new JXPanel(new MigLayout("ins 0","[]","[]"));
        imagePanel.setOpaque(false);
        imagePanel.setBorder(UMBorderFactory.createBoxBorder(imagePanel));
        imagePanel.add(levelLabel, "");



        recordButton = new UMJToggleButton() {
            @Override
            public void updateUI() {
                setUI(new HudButtonUI());
            }
        };
        translator.translateButton(recordButton,"dialog[@id='slot_configuration']/general/jbutton[@id='record']");
        recordButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // Selecting record first deselects play, whose listener then stops the slot, so
                // playback and recording never overlap. Deselecting passes true to stopRecord so
                // the recorded sample is loaded. Play is only offered while not recording.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    if (playButton.isSelected()) {
                        playButton.setSelected(false);
                    }
                    recordButton.setText( recordText );
                    startRecord();
                } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                    stopRecord(true);
                    recordButton.setText( stopText );
                }

                playButton.setVisible(!recordButton.isSelected());
            }
        });



        playButton = new UMJToggleButton() {
            @Override
            public void updateUI() {
                UMToggleButtonUI umToggleButtonUI = new UMToggleButtonUI();
                umToggleButtonUI.setIconUrl( getClass().getResource("/res/pics/b-play-off.png"));
                umToggleButtonUI.setSelectedUrl(getClass().getResource("/res/pics/b-play-on.png"));
                setUI( umToggleButtonUI );
            }
        };
        // Play stays hidden until a recording has been stopped; hidemode 2 below lets it take no
        // space while hidden.
        playButton.setVisible(false);

        playButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    playSample();
                } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                    stopSample();
                }
            }
        });


        JXPanel recordPanel = new JXPanel(new MigLayout("insets 0, flowx","push[][][]push", "10[]10"));
        recordPanel.setOpaque(false);
        recordPanel.setBorder(
                UMBorderFactory.createTitledBorder(
                        translator.lookupText( "dialog[@id='slot_configuration']/general/recorddialog/message[@id='name']" , true),
                        (JComponent)recordPanel,
                        AppTheme.warningColor
                ));


        recordPanel.add(recordButton,"");
        recordPanel.add(playButton,"hidemode 2");
        recordPanel.add(imagePanel,"");


        gainPanel = new JXPanel(new MigLayout("insets 0", "[fill,grow]","[]"));
        gainPanel.setOpaque(false);
        gainPanel.setBorder(
                UMBorderFactory.createTitledBorder(
                        "",
                        gainPanel,
                        AppTheme.warningColor
                ));
        gainMeter = new GainMeter();
        SampleRecorder.getInstance().levelMeter = gainMeter;
        gainMeter.setBackground( new Color(0x2c2c2c) );
        
        // State saving and reading are disabled so the value comes only from the preferences in
        // showIt, and the tooltip shows the raw value.
        gainSlider = new SimpleSlider(){
            // ignore any state save and read requests
            public void saveState() {}

            public void readState() {}
            
            @Override public String getToolTipText() {
                return String.valueOf( getValue() );
            }

            @Override
            public void updateUI() {
                setUI( new HudSliderUI( gainSlider ));
            }
        };
        // The gain runs from 0 to 100, with ticks every 5 and labelled steps every 10.
        gainSlider.setMinimum(0 );
        gainSlider.setMaximum( 100 );
        gainSlider.setOrientation(SwingConstants.HORIZONTAL);
        gainSlider.setOpaque(false);
        gainSlider.setFocusable( false );
        gainSlider.setPaintLabels(false );
        gainSlider.setPaintTicks(true);
        gainSlider.setPaintTrack(true);
        gainSlider.setMinorTickSpacing( 5 );
        gainSlider.setMajorTickSpacing( 10 );

        gainSlider.addMouseWheelListener( new MouseWheelListener() {
            @Override
            public void mouseWheelMoved( final MouseWheelEvent e ) {
                // Each wheel notch moves the gain by one minor tick of 5. For example, a value of
                // 50 with a rotation of -2 becomes 40.
                gainSlider.setValue( gainSlider.getValue() + gainSlider.getMinorTickSpacing() * e.getWheelRotation() );

            }
        });
        // Every gain change is applied to the recorder, shown in the gain panel title and saved as
        // the recording volume.
        gainSlider.addChangeListener( new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                SampleRecorder.getInstance().setVolume( gainSlider.getValue() );
                refreshVolumeDisplay();
                preferences.setRecordingVolume( gainSlider.getValue() );
            }
        });
        
        gainPanel.add( gainMeter, "grow" );
        gainPanel.add( gainSlider, "newline , grow" );

        JComponent contentPane;
        if ( HC_OS.isMacOSX() ) {
            contentPane = hudWindow.getContentPane();
        }
        else {
            contentPane  = this;
        }
        contentPane.setBackground(  new Color(0x2c2c2c) );
        contentPane.setLayout(new MigLayout("ins 0", "[fill,grow]", "[]"));
        contentPane.add(recordPanel,"growx, gaptop 10");
        contentPane.add( gainPanel, "newline ,  grow" );
        contentPane.add(panel, "newline, grow ");
        contentPane.add(createButtonPanel(), "dock south,grow, gapbottom 10");

        if ( !HC_OS.isMacOSX() ) {
            dialog.add( contentPane );
        }
    }


    /**
     * Also reached when the play button is deselected, either by the user or by the poll timer.
     */
    void stopSample() {
        SampleBankManager.getInstance().stopSlot( currentSlot );
    }

    /**
     * Any earlier poll timer is stopped before a new one is created, so only one polls at a time.
     * Each tick checks the slot's button in the main slot panel, and once that button is no longer
     * selected, it deselects play (which stops the slot through the listener) and stops itself. If
     * no button exists for the slot index, each tick returns early and the timer runs until
     * stopTimer.
     */
    void playSample() {
        System.out.println("currentslot.getName() = " + currentSlot.getDisplayName() );
        System.out.println("currentslot.getEndTime() = " + currentSlot.getEffectiveLength() );
        SampleBankManager.getInstance().playSlot(  currentSlot );
        MainFrame mainFrame = MainFrame.getInstance();
        SampleButton slotButton = mainFrame.slotPanel.getSlotButton( currentSlot.index );
        if ( playTimer != null && playTimer.isRunning() ) {
            playTimer.stop();
        }

        playTimer = new Timer( 100, new ActionListener() {
            @Override
            public void actionPerformed( ActionEvent e ) {
                if ( slotButton == null || slotButton.isSelected() ) {
                    return;
                }
                System.out.println("slotButton.getSampleBankSlot().getName() = " + slotButton.slot.getDisplayName());
                System.out.println("slotButton.getSampleBankSlot().getEndTime() = " + slotButton.slot.getEffectiveLength() );
                playButton.setSelected(false);
                stopTimer();
            }
        });
        playTimer.start();
    }

    void stopTimer() {
        if ( playTimer != null && playTimer.isRunning() ) {
            playTimer.stop();
        }
    }

    /**
     * An empty name field is refilled from the preferences, and that refill is also written back
     * through the change listener. The file path is the output directory plus File.separator plus
     * the output name; a directory of rec and a name of take1 give rec, separator, take1. mkdir
     * creates only the last directory level. The native open returns 1 on success, and only then
     * does the mixdown start.
     */
    void startRecord() {
        if ( nameField.getText().length() <= 0 ) {
            nameField.setText( preferences.getMixRecordingOutputName() );
        }

        SampleRecorder sampleRecorder = SampleRecorder.getInstance();
        sampleRecorder.recording = true;

        sampleRecorder.recordStartTime = System.currentTimeMillis();

        String outputDir = sampleRecorder.preferences.getMixRecordingOutputDirectory();

        File dir = new File( outputDir );
        if ( !dir.exists() ) {
            dir.mkdir();
        }

        String outputName = sampleRecorder.preferences.getMixRecordingOutputName();
        String recordedFilePath = dir.getAbsolutePath().concat( File.separator ).concat( outputName );
        File recordedFile = new File(recordedFilePath);

        boolean ok = PlayerNative.PlayerMixDownopenFile( sampleRecorder.player.playerId, recordedFile.getAbsolutePath(), sampleRecorder.preferences.getMixRecordingOutputFormat().getId(), sampleRecorder.preferences.getMixRecordingOutputBitrate( sampleRecorder.preferences.getMixRecordingOutputFormat() ) ) == 1;
        if (ok) {
            sampleRecorder.recordedFile = recordedFile;
            sampleRecorder.timer.restart();
            PlayerNative.PlayerMixDownstart(sampleRecorder.player.playerId);
        }
        else {
            System.out.println("MixdownStart fehlgeschlagen");
            // On failure the recording flag is reset, the button is deselected and its text
            // reverted, and the method returns before the gain is applied.
            sampleRecorder.recording = false;
            recordButton.setSelected(false, true);
            recordButton.setText( stopText );
            return;
        }
        // Gain is applied and the label turned red once opening succeeded.
        SampleRecorder.getInstance().setVolume( gainSlider.getValue() );
        levelLabel.setForeground(Color.red);
    }


    /**
     * The flag decides whether the recorder loads the recorded file as the slot's sample.
     */
    void stopRecord(boolean loadRecordedSample) {
            SampleRecorder.getInstance().stopRecording(loadRecordedSample);
            levelLabel.setForeground(Color.white);
    }

    /**
     * String.format fills the translated template with the current slider value, and the result
     * becomes the gain panel's border title.
     */
    void refreshVolumeDisplay() {
        int value = gainSlider.getValue();
        String txt = String.format(  translator.lookupText( "dialog[@id='slot_configuration']/general/recorddialog/message[@id='input_gain']" , true), value );
        UMBorderFactory.updateTitledBorder( gainPanel , txt);
    }

    /**
     * A null slot is ignored and leaves the dialog unchanged. The title is refreshed before
     * setValue because the slider only fires a change event when the value actually changes, so an
     * unchanged value would otherwise leave the title empty. The dialog is shown and packed first
     * and then set to the requested visibility, so showIt(false, slot) still shows it briefly and
     * fires the show listener.
     */
    public void showIt( boolean show,SampleSlot slot ) {
        if ( slot == null ) {
            return;
        }
        this.currentSlot = slot;

        savedSlotName = slot.getFilePath();

        SampleRecorder recorder = SampleRecorder.getInstance();
        recorder.sampleEntry = slot;




        refreshVolumeDisplay();

        gainSlider.setValue( preferences.getRecordingVolume() );

        dialog.setVisible( true );
        dialog.pack();
        dialog.setVisible( show );
    }

    /**
     * Both buttons share cell 0 0 and carry the ok and cancel tags, so MigLayout places them in
     * the platform's button order. OK is the root pane's default button, so Enter triggers apply.
     */
    private JPanel createButtonPanel() {
        UMJButton okBtn = new UMJButton(){
            @Override
            public void updateUI() {
                setUI(new HudButtonUI());
            }
        };
        translator.translateButton( okBtn, "dialog[@id='slot_configuration']/jbutton[@id='ok']" );
        okBtn.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                apply();
            }
        });
        okBtn.setDefaultCapable(true);

        UMJButton cancelBtn = new UMJButton(){
            @Override
            public void updateUI() {
                setUI(new HudButtonUI());
            }
        };
        translator.translateButton( cancelBtn, "dialog[@id='slot_configuration']/jbutton[@id='cancel']" );
        cancelBtn.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });

            JPanel wrapperPanel = new JPanel();
            wrapperPanel.setLayout( new MigLayout("ins 0,","push[]push","[]"));
            wrapperPanel.setOpaque( false );
            wrapperPanel.add(okBtn, "cell 0 0,tag ok");
            wrapperPanel.add(cancelBtn, "cell 0 0,tag cancel");
            dialog.getRootPane().setDefaultButton(okBtn);
            return wrapperPanel;
    }
    
    /**
     * shutdownDialog(false) stops any running recording without keeping it, and then the slot gets
     * its saved file path back and is reloaded before the dialog is disposed.
     */
    void cancel() {
        shutdownDialog( false );
        // restore the slot's file path
        currentSlot.filePath = savedSlotName;
        SampleBankManager.getInstance().loadSlot( currentSlot, true );
        dialog.dispose();
    }

    /**
     * Deselecting play stops the slot through its listener. Recording is only stopped while the
     * recorder's player is playing, with saveSetting passed on to decide whether the recorded
     * sample is loaded. The poll timer is stopped last.
     */
    private void shutdownDialog(boolean saveSetting) {
        if ( playButton.isSelected() ) {
            playButton.setSelected(false);
        }
        SampleRecorder sampleRecorder = SampleRecorder.getInstance();
        if (sampleRecorder.player != null && sampleRecorder.player.isPlaying() ) {
                SampleRecorder.getInstance().stopRecording(saveSetting);
                recordButton.setSelected(false, true);
        }
        stopTimer();
    }


    void apply() {
        apply( true );
    }


    /**
     * With doSave true, recording and playback are stopped and the dialog is hidden; with false,
     * the dialog stays visible.
     */
    private void apply( boolean doSave ) {

        shutdownDialog( true );

        dialog.setVisible(!doSave);
    }

    /**
     * A standalone start: it loads and activates the last sample bank from the preferences,
     * applies the theme, and opens the dialog for the bank's first sample.
     */
    public static void main(String[] args) {
        String lastSampleBank = SystemPreferences.getInstance().getSamplePlayerLastSampleBank();
        PathFile lastSampleBankFile = new PathFile( lastSampleBank );
        SampleBankManager sbm = SampleBankManager.getInstance();
        SampleBank sampleBank = SampleBankManager.loadSampleBank( lastSampleBankFile );
        if(sampleBank!=null){
            sbm.activateSampleBank(sampleBank);
            sbm.preferences.setSamplePlayerLastSampleBank( lastSampleBankFile );			
        }
        AppTheme.getInstance().applyLookAndFeel();
        RecordingPreferencesDialog.getInstance().showIt(true, SampleBankManager.getInstance().sampleBank.samples.get(0));
    }

}
