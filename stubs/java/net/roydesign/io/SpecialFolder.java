/*
 * Stand-in (stubs/): the Mac integration library's special-folder lookup (SpecialFolder), used
 * by Native_HC. No registry serves it; this small replacement has only the members Native_HC
 * calls, written from them.
 */
package net.roydesign.io;

import java.io.File;

public class SpecialFolder {

	/** The user's home folder. */
	public static File getHomeFolder() {
		return new File(System.getProperty("user.home"));
	}

	/** The user's preferences folder (~/Library/Preferences). */
	public static File getPreferencesFolder() {
		return new File(getHomeFolder(), "Library/Preferences");
	}
}
