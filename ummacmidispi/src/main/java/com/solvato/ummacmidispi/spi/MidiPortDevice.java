/*
 * Presents one MidiIN/MidiOUT pair as a javax.sound.midi MidiDevice. Opening fetches the ports
 * named by the info's indexes from MidiSYS and installs an InputRelay that fans input messages out
 * to every transmitter's receiver. Receivers and transmitters handed out are tracked in Vectors
 * and remove themselves on close. PortReceiver writes to the output port only while the device is
 * open.
 */
package com.solvato.ummacmidispi.spi;

import com.solvato.ummacmidispi.MidiIN;
import com.solvato.ummacmidispi.MidiOUT;
import com.solvato.ummacmidispi.MidiSYS;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

/**
 * One entity of a CoreMIDI device: its input port feeds the transmitters, its output port takes
 * what the receivers are sent. A direction whose index is -1 has no transmitters or receivers.
 */
class MidiPortDevice implements MidiDevice {
	private CoreMidiPortInfo 	info;
	private MidiIN 				input;
	private MidiOUT 			output;
	private boolean 			open;
	private Vector<Receiver> 	receivers = new Vector<Receiver>();
	private Vector<Transmitter> transmitters = new Vector<Transmitter>();

	MidiPortDevice(MidiDevice.Info info) {
		// Any Info that is not a CoreMidiPortInfo fails here with a ClassCastException.
		this.info = (CoreMidiPortInfo)info;
	}

	@Override
	public MidiDevice.Info getDeviceInfo() {
		return info;
	}

	/**
	 * Opening an open device does nothing.
	 */
	@Override
	public synchronized void open() throws MidiUnavailableException {
		if (open) {
			return;
		}
		if (info.inputIndex != -1) {
			input = MidiSYS.getInput(info.inputIndex);
			// Without the relay, MidiIN drops every incoming message, so transmitters would
			// receive nothing.
			input.setReceiver(new InputRelay());
		}
		if (info.outputIndex != -1) {
			output = MidiSYS.getOutput(info.outputIndex);
		}
		open = true;
	}

	/**
	 * Closes all receivers and transmitters handed out, and the input port.
	 */
	@Override
	public synchronized void close() {
		// Each close removes itself from the vector, so iterating a copy avoids a
		// ConcurrentModificationException.
		for (Receiver r : new ArrayList<Receiver>(receivers)) {
			r.close();
		}
		for (Transmitter t : new ArrayList<Transmitter>(transmitters)) {
			t.close();
		}
		// Input stays null when the entity has no input direction or the device was never opened.
		if (input != null) {
			input.close();
		}
		input = null;
		output = null;
		open = false;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public long getMicrosecondPosition() {
		return -1;
	}

	@Override
	public int getMaxReceivers() {
		// -1 means no limit, so outputIndex 3 gives -1 and outputIndex -1 gives 0.
		return info.outputIndex != -1 ? -1 : 0;
	}

	@Override
	public int getMaxTransmitters() {
		return info.inputIndex != -1 ? -1 : 0;
	}

	@Override
	public Receiver getReceiver() throws MidiUnavailableException {
		if (info.outputIndex == -1) {
			throw new MidiUnavailableException("no output port: " + info.getName());
		}
		// A receiver can be taken before open, but sending through it throws IllegalStateException
		// until the device is opened.
		Receiver r = new PortReceiver();
		receivers.add(r);
		return r;
	}

	@Override
	public List<Receiver> getReceivers() {
		return new ArrayList<Receiver>(receivers);
	}

	@Override
	public Transmitter getTransmitter() throws MidiUnavailableException {
		if (info.inputIndex == -1) {
			throw new MidiUnavailableException("no input port: " + info.getName());
		}
		Transmitter t = new PortTransmitter();
		transmitters.add(t);
		return t;
	}

	@Override
	public List<Transmitter> getTransmitters() {
		return new ArrayList<Transmitter>(transmitters);
	}

	/**
	 * Hands each message of the input port to the receivers of all transmitters.
	 */
	private class InputRelay implements Receiver {
		@Override
		public void send(MidiMessage message, long timeStamp) {
			// getTransmitters returns a copy, so a transmitter closing during delivery does not
			// disturb the loop. Transmitters with no receiver set are skipped.
			for (Transmitter t : getTransmitters()) {
				Receiver r = t.getReceiver();
				if (r != null) {
					r.send(message, timeStamp);
				}
			}
		}

		@Override
		public void close() {
		}
	}

	private class PortReceiver implements Receiver {
		@Override
		public void send(MidiMessage message, long timeStamp) {
			// Reading output once keeps a concurrent close, which nulls it, from causing a
			// NullPointerException between the check and the send.
			MidiOUT out = output;
			if (!open || out == null) {
				throw new IllegalStateException("device not open: " + info.getName());
			}
			// getMessage gives the whole encoded message including status, e.g. note off on
			// channel 0 for key 0x3C at velocity 0 becomes 80 3C 00.
			out.send(message.getMessage());
		}

		@Override
		public void close() {
			receivers.remove(this);
		}
	}

	private class PortTransmitter implements Transmitter {
		private Receiver receiver;

		@Override
		public void setReceiver(Receiver receiver) {
			this.receiver = receiver;
		}

		@Override
		public Receiver getReceiver() {
			return receiver;
		}

		@Override
		public void close() {
			transmitters.remove(this);
		}
	}
}
