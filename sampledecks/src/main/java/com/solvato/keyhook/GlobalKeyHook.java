/*
 * Turns system-wide keyboard events from JNativeHook into AWT KeyEvents on the given component and
 * hands them to the KeyDispatcher listeners. start must run before any event arrives. Press and
 * release events are rebuilt on the hook's thread and dispatched on the Swing thread through
 * invokeLater.
 */
package com.solvato.keyhook;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.jnativehook.GlobalScreen;
import org.jnativehook.NativeHookException;
import org.jnativehook.keyboard.NativeKeyEvent;
import org.jnativehook.keyboard.NativeKeyListener;

public final class GlobalKeyHook extends KeyDispatcher implements NativeKeyListener {

    private Logger logger = Logger.getLogger(getClass().getName());
    
	public GlobalKeyHook(Component component) {
		super(component);

	}

	@Override
	public final void start() {

		try {
			GlobalScreen.registerNativeHook();
		}
		catch (NativeHookException e) {

			logger.log(Level.WARNING, "", e);
			e.printStackTrace();
			// Without a registered hook the listener is not added, so no events are ever
			// delivered.
			return;
		}

		GlobalScreen.addNativeKeyListener(this);
	}

	@Override
	public final void stop() {

		GlobalScreen.removeNativeKeyListener(this);
	}

	public final void nativeKeyPressed(final NativeKeyEvent event) {

		// The native time, modifiers, key code and character are copied into the KeyEvent
		// unchanged.
		final KeyEvent keyEvent = new KeyEvent(component, KeyEvent.KEY_PRESSED, event.getWhen(), event.getModifiers(), event.getKeyCode(), event.getKeyChar());

		SwingUtilities.invokeLater(new Runnable() {

			public final void run() {

				dispatchEvent(keyEvent);
			}
		});
	}

	public final void nativeKeyReleased(final NativeKeyEvent event) {

		final KeyEvent keyEvent = new KeyEvent(component, KeyEvent.KEY_RELEASED, event.getWhen(), event.getModifiers(), event.getKeyCode(), event.getKeyChar());

		SwingUtilities.invokeLater(new Runnable() {

			public final void run() {

				dispatchEvent(keyEvent);
			}
		});
	}

	/**
	 * Left empty, so listeners never receive keyTyped from this source.
	 */
	public final void nativeKeyTyped(final NativeKeyEvent event) {


	}
}
