package com.solvato.sampledecks.main;

import com.dravelia.ui.ImageUtils;

import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

final class CoverLoadThread extends Thread {
	private SampleBank bank;
	/**
	 * MainFrame
	 */
	final MainFrame frame;

	CoverLoadThread(MainFrame main, SampleBank bank) {
		super();
		this.bank = bank;
		this.frame = main;
	}

	@Override
	public final void run() {
		// One-element array so the runnable run on the event thread can store its snapshot where
		// this thread reads it once the runnable is done.
		BufferedImage[] img = new BufferedImage[] { null };
		try {
			SwingUtilities.invokeAndWait(new CoverCaptureRunnable(this, img));
		} catch (Exception e) {
			MainFrame.logger.log(java.util.logging.Level.WARNING, "", e);
		}
		if (img[0] != null) {
			// When a snapshot is present, it is scaled to 50x30, stored as the bank preview, and
			// the bank is saved.
			img[0] = ImageUtils.scaleImage(img[0], 50, 30);
			bank.setPreviewImage(img[0]);
			SampleBankManager.getInstance().saveCurrentSampleBank();
		}
	}
}
