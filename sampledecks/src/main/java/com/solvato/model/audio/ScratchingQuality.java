/*
 * Five scratching quality levels, numbered 0 to 4 in the public level field, each with an English
 * and a German label; toString picks one by the default locale.
 */
package com.solvato.model.audio;

import java.util.Locale;

public enum ScratchingQuality
{
    SCRATCHING_QUALITY_LINEAR(0, "Low Quality - Low CPU Usage", "Niedrige Qualität"),
    SCRATCHING_QUALITY_LOW(1, "Default Quality", "Normale Qualität"),
    SCRATCHING_QUALITY_NORMAL(2, "High Quality - High CPU Usage", "Hohe Qualität - hohe Systemauslastung"),    
    SCRATCHING_QUALITY_HIGH(3, "Higher Quality - Higher CPU Usage", "Höhere Qualität - höhere Systemauslastung"),
    SCRATCHING_QUALITY_HIGHEST(4, "Highest Quality - Highest CPU Usage", "Höhste Qualität - höchste Systemauslastung");

    public int level;
    private String labelEn;
    private String labelDe;

    ScratchingQuality(int id, String nameEN, String nameDE)
    {
        this.level = id;
        this.labelEn = nameEN;
        this.labelDe = nameDE;
    }

    @Override
    public final String toString()
    {
        // The German label is chosen only when the default locale equals Locale.GERMAN, which has
        // no country part, and any other locale gets English.
        if (Locale.getDefault().equals(Locale.GERMAN))
            return labelDe;
        else
            return labelEn;
    }
}
