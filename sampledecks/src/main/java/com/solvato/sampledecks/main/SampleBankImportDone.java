/*
 * Reads the result of a finished SampleBankImportWorker and reports it to a ProgressListener. It
 * calls ok when the result is a SampleBank. Otherwise it shows a translated import-failure message
 * naming the first file.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.main.progress.ProgressListener;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;

final class SampleBankImportDone implements Runnable {
	private SwingWorker worker;
	private ProgressListener listener;
	private File[] files;

	SampleBankImportDone(SampleBankImportWorker worker, ProgressListener listener, File[] files) {
		this.worker = worker;
		this.listener = listener;
		this.files = files;
	}

	@Override
	public final void run() {
		SampleBank bank = null;
		try {
			Object result;
			// A null result or an exception from get leaves bank null, which is treated as
			// failure.
			if ((result = worker.get()) instanceof SampleBank) {
				bank = (SampleBank) result;
			}
		} catch (InterruptedException e) {
			MainFrame.logger.log(Level.WARNING, "", e);
		} catch (ExecutionException e) {
			MainFrame.logger.log(Level.WARNING, "", e);
		}
		if (bank != null) {
			listener.ok();
		} else {
			String message = Translator.getInstance().lookupText("samplebank/message[@id='no_succ_import']", true);
			// No bank name is known on failure, so the placeholder becomes "?". files needs at
			// least one element here, or files[0] throws.
			message = message.replace("{samplebank}", "?");
			message = message.replace("{location}", files[0].getAbsolutePath());
			listener.showMessage(message);
		}
	}
}
