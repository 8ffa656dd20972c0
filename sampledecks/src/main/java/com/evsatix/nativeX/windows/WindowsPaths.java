/*
 * Looks up current-user folder locations by running the reg query command against the Shell
 * Folders registry key and parsing its console output. Each lookup starts the process, drains its
 * standard output on a StreamReader thread, and waits first for the process and then for the
 * thread. It returns the trimmed text after the first REG_SZ marker, and null on any failure or
 * when the marker is missing.
 */
package com.evsatix.nativeX.windows;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

public class WindowsPaths {
	//--------------------------------------------------------------------------
	// Registry queries for the current user's shell folders
	//--------------------------------------------------------------------------
	private static final String REGSTR_TOKEN = "REG_SZ";
	private static final String REGDWORD_TOKEN = "REG_DWORD";
	/**
	 * The trailing space separates the command name from the key path that each constant appends.
	 */
	private static final String REGQUERY_UTIL = "Reg Query ";
	/**
	 * Queries the Desktop value, so getCurrentUserPersonalFolderPath returns the desktop folder,
	 * as its javadoc example shows.
	 */
	private static final String PERSONAL_FOLDER_CMD = REGQUERY_UTIL
			+ "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Desktop";
	private static final String MY_MUSIC_FOLDER_CMD = REGQUERY_UTIL
			+ "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"My Music\"";
	private static final String MY_PICTURES_FOLDER_CMD = REGQUERY_UTIL
			+ "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"My Pictures\"";
	private static final String MY_VIDEOS_FOLDER_CMD = REGQUERY_UTIL
			+ "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"My Videos\"";
	private static final String LOCAL_SETTINGS_FOLDER_CMD = REGQUERY_UTIL
			+ "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"Local Settings\"";
	private static final String LOCAL_APPDATA_FOLDER_CMD = REGQUERY_UTIL
			+ "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"Local AppData\"";
	private static final String STARTUP_FOLDER_CMD = REGQUERY_UTIL
			+ "\"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"Startup\"";

	/**
	 * 
	 * @return The path like "C:\Users\UserName\Desktop"
	 */
	public static String getCurrentUserPersonalFolderPath() {
		try {
			Process process = Runtime.getRuntime().exec(PERSONAL_FOLDER_CMD);
			StreamReader reader = new StreamReader(process.getInputStream());

			// The reader starts before waitFor so output is drained while reg runs; a child
			// blocked on a full output pipe would never exit and waitFor would hang.
			reader.start();
			process.waitFor();
			// Joining after waitFor ensures the thread has read to end of stream before getResult
			// is called.
			reader.join();

			String result = reader.getResult();
			// For an output line such as "Desktop    REG_SZ    C:\Users\UserName\Desktop", the
			// text after REG_SZ, trimmed of spaces and line breaks, is
			// "C:\Users\UserName\Desktop".
			int p = result.indexOf(REGSTR_TOKEN);

			if (p == -1)
				return null;

			return result.substring(p + REGSTR_TOKEN.length()).trim();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same steps as getCurrentUserPersonalFolderPath, parameterised by the full reg command
	 * string.
	 */
	private static String getFolder(String cmd) {
		String folderPath = null;
		try {
			Process process = Runtime.getRuntime().exec(cmd);
			StreamReader reader = new StreamReader(process.getInputStream());

			reader.start();
			process.waitFor();
			reader.join();

			String result = reader.getResult();

			int p = result.indexOf(REGSTR_TOKEN);

			if (p == -1)
				return null;

			folderPath = result.substring(p + REGSTR_TOKEN.length()).trim();
		} catch (Exception e) {
			e.printStackTrace();
			folderPath = null;
		}
		return folderPath;
	}

	public static String getCurrentUserMyMusicFolderPath() {
		return getFolder(MY_MUSIC_FOLDER_CMD);
	}

	public static String getCurrentUserMyVideosFolderPath() {
		return getFolder(MY_VIDEOS_FOLDER_CMD);
	}

	public static String getCurrentUserMyPicturesFolderPath() {
		return getFolder(MY_PICTURES_FOLDER_CMD);
	}

	public static String getCurrentUserLocalAppDataFolderPath() {
		return getFolder(LOCAL_APPDATA_FOLDER_CMD);
	}

	public static String getCurrentUserLocalSettingsFolderPath() {
		return getFolder(LOCAL_SETTINGS_FOLDER_CMD);
	}

	public static String getCurrentUserStartupFolderPath() {
		return getFolder(STARTUP_FOLDER_CMD);
	}

	/**
	 * 
	 * Prints the desktop and music folder locations.
	 */
	public static void main(String[] args) {
		System.out.println("Desktop Folder location : " + getCurrentUserPersonalFolderPath());
		System.out.println("My Music Location: " + getCurrentUserMyMusicFolderPath());
	}

	/**
	 * Collects a stream's output until end of stream, decoded with the platform charset. A read error ends
	 * collection quietly, leaving whatever was read so far.
	 */
	static class StreamReader extends Thread {
		private InputStream is;
		private StringWriter sw;

		StreamReader(InputStream is) {
			this.is = is;
			sw = new StringWriter();
		}

		/**
		 * Reads one char at a time until end of stream, appending each one to the StringWriter
		 * that getResult returns.
		 */
		public void run() {
			try {
				int c;
				InputStreamReader r = new InputStreamReader(is);
				while ((c = r.read()) != -1)
					sw.write(c);
			} catch (IOException e) {

			}
		}

		/**
		 * Complete only after the thread has been joined.
		 */
		String getResult() {
			return sw.toString();
		}
	}
}
