/*
 * Singleton that passes player events to listeners. The listener Vector is created on the first
 * add, so events sent before any listener exists are dropped. Each event is stored as the last
 * event and delivered synchronously on the caller's thread.
 */
package com.solvato.sampledecks.main;

import java.util.Vector;

/** Singleton that distributes {@link SamplePlayerEvent}s to the registered listeners.*/
public class SamplePlayerEventManager
{
	private Vector<SamplePlayerEventListener> samplePlayerEventListeners;

	private SamplePlayerEvent lastSamplePlayerEvent;

	private static SamplePlayerEventManager instance;

	public static synchronized SamplePlayerEventManager getInstance()
	{
		if (instance == null)
		{
			instance = new SamplePlayerEventManager();
		}
		return instance;
	}


	public void setPlayerChanged( SamplePlayerEvent samplePlayerEvent)
	{
			if (samplePlayerEventListeners == null)
			{
				return; // no listener registered yet
			}
			lastSamplePlayerEvent = samplePlayerEvent;
			// Holding the Vector's lock keeps other threads from adding or removing listeners
			// during delivery. A listener that changes the list from inside its callback makes the
			// iterator throw ConcurrentModificationException.
			synchronized (samplePlayerEventListeners)
			{
				for (SamplePlayerEventListener listener : samplePlayerEventListeners)
				{
					listener.samplePlayerStateChanged(samplePlayerEvent);

				}
			}

	}

	public void removePlayerListener( SamplePlayerEventListener samplePlayerChangedListener)
	{
		if (samplePlayerEventListeners != null)
			samplePlayerEventListeners.remove(samplePlayerChangedListener);
	}

	/**
	 * Duplicates are allowed: a listener added twice is called twice, and each remove drops one
	 * occurrence.
	 */
	public void addPlayerListener( SamplePlayerEventListener samplePlayerChangedListener)
	{
		if (samplePlayerEventListeners == null)
		{
			samplePlayerEventListeners = new Vector<SamplePlayerEventListener>(1);
		}
		samplePlayerEventListeners.add(samplePlayerChangedListener);
	}
}
