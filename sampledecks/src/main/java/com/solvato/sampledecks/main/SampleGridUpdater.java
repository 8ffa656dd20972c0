/*
 * Loading panel that hears player events and rebuilds a bank's slot grid, then runs follow-up
 * tasks.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMLoadingPanel2;

public abstract class SampleGridUpdater extends UMLoadingPanel2 implements PlayerListener {




	public abstract void createLayout(final SampleBank sampleBank, final int numColumns, final int numRows, final Runnable...tasks);
}
