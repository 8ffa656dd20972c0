/*
 * Drives the provider end to end through MidiSystem. It finds the device by name and checks that
 * both directions exist and that it reopens after close. It then feeds a note on through the input
 * file to a transmitter and checks that a note off sent to a receiver is written to the output
 * file.
 */
package com.solvato.ummacmidispi.spi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

import org.junit.jupiter.api.Test;

/**
 * Runs the provider through MidiSystem against the CoreMIDI stand-in, whose input reads
 * UMMACMIDISPI_IN and whose output writes UMMACMIDISPI_OUT (both set by the build).
 */
class CoreMidiProviderTest {

	@Test
	void standInPortsWorkThroughMidiSystem() throws Exception {
		Path in = Path.of(System.getenv("UMMACMIDISPI_IN"));
		Path out = Path.of(System.getenv("UMMACMIDISPI_OUT"));
		// Emptying the input and removing the output keeps leftovers from an earlier run from
		// being read as new messages or output.
		Files.write(in, new byte[0]);
		Files.deleteIfExists(out);

		MidiDevice.Info info = Arrays.stream(MidiSystem.getMidiDeviceInfo())
				.filter(i -> i.getName().equals("Stand-in - Port 1")).findFirst().orElseThrow();
		// each MidiSystem call makes a new provider on Java 9+, as in MidiManager.findDevice
		MidiDevice device = MidiSystem.getMidiDevice(info);
		// Lookup must give back the very same device object for the same info, even across
		// separate MidiSystem calls.
		assertSame(device, MidiSystem.getMidiDevice(info));
		assertNotEquals(0, device.getMaxTransmitters());
		assertNotEquals(0, device.getMaxReceivers());

		// Opening, closing and opening again checks that the input port can be fetched anew after
		// close released it.
		device.open();
		device.close();
		device.open();
		BlockingQueue<MidiMessage> received = new LinkedBlockingQueue<MidiMessage>();
		device.getTransmitter().setReceiver(new Receiver() {
			public void send(MidiMessage message, long timeStamp) {
				received.add(message);
			}
			public void close() {
			}
		});
		Files.writeString(in, "90 3C 64\n", StandardOpenOption.APPEND);
		// Waits at most five seconds. Null here means nothing arrived and fails at assertNotNull.
		MidiMessage message = received.poll(5, TimeUnit.SECONDS);
		assertNotNull(message);
		assertArrayEquals(new byte[] {(byte)0x90, 0x3C, 0x64}, message.getMessage());

		device.getReceiver().send(new ShortMessage(ShortMessage.NOTE_OFF, 0, 0x3C, 0), -1);
		device.close();
		// Closing first finishes the device's use of the port. trim drops any trailing line break,
		// so only the space-separated uppercase hex bytes are compared.
		assertEquals("80 3C 00", Files.readString(out).trim());
	}
}
