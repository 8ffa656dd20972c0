/*
 * Declares JNI entry points for the native file dialogs. The static initializer runs before any
 * method can be called. It loads NativeFileChooserMac when HC_OS.isMacOSX106OrHigher() holds, and
 * NativeFileChooserMac_1050 otherwise.
 */
package com.solvato.macfilechooser;

import com.solvato.util.HC_OS;
import com.solvato.util.HC_System;

public class NativeFileChooserMac {
	static {
		if (HC_OS.isMacOSX106OrHigher()) {
			HC_System.loadLibrary("NativeFileChooserMac");
		} else {
			HC_System.loadLibrary("NativeFileChooserMac_1050");
		}

	}
	/**
	 * Arguments reach the native side in this declared order. OpenNativeFileDialog2 returns an
	 * array of paths, while SaveNativeFileDialog2 returns a single path string.
	 */
	public final static native String[] OpenNativeFileDialog2(String title,
			String message, String defaultDirectory, String nameFieldValue, String directory,
			boolean canChooseFiles, boolean canChooseDirectories, boolean allowMultipleSelections, boolean canCreateDirectories,
			String[] allowedFileTypes, boolean isModal);
	public final static native String SaveNativeFileDialog2(String title,
			String message, String defaultDirectory, String nameFieldValue, String directory,
			boolean canChooseFiles, boolean canChooseDirectories, boolean allowMultipleSelections, boolean canCreateDirectories,
			String[] allowedFileTypes, boolean isModal);
	public final static native String GetSelectedFileType();
}
