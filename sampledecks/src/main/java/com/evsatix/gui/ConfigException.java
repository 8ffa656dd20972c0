/*
 * Checked exception whose printStackTrace also prints a hint to supply the property file.
 */
package com.evsatix.gui;

public final class ConfigException extends Exception {
	
	/* (non-Javadoc)
	 * @see java.lang.Throwable#printStackTrace()
	 */
	@Override
	public void printStackTrace() {
		super.printStackTrace();
		System.out.println("Please specify the property file.");
	}
}
