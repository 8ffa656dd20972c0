package com.solvato.sampledecks.main;

/**
 * Implemented by components that react to sample player changes; register them at
 * SamplePlayerEventManager.
 */
public interface SamplePlayerEventListener
{

	/** Called whenever the play state of one or several of the samples is changed.*/
	public void samplePlayerStateChanged(SamplePlayerEvent ce);
}
