/*
 * Declares native entry points backed by a library that is loaded once when the class initializes.
 * They move and resize windows identified by a title string, read the mouse position, draw shapes
 * onto a window, register hot keys, change the display mode and kill processes. Every method is
 * static and native, so each call depends on the library load in the static initializer. The SW_
 * fields hold Win32 show-window command values.
 */
package com.evsatix.nativeX.windows;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

public class TBWinUtils {
	private Rectangle bounds = new Rectangle();
	
	/**
	 * SW_MAXIMIZE and SW_SHOWMAXIMIZED both hold 3, so either name yields the same command.
	 */
	public static int SW_FORCEMINIMIZE = 11;
	public static int SW_HIDE = 0;
	public static int SW_MAXIMIZE = 3;
	public static int SW_MINIMIZE = 6;
	public static int SW_RESTORE = 9;
	public static int SW_SHOW = 5;
	public static int SW_SHOWDEFAULT = 10;
	public static int SW_SHOWMAXIMIZED = 3;
	public static int SW_SHOWMINIMIZED = 2;
	public static int SW_SHOWMINNOACTIVE = 7;
	public static int SW_SHOWNA = 8;
	public static int SW_SHOWNOACTIVATE = 4;
	public static int SW_SHOWNORMAL = 1;
	
	
	private static Logger logger = Logger.getLogger(TBWinUtils.class.getName());
	
	static {
		// Runs once, when the class is first used, which includes the Windows branch of
		// Native_HC.killProcess.
		try {
		  System.loadLibrary("TBWinUtils");
		} catch (Exception e) {
		  logger.log(Level.WARNING, "Can't load TBWinUtils.dll", e);
		}
	}

  	/**
  	 * Window-targeting methods take the window title as the key; the drawing methods below add r,
  	 * g, b colour components and, for the fill variants, a separate border colour.
  	 */
  	public static native Rectangle GetWindowBounds(String title);
  	public static native void MoveWindow(String title, int x, int y);
  	public static native void ResizeWindow(String title, int w, int h);
  	public static native void ModifyWindow(String title, int x, int y, int w, int h);
  	public static native void ShowWindow(String title, int code);
  	public static native void SetActiveWindow(String title);
  	public static native int getMousePosX();
  	public static native int getMousePosY();
  	public static native int[] getMousePos();
  	/**
  	 * Window handles come back as a long, the same type registerHotKey takes for its hwnd.
  	 */
  	public static native long getHWND(String title);
  	public static native long getHWND2(Component owner, String title);
  	
  	public static native String GetShortPathName(String path);
  	public static native void drawLineOnWindow(String title, int x1, int y1, int x2, int y2, int r, int g, int b, int pw);
  	public static native void fillRectOnWindow(String title, int x, int y, int w, int h, int r, int g, int b, int borderr, int borderg, int borderb, int pw);
  	public static native void drawRectOnWindow(String title, int x, int y, int w, int h, int r, int g, int b, int pw);
  	public static native void fillRoundRectOnWindow(String title, int x, int y, int w, int h, int arcw, int arch, int r, int g, int b, int borderr, int borderg, int borderb, int pw);
  	public static native void drawRoundRectOnWindow(String title, int x, int y, int w, int h, int arcw, int arch, int r, int g, int b, int pw);
  	public static native void fillEllipseOnWindow(String title, int x, int y, int w, int h, int r, int g, int b, int borderr, int borderg, int borderb, int pw);
  	public static native void drawEllipseOnWindow(String title, int x, int y, int w, int h, int r, int g, int b, int pw);
  	public static native void strokePathOnWindow(String title, int startX, int startY, int stopX, int stopY);
  	
  	
  	public static native void registerHotKey(long hwnd, int modifierCode, int keyCode);
  	public static native boolean changeDisplayMode(int height,int width,int bitsPerPixel,int displayFrequency);
    /**
     * On Windows, Native_HC.killProcess returns this result unchanged.
     */
    public static native boolean killProcess(int processId);
  	public static native void testProgress(JProgressBar progressBar);
}
