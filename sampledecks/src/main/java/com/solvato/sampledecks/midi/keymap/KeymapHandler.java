/*
 * Ties a MidiManager to a Keymap named "universal", storing the manager and a logger named "um"
 * when it is constructed.
 */
package com.solvato.sampledecks.midi.keymap;

import com.solvato.sampledecks.midi.MidiActionReceiver;
import com.solvato.sampledecks.midi.MidiManager;

import java.util.logging.Logger;

/**
 * Action receiver for a MidiManager that holds the "universal" keymap.
 */
public final class KeymapHandler extends MidiActionReceiver {

   
    private Keymap keymap;
    
    public KeymapHandler(MidiManager controller) {
        log = Logger.getLogger("um");
        midiManager = controller;

        // Resolves to res/keymaps/universal.km, and its bindings start empty when that file is
        // absent.
        keymap = new Keymap("universal");
    }
    
    @Override
    public final void close() {
    }
    
    private boolean initialized = false;


}
