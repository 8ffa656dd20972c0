package com.solvato.sampledecks.main;

import com.britera.client.LicenseNotificationListener;
import com.solvato.sampledecks.nexorclient.MainController;

//reacts to the results of the license check
final  class LicenseCheckListener extends LicenseNotificationListener{
	private LicenseManager manager;

	LicenseCheckListener(LicenseManager app) {
		this.manager = app;
	}
	
	@Override
	public final void licenseValid() {
		// Once a valid result clears the start flag, later failures show the invalid dialog
		// instead of the welcome page.
		if (MainController.isOnStart()) {
			MainController.setOnStart(false);
		} 

		// Without a controller, applying the license is deferred, and validated records that a
		// valid result has arrived.
		if (manager.mainController != null) {
			manager.applyActiveLicense();
		}
		else { 
			//remember the result until the main controller exists
			manager.validated = true;
		}
	}
	//licence invalid
	@Override
	public final void licenseInvalid() {
		
		LicenseManager.getInstance().showWindow();

		// While the application is still starting, the welcome page is shown instead of the
		// invalid dialog. The overdue callbacks below follow the same rule.
		if (MainController.isOnStart()) {
			//for the first time licence invalid, welcome info will be displayed
			manager.showWelcomeDialog();
	
		} else {
			manager.logger.info("NL Invalid");
			LicenseManager.showLicenseInvalidDialog();
		}
	}
	//licence overdue
	@Override
	public final void licenseOverdue() {
		LicenseManager.getInstance().showWindow();

		if (MainController.isOnStart()) {
			manager.showWelcomeDialog();
		} else {
			manager.logger.info("NL Overdue");
			LicenseManager.showLicenseInvalidDialog();
		}

	}
	//offline licence overdue
	@Override
	public final void offlineLicenseOverdue() {
		
		LicenseManager.getInstance().showWindow();

		if (MainController.isOnStart()) {
			manager.showWelcomeDialog();
		} else {
			manager.logger.info("NL Offline Overdue");
			LicenseManager.showLicenseInvalidDialog();
		}
	}

}
