package com.solvato.sampledecks.midi;

import javax.sound.midi.MidiDevice;

/**
 * List element backed by a MIDI device.
 */
public interface MidiDeviceItem {

	/**
	 * May return null for an item without a device, as MidiDeviceWrapper does.
	 */
	public MidiDevice getDevice();

	public String getUMID();

	public String getSortKey();

}
