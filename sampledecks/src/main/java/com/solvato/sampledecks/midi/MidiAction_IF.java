/*
 * Declares the callback that receives a MIDI stroke and a control-change index value.
 */
package com.solvato.sampledecks.midi;

import com.solvato.midi.MidiStroke;

public interface MidiAction_IF {
	public void actionPerformed(MidiStroke midiStroke,int ccIndexValue);
}
