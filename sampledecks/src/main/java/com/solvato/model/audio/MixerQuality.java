/*
 * Four mixer quality levels, each with a public qualityLevel from 0 to 3 and a label that toString
 * returns for display.
 */
package com.solvato.model.audio;

/**
 * The mixer quality levels.
 */
public enum MixerQuality
{
    MIXER_QUALITY_LOW(0, "Low"),
    /** Default mode. */
    MIXER_QUALITY_NORMAL(1, "Medium (default)"),
    MIXER_QUALITY_HIGH(2, "High"),
    MIXER_QUALITY_HIGHEST(3, "Highest");
    
    public int qualityLevel;
    private String label;

    MixerQuality(int id, String name)
    {
        this.qualityLevel = id;
        this.label = name;
    }

    @Override
    public final String toString()
    {
        return label;
    }
}
