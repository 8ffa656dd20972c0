/*
 * Base for MIDI input maps that tie strokes to actions and are kept in a ".umm" file under
 * res/keymaps named after the map. The constructor loads an existing file or else builds the
 * subclass's default map and saves it, and lookups go through a HashMap in which put stores each
 * stroke as both key and value, with its action attached.
 */
package com.solvato.sampledecks.midi;

import java.io.File;
import java.util.HashMap;

/**
 * Adding ActionMap functionality for MIDI
 * Default implementation of MIDI InputMap
 */
public abstract class UMMidiInputMap_AC {
    
    
    protected String name;
    protected File file;
    protected String path = "res/keymaps/";
    
    protected HashMap map;
    
    
    public static int MIDI_PITCH_BEND = 0xe0;
    public static int MIDI_CC         = 0xb0;
    public static int MIDI_NOTE_ON    = 0x90;
    public static int MIDI_NOTE_OFF   = 0x80;
    
    
    
    public UMMidiInputMap_AC(String name)  {
        
        this.name = name;
        
        file = new File(path + name + ".umm");
        
        
        if(file.exists()) {            
            
            load();
        }
        else {
            
            // Runs inside this constructor, before subclass field initializers, so it must not
            // rely on them; map is not created here, so the subclass must assign it before put is
            // used.
            createDefaultMap();
            save();
            
        }
    }
    
    protected abstract void createDefaultMap();


    public MidiStroke getMidiStroke(MidiStroke midiStroke) {
        
        return (MidiStroke) map.get( midiStroke);
    }

    public void put(MidiStroke midiStroke, UMMidiActions_IF midiAction) {
        
        midiStroke.setAction(midiAction);
        map.put(midiStroke, midiStroke);
    }


    public String getActionMapKey(MidiStroke midiStroke) {
        
        return (String) map.get(midiStroke.getID());
    }


    public void save() {
        
    }


    public void load() {
        
    }

}
