/*
 * Names the bundled sample-bank files; each constant carries the file name as a public field.
 */
package com.solvato.sampledecks.main;

/**
 * Preset bundled *.sbkz files.
 */
public enum SampleBankPreset {

    DRUMS    ("SampleDecks-Drumset.sbkz"),
    SOUNDS   ("SampleDecks-Sounds.sbkz"),
    U96 ("SampleDecks-U96-Das-Boot.sbkz");

    public String fileName;
                               
    SampleBankPreset(String sbkzFile) {
        this.fileName = sbkzFile;
    }
}
