/*
 * Two BPM detection modes, each pairing a display label, returned by toString, with an integer
 * code.
 */
package com.solvato.model.audio;

public enum BpmMode
{
    BPM_STANDARD("Intelligent", 0),
    BPM_STRAIGHT("Straight", 1);

    private String label;
    private int value;

    BpmMode(String name, int value)
    {
        label = name;
        this.value = value;
    }

    @Override
    public final String toString()
    {
        return label;
    }
}
