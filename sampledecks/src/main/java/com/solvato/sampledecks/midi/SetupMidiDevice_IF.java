/*
 * Accessors a MIDI setup entry offers: its attached MidiDevice, its identifiers, and its name,
 * version and description.
 */
package com.solvato.sampledecks.midi;

import javax.sound.midi.MidiDevice;

public interface SetupMidiDevice_IF {

    public MidiDevice getMidiDevice();

    public String getVersion();

    public String getDescription();

    public void setMidiDevice(MidiDevice device);

    public String getDeviceID();

    public String getDeviceUMID();

    public String getID();

    public String getName();
}
