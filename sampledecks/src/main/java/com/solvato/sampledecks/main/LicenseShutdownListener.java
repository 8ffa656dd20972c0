/*
 * Reacts to the license client's shutdown warning and time-up calls. Each one raises the license
 * window, then shows the timer warning page or the timer end page in the shared dialog box.
 */
package com.solvato.sampledecks.main;

import com.britera.client.ShutdownNotificationListener;

import javafx.application.Platform;

final  class LicenseShutdownListener extends ShutdownNotificationListener {
	/**
	 * Shows the timer warning page.
	 */
	@Override
	public final void warningcCall() {
		LicenseManager.getInstance().showWindow();
		// runLater keeps the order of posting, so this task runs after showWindow's task, which
		// loads the layout and sets mainController.
		Platform.runLater(() -> {
			
			LicenseManager.mainController.getDialogBoxController().showTimerWarningPage();
			LicenseManager.mainController.showDialogBox();
		});
	}

	/**
	 * Shows the timer end page.
	 */
	@Override
	public final void TimeUpCall() {
		 
		LicenseManager.getInstance().showWindow();
			Platform.runLater(() -> {
				
				LicenseManager.mainController.getDialogBoxController().showTimerEndPage();
				LicenseManager.mainController.showDialogBox();
			});
	}
	
}
