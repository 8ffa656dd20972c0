/*
 * Builds a strip with a record toggle, an output-format combo box and a level meter, all driving
 * the shared MixRecorder. Selecting the toggle starts recording and a 55 ms Swing timer that
 * copies the recorder's level buffer into the meter. Deselecting it stops recording and the timer,
 * resets the meter and restores the label. Picking a format writes it to SystemPreferences, and
 * MixRecorder reads it there at the next start.
 */
package com.solvato.sampledecks.main.recording;

import com.evsatix.java.color.ColorUtils;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.GainMeter;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.combobox.ListComboBoxModel;

public final class MixRecordPanel extends JXPanel {
    RecordButton recordButton;
    static String stopLabel = "Stop";
    static String recordLabel = "Record";
    MixRecorder recorder;
    Timer timer;
    public AntialiasedComboBox formatCombo;
    GainMeter meter;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    public MixRecordPanel() {
        super();
        recorder = MixRecorder.getInstance();
        // The tick reads the meter field when it fires, not when this listener is built. Assigning
        // meter further down therefore works, because the timer only starts from the toggle.
        timer = new Timer(55, new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent e) {
                MixRecorder rec = recorder;
                IntBuffer buff = MixRecorder.getBuffer();
                meter.setLevels(buff);
            }
        });
        // A zero initial delay fills the meter as soon as recording starts, instead of after the
        // first 55 ms.
        timer.setInitialDelay(0);
        timer.setRepeats(true);

        final MixRecordPanel panel = this;
        if (HC_OS.isMacOSX()) {
            panel.setBackground(ColorUtils.lighten(AppTheme.transparentColor, 0.8f));
        } else {
            panel.setBackground(new Color(0x333333));
        }

        recordButton = new RecordButton(panel, recordLabel);
        // The event fires on both select and deselect, so the branch checks isSelected, and the
        // button text flips between the two static labels.
        recordButton.addItemListener(new ItemListener() {
            @Override
            public final void itemStateChanged(ItemEvent e) {
                if (panel.recordButton.isSelected()) {
                    panel.recorder.startRecording();
                    panel.timer.start();
                    panel.recordButton.setText(stopLabel);
                } else {
                    panel.recorder.stopRecording();
                    panel.timer.stop();
                    panel.meter.reset();
                    panel.recordButton.setText(recordLabel);
                }
            }
        });

        // Only one format is built, so the combo holds one entry. MixRecorder later uses its name
        // "wav" as the temp-file extension, and its id and default bitrate to open the mixdown.
        final List<MixdownFormat> list = new ArrayList<MixdownFormat>();
        final ArrayList<Integer> versions = new ArrayList<Integer>();
        versions.add(128);
        list.add(new MixdownFormat(1, "wav", versions, -1));

        formatCombo = new AntialiasedComboBox(new ListComboBoxModel(list));
        // Runs on every item event and stores whatever item is selected at that moment.
        formatCombo.addItemListener(new ItemListener() {
            @Override
            public final void itemStateChanged(ItemEvent e) {
                SystemPreferences.getInstance().setMixRecordingOutputFormat(
                        (MixdownFormat) panel.formatCombo.getSelectedItem());
            }
        });
        formatCombo.setBorder(null);
        meter = new GainMeter();

        // Gaps of at least 5 px that push at both edges centre the group. Button and combo sit
        // adjacent, then a fixed 20 px gap comes before the meter.
        MigLayout layout = new MigLayout("ins 5,fill", "5:push[][]20![]5:push", "[]");
        panel.setLayout(layout);
        panel.add(recordButton, "center");
        panel.add(formatCombo, "");
        panel.add(meter, "");
    }
}
