/*
 * Five MIDI channel-message kinds. Each holds its status byte for channel 0, which is the command
 * passed to ShortMessage.setMessage, and a label that toString returns.
 */
package com.solvato.midi;

public enum MidiCommand {
        CONTROL_CHANGE(176, "Control Change"),
        NOTE_ON(144, "Note On"),
        NOTE_OF(128, "Note Off"),
        PITCH_BEND(224, "Pitch Bend"),
        PROGRAM_CHANGE(192, "Program Change");
    public int status;
    private String label;

    MidiCommand(int status, String label) {
        this.status = status;
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
