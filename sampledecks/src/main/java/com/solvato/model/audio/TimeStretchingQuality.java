/*
 * Three time-stretching quality levels, numbered 0 to 2 in the public level field, each with an
 * English and a German label.
 */
package com.solvato.model.audio;

import java.util.Locale;

public enum TimeStretchingQuality
{
    TIMESTRETCHING_QUALITY_CRISP_BEATS(0, "Crisp Beats", "knackige Beats"),
    TIMESTRETCHING_QUALITY_COMPROMISE(1, "Compromise", "Kompromiss"),
    TIMESTRETCHING_QUALITY_CLEAR_SOUND(2, "Clear Sound", "klarer Sound");

    public int level;
    private String labelEn;
    private String labelDe;

    TimeStretchingQuality(int id, String nameEN, String nameDE)
    {
        this.level = id;
        this.labelEn = nameEN;
        this.labelDe = nameDE;
    }

    @Override
    public final String toString()
    {
        // German labels are returned only when the default locale equals Locale.GERMAN, and every
        // other locale gets English.
        if (Locale.getDefault().equals(Locale.GERMAN))
            return labelDe;
        else
            return labelEn;
    }
}
