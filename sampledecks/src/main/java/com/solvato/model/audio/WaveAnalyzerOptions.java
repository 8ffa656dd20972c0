package com.solvato.model.audio;

/**
 * Holds the settings for one analyzer run. Numeric fields stay zero until their setter is called.
 */
public class WaveAnalyzerOptions
{
    // Constant value defining if the wave data should be calculated
    public static int UM_WAVEANALYZER_OPTION_WAVEDATA = 1;

    // Constant value defining if the silence region of a track should be calculated
    public static int UM_WAVEANALYZER_OPTION_SILENCE = 2;

    // Constant value defining if the replay gain should be calculated for the track
    public static int UM_WAVEANALYZER_OPTION_REPLAYGAIN = 4;

    // Constant value defining if the beat tracker should be calculated for the track
    public static int UM_WAVEANALYZER_OPTION_BEATTRACK = 8;

    // Start position of the calculation
    private int startCalcPositionMs;

    // End position of the analyzer run
    private int endCalcPositionMs;

    // Calculation of wave data up to the specified ms per pixel level
    private double msPerPixel;

    // optional gain value relative to 0 dB
    private float silenceTargetDB;

    // BPM beat tracker precision
    private int BPMPrecision;

    // Minimum BPM value used by the BPM beat tracker
    private float minBPM;

    // Maximum BPM value used by the BPM beat tracker 
    private float maxBPM;

    // User defined options. Set by the UM_WAVEANALYZER_OPTION_* constants.
    private int activeCalcOptions;

    /**
     * The mask is stored as given, so no bit combination is rejected or normalised here. Zero
     * selects no option.
     */
    public WaveAnalyzerOptions(int optionsMask)
    {
        this.activeCalcOptions = optionsMask;
    }

    /**
     * @return the startCalcPositionMs
     */
    public int getStartCalcPositionMs()
    {
        return startCalcPositionMs;
    }

    /**
     * @param startCalcPositionMs the startCalcPositionMs to set
     */
    public void setStartCalcPositionMs(int startCalcPositionMs)
    {
        this.startCalcPositionMs = startCalcPositionMs;
    }

    /**
     * @return the endCalcPositionMs
     */
    public int getEndCalcPositionMs()
    {
        return endCalcPositionMs;
    }

    /**
     * @param endCalcPositionMs the endCalcPositionMs to set
     */
    public void setEndCalcPositionMs(int endCalcPositionMs)
    {
        this.endCalcPositionMs = endCalcPositionMs;
    }

    /**
     * @return the msPerPixel
     */
    public double getMsPerPixel()
    {
        return msPerPixel;
    }

    /**
     * @param msPerPixel the msPerPixel to set
     */
    public void setMsPerPixel(double msPerPixel)
    {
        this.msPerPixel = msPerPixel;
    }

    /**
     * @return the silenceTargetDB
     */
    public float getSilenceTargetDB()
    {
        return silenceTargetDB;
    }

    /**
     * @param silenceTargetDB the silenceTargetDB to set
     */
    public void setSilenceTargetDB(float silenceTargetDB)
    {
        this.silenceTargetDB = silenceTargetDB;
    }

    /**
     * @return the BPMPrecision
     */
    public int getBPMPrecision()
    {
        return BPMPrecision;
    }

    /**
     * @param bPMPrecision the BPMPrecision to set
     */
    public void setBPMPrecision(int bPMPrecision)
    {
        BPMPrecision = bPMPrecision;
    }

    /**
     * @return the minBPM
     */
    public float getMinBPM()
    {
        return minBPM;
    }

    /**
     * @param minBPM the minBPM to set
     */
    public void setMinBPM(float minBPM)
    {
        this.minBPM = minBPM;
    }

    /**
     * @return the maxBPM
     */
    public float getMaxBPM()
    {
        return maxBPM;
    }

    /**
     * @param maxBPM the maxBPM to set
     */
    public void setMaxBPM(float maxBPM)
    {
        this.maxBPM = maxBPM;
    }

    /**
     * @return the activeCalcOptions as UM_WAVEANALYZER_OPTION_* mask
     */
    public int getActiveCalcOptions()
    {
        return activeCalcOptions;
    }

    /**
     * @param activeCalcOptions the activeCalcOptions to set as UM_WAVEANALYZER_OPTION_* mask
     */
    public void setActiveCalcOptions(int activeCalcOptions)
    {
        // Replaces the whole mask. To add one option, OR it into the current value first.
        this.activeCalcOptions = activeCalcOptions;
    }
}
