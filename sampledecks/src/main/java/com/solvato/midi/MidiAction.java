/*
 * A marker interface with no methods; MidiStroke holds one as its attached action.
 */
package com.solvato.midi;

public interface MidiAction {

}
