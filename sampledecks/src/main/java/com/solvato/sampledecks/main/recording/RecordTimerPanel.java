/*
 * Shows a skinned record toggle beside an elapsed-time label and a level meter; the label and
 * meter stay hidden unless a recording runs. Selecting the toggle stores the start time, reveals
 * the two controls, starts the shared MixRecorder and starts a 55 ms timer. Each tick feeds the
 * meter from the level buffer and shows the time since the start. Deselecting stops recording and
 * the timer, resets the meter and hides the controls again.
 */
package com.solvato.sampledecks.main.recording;

import com.evsatix.java.color.ColorUtils;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.GainMeter;
import com.solvato.util.HC_Lang;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.nio.IntBuffer;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public final class RecordTimerPanel extends JXPanel {
    UMJToggleButton recordButton;
    MixRecorder recorder;
    Timer timer;
    GainMeter meter;
    private Logger logger = Logger.getLogger(this.getClass().getName());
    AntialiasedLabel durationLabel = null;
    /**
     * Wall-clock milliseconds at the latest start; each tick subtracts it from the current time.
     */
    long startTime = 0;

    public RecordTimerPanel() {
        super();
        recorder = MixRecorder.getInstance();
        timer = new Timer(55, new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent e) {
                MixRecorder rec = recorder;
                IntBuffer buff = MixRecorder.getBuffer();
                meter.setLevels(buff);

                // calc duration
                long dist = System.currentTimeMillis() - startTime;
                // Rebuilt every 55 ms from the elapsed milliseconds, e.g. 65000 after 65 s, as
                // formatted by HC_Lang.formatDuration.
                durationLabel.setText("" + HC_Lang.formatDuration(dist));
            }
        });
        timer.setInitialDelay(0);
        timer.setRepeats(true);

        final RecordTimerPanel panel = this;
        if (HC_OS.isMacOSX()) {
            panel.setBackground(ColorUtils.lighten(AppTheme.transparentColor, 0.8f));
        } else {
            panel.setBackground(new Color(0x333333));
            panel.setBackground(ColorUtils.lighten(AppTheme.transparentColor, 0.8f));
        }

        recordButton = new UMJToggleButton();
        recordButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/b-record-off.png")));
        recordButton.setIsSkinnedButton();
        recordButton.addItemListener(new ItemListener() {
            @Override
            public final void itemStateChanged(ItemEvent e) {
                if (panel.recordButton.isSelected()) {
                    // The start time is set before the timer starts, so the first tick, which
                    // fires at once, shows a duration near zero.
                    panel.startTime = System.currentTimeMillis();

                    panel.setControlsVisible(true);
                    panel.recorder.startRecording();
                    panel.timer.start();
                } else {
                    panel.recorder.stopRecording();
                    panel.timer.stop();
                    panel.meter.reset();

                    panel.setControlsVisible(false);
                }
            }
        });
        durationLabel = new AntialiasedLabel("");
        durationLabel.setVisible(false);
        meter = new GainMeter();

        // With hidemode 2, hidden components get zero size, so while idle the panel takes up
        // little more than the button.
        MigLayout layout = new MigLayout(
                "ins 5, hidemode 2",
                "[]10![]",
                "[]");
        panel.setLayout(layout);
        panel.add(recordButton, "");
        panel.add(durationLabel, "");
        panel.add(meter, "");
        // Starts in the idle state, with meter and duration label hidden.
        panel.setControlsVisible(false);
    }

    /**
     * Shows or hides the meter and duration label together; the layout collapses them when hidden.
     */
    void setControlsVisible(boolean show) {
        meter.setVisible(show);
        durationLabel.setVisible(show);
    }
}
