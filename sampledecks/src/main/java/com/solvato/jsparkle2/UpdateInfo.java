/*
 * Holds the data for one available update and exposes a lazily loaded application icon.
 * UpdateCheckWorker fills the fields one by one, and UpdateDialog reads them; getIcon is the only
 * method with logic.
 */
package com.solvato.jsparkle2;

import com.evsatix.platform.AppEnvironment;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

/**
 * <h2>Collection of an available appupdate's General information</h2>
 * <p>This class serves as a wrapper containing
 * most important information about an available update for an
 * application found in its AppCast. As soon as an
 * availabe update is found, an instance of this class will be filled with
 * the corresponding data from the AppCast and used by other elements
 * as a source to retrieve properties of the available update.</p>
 * 
 */
public class UpdateInfo {
	/** Name of the app to be updated. */
	String appName;

	/** Version of the running app. */
	String currentVersion;

	/** Upstream version. */
	String newVersion;

	/** URL to download the new version of the application. */
	String downloadUrl;

	/** Local file of the update. */
	File localFile;

	/** File of the installed app. */
	File installedFile;

	/** url to download the release notes HTML. */
	String releaseNotesLink;

	/**
	 * Parsed from the enclosure's update-type string; names that match no constant become
	 * TYPE_UNKNOWN.
	 */
	UpdateType updateType;

	/** Application icon, loaded on demand. */
	private ImageIcon icon;
	public final ImageIcon getIcon() {
		// Loaded once and then cached; if AppEnvironment has no 64-pixel icon, icon stays null,
		// the lookup repeats on every call, and null is returned.
		if (icon == null) {
			Image iconImg;
			if ( (iconImg = AppEnvironment.getIconOfSize(64)) != null) {
				final Image scaled = iconImg.getScaledInstance(64,64, Image.SCALE_AREA_AVERAGING);
				icon = new ImageIcon(scaled);
			}
		}
		return icon;
	}

}
