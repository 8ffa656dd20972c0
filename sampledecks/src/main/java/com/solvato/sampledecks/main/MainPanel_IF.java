package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMLoadingPanel2;

/**
 * 
 * interface of the main sampledecks panel.
 * contains all samplebuttons. Builds or changes the layout.
 * 
 *
 */
public abstract class MainPanel_IF extends UMLoadingPanel2 implements SamplePlayerEventListener {
	
	/**
	 * builds/changes the button layout of this MainPanel in a background worker.
	 * 
	 * @param sampleBank SampleBank new samples added to the layout
	 * @param samplesCols the nr of cols
	 * @param samplesRows the nr of rows
	 * @param totalsamples the nr of samples
	 * @param tasks Runnable[] run after the layout is built
	 */
	public abstract void changeLayoutInThread( SampleBank sampleBank, int samplesCols, int samplesRows, int totalsamples, final Runnable ...tasks );

}
