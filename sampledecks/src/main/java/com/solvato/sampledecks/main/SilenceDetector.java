package com.solvato.sampledecks.main;

import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.nio.IntBuffer;

/**
 * Calculates the silence positions of a slot's sample.
 *
 */
public final class SilenceDetector implements Runnable {
    
    private SampleSlot slot;

    /**
     * Just stores the slot.
     * @param slot Slot whose silence positions are calculated
     */
    public SilenceDetector(SampleSlot slot) {
        this.slot = slot;
    }

    /**
     * Calculates the silence positions and assigns them to the slot.
     */
    public final void run() {
        double dbThreshold = SystemPreferences.getInstance().audio_getSilenceDetectionThreshold();
        // Index 0 holds the cue offset and index 1 the end position. An end of -1 means no end was
        // found.
        IntBuffer silencePos = NativePlayer.calcSilence(slot.getSampleFilePath(), dbThreshold);
        
        // no end position found: use the full length
        if(silencePos.get(1) == -1)
            silencePos.put(1, (int)slot.length);
        
        // For example, a result of [1200, -1] on a slot of length 44100 gives cueOffset 1200 and
        // trimLength 44100.
        slot.cueOffset = silencePos.get(0);
        slot.trimLength = silencePos.get(1);
    }

}
