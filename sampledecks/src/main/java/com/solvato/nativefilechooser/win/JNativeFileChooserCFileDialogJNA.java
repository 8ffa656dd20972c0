/*
 * A standalone main loads the Comctl32 native library through JNA as a CFileDialog proxy and
 * prints it.
 */
package com.solvato.nativefilechooser.win;

import com.sun.jna.Native;

public class JNativeFileChooserCFileDialogJNA {
	public static void main(String[] args) {
		CFileDialog fileDialog = Native.loadLibrary("Comctl32", CFileDialog.class);
		System.out.println("fileDialog = " + fileDialog);
	}
	

}
