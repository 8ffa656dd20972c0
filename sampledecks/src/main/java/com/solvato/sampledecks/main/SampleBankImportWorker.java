/*
 * Imports a sample bank from the first of the given files on a background thread. Any Throwable is
 * logged and turns the result into null, which SampleBankImportDone reports as failure.
 */
package com.solvato.sampledecks.main;

import java.io.File;
import java.util.logging.Level;

import javax.swing.SwingWorker;

final class SampleBankImportWorker extends SwingWorker {
	private File[] files;

	SampleBankImportWorker(File[] files) {
		this.files = files;
	}

	@Override
	protected final Object doInBackground() throws Exception {
		try {
			return SampleBankManager.getInstance().importSampleBank(files[0]);
		} catch (Throwable e) {
			MainFrame.logger.log(Level.WARNING, "", e);
		}
		return null;
	}
}
