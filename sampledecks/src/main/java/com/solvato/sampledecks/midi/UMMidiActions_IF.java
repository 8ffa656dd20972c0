package com.solvato.sampledecks.midi;

/**
 * Marker Interface for all actions
 */

public interface UMMidiActions_IF {

}
