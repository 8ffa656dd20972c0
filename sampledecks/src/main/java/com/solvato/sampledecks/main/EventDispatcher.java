/*
 * Lazily created singleton that holds registered PlayerListener objects. It hands each fired
 * SolvaToEvent to every listener in registration order and remembers the last event fired.
 */
package com.solvato.sampledecks.main;

import java.util.Vector;

public final class EventDispatcher {

	private static EventDispatcher instance;
	private Vector<PlayerListener> listeners;
	private SolvaToEvent lastEvent;

	public static synchronized EventDispatcher getInstance() {
		if (instance == null) {
			instance = new EventDispatcher();
		}
		return instance;
	}

	public final void fireEvent(SolvaToEvent solvaToEvent) {
		// Until a listener is added the list is null, so events are dropped and lastEvent is not
		// updated.
		if (listeners == null)
			return;

		lastEvent = solvaToEvent;

		// Avoid ConcurrentModificationException
		synchronized (listeners) {
			for (PlayerListener listener : listeners) {
				PlayerListener l;
				(l = listener).onEvent(solvaToEvent);
			}
		}
	}

	public final void addListener(PlayerListener playerListener) {
		if (listeners == null)
			listeners = new Vector<PlayerListener>(1);

		listeners.add(playerListener);
	}
}
