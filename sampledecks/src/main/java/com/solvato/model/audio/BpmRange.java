/*
 * Named tempo ranges whose minimum and maximum BPM are public final fields that callers read
 * directly.
 */
package com.solvato.model.audio;

public enum BpmRange
{
    BPM_STANDARD("Standard", 80, 160),
    BPM_TECHNO("Techno", 90, 180),
    BPM_HIPHOP("Hip-Hop", 60, 120),
    BPM_FULL_RANGE("Full range", 0, 32767);

    private String label;
    public final int minBpm;
    public final int maxBpm;

    BpmRange(String name, int minBpm, int maxBpm)
    {
        label = name;
        this.minBpm = minBpm;
        this.maxBpm = maxBpm;
    }

    @Override
    public final String toString()
    {
        // The full range hides its 0–32767 bounds, and every other range shows them, e.g. "Techno
        // (90–180)".
        if (this.equals(BPM_FULL_RANGE))
            return label;
        else
            return String.format("%s (%d–%d)", label, minBpm, maxBpm);
    }
}
