/*
 * Runnable that switches the update dialog's busy indicator off once release notes finish loading.
 */
package com.solvato.jsparkle2;

final class BusyOffTask implements Runnable {
	private UpdateDialog dialog;
	BusyOffTask(UpdateDialog dialog) {
		this.dialog = dialog;
	}		
	@Override
	public void run() {
		dialog.busyComponent.setBusy(false);
	}
}
