package com.solvato.sampledecks.midi.keymap;

import java.io.File;
import java.util.HashMap;

/**
 * Keymap backed by a ".km" file in res/keymaps/; the bindings start out
 * empty when that file does not exist.
 */
public final class Keymap {
    private String keymapName;
    private File keymapFile;
    private String keymapDirectory = "res/keymaps/";
    private HashMap bindings;
    
    public Keymap(String name) {
        keymapName = name;
        // The path is relative to the working directory, e.g. name "universal" gives
        // res/keymaps/universal.km.
        keymapFile = new File(keymapDirectory+name + ".km");
        if(!keymapFile.exists()) {
            bindings = new HashMap<>();
        }
    }
}
