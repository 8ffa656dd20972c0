/*
 * Sets up a receiver by filling the logger and controller fields it inherits and building a
 * UniversalMidiInputMap named "universal", which getKeyMap returns.
 */
package com.solvato.sampledecks.midi.universalcontroller;

import com.solvato.sampledecks.midi.MidiController;
import com.solvato.sampledecks.midi.SDMidiReceiver_AC;

import java.util.logging.Logger;

import javax.swing.ActionMap;

public class MidiReceiver_UniversalAC extends SDMidiReceiver_AC {

    private boolean lockMidi = false;
    private UniversalMidiInputMap inputMap;


    public MidiReceiver_UniversalAC(MidiController controller) {

        logger = Logger.getLogger("um");

        this.controller = controller;

        // Building the map reads res/keymaps/universal.km, relative to the working directory, or
        // creates it.
        inputMap  = new UniversalMidiInputMap("universal");


    }

    public ActionMap getActionMap() {

        if (actionMap == null) {
        }

        return actionMap;
    }

    public UniversalMidiInputMap getKeyMap() {
        return inputMap;
    }

    public void close() {

    }


}// MidiReceiver_UniversalAC
