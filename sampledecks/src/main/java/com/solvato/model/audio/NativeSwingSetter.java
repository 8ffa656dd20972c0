package com.solvato.model.audio;

/**
 * Implements a swing setter by native binding.
 */
public abstract class NativeSwingSetter
{
    /**
     * Sets a new value in the attached DSP.
     * @param value the new value
     */
    public abstract void setValue(int value);
}
