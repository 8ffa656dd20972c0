/*
 * Runnable that calls quit(true) on the given main frame.
 */
package com.solvato.sampledecks.main;

public final class MainFrameQuitRunnable implements Runnable {
	private MainFrame frame;

	MainFrameQuitRunnable(MainFrame mainFrame) {
		this.frame = mainFrame;
	}

	@Override
	public final void run() {
		this.frame.quit(true);
	}
}
