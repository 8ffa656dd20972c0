/*
 * Waits for the UpdateCheckWorker's state to become DONE, then reads its result with get(). An
 * UpdateInfo result disposes the optional progress dialog and opens an UpdateDialog. Any other
 * result turns the progress dialog into an up-to-date notice, including null, Boolean.FALSE or a
 * failed get().
 */
package com.solvato.jsparkle2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;

/**
 * 
 * 
 * Handles the result of the update check worker: shows the update dialog
 * if an update was found, otherwise tells the user in the progress dialog
 * (if any) that the app is up to date.
 * 
 */
public final class WorkerDoneListener implements PropertyChangeListener {
	/** Backend. */
	private UpdateConfig checker;
	
	/** Worker that started this. */
	private SwingWorker<Object, Object> worker;

	/** Progress dialog, may be null. */
	private UpdateProgressDialog dialog;
	
	public WorkerDoneListener(UpdateConfig c, UpdateCheckWorker w, UpdateProgressDialog dialog) {
		this.checker = c;
		this.worker = w;
		this.dialog = dialog;
	}


	public final void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("state") && event.getNewValue()
				.equals(SwingWorker.StateValue.DONE)) {

			Object result = null;
			try {
				// get() does not block here because the worker is already DONE; interruption or
				// execution failures are logged and leave result null.
				result = this.worker.get();
			} catch (InterruptedException e1) {
				checker.logger.log(Level.WARNING, "", e1);
			} catch (ExecutionException e1) {
				checker.logger.log(Level.WARNING, "", e1);
			}
			if (result != null && result instanceof UpdateInfo) {
				// Result found an update; Bring up Dialog
				if (dialog != null) dialog.dispose();

				final UpdateInfo updateInfo = (UpdateInfo)result;
				new UpdateDialog(updateInfo, checker);

			} else {
						// With no progress dialog, nothing is shown to the user for a non-update
						// result.
						if (dialog != null) {
							dialog.progressBar.setIndeterminate(false);
							dialog.progressBar.setVisible(false);
							dialog.label.setText("Sie sind auf dem neuesten Stand!");
							dialog.statusLabel.setText(String.format("<html>%s %s ist die aktuellste Version.</html>", dialog.options.appName, dialog.options.currentVersion));
							dialog.statusLabel.setVisible(true);
							
							// Fix Cancel / Ok button
							dialog.cancelButton.setText("Ok");
							UpdateProgressDialog.clearActionListeners(dialog.cancelButton);
							dialog.cancelButton.addActionListener(new UpdateProgressDialog.CancelListener(dialog));
							dialog.pack();
						}
					}
		}
	}
}
