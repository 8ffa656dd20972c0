package com.solvato.model.audio;

/** The mixer sample rate. */
public enum SampleRate
{
    /**
     * hz holds the plain frequency, and toString adds the unit, for example "44100 Hz".
     */
    FREQUENCY_11025(11025),
    FREQUENCY_22050(22050),
    FREQUENCY_44100(44100),
    FREQUENCY_48000(48000),
    FREQUENCY_88200(88200),
    FREQUENCY_96000(96000);

    /** The sample rate frequency in hertz (Hz). */
    public int hz;

    SampleRate(int frequency)
    {
        hz = frequency;
    }

    @Override
    public final String toString()
    {
        return hz + " Hz";
    }
}
