/*
 * Exercises NativePlayer's static calls against the loaded native library: the engine is set up
 * once for the class, then the tests load and play a generated WAV, try a missing file, record a
 * short mixdown and check a key; each call reports success as 1.
 */
package com.solvato.model.audio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import model.PlayerNative;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sound jobs through NativePlayer, with the stand-in engine (stubs/audioengine) loaded. */
class NativePlayerTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void engine() {
        assertTrue(PlayerNative.libraryLoaded, "the stand-in engine must be on java.library.path");
        assertEquals(1, NativePlayer.setupSampler(4));
    }

    @Test
    void slotPlaysTheLoadedFileAndStopsWhenStopped() throws Exception {
        // two seconds of 16-bit mono at 8000 Hz
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        File wav = dir.resolve("two-seconds.wav").toFile();
        // 32000 zero bytes in 2-byte frames give 16000 frames, which is two seconds at 8000 Hz.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[32000]), format, 16000),
                AudioFileFormat.Type.WAVE, wav);

        assertEquals(1, NativePlayer.loadSample(0, wav.getPath(), false));
        // The length is in milliseconds: 16000 frames / 8000 Hz = 2 s = 2000.
        assertEquals(2000, NativePlayer.getSampleLength(0));

        assertEquals(1, NativePlayer.playSample(0, false));
        // Positions read 150 ms apart must be positive and rising while the slot plays.
        Thread.sleep(150);
        int first = NativePlayer.getSamplePosition(0);
        Thread.sleep(150);
        int second = NativePlayer.getSamplePosition(0);
        assertTrue(first > 0 && second > first, first + " then " + second);

        // With true the same call stops the slot, and the position then stays put for 150 ms.
        assertEquals(1, NativePlayer.playSample(0, true));
        int stopped = NativePlayer.getSamplePosition(0);
        Thread.sleep(150);
        assertEquals(stopped, NativePlayer.getSamplePosition(0));
    }

    @Test
    void loadingAMissingFileFails() {
        assertNotEquals(1, NativePlayer.loadSample(1, dir.resolve("missing.wav").toString(), false));
    }

    @Test
    void mixdownWritesAWavFile() throws Exception {
        File out = dir.resolve("mix.wav").toFile();
        NativePlayer.openMixdownFile(out.getPath(), 0, -1, null, null, -1, -1, null, null, null, null, false);
        assertEquals(1, NativePlayer.startMixdown());
        Thread.sleep(200);
        // 200 ms of mixing between start and close must leave a WAVE file with at least one frame.
        assertEquals(1, NativePlayer.closeMixdown());

        AudioFileFormat written = AudioSystem.getAudioFileFormat(out);
        assertEquals(AudioFileFormat.Type.WAVE, written.getType());
        assertTrue(written.getFrameLength() > 0);
    }

    @Test
    void keyCheckRefusesAKey() {
        // Any result other than 1 counts as a refusal.
        assertNotEquals(1, NativePlayer.verifyKey(NativePlayer.toKeyBytes("ABCD-EFGH-1234"), NativePlayer.purchaseIdBytes("42")));
    }
}
