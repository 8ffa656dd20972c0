package com.solvato.jnative.mac;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;

/**
 *
 *
 */
public class JNativeMacJava7 {
	static {
		// Any first use of the class runs this load. So getDisplayScaleFactor and
		// getMacApplicationSupportDirectory, though plain Java, fail when the library cannot be
		// loaded.
		System.loadLibrary("JNativeMacJava7");
	}

	/**
	 *
	 * @param title
	 * @param menuID
	 * @param virtualKeyCode
	 * @param action
	 */
	public static native void AddMenuItem(String title, int menuID, int virtualKeyCode, Action action);

	/**
	 * @param window
	 * @param textured
	 */
	public static final native void MakeTexturedWindow(Frame window, boolean textured);


	public static final native void RuntimeExec(String command, String xArgs, boolean b, RuntimeExecListener nativeRuntimeExecListener, PipeListener outPipeListener, PipeListener errPipeListener);

	/**
	 *
	 * @param domain
	 * @param type
	 * @param create
	 * @return the found folder as String
	 */
	public static final native String nFindFolder(int domain, int type, boolean create);

	/**
	 *
	 * @return the user home directory as String
	 */
	public static final native String GetUserHomeDirectory();

	/**
	 *
	 * @param hide
	 */
	public static final native void HideDock(boolean hide);

	public static final native boolean isDockHidden();

	/**
	 *
	 * @return the current full username
	 */
	public static final native String GetCurrentFullUserName();

	/**
	 *
	 * @return the computer name as String
	 */
	public static final native String GetComputerName();

	/**
	 *
	 * @return a string value for the CFBundleVersion
	 */
	public static final native String GetCFBundleVersion();


	/**
	 *
	 * @param fileName
	 */
	public static native void Open(String fileName);

	/**
	 *
	 * @param url
	 */
	public static native void OpenURL(String url);

	/**
	 *
	 * @param fileName
	 */
	public static native void RestartApp(String fileName);

	/**
	 * @param frame
	 * @param fullScreenEnabled
	 */
	public static final native void SetWindowUndecorated(Frame frame, boolean fullScreenEnabled);

	/**
	 * Runs command with arguments with system privileges
	 *
	 * @param command
	 * @param arguments
	 */
	public static final native void LaunchPrivilegedProcess(String command, String arguments);

	public static final native void TestTouchBar();

	public static final void RuntimeExecThread(String exe, String arg, boolean b, RuntimeExecListener nativeRuntimeExecListener, PipeListener outPipeListener, PipeListener errPipeListener) {
		RuntimeExec( exe, arg, b, nativeRuntimeExecListener, outPipeListener, errPipeListener);
	}


	/**
	 * <p>
	 * Interrupts the runtime exec thread, if any, and waits for it to end.
	 * </p>
	 */
	public static final void CancelRuntimeExec()
	{
		if (runtimeExecThread != null)
		{
			runtimeExecThread.interrupt();
			try
			{
				// This waits without a timeout. If the waiting thread is interrupted, the error is
				// logged and the method returns before the other thread has ended.
				runtimeExecThread.join();
			}
			catch (InterruptedException e)
			{
				logger.log( Level.WARNING, "", e);
			}
		}
	}


	public static String FindFolder(int domain, int folderType, boolean create)
	{
		JButton button = new JButton();
		return nFindFolder(domain, folderType, create);
	}

	/**
	 * <p>
	 * SandBoxing
	 * </p>
	 * <p>
	 * Sandboxed when the user's Application Support folder lies inside "Containers".
	 * </p>
	 */
	public static final boolean IsSandBoxEnabled()
	{
		String appSupportFolder;

		// This looks only at the user-domain Application Support path and does not create it. A
		// null result counts as not sandboxed.
		appSupportFolder = FindFolder(kUserDomain, kApplicationSupportFolderType, false);

		if (appSupportFolder != null && appSupportFolder.contains("Containers"))
			return true;

		return false;
	}

