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
		// One-element array so the runnable passed to invokeLater can store its snapshot where
		// this thread can read it.
		BufferedImage[] img = new BufferedImage[] { null };
		SwingUtilities.invokeLater(new CoverCaptureRunnable(this, img));
		if (img[0] != null) {
			// When a snapshot is present, it is scaled to 50x30, stored as the bank preview, and
			// the bank is saved.
			img[0] = ImageUtils.scaleImage(img[0], 50, 30);
			bank.setPreviewImage(img[0]);
			SampleBankManager.getInstance().saveCurrentSampleBank();
		}
	}
}
