/*
 * Exports a sample bank to a file on a background thread and reports the result through a
 * ProgressListener. doInBackground asks SampleBankManager to export to the file. done runs on the
 * event thread, as SwingWorker guarantees. It picks the success or failure text and fills in the
 * bank's display name and the file's absolute path. It then wraps the text in HTML with the option
 * pane CSS and a 300 pixel wide block. The bank field is used only for its name in the message.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.main.progress.ProgressListener;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;
import javax.swing.UIManager;

final class SampleBankExportWorker extends SwingWorker {
	private File file;
	private SampleBank bank;
	private ProgressListener listener;

	SampleBankExportWorker(File file, SampleBank bank, ProgressListener listener) {
		this.file = file;
		this.bank = bank;
		this.listener = listener;
	}

	@Override
	protected final Object doInBackground() throws Exception {
		boolean success;
		return success = SampleBankManager.getInstance().exportSampleBank(file);
	}

	@Override
	protected final void done() {
		try {
			Boolean success;
			String message;
			// get returns the Boolean from doInBackground. An exception thrown during export
			// surfaces as ExecutionException and is only logged, so no message reaches the
			// listener.
			if (success = (Boolean) get()) {
				message = Translator.getInstance().lookupText("samplebank/message[@id='succ_export']", true);
				message = message.replace("{samplebank}", bank.getDisplayName());
				message = message.replace("{file}", file.getAbsolutePath());
			} else {
				message = Translator.getInstance().lookupText("samplebank/message[@id='no_succ_export']", true);
				message = message.replace("{samplebank}", bank.getDisplayName());
				message = message.replace("{file}", file.getAbsolutePath());
			}
			message = String.format("<html>%s<div style=\"width: 300px;\">%s</div></html>", UIManager.getString("OptionPane.css"), message);
			listener.showMessage(message);
		} catch (InterruptedException e) {
			MainFrame.logger.log(Level.WARNING, "", e);
		} catch (ExecutionException e) {
			MainFrame.logger.log(Level.WARNING, "", e);
		}
	}
}
