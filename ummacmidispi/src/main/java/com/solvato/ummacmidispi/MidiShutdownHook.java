package com.solvato.ummacmidispi;

/**
 * During shutdown, closes every opened input, ignoring any errors.
 */
final class MidiShutdownHook extends Thread {

	@Override
	public final void run() {
		// Unopened ports are null slots; their NullPointerException is swallowed along with close
		// errors.
		for (int i = 0; i < MidiSYS.inputs.length; i++) {
			try {
				MidiSYS.inputs[i].close();
			} catch (Exception e) {}
		}
	}

}
