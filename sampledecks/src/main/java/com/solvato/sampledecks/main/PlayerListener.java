/*
 * Callback that EventDispatcher.fireEvent calls with each SolvaToEvent.
 */
package com.solvato.sampledecks.main;

public interface PlayerListener {
	void onEvent(SolvaToEvent event);
}
