/*
 * Maps MIDI strokes to action-map keys, using each stroke's ID string as the key, and ties the
 * mapping to res/keymaps/<name>.km. The constructor calls load when that file exists; otherwise it
 * creates an empty map and calls save.
 */
package com.solvato.sampledecks.midi.universalcontroller;

import com.solvato.midi.MidiStroke;

import java.io.File;
import java.util.HashMap;

public class UniversalMidiInputMap {

    private String name;

    private File file;

    private String path = "res/keymaps/";

    private HashMap map;



    public UniversalMidiInputMap(String n) {

        name = n;

       file = new File(path + name + ".km");

       if (file.exists()) {
          load();
       } else {

           createDefaultMap();
           save();
       }


    }

    public void load() {


    }

    private void createDefaultMap() {
        map = new HashMap();
    }



    public void put(MidiStroke ms, String actionKey) {

        // Keys by ID, so a later put for a stroke with the same ID replaces the earlier action;
        // getActionByMidiStrokeID reads the same entries by ID string.
        map.put(ms.getID(), actionKey);
    }



    public void save() {

            
    }

    public String getActionMapKey(MidiStroke ms) {

       return (String) map.get(ms.getID());
    }

    public int size() {
        return map.size();
    }

    public HashMap getMap() {
        return map;
    }

    public Object[] keys() {
        return map.keySet().toArray();
    }

    public String getActionByMidiStrokeID(String midiStrokeID) {
        return (String) map.get(midiStrokeID);
    }


}
