/*
 * Wraps a global key hook aimed at the main frame; listeners register here, while starting the
 * hook goes through the public hook field.
 */
package com.solvato.keyhook;

import com.solvato.sampledecks.main.HotKeyListener;
import com.solvato.sampledecks.main.MainFrame;

public final class KeyHookHolder {
	public GlobalKeyHook hook;

	public KeyHookHolder(MainFrame mainFrame) {

		hook = new GlobalKeyHook(mainFrame);
	}

	public final void addListener(HotKeyListener listener){
		hook.addListener(listener);
	}
}
