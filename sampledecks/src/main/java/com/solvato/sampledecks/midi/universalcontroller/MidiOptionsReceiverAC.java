/*
 * Receives MIDI input for the options screen by extending MidiReceiver_AC, keeping the given
 * MidiController and a UniversalMidiInputMap created under the name "universal". Each incoming
 * message is wrapped in a MidiStroke, which is built from the message's ShortMessage form.
 */
package com.solvato.sampledecks.midi.universalcontroller;

import com.solvato.sampledecks.midi.MidiController;
import com.solvato.sampledecks.midi.MidiReceiver_AC;
import com.solvato.sampledecks.midi.MidiStroke;
import com.solvato.sampledecks.options.MidiOptions;

import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;
import javax.swing.ActionMap;

public class MidiOptionsReceiverAC extends MidiReceiver_AC {
	private MidiController controller;
	private UniversalMidiInputMap inputMap;
	private boolean lockMidi = false;
	private ActionMap actionMap;
	private Logger logger = Logger.getLogger(this.getClass().getName());

	public MidiOptionsReceiverAC(MidiOptions options, MidiController controller) {
		this.controller = controller;
		inputMap = new UniversalMidiInputMap("universal");
	}

	@Override
	public ActionMap getActionMap() {
		if(actionMap == null) {}

		return actionMap;
	}

	@Override
	public void send(MidiMessage message, long timeStamp) {
		// The cast accepts only ShortMessage input; any other MidiMessage subclass, such as
		// SysexMessage or MetaMessage, throws ClassCastException here.
		ShortMessage sm = (ShortMessage)message;
		MidiStroke stroke = new MidiStroke(sm);
	}

	public void close() {

	}
}
