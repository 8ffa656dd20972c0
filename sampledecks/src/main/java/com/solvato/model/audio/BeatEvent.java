package com.solvato.model.audio;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Represents a single beat.
 */
public class BeatEvent
{
    /**
     * XStream writes only this field, as the "pos" attribute; the transient fields below are
     * skipped when serializing, so they come back as zero or false.
     */
    @XStreamAlias("pos")
    @XStreamAsAttribute
    private long keyDown;

    @XStreamAlias("score")
    @XStreamAsAttribute
    private transient double scoreBeat;

    @XStreamAlias("salience")
    @XStreamAsAttribute
    private transient double salience;

    @XStreamAlias("firstBeat")
    @XStreamAsAttribute
    private transient boolean firstBeat;

    // The debug flag indicates if the beat event is used for debugging purposes only.
    public transient boolean debug = false;

    public BeatEvent()
    {
    }

    public BeatEvent(long keyDownMs)
    {
        this.keyDown = keyDownMs;
    }

    public BeatEvent(double keyDownSeconds)
    {
        // Converts seconds to whole milliseconds. For non-negative input the +0.5 rounds to
        // nearest, so 1.2345 s gives 1235 ms and 1.2344 s gives 1234 ms.
        this.keyDown = (long) (keyDownSeconds * 1000.0 + 0.5);
    }

    /**
     * The position is taken as milliseconds unchanged, unlike the double constructor, which
     * expects seconds.
     */
    public BeatEvent(long keyDown, double salience, double score)
    {
        this.keyDown = keyDown;
        this.salience = salience;
        this.scoreBeat = score;
    }

    /**
     * Returns the position of this beat
     * @return position in msecs
     */
    public long getKeyDown()
    {
        return keyDown;
    }

    /**
     * Sets the position of this beat
     * @param keyDown position in msecs
     */
    public void setKeyDown(long keyDown)
    {
        this.keyDown = keyDown;
    }

    /**
     * Sets the position of this beat
     * @param keyDownSeconds position in seconds
     */
    public void setKeyDown(double keyDownSeconds)
    {
        // set position value rounded to milliseconds
        setKeyDown((long) (keyDownSeconds * 1000.0 + 0.5));
    }

    public double getScoreBeat()
    {
        return scoreBeat;
    }

    public void setScoreBeat(double scoreBeat)
    {
        this.scoreBeat = scoreBeat;
    }

    public double getSalience()
    {
        return salience;
    }

    public void setSalience(double salience)
    {
        this.salience = salience;
    }

    public boolean isFirstBeat()
    {
        return firstBeat;
    }

    public void setFirstBeat(boolean firstBeat)
    {
        this.firstBeat = firstBeat;
    }

    @Override
    public String toString()
    {
        return "Time: " + getKeyDown() + "ms | score: " + scoreBeat + " | salience: " + salience;
    }
}