	private static Logger logger = Logger.getLogger(JNativeMacJava7.class.getName());
	/**
	 * Same values as the constants in JNativeMac. nFindFolder receives them unchanged.
	 */
	public static final int kPreferencesFolderType			= 0x70726566;
	public static final short kSystemDomain 				= -32766;
	public static final short kUserDomain 					= -32763;
	public static final short kClassicDomain 				= -32762;
	public static final int kSystemFolderType 				= 0x6d616373;
	public static final int kMusicFolderType 				= 0xb5646f63;
	public static final int kDesktopFolderType 				= 0x6465736b; // 'desk'
	public static final int kTrashFolderType 				= 0x74727368; // 'trsh'
	public static final int kChewableItemsFolderType		= 0x666c6e74;
	public static final int kTemporaryFolderType			= 0x74656d70;
	public static final int kApplicationSupportFolderType	= 0x61737570;
	public static final int kCachedDataFolderType			= 0x63616368;
	public static final int kApplicationsFolderType			= 0x61707073;
	public static final int kDocumentsFolderType			= 0x646f6373;
	public static final int kHelpFolderType					= 0xc4686c70;
	public static final int kFavoritesFolderType			= 0x66617673;
	private static Thread runtimeExecThread;

	/**
	 * <p>
	 * Uses the "apple.awt.contentScaleFactor" desktop property, otherwise guesses from the screen resolution.
	 * </p>
	 * @return the scale factor as float
	 */
	public static Float getDisplayScaleFactor() {
		Toolkit t = Toolkit.getDefaultToolkit();

		boolean isAppleToolkit = t.getClass().getName().equals("apple.awt.CToolkit");

		Object csf;
		// Without the desktop property, a screen resolution of exactly 110 dpi is taken as factor
		// 2 and anything else as 1.
		if ((csf = t.getDesktopProperty("apple.awt.contentScaleFactor")) == null) {
			logger.info("Currently we can not get scale factor on Java7/8.");
			if (Toolkit.getDefaultToolkit().getScreenResolution() == 110)
				return 2f;
			return 1f;
		}

		// The property must hold a Float. Any other type throws ClassCastException here.
		return (Float) csf;
	}

	/**
	 * <p>
	 * Open the file specified by myFile
	 * </p>
	 *
	 * @param myFile
	 *            the {@link File} to open
	 */
	public static void Open(File myFile)
	{
		// myFile must not be null. The native Open gets its absolute path.
		Open(myFile.getAbsolutePath());
	}

	/**
	 * <p>
	 * Open the url specified by the url
	 * </p>
	 */
	public static void openURL(String url)
	{
		JNativeMacJava7.OpenURL(url);
	}



	/**
	 *
	 * @return the applications folder as {@link File}
	 */
	public static final File getApplicationsFolder()
	{
		// This asks the system domain without creating anything. A null or non-existent result
		// falls back to /Applications.
		String folder = JNativeMacJava7.FindFolder(JNativeMacJava7.kSystemDomain, JNativeMacJava7.kApplicationsFolderType, false);

		File folderFile = null;
		if (folder != null) {
			folderFile = new File(folder);
		}

		if (folderFile == null || !folderFile.exists()) {
			folderFile = new File("/Applications");
		}

		return folderFile;
	}

	/**
	 * <p>
	 * Returns user.home + "/Library/Application Support".
	 * </p>
	 *
	 * @return the Application Data Directory, or null on error
	 */
	public static File getMacApplicationSupportDirectory()
	{
		// The path is built from user.home without checking that it exists.
		// JNative.getAppDataDirectory falls back to user.home when it does not.
		File appsPath = null;

		try
		{
			String dir = System.getProperty("user.home");

			String prefDirPath = dir + "/Library/Application Support";
			appsPath = new File(prefDirPath);

		}
		catch (Exception e)
		{
			logger.log( Level.WARNING, "", e );
		}

		return appsPath;
	}
}
