/*
 * Holds an empty public class with no fields or methods of its own.
 */
package com.solvato.sampledecks.waveeditor;

public class WaveEditor {
}
