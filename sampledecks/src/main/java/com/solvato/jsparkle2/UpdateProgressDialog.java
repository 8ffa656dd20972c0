/*
 * A dialog type with fields for a label, button, progress bar and status label; its cancel and ok
 * methods are empty. DownloadDialog uses its static clearActionListeners to empty a button before
 * giving it a new action.
 */
package com.solvato.jsparkle2;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.main.view.swingcomponents.UMJProgressBar;

import java.awt.event.ActionListener;
import java.awt.event.ActionEvent;

public final class UpdateProgressDialog extends UMJDialog {
	AntialiasedLabel label;
	UMJButton cancelButton;
	UMJProgressBar progressBar;
	AntialiasedLabel statusLabel;

	public final void cancel() {
	}
	
	public final void ok() {
	}

	/**
	 * Removes every registered listener, so the next addActionListener leaves the button with
	 * exactly one action.
	 */
	static void clearActionListeners(UMJButton n) {
		final ActionListener[] actionListeners = n.getActionListeners();
		if (actionListeners!=null) {
			for(ActionListener a: actionListeners) {
				n.removeActionListener(a);
			}
		}
	}

	UpdateConfig options;

	/**
	 * Closes the dialog it was constructed with when its action fires.
	 */
	static final class CancelListener implements ActionListener {
		private UpdateProgressDialog dialog;
		CancelListener(UpdateProgressDialog dialog) {
			super();
			this.dialog = dialog;
		}

		public final void actionPerformed(ActionEvent event) {
			dialog.dispose();
		}
	}
}
