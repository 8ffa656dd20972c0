/*
 * Callbacks fired by PluginDownloader: setIndeterminate first, then a name and percentages per
 * file, then setDone once.
 */
package com.solvato.webdownloader;

public interface ProgressListener{
	/** @param progress	percentage of the current file, 0 (no progress) .. 100 (all done) */
	public void setProgress( double progress );
	public void setFileName( String name );
	public void setDone( boolean success );
	public void setIndeterminate();
	}
