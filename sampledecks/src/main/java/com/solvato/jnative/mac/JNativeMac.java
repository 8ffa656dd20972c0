package com.solvato.jnative.mac;

import com.solvato.util.HC_System;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.JButton;

import org.apache.commons.io.FileUtils;

/**
 *
 *
 */
public class JNativeMac {
	public static int kUIModeNormal 			= 0;
	public static int kUIModeContentSuppressed 	= 1;
	public static int kUIModeContentHidden		= 2;
	public static int kUIModeAllSuppressed		= 4;
	public static int kUIModeAllHidden			= 3;
	/**
	 * Option values are distinct bits (1, 4, 8, 16, 32, 64; 2 << 1 is 4), so several can be OR-ed
	 * into the options argument of SetSystemUIMode. No option uses 2.
	 */
	public static int kUIOptionAutoShowMenuBar	= 1;
	public static int kUIOptionDisableAppleMenu	= 2 << 1;
	public static int kUIOptionDisableProcessSwitch	= 2 << 2;
	public static int kUIOptionDisableForceQuit	= 2 << 3;
	public static int kUIOptionDisableSessionTerminate = 2 << 4;
	public static int kUIOptionDisableHide		= 2 << 5;


	static
	{
		// This runs on first use of the class, before any native method here can be called.
		HC_System.loadLibrary("JNativeMac");
	}



	/**
	 * Reveals the given file in the Finder.
	 *
	 */
	public static boolean RevealInFinder(File file)
	{
		// file must not be null. The native side receives its absolute path.
		return RevealInFinder( file.getAbsolutePath( ));
	}

	public static native boolean RevealInFinder(String filePath);

	public static native void CreateGUID();

	public static native String GetCurrentFullUserName();

	public static final native boolean isDockHidden();

	public static final native int HideDock(boolean hide);

	public static final native void ShowFullscreen(boolean fullscreen);

	/**
	 * @param width
	 * @param height
	 * @param animate
	 */
	public static final native void SetFrameSizeAnimated(int width, int height, boolean animate);

	public static final native void SetFrameBoundsAnimated(int x, int y, int width, int height);


	/**
	 *
	 * @param window
	 */
	public static final void PackFrameAnimated(Window window)
	{
		Dimension size;

		// This animates to the window's preferred size, not its current size. window must not be
		// null.
		size = window.getPreferredSize();

		SetFrameSizeAnimated(size.width, size.height, true);
	}


	/**
	 * options takes an OR of the kUIOption bits. contentsMode takes one of the kUIMode values.
	 */
	public static final native void SetSystemUIMode(int contentsMode, int options);

	public static final native void MakeFullscreen();

	public static final native void ParseXML();

	/**
	 * @param colorChangedListener
	 */
	public static final native void ShowColorChooser(ColorChangedListener  colorChangedListener);

	/**
	 * @param fontChangedListener
	 */
	public static final native void ShowFontChooser(FontChangedListener  fontChangedListener);

	/**
	 *
	 * @return a string value for the CFBundleVersion
	 */
	public static final native String GetCFBundleVersion();

	/**
	 *
	 * @return the bundle path as String
	 */
	public static final native String GetBundlePath();

	/**
	 *
	 * @return the executable path as String
	 */
	public static final native String GetExecutablePath();

	/**
	 *
	 * @param html
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return the html data as Image data
	 */
	public static final native byte[] HTML2Image(String html, int x, int y, int width, int height);

	/**
	 *
	 * @param html
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return the html data as PDF data
	 */
	public static final native byte[] HTML2PDF(String html, int x, int y, int width, int height);

	/**
	 *
	 * @param html
	 * @param printerName
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return the printed html data as PDF data
	 */
	public static final native byte[] PrintHTML2PDF(String html, String printerName, int x, int y, int width, int height);


	/**
	 * <p>
	 * convert a single html file to a local image.
	 * </p>
	 *
	 * @param f
	 *            file containing the html to convert to image.
	 * @param bounds
	 *            bounds of the rendered area.
	 * @return BufferedImage
	 */
	public static BufferedImage HTML2Image(File f, Rectangle bounds)
	{
		return HTML2Image( f.getAbsolutePath(), bounds);
	}

	public static BufferedImage HTML2Image(String path, Rectangle bounds)
	{
		byte byteArray[];

		// bounds must not be null. Its fields are passed to the native call as x, y, width and
		// height.
		byteArray = HTML2Image( path, bounds.x, bounds.y, bounds.width, bounds.height);

		ByteArrayInputStream bin = new ByteArrayInputStream(byteArray);

		BufferedImage bufferedImage = null;

		try
		{
			// ImageIO.read returns null when no installed reader recognises the bytes, and a read
			// error is only logged. Callers must therefore handle a null image.
			bufferedImage = ImageIO.read( bin);
		}
		catch (IOException e)
		{
			logger.log( Level.WARNING, "", e);
		}
		finally
		{
			try
			{
				// Closing a ByteArrayInputStream has no effect, so this releases no resource.
				bin.close();
			}
			catch (IOException e)
			{
				logger.log( Level.WARNING, "", e);
			}
		}

		return bufferedImage;
	}


	public static void HTML2PDF(String urlString, File file, Rectangle bounds)
	{
		byte data[];

		data = HTML2PDF(urlString, bounds.x, bounds.y, bounds.width, bounds.height);

		try
		{
			// Commons IO creates missing parent directories. A write failure is only logged, so
			// the caller cannot tell whether the file was written.
			FileUtils.writeByteArrayToFile( file, data );
		}
		catch (IOException e)
		{
			logger.log( Level.WARNING, "", e);
		}
	}

	/**
	 *
	 * @param fileName
	 */
	public static native void Open(String fileName);

	public static void Open(File file)
	{
		Open( file.getAbsolutePath());
	}


	/**
	 * <p>
	 * Adds a menu item bound to the given action to the Mac menu bar.
	 * </p>
	 *
	 * @param title
	 *            title of the menu item
	 * @param menuID
	 *            id of the menu
	 * @param virtualKeyCode
	 *            key code of the shortcut
	 * @param action
	 *            action bound to the menu item
	 */
	public static native void AddMenuItem(String title, int menuID, int virtualKeyCode, Action action);

	/**
	 *
	 * @param fileName
	 */
	public static native void RestartApp(String fileName);

	/**
	 * Beendet das Programm
	 */
	public static native void QuitApp();


	/**
	 *
	 * @return the foundFolder as string
	 */
	private static String FindFolder(int domain, int folderType, boolean create)
	{
		JButton button = new JButton();
		return nFindFolder(domain, folderType, create);
	}

	private static native String nFindFolder(int domain, int folderType, boolean create);

	private static native String GetUserHomeDirectory();

	public static final native void toggleFullScreenOSX107( );

	/**
	 * @param frame
	 */
	public static final native void SetTexturedWindow(java.awt.Frame frame);

	/**
	 * Folder types are four-character codes packed into an int, as the 'desk' and 'trsh' notes
	 * show. Domains are negative shorts, widened to int when passed to nFindFolder. The same
	 * values appear in JNativeMacJava7.
	 */
	public static final int kPreferencesFolderType 			= 0x70726566;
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

	private static Logger logger = Logger.getLogger(JNativeMac.class.getName());

}
