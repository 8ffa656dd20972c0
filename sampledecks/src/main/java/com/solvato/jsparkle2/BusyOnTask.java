/*
 * Runnable that switches the update dialog's busy indicator on as release notes start loading.
 */
package com.solvato.jsparkle2;

final class BusyOnTask implements Runnable {
	private UpdateDialog dialog;
	BusyOnTask(UpdateDialog dialog) {
		this.dialog = dialog;
	}		
	@Override
	public void run() {
		dialog.busyComponent.setBusy(true);
	}
}
