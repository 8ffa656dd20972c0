package com.solvato.jnative;

import com.evsatix.platform.windows.KnownFolder;
import com.sun.jna.platform.win32.Shell32Util;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.jnative.win.JNativeWindows;
import com.solvato.util.HC_OS;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * Provides the system specific implementations (Windows, Mac OS X, Linux).
 * </p>
 */
public class JNative {

	/**
	 * Running on MAC OSX
	 */
	static boolean isMac = false;

	/**
	 * Running on Windows
	 */
	static boolean isWindows = false;

	/**
	 * Running on Linux
	 */
	static boolean isLinux = false;

	/**
	 * Use this logger instance for logging the Log messages of this class
	 */
	private static Logger logger = Logger.getLogger(JNativeWindows.class.getName());

	/**
	 * Initialize the OS flags for later use
	 */
	static {
		// These flags are fixed once when the class loads. killProcess and getAppDataDirectory ask
		// HC_OS directly instead.
		isMac = HC_OS.isMacOSX();
		isLinux = HC_OS.isLinux();
		isWindows = HC_OS.isWindows();
	}

	/**
	 * Get and return the Scale factor
	 *
	 * @return the scale factor. Will return 1f unless running on Mac OS X or Windows
	 */
	public static float getDisplayScaleFactor() {
		if (isMac) {
			return JNativeMacJava7.getDisplayScaleFactor();
		} else if (isWindows) {
			return JNativeWindows.getDisplayScaleFactor();
		}

		return 1f;
	}

	/**
	 * Returns the image path for the current display scale factor.
	 *
	 * Suppose imagePath is "img.jpg" - the generated image path should be img@2x.jpg
	 *
	 * @param imagePath
	 *            Absolute path to image
	 * @return Generated absolute path to HiDPI image
	 */
	public static String getImagePathForHiDPI(String imagePath) {
		String hiDPIImagePath = imagePath;
		float scaleFactor;

		if ((scaleFactor = getDisplayScaleFactor()) == 1)
			return imagePath;

		// There are needs to set image path according scale factor
		// so, lets split extension and file path from full path:
		// split string by last "."
		int extensionPointIndex = imagePath.lastIndexOf(".");

		// Extension in format ".someext"
		String extension = imagePath.substring(extensionPointIndex);

		// Natural path to image without extension
		String path = imagePath.substring(0, extensionPointIndex);

		// Generate hi DPI path
		hiDPIImagePath = path + String.format("@%dx%s", (int) Math.ceil(scaleFactor), extension);

		return hiDPIImagePath;
	}

	/**
	 * Kill the process with the given processId
	 *
	 * @param processID
	 *            the processID to kill
	 * @return true in case of success, otherwise false
	 */
	public static boolean killProcess(int processID) {
		if (HC_OS.isWindows()) {
			return JNativeWindows.killProcess(processID);
		} else if (HC_OS.isLinux() || HC_OS.isMacOSX()) {
			try {
				Process proc;
				// On Unix the process gets SIGKILL through the kill command. Success means kill
				// exited with code 0.
				if ((proc = Runtime.getRuntime().exec(new String[] { "kill", "-9", String.valueOf(processID) })) == null)
					return false;

				try {
					// This blocks until kill exits. An interrupt while waiting is logged and the
					// method returns false.
					if ((proc.waitFor()) == 0)
						return true;
				} catch (InterruptedException e) {
					logger.log(Level.WARNING, "Error while executing process killing", e);
				}
			} catch (IOException e) {
				logger.log(Level.WARNING, "Error while executing process killing", e);
			}
		}

		return false;
	}

	/**
	 * Set the process identified by the processID the priority specified by processPriority
	 *
	 * @param processID
	 *            the processID of the process to be modified
	 * @param processPriority
	 *            the priority value for the process
	 * @return true in case of success, otherwise false
	 */
	public static boolean setProcessPriority(int processID, ProcessPriorityEnum processPriority) {
		boolean ret = false;

		if (isWindows)
			ret = JNativeWindows.setProcessPriority(processID, processPriority);
		else if (isMac) {
			String executionPath = "/usr/bin/renice";
			// Both values travel as one argument string, so unixValue 10 and pid 1234 become
			// "10,1234".
			String executionArguments = String.format("%d,%d", processPriority.unixValue, processID);
			JNativeMacJava7.LaunchPrivilegedProcess(executionPath, executionArguments);
			// The native launch returns nothing, so on Mac true only means the call was made.
			// Linux and other systems always get false.
			ret = true;
		}
		return ret;
	}

	/**
	 * Get and return the name of the computer
	 *
	 * @return the name of computer
	 */
	public static String GetComputerName() {
		if (isWindows)
			return JNativeWindows.getComputerName();
		else if (isMac)
			return JNativeMacJava7.GetComputerName();
		return "unknown";
	}

	/**
	 * Get and return the processID of the current process
	 *
	 * @return the processID of the current process
	 */
	public static Integer getCurrentProcessID() {
		// This relies on the runtime name having the form "pid@host", so "4321@box" yields 4321. A
		// non-numeric prefix yields null.
		String nameOfRunningVM = ManagementFactory.getRuntimeMXBean().getName();
		String pidText = nameOfRunningVM.substring(0, nameOfRunningVM.indexOf("@"));
		try {
			return Integer.parseInt(pidText);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Find and return the folder where application can store user specific application data
	 *
	 * @return File of the directory containing the application data
	 */
	public static File getAppDataDirectory() {
		// Once set, the result is reused for the life of the class. The Android branch returns
		// directly and leaves this cache empty.
		if (appDataDirectory != null)
			return appDataDirectory;

		if (HC_OS.isMacOSX()) {
			appDataDirectory = JNativeMacJava7.getMacApplicationSupportDirectory();
		} else if (HC_OS.isAndroid()) {
			try {
				// Android classes are reached by reflection, so this class needs none of them at
				// compile or load time.
				Class<?> fxActivity = Class.forName("javafxports.android.FXActivity");
				Method getInstanceMethod = fxActivity.getDeclaredMethod("getInstance");
				Object instannceObj = getInstanceMethod.invoke(null);
				Method method = fxActivity.getMethod("getApplicationContext");
				Object applicationContext = method.invoke(instannceObj);
				Class<?> contextClass = Class.forName("android.content.Context");
				Method getApplicationInfoMethod = contextClass.getMethod("getApplicationInfo");
				Object applicationInfo = getApplicationInfoMethod.invoke(applicationContext);
				Class<?> applicationInfoClass = Class.forName("android.content.pm.ApplicationInfo");
				Field dataDir = applicationInfoClass.getDeclaredField("dataDir");
				String dataDirStr = (String) dataDir.get(applicationInfo);

				return new File(dataDirStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (HC_OS.isWindows()) {
			try {
				String appFolder;
				if ((appFolder = Shell32Util.getFolderPath(KnownFolder.CSIDL_APPDATA.csidl)) != null)
					appDataDirectory = new File(appFolder);
			} catch (UnsatisfiedLinkError t) {
				logger.log(Level.WARNING, "", t);
			} catch (Exception e) {
				logger.log(Level.WARNING, "", e);
			}
		}

		// Linux always ends here. So does any platform whose lookup failed or found a folder that
		// does not exist.
		if (appDataDirectory == null || !appDataDirectory.exists()) {
			String dir = System.getProperty("user.home");
			appDataDirectory = new File(dir);
		}

		return appDataDirectory;
	}

	/** The Application Data Directory ( Initially set to null ) */
	private static File appDataDirectory = null;
}
