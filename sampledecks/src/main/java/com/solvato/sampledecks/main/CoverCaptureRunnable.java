/*
 * Snapshots the main frame's slot panel into the first element of the shared array.
 * CoverLoadThread reads that element after invokeAndWait has run this runnable on the event
 * thread.
 */
package com.solvato.sampledecks.main;

import com.dravelia.ui.ImageUtils;

import java.awt.image.BufferedImage;

final class CoverCaptureRunnable implements Runnable {
	private BufferedImage[] images;
	private CoverLoadThread owner;

	CoverCaptureRunnable(CoverLoadThread main, BufferedImage[] images) {
		this.images = images;
		this.owner = main;
	}

	@Override
	public final void run() {
		MainFrame mainFrame;
		images[0] = ImageUtils.snapshotComponent((mainFrame = owner.frame).slotPanel, false);
	}
}
