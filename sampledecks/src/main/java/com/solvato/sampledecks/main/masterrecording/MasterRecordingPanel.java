/*
 * Panel with a record toggle, an output-format combo box and a level meter for mix recording. The
 * toggle's item listener starts or stops the shared MasterRecordingManager, together with a Swing
 * timer that polls mix levels into the meter every 55 ms. The combo box lists formats queried from
 * PlayerFmod4. It shows the stored preference at construction and writes each selection change
 * back, and the manager reads that value at the next recording start.
 */
package com.solvato.sampledecks.main.masterrecording;

import com.evsatix.java.color.ColorUtils;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudComboBoxUI;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.sampledecks.main.LevelMeter;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.nio.IntBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class MasterRecordingPanel extends JXPanel {

    private UMJToggleButton b_record;
    private static String B_RECORD_TXT_STOP = "Stop";
    private static String B_RECORD_TXT_START = "Record";
    private MasterRecordingManager masterRecordingManager;
    private Timer levelsTimer;
    private static final int REFRESH_RATE = 55;
    private AntialiasedComboBox cb_format;
    private LevelMeter pb_levels;
    private Logger logger = Logger.getLogger(getClass().getName());

    public MasterRecordingPanel() {
        masterRecordingManager = MasterRecordingManager.getInstance();
        // A Swing timer fires on the event thread, so the meter can be updated directly. With
        // initial delay 0, the first poll runs as soon as recording starts.
        levelsTimer = new Timer(REFRESH_RATE, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                IntBuffer bf = masterRecordingManager.getLevels();
                pb_levels.setLevels(bf);
            }
        });
        levelsTimer.setInitialDelay(0);
        levelsTimer.setRepeats(true);
        createGUI();
        // This must follow createGUI because the combo box has to exist. Selecting the stored
        // format can fire the combo listener, which writes the same value back.
        readState();
    }

    private void createGUI() {
        if (HC_OS.isMacOSX()) {
            setBackground(ColorUtils.lighten(SkinManager.colorSideBarBackground, 0.8f));
        } else {
            setBackground(new Color(0x333333));
        }
        // Overriding updateUI keeps the HUD look even when the look and feel is refreshed.
        b_record = new UMJToggleButton(B_RECORD_TXT_START) {

            @Override
            public void updateUI() {
                setUI(new HudButtonUI());
            }
        };

        b_record.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // The new selection state decides whether to start or stop, and the button text
                // follows it.
                if (b_record.isSelected()) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });

        // Starts empty, so a failing format query leaves the combo box empty instead of aborting
        // panel construction.
        MixdownFormat[] forms = new MixdownFormat[0];
        try {
            forms = PlayerFmod4.MixDown_queryFormats().getFormats().toArray(new MixdownFormat[0]);

        } catch (Exception ex) {
            logger.log(Level.WARNING, "", ex);
        }
        cb_format = new AntialiasedComboBox(forms) {

            @Override
            public void updateUI() {
                setUI(new HudComboBoxUI());
            }
        };
        cb_format.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                saveState();
            }
        });
        cb_format.setBorder(null);

        pb_levels = new LevelMeter();

        // Push gaps on both sides center the controls, and a fixed 20-pixel gap comes before the
        // meter.
        setLayout(new MigLayout("ins 5,fill", "5:push[][]20![]5:push", "[]"));
        add(b_record, "center");
        add(cb_format, "");
        add(pb_levels, "");

    }

    private void startRecording() {
        masterRecordingManager.startRecording();
        levelsTimer.start();
        b_record.setText(B_RECORD_TXT_STOP);
    }

    private void stopRecording() {
        masterRecordingManager.stopRecording();
        levelsTimer.stop();
        // Clearing the meter after the timer stops keeps it from showing the last polled level.
        pb_levels.clearLevels();
        b_record.setText(B_RECORD_TXT_START);
    }

    private void readState() {
        cb_format.setSelectedItem(SystemPreferences.getInstance().getMixRecordingOutputFormat());
    }

    private void saveState() {
        SystemPreferences.getInstance().setMixRecordingOutputFormat((MixdownFormat) cb_format.getSelectedItem());
    }

}
