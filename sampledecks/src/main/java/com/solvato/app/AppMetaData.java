/*
 * Describes the running application by name, version, vendor and build number.
 */
package com.solvato.app;

public interface AppMetaData {

	public String getAppName();

	public String getAppVersion();

	public String getVendor();

	public int getBuildNumber();
}
