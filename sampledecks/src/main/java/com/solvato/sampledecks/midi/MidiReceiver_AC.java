/*
 * Abstract Java Sound receiver that turns incoming short MIDI messages into sample deck actions.
 * send either records strokes for learning, when setupLearnMode has switched learning on, or looks
 * the stroke's text up in the current sample bank's MIDI bindings: first through keys with a "*"
 * in Data1 or Data2, then by exact text. A bound play or stop value names a slot number, and that
 * slot's button gets a synthetic mouse press or release on the Swing event thread. Subclasses
 * supply the action map, and callers read learned strokes through getMidiStrokeList.
 */
package com.solvato.sampledecks.midi;

import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleDecksActions;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.ActionMap;
import javax.swing.SwingUtilities;

public abstract class MidiReceiver_AC implements Receiver {

    protected ActionMap actionMap;

    protected UMMidiInputMap_AC midiInputMap;


    protected MidiController controller;

    public static String DEVICE_UM_ID_MANUAL = "manual";
    public static String DEVICE_NAME = "No Device";
    public static String DEVICE_UM_ID = "no_device";

    protected Logger                logger;


    protected HashMap<String, Long> doubleActions;
    
    /**
     * Set together with learnObject by setupLearnMode; while true, every short message goes to
     * learnObject and the bindings are never consulted.
     */
    private boolean learnMode = false;
    private MidiAction_IF learnObject = null;
    
    private long timestamp = 0;

    
    boolean learnMidi = false;
    /**
     * In learn mode this holds at most two strokes: a third arrival clears it first, so after five
     * strokes it holds only the fifth.
     */
    ArrayList<MidiStroke> midiStrokeList = new ArrayList<MidiStroke>();
    
    /**
     * Switching on empties the list so learning starts fresh, while switching off keeps the
     * captured strokes readable; object must be non-null when learning is on, because send calls
     * it directly.
     */
    public void setupLearnMode(boolean isLearnMode, MidiAction_IF object) {
        
        learnMode = isLearnMode;
        learnObject = object;
        
        if(learnMode) {
            midiStrokeList.clear();
        }
    }

    /**
     * Returns the live list rather than a copy, so its content changes as messages arrive.
     */
    public ArrayList<MidiStroke> getMidiStrokeList() {
        return midiStrokeList;
    }

    
    public void send(MidiMessage message, long timeStamp) {

        // TODO BUGFIX: support other commands then SHORT_MESSAGE?
        if (!(message instanceof ShortMessage)) {
            // Anything other than a short message is dropped, in learn mode as well as in normal
            // mode.
            return;
        }

        ShortMessage shortMessage = (ShortMessage) message;
        
        MidiStroke midiStroke = new MidiStroke(shortMessage);
        midiStroke.setTime(timeStamp);
        
        if(learnMode && midiStrokeList != null) {
            
            if(midiStrokeList.size() >= 2) {
                midiStrokeList.clear();
            }
            midiStrokeList.add(midiStroke);
            
            learnObject.actionPerformed(midiStroke, 0);
            
            return;
        }

        // Until the bank manager exists there are no bindings to read, so messages are ignored
        // rather than failing.
        if(SampleBankManager.instance == null) return;
        
        
        HashMap<String, String> currentMidiMap = SampleBankManager.getInstance().sampleBank.getMidiBindings();
        
        String actionMapKey = null;
        // TODO Move "Data:" to method > MidiSteroke.getMidiMapKey("pattern")
        // Map keys may use "*" as a wildcard for Data1 or Data2
        for (String mapKey : currentMidiMap.keySet()) {
         
            for(int i=1; i<3; i++) {

                // A key such as "... | Data2: *" matches for i = 2; the stroke's text then has its
                // "Data2: 100" rewritten to "Data2: *", and an exact match with the key selects
                // its action. Each pass rewrites only one field, so a key with "*" in both fields
                // never matches.
                if( mapKey.matches(".*?Data" + i +":\\s*\\*\\s*.*?") ) {

                    String midiMapKey = midiStroke.toString().trim().replaceAll("Data" + i +":\\s*[0-9]+", "Data"+ i +": \\*");

                    if( midiMapKey.equals(mapKey) ) {
                        // midiMapKey equals mapKey here, so this fetches the value bound to the
                        // wildcard key.
                        actionMapKey = currentMidiMap.get(midiMapKey);

                        // This leaves only the i loop; the scan of keys goes on, and a later
                        // matching key replaces actionMapKey.
                        break;
                    }
                }
            }
        }
        
        // Try if there is e.g. "Data2: 127"
        if(actionMapKey == null) {
            // Exact lookup on the trimmed text, used when no wildcard key matched.
            actionMapKey = currentMidiMap.get(midiStroke.toString().trim());
        }

        if(actionMapKey != null) {
            
            
            /* -----------------------------------------------------------
            * Example:
            
            Channel: 9 | Command: 144 | Data1: 36 | Data2: 0 : ACTION_PLAY_SAMPLE_2

            -----------------------------------------------------------  */
            if(actionMapKey.startsWith( SampleDecksActions.ACTION_PLAY_SAMPLE.id )) {                
                
                // A value made of the play id followed by " 2" leaves "2", giving slot 2; a
                // remainder that is not an integer makes parseInt throw out of send.
                actionMapKey = actionMapKey.replaceFirst(SampleDecksActions.ACTION_PLAY_SAMPLE.id, "").trim();

                int slot = Integer.parseInt(actionMapKey);
                

                // Null when the main panel has no button at that slot index.
                SamplePlayerSlotButton slotButton = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot);
                
                // to avoid mouse event NullPointerExeption if user removes slot button without clearing the midi mapping
                if(slotButton != null) {
                    // A MIDI play is handled as a synthetic mouse press on the slot button, so it
                    // takes the same path as a click, on the Swing thread.
                    SwingUtilities.invokeLater(() -> slotButton.processMouseEvent( 
                           new MouseEvent( 
                                   slotButton,
                                   MouseEvent.MOUSE_PRESSED, 
                                   System.currentTimeMillis(), 
                                   0, 1, 1, 1, false)
                   ));
                }
            }

            // The play branch has already cut actionMapKey down to digits, so a play value cannot
            // also fall into this stop branch.
            if(actionMapKey.startsWith( SampleDecksActions.ACTION_STOP_SAMPLE.id )) {                

                actionMapKey = actionMapKey.replaceFirst(SampleDecksActions.ACTION_STOP_SAMPLE.id, "").trim();
                                
                int slot = Integer.parseInt(actionMapKey);

                SamplePlayerSlotButton slotButton = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot);
                
                if(slotButton != null) {
                
                    // Stop is delivered as a synthetic mouse release, so it runs through the
                    // button's own release handling on the Swing thread.
                    SwingUtilities.invokeLater(() -> slotButton.processMouseEvent( 
                          new MouseEvent( 
                                  slotButton,
                                  MouseEvent.MOUSE_RELEASED, 
                                  System.currentTimeMillis(), 
                                  0, 1, 1, 1, false)
                  ));
                }
            }
                    
        }                

    }

    public abstract ActionMap getActionMap();

    protected MidiReceiver_AC() {        
        // The logger is named after the concrete subclass, not this base class.
        logger         = Logger.getLogger(this.getClass().getName());
    }
    
}
