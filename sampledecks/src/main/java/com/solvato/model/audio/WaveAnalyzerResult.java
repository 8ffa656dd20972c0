package com.solvato.model.audio;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Holds the output of one analyzer run. Each value is meaningful only when its matching Calculated
 * flag is true.
 */
public class WaveAnalyzerResult
{
    // Flag indicates if the wave data has been successfully calculated, else: false
    private boolean waveDataCalculated;
    
    // The ByteBuffer container with the wave data
    private ByteBuffer targetBuffer;
    
    // Flag that indicates if the silence is calculated
    private boolean silenceCalculated;
    
    // The silence start point of the track in milliseconds
    private int silenceStartPoint;
    
    // The silence end point of the track in milliseconds
    private int silenceEndPoint;
    
    // Flag that indicates if the replay gain is calculated
    private boolean replayGainCalculated;
    
    // Replay gain value result
    private float replayGain;
    
    // Flag that indicates if the beat tracker is calculated
    private boolean beatTrackerCalculated;
    
    // Contains the list with the result of the beat tracker algorithm
    private ArrayList<BeatEvent> beatEvents;
    
    // Contains the detected BPM value for the complete track
    private float bpmValue;

    // Contains the length of a beat
    private double beatInterval;

    // Contains the beat phase shift
    private double beatPhaseShift;

    public WaveAnalyzerResult()
    {
    }

    /**
     * Returns flag that sets if the wave data is calculated
     * @return true: is calculated, false otherwise
     */
    public boolean isWaveDataCalculated()
    {
        return waveDataCalculated;
    }

    public void setWaveDataCalculated(boolean waveDataCalculated)
    {
        this.waveDataCalculated = waveDataCalculated;
    }

    public ByteBuffer getTargetBuffer()
    {
        // Returns the stored buffer itself, so reads by the caller move its position for every
        // other holder of the buffer.
        return targetBuffer;
    }

    public void setTargetBuffer(ByteBuffer targetBuffer)
    {
        this.targetBuffer = targetBuffer;
    }

    /**
     * @return the silenceCalculated
     */
    public boolean isSilenceCalculated()
    {
        return silenceCalculated;
    }

    /**
     * @param silenceCalculated the silenceCalculated to set
     */
    public void setSilenceCalculated(boolean silenceCalculated)
    {
        this.silenceCalculated = silenceCalculated;
    }

    /**
     * @return the silenceStartPoint
     */
    public int getSilenceStartPoint()
    {
        return silenceStartPoint;
    }

    /**
     * @param silenceStartPoint the silenceStartPoint to set
     */
    public void setSilenceStartPoint(int silenceStartPoint)
    {
        this.silenceStartPoint = silenceStartPoint;
    }

    /**
     * @return the silenceEndPoint
     */
    public int getSilenceEndPoint()
    {
        return silenceEndPoint;
    }

    /**
     * @param silenceEndPoint the silenceEndPoint to set
     */
    public void setSilenceEndPoint(int silenceEndPoint)
    {
        this.silenceEndPoint = silenceEndPoint;
    }

    /**
     * @return the replayGainCalculated
     */
    public boolean isReplayGainCalculated()
    {
        return replayGainCalculated;
    }

    /**
     * @param replayGainCalculated the replayGainCalculated to set
     */
    public void setReplayGainCalculated(boolean replayGainCalculated)
    {
        this.replayGainCalculated = replayGainCalculated;
    }

    /**
     * @return the replayGain
     */
    public float getReplayGain()
    {
        return replayGain;
    }

    /**
     * @param replayGain the replayGain to set
     */
    public void setReplayGain(float replayGain)
    {
        this.replayGain = replayGain;
    }

    /**
     * @return the beatTrackerCalculated
     */
    public boolean isBeatTrackerCalculated()
    {
        return beatTrackerCalculated;
    }

    /**
     * @param beatTrackerCalculated the beatTrackerCalculated to set
     */
    public void setBeatTrackerCalculated(boolean beatTrackerCalculated)
    {
        this.beatTrackerCalculated = beatTrackerCalculated;
    }

    /**
     * @return the beatEvents
     */
    public ArrayList<BeatEvent> getBeatEvents()
    {
        // Returns the stored list itself, not a copy, so changes by the caller show up in this
        // result. It is null until setBeatEvents is called.
        return beatEvents;
    }

    /**
     * @param beatEvents the beatEvents to set
     */
    public void setBeatEvents(ArrayList<BeatEvent> beatEvents)
    {
        // Keeps the caller's list by reference. Later changes to that list alter this result.
        this.beatEvents = beatEvents;
    }

    /**
     * @return the BPM
     */
    public float getBPM()
    {
        // The value is stored in bpmValue, so the accessor names and the field name differ.
        return bpmValue;
    }

    /**
     * @param bpm the BPM to set
     */
    public void setBPM(float bpm)
    {
        this.bpmValue = bpm;
    }

    /**
     * @return the beatInterval
     */
    public double getBeatInterval()
    {
        return beatInterval;
    }

    /**
     * @param beatInterval the beatInterval to set
     */
    public void setBeatInterval(double beatInterval)
    {
        this.beatInterval = beatInterval;
    }

    /**
     * @return the beatPhaseShift
     */
    public double getBeatPhaseShift()
    {
        return beatPhaseShift;
    }

    /**
     * @param beatPhaseShift the beatPhaseShift to set
     */
    public void setBeatPhaseShift(double beatPhaseShift)
    {
        this.beatPhaseShift = beatPhaseShift;
    }
}
