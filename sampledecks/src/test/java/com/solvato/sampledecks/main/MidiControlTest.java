/*
 * Drives the running main window through MIDI. The setup starts the application and replaces
 * MidiManager's private output receiver by reflection with a recorder that turns each message into
 * a hex line in sent. It then writes three short WAV files and a bank whose midiMap and midiOutMap
 * bind strokes to slots and LEDs, loads that bank and switches to play mode. The tests send
 * ShortMessages straight to the input receiver and check the slot buttons and the recorded output.
 * The frame, the input receiver and sent are shared by every test. Only the first test has an
 * order because it counts messages recorded during setup.
 */
package com.solvato.sampledecks.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.midi.MidiActionReceiver;
import com.solvato.sampledecks.midi.MidiManager;
import com.solvato.sampledecks.midi.keymap.KeymapHandler;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * MIDI control of the main window (started as in StartTest): messages handed to the input receiver
 * that MidiManager.startMidi installs (a KeymapHandler, as the input device's transmitter would)
 * play and stop the slots of a bank by its midiMap, the bank's midiOutMap LED strokes and the other
 * outgoing messages reach the MIDI output, and learn collects two strokes.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MidiControlTest {

    /**
     * The * in Data2 lets any velocity match this note-on stroke.
     */
    private static final String NOTE_60_ANY = "Channel: 0 | Command: 144 | Data1: 60 | Data2: *";

    private static MainFrame frame;
    private static Receiver input;
    /** What reaches the output device's receiver, as hex lines. */
    private static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    @BeforeAll
    static void startWithABankOfMidiBindings() throws Exception {
        StartTest.startBehindTheChecks();
        frame = MainFrame.getInstance();
        // no device in the preferences: the test stands in for the output device's receiver
        Field out = MidiManager.class.getDeclaredField("outputReceiver");
        out.setAccessible(true);
        out.set(MidiManager.getInstance(), new Receiver() {
            @Override
            public void send(MidiMessage message, long timeStamp) {
                StringBuilder line = new StringBuilder();
                for (byte b : message.getMessage()) {
                    // The mask turns the signed byte into 0 to 255: (byte) 0x90 is -112 and
                    // becomes 144, printed as "90".
                    line.append(String.format("%02X ", b & 0xFF));
                }
                sent.add(line.toString().trim());
            }

            @Override
            public void close() {
            }
        });
        input = MidiManager.getInstance().getInputReceiver();
        File dir = Files.createTempDirectory("sd-midi").toFile();
        StringBuilder slots = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            File wav = new File(dir, "t" + i + ".wav");
            // 22050 Hz, 16-bit mono, so each frame is 2 bytes; 88200 bytes make the 44100 frames
            // given, which is 2 seconds of silence.
            AudioFormat format = new AudioFormat(22050, 16, 1, true, false);
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[88200]), format, 44100),
                    AudioFileFormat.Type.WAVE, wav);
            // slot 0 plays while held (direct), the others start and stop
            slots.append(String.format("<slot playMode=\"%d\" volume=\"100\" slotNr=\"%d\" sampleFile=\"%s\">"
                    + "<name>t%d</name><sampleBank reference=\"../../..\"/></slot>", i == 0 ? 1 : 2, i, wav.getPath(), i));
        }
        // Bindings: note-on 60 at any velocity plays slot 0 and note-off 60 stops it; note-on 62
        // plays slot 1 only at velocity 100; any controller with value 127 plays slot 2. The out
        // map gives slot 0's LED on and off strokes.
        String bankXml = "<samplebank cols=\"3\" rows=\"1\"><name>MIDI</name><samples>" + slots + "</samples>"
                + "<midiMap>" + entry(NOTE_60_ANY, "play_sample_0")
                + entry("Channel: 0 | Command: 128 | Data1: 60 | Data2: *", "stop_sample_0")
                + entry("Channel: 0 | Command: 144 | Data1: 62 | Data2: 100", "play_sample_1")
                + entry("Channel: 0 | Command: 176 | Data1: * | Data2: 127", "play_sample_2") + "</midiMap>"
                + "<midiOutMap>" + entry("Channel: 0 | Command: 144 | Data1: 60 | Data2: 127", "led_on0")
                + entry("Channel: 0 | Command: 128 | Data1: 60 | Data2: 0", "led_off0") + "</midiOutMap></samplebank>";
        File bankFile = new File(dir, "midi.sbk");
        Files.write(bankFile.toPath(), bankXml.getBytes(StandardCharsets.UTF_8));
        SampleBank bank = SampleBankManager.loadSampleBank(bankFile);
        SwingUtilities.invokeAndWait(() -> frame.loadSampleBank(bank));
        // Loading goes on after the Swing call returns, so this polls for up to 100 times 100 ms
        // until the manager holds this bank.
        for (int i = 0; i < 100 && SampleBankManager.getInstance().sampleBank != bank; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> frame.setMode(Mode.MODE_PLAY));
    }

    @Test
    @Order(1)
    void notesPlayAndStopSlotsAndTheOutputFollows() throws Exception {
        assertTrue(input instanceof KeymapHandler);
        // loading the bank swept all notes off on channels 0 and 1
        assertEquals(256, sent.stream().filter(s -> s.matches("9[01] .. 00")).count());
        sent.clear();

        // the slot takes the press on the Swing thread, not on the MIDI driver's
        List<Boolean> onSwingThread = new ArrayList<Boolean>();
        button(0).addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                onSwingThread.add(SwingUtilities.isEventDispatchThread());
            }
        });
        // A timestamp of -1 means no timestamp in javax.sound.midi.
        input.send(message(ShortMessage.NOTE_ON, 0, 60, 100), -1);
        assertTrue(button(0).isSelected());
        input.send(message(ShortMessage.NOTE_OFF, 0, 60, 64), -1);
        assertFalse(button(0).isSelected());
        assertEquals(List.of(true), onSwingThread);
        // 90 3C 7F is note-on 60 at velocity 127 (led_on0), and 80 3C 00 is note-off 60 at
        // velocity 0 (led_off0).
        assertEquals(List.of("90 3C 7F", "80 3C 00"), sent);

        // "send now" of the MIDI preferences
        MidiManager.getInstance().sendSysex("f0 7E 7f 06 01 F7");
        // The typed hex is sent uppercased as raw bytes, and it comes third, after the two LED
        // messages.
        assertEquals("F0 7E 7F 06 01 F7", sent.get(2));
    }

    @Test
    void strokesMatchExactlyOrByTheirWildcardData() throws Exception {
        // Misses: channel 1 instead of 0, velocity 99 instead of the exact 100, and controller
        // value 126 instead of 127.
        input.send(message(ShortMessage.NOTE_ON, 1, 60, 100), -1);
        input.send(message(ShortMessage.NOTE_ON, 0, 62, 99), -1);
        input.send(message(ShortMessage.CONTROL_CHANGE, 0, 7, 126), -1);
        assertFalse(button(0).isSelected() || button(1).isSelected() || button(2).isSelected());

        // Hits: velocity 1 matches the *, 62 at 100 matches exactly, and controller 7 at 127
        // matches the wildcard Data1.
        input.send(message(ShortMessage.NOTE_ON, 0, 60, 1), -1);
        input.send(message(ShortMessage.NOTE_ON, 0, 62, 100), -1);
        input.send(message(ShortMessage.CONTROL_CHANGE, 0, 7, 127), -1);
        assertTrue(button(0).isSelected() && button(1).isSelected() && button(2).isSelected());

        // Note-off releases slot 0, a second press of slot 1 stops it because it is
        // start-and-stop, and controller 99 at 127 matches the same wildcard and stops slot 2.
        input.send(message(ShortMessage.NOTE_OFF, 0, 60, 0), -1);
        input.send(message(ShortMessage.NOTE_ON, 0, 62, 100), -1);
        input.send(message(ShortMessage.CONTROL_CHANGE, 0, 99, 127), -1);
        assertFalse(button(0).isSelected() || button(1).isSelected() || button(2).isSelected());
    }

    @Test
    void learnCollectsTwoStrokesAndTheScanSweepsData2() throws Exception {
        MidiActionReceiver receiver = (MidiActionReceiver) input;
        // While learning, a bound stroke is collected rather than acted on, so slot 0 stays
        // unselected.
        receiver.setLearning(true, null);
        // a bound note is only collected while learning
        input.send(message(ShortMessage.NOTE_ON, 0, 60, 100), -1);
        input.send(message(ShortMessage.NOTE_OFF, 0, 60, 0), -1);
        receiver.setLearning(false, null);
        assertFalse(button(0).isSelected());
        // Collected strokes keep the exact Data2 they arrived with (100 and 0), not the wildcard.
        assertEquals(List.of("Channel: 0 | Command: 144 | Data1: 60 | Data2: 100",
                "Channel: 0 | Command: 128 | Data1: 60 | Data2: 0"), receiver.getStrokes().stream().map(MidiStroke::toString).toList());

        sent.clear();
        MidiStroke led = new MidiStroke();
        led.setMidiValues("Channel: 0 | Command: 144 | Data1: 64 | Data2: 0");
        // Starts a scan that sends the LED stroke with changing Data2; within the 1.1 s wait
        // exactly two steps, 7F then 7E, reach the output, and toggling with null returns the
        // stroke that was being learned.
        MidiManager.getInstance().toggleLearn(led);
        Thread.sleep(1100);
        assertSame(led, MidiManager.getInstance().toggleLearn((MidiStroke) null));
        assertEquals(List.of("90 40 7F", "90 40 7E"), sent);
    }

    private static SampleButton button(int index) throws Exception {
        // The empty invokeAndWait lets Swing events already queued by MIDI input run before the
        // button is read.
        SwingUtilities.invokeAndWait(() -> { });
        return frame.slotPanel.getSlotButton(index);
    }

    /**
     * ShortMessage rejects out-of-range values with InvalidMidiDataException, hence the throws
     * clause.
     */
    private static ShortMessage message(int command, int channel, int data1, int data2) throws Exception {
        return new ShortMessage(command, channel, data1, data2);
    }

    /**
     * Builds one XStream map entry that pairs a stroke string with an action name.
     */
    private static String entry(String stroke, String action) {
        return "<entry><string>" + stroke + "</string><string>" + action + "</string></entry>";
    }
}
