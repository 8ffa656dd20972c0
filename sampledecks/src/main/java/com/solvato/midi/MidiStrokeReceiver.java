/*
 * A base for MIDI receivers. send keeps only ShortMessages, wraps each in a MidiStroke stamped
 * with its timestamp and passes it to the subclass's handleStroke. Receiver's close is left to
 * subclasses. sendTestStrokes drives the same path with generated messages.
 */
package com.solvato.midi;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

public abstract class MidiStrokeReceiver implements Receiver {

    public static String manualDeviceName = "manual";
    public static String noDeviceName = "no_device";
    protected Logger log = Logger.getLogger(getClass().getName());
    private long messageCounter = 0;

    /**
     * getStrokes returns this list as is, so callers share it with subclasses.
     */
    protected ArrayList<MidiStroke> strokes = new ArrayList<MidiStroke>();

    private boolean enabled = false;

    public final ArrayList<MidiStroke> getStrokes() {
        return this.strokes;
    }

    public abstract void handleStroke(MidiStroke midiStroke);

    public void send(MidiMessage message, long timeStamp) {
        if (!(message instanceof ShortMessage))
            return;
        MidiStroke stroke = new MidiStroke((ShortMessage) message);
        stroke.setTime(timeStamp);
        handleStroke(stroke);
    }

    /**
     * Sends 5 commands × 3 channels × 128 data1 values = 1920 messages, each with data2 0. One
     * ShortMessage per channel and command is changed and resent. Timestamps come from a counter
     * that keeps growing across calls, so a second call starts at 1921. Exceptions from
     * handleStroke are logged and the loop continues.
     */
    public final void sendTestStrokes() {
        for (MidiCommand command : MidiCommand.values()) {
            for (int channel = 0; channel < 3; channel++) {
                MidiStroke stroke = new MidiStroke(channel, command.status);
                for (int data1 = 0; data1 <= 127; data1++) {
                    stroke.setData1(data1);
                    int data2 = 0;
                    stroke.setData2(data2);
                    try {
                        ShortMessage shortMessage = stroke.getShortMessage();
                        send(shortMessage, ++messageCounter);
                    } catch (Exception e) {
                        log.log(Level.WARNING, "", e);
                    }
                }
            }
        }
    }
}
