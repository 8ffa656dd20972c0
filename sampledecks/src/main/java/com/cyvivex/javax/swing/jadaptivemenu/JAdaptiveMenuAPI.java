package com.cyvivex.javax.swing.jadaptivemenu;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class wraps the API methods of JAdaptiveMenu
 * 
 * 
 */
public class JAdaptiveMenuAPI {
	/** The licence number */
	private static String licenceNumber = null;
	/** The product name */
	private static String productName = null;
	static boolean demoActivated = false;
	private static Thread demoThread;
	private final static String DEMO_TITLE = "JAdaptiveMenu";
	private final static String VERSION = "1.0.0";
	private static boolean java16 = false;
	static{
		// Evaluated once on class load. Only versions starting with "1.6" count.
		java16 = System.getProperty("java.version").startsWith("1.6");
	}
	/**
	 * Init the API by giving the licence number.
	 * 
	 * @param prodName
	 *            the product name
	 * @param licence
	 *            the licence number
	 * @return false if the product name and licence number is invalid the demo
	 *         mode will be activated
	 */
	public static boolean initAPI(String prodName,String licence) {
		licenceNumber = licence;
		productName = prodName;
		return checkLicence();
	}

	/**
	 * Return the licence number specified
	 * 
	 * @return the licence number
	 */
	private static String getLicenceNumber() {
		return licenceNumber;
	}

	/**
	 * Returns false on the first failed check. The demo dialog is shown only while demoActivated
	 * is false.
	 */
	static boolean checkLicence() {
		String[] split;
		try {
			String decrypted = b.a().a(getLicenceNumber());
			split = decrypted.split("\\|");
		} catch (Exception e) {
			System.err.println("Wrong licence number");
			if (!demoActivated)
				showDemoDialog();
			return false;
		}
		// These lines are outside the try. Fewer than three "|" fields, or a non-numeric third
		// field, throws to the caller.
		String customer = split[0];
		String version = split[1];
		int checksum = Integer.valueOf(split[2]).intValue();

		int calculateChecksum = 0;
		// Only digit characters add their value; any other char is skipped through the caught
		// exception. Customer "a12" and version "1.0.0" give 1+2+1+0+0 = 4, and 4/3 = 1.
		for (int i = 0; i < customer.length(); i++) {
			try {
				calculateChecksum += Integer.valueOf(String.valueOf(customer
						.charAt(i))).intValue();
			} catch (NumberFormatException nfe) {
			}
		}
		for (int i = 0; i < version.length(); i++) {
			try {
				calculateChecksum += Integer.valueOf(String.valueOf(version
						.charAt(i))).intValue();
			} catch (NumberFormatException nfe) {
			}
		}
		calculateChecksum /= 3;

		if (calculateChecksum != checksum) {
			if (!demoActivated)
				showDemoDialog();
			return false;
		}
		// The product name must equal the customer field exactly.
		if (!productName.equals(customer)) {
			if (!demoActivated)
				showDemoDialog();
			return false;
		}
		return true;
	}

	private final static void showDemoDialog() {
		// The first existing frame owns the dialog. With none, a new JFrame is created that is
		// never shown.
		Frame[] frames = JFrame.getFrames();
		Frame activeFrame = null;
		if (frames != null && frames.length > 0)
			activeFrame = frames[0];
		else
			activeFrame = new JFrame("JAdaptiveMenu DEMO");
		// At most one demo thread is started, and later calls return here without showing the
		// dialog again.
		if (demoThread != null)
			return;

		demoThread = new Thread(new a(activeFrame));
		demoThread.start();
		JOptionPane
				.showMessageDialog(
						activeFrame,
						"<html><div style=\"width: 300px;\">You are using a demo version of <strong>JAdaptiveMenu </strong>. Now you can test JAdaptiveMenu for <strong>15 minutes</strong>. After that period, your menus return to the java default behaviour.</div></html>",
						"JAdaptiveMenu Demo", JOptionPane.INFORMATION_MESSAGE);
	}

	static boolean isDemoActivated() {
		return demoActivated;
	}

	static boolean isJava16() {
		return java16;
	}
}
