/*
 * Wraps one native input port. The constructor opens it and keeps the handle, midiInput turns raw
 * bytes into a javax.sound.midi message for the current receiver, and close detaches the receiver
 * before releasing the port and dropping MidiSYS's entry for it.
 */
package com.solvato.ummacmidispi;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;

/**
 * One opened input port. The native side delivers its messages through
 * MidiSYS.deliverMessage, which finds this object by its handle.
 */
public class MidiIN {
	/**
	 * Set once by the constructor from initINPort and passed back to the native side on close.
	 */
	long 				handle;
	private int 		port;
	private Receiver 	receiver;

	MidiIN(int port) {
		this.port = port;
		handle = initINPort(false, port);
	}

	/**
	 * Incoming messages go to this receiver; null drops them.
	 */
	public void setReceiver(Receiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * A first byte of 0xF0 or 0xF7 starts a system exclusive message, anything else a short message of at
	 * most three bytes. Data that forms no valid message throws and is dropped by the caller.
	 */
	void midiInput(byte[] data) throws Exception {
		// Reading the field once means a concurrent setReceiver(null) or close between the null
		// check and send cannot cause a NullPointerException.
		Receiver r = receiver;
		if (r == null || data.length == 0) {
			return;
		}
		MidiMessage message;
		// Masking turns the signed byte into 0-255. Without it 0xF0 would read as -16 and never
		// match the system exclusive check.
		int status = data[0] & 0xFF;
		if (status == SysexMessage.SYSTEM_EXCLUSIVE || status == SysexMessage.SPECIAL_SYSTEM_EXCLUSIVE) {
			SysexMessage sysex = new SysexMessage();
			sysex.setMessage(data, data.length);
			message = sysex;
		} else {
			ShortMessage shortMessage = new ShortMessage();
			// Missing data bytes become 0 and bytes past the third are ignored, so {0xC0, 5} gives
			// status 0xC0, data 5 and 0.
			shortMessage.setMessage(status, data.length > 1 ? data[1] & 0xFF : 0, data.length > 2 ? data[2] & 0xFF : 0);
			message = shortMessage;
		}
		// A timestamp of -1 means no timestamp is given.
		r.send(message, -1);
	}

	/**
	 * Closes the native port; the next MidiSYS.getInput for this port opens a new one.
	 */
	public void close() {
		// Clearing the receiver first makes any message arriving while the port closes get dropped
		// at the null check.
		receiver = null;
		MidiSYS.closeIN(false, handle, port);
		MidiSYS.clearInput(port);
	}

	private static native long initINPort(boolean debug, int number);
}
