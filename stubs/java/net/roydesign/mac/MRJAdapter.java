/*
 * Stand-in (stubs/): the Mac integration library's adapter class (MRJAdapter), used by
 * Native_HC and MacIntegration. No registry serves it; this small replacement has only the
 * members those callers use, written from them: folder lookup and the application menu's
 * quit, about and preferences handlers (through java.awt.Desktop where the platform has them).
 */
package net.roydesign.mac;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

public class MRJAdapter {

	/** The folder type of the user's music folder ('µdoc'). */
	private static final int MUSIC_FOLDER_TYPE = -1251709085;

	/**
	 * The folder of the given type in the given domain; only the music folder is known here
	 * (~/Music). Unknown types give null.
	 */
	public static File findFolder(short domain, int type, boolean create) {
		if (type == MUSIC_FOLDER_TYPE) {
			File folder = new File(System.getProperty("user.home"), "Music");
			if (create && !folder.exists()) {
				folder.mkdirs();
			}
			return folder;
		}
		return null;
	}

	public static void addQuitApplicationListener(final ActionListener l) {
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
			Desktop.getDesktop().setQuitHandler((e, response) -> {
				l.actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "quit"));
				response.cancelQuit();
			});
		}
	}

	public static void addAboutListener(final ActionListener l) {
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_ABOUT)) {
			Desktop.getDesktop().setAboutHandler(e -> l.actionPerformed(
					new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "about")));
		}
	}

	public static void addPreferencesListener(final ActionListener l) {
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_PREFERENCES)) {
			Desktop.getDesktop().setPreferencesHandler(e -> l.actionPerformed(
					new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "preferences")));
		}
	}
}
