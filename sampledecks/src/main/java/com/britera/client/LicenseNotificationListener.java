/*
 * Callback contract for license checks, with one method for each outcome the checker reports.
 */
package com.britera.client;

public abstract class LicenseNotificationListener {
	
	public abstract void licenseValid();

	public abstract void licenseInvalid();

	public abstract void licenseOverdue();
	
	public abstract void offlineLicenseOverdue();
	
}
