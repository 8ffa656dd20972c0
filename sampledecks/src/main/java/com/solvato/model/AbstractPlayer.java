/*
 * Base type for players that other objects can watch through java.util.Observable; subclasses
 * supply the numeric id that toString turns into a label such as "Player 2".
 */
package com.solvato.model;

import java.util.Observable;
import java.util.logging.Logger;

public abstract class AbstractPlayer extends Observable
{
    public static boolean debugEnabled = false;
    public static Logger logger = Logger.getLogger(AbstractPlayer.class.getName());

    // Player properties
    private boolean stopped = false;
    /**
     * Both volume levels start at 100 and are protected, so subclasses can read and change them
     * directly.
     */
    protected int volume = 100;
    protected int monitorVolume = 100;
    private boolean muted = false;

    private boolean ready = false, seeking = false;
    private long lastPosition = 0;
    private long duration = 0;

    /**
     * Player identifier
     * @return the id number of this player
     */
    public abstract int getPlayerId();

    @Override
    public String toString()
    {
        return "Player " + getPlayerId();
    }
}
