/*
 * Receiver for MIDI options that holds its own controller, logger and action map fields and builds
 * a UniversalMidiInputMap named "universal" when constructed.
 */
package com.solvato.sampledecks.midi.universalcontroller;

import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.midi.MidiController;
import com.solvato.sampledecks.midi.SDMidiReceiver_AC;
import com.solvato.sampledecks.options.MidiOptions;

import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;
import javax.swing.ActionMap;

public class SDMidiOptionsReceiverAC extends SDMidiReceiver_AC {

    private MidiController controller;
    private UniversalMidiInputMap inputMap;
    private boolean lockMidi = false;
    private ActionMap actionMap;

    private Logger logger = Logger.getLogger(getClass().getName());



    public SDMidiOptionsReceiverAC(MidiOptions options, MidiController controller) {
               
        this.controller = controller;
        // Uses the same map name as the universal receiver, so both open the same keymap file.
        inputMap  = new UniversalMidiInputMap("universal");

    }

    public ActionMap getActionMap() {

        if (actionMap == null) {
        }

        return actionMap;
    }

    public void send(MidiMessage mm, long l) {

        // The cast expects every incoming message to be a ShortMessage; any other MidiMessage,
        // such as a SysexMessage, throws ClassCastException here.
        ShortMessage shm = (ShortMessage) mm;        
        MidiStroke midiStroke = new MidiStroke(shm);
    }   


    public void close() {
    }


}
