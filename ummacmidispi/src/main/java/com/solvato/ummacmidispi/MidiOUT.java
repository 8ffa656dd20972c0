/*
 * Passes each message's bytes, with the stored handle and port number, to the native sendOUT, with
 * no checking or buffering here.
 */
package com.solvato.ummacmidispi;

/**
 * One opened output port; MidiSYS.getOutput opens the native port and keeps one per port.
 */
public class MidiOUT {
	private long 	handle;
	private int 	port;

	MidiOUT(long handle, int port) {
		this.handle = handle;
		this.port = port;
	}

	/**
	 * Sends one complete MIDI message, e.g. the three bytes of a note on.
	 */
	public void send(byte[] data) {
		sendOUT(false, handle, port, data);
	}

	private static native void sendOUT(boolean debug, long handle, int number, byte[] data);
}
