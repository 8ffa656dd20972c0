/*
 * Keeps a list of AWT KeyListeners and calls the method that matches each event's ID; subclasses
 * decide through start and stop when events arrive.
 */
package com.solvato.keyhook;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public abstract class KeyDispatcher {
	/**
	 * Created on the first addListener; until then it stays null, which dispatchEvent treats as
	 * having no listeners.
	 */
	private ArrayList<KeyListener> listeners;
	protected Component component;

	public KeyDispatcher(Component component) {

		this.component = component;
	}

	public abstract void start();

	public abstract void stop();

	public final void addListener(KeyListener listener) {

		if (listener == null) {

			return;
		}

		if (listeners == null) {

			listeners = new ArrayList<KeyListener>();
		}

		// Duplicates are not checked, so a listener added twice is called twice.
		listeners.add(listener);
	}

	protected final void dispatchEvent(KeyEvent event) {

		if (listeners != null) {

			if (event.getID() == KeyEvent.KEY_PRESSED) {

				for (KeyListener l : listeners) {

					l.keyPressed(event);
				}

			} else if (event.getID() == KeyEvent.KEY_RELEASED) {

				for (KeyListener l : listeners) {

					l.keyReleased(event);
				}

			} else if (event.getID() == KeyEvent.KEY_TYPED) {

				for (KeyListener l : listeners) {

					l.keyTyped(event);
				}
			}
		}
	}
}
