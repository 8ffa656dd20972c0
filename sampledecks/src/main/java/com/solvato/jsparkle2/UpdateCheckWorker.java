/*
 * Fetches the appcast from the configured URL in the background and picks the newest enclosure
 * version above the running one. doInBackground loads the appcast through AppCastManager and walks
 * the channel's items. It builds a fresh UpdateInfo for each version that beats both
 * currentVersion and the best version found so far, keeping the last one built. The worker returns
 * that UpdateInfo, or null when nothing qualifies, when the appcast, channel or item list is
 * missing, or when any Throwable occurs. A malformed URL returns Boolean.FALSE instead.
 */
package com.solvato.jsparkle2;

import com.solvato.app.VersionComparator;
import com.solvato.jsparkle2.appcast.AppCast;
import com.solvato.jsparkle2.appcast.AppCastManager;
import com.solvato.jsparkle2.appcast.Channel;
import com.solvato.jsparkle2.appcast.Enclosure;
import com.solvato.jsparkle2.appcast.Item;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;

import javax.swing.SwingWorker;

/**
 * 
 * Performs an in-background check for new updates via a SwingWorker.
 * 
 */
public final class UpdateCheckWorker extends SwingWorker<Object, Object> {
	private UpdateConfig checker;

	public UpdateCheckWorker(UpdateConfig checker) {
		this.checker = checker;
	}


	@Override
	protected final Object doInBackground() throws Exception {
		try {
			URL url = null;
			try {
				url = new URL(checker.appcastUrl);
			}
			catch (MalformedURLException e) {
				checker.logger.log(Level.WARNING, "", e);
				return Boolean.FALSE;
			}

			AppCast appcast = null;			
			if ((appcast = AppCastManager.getInstance().loadAppCast(url)) == null) return null;			

			Channel channel;
			List<Item> items;
			if ( ( (channel = appcast.getChannel()) == null)
					|| ((items = channel.getItem()) == null) ) return null;
			
			// Example with currentVersion 1.2 and item versions 1.3, 1.5, 1.4 in that order:
			// result is built for 1.3, rebuilt for 1.5, and 1.4 is skipped because compareVersions
			// finds it not greater than 1.5.
			String newestVersion = "0.0";
			UpdateInfo result = null;
			// Parse Appcast items in order to store infos about an available update
			for (Item item : items) {
				Enclosure e;
				if ((e = item.getEnclosure()) != null) {
					String newVersion = null;
					// Parse available update
					if ((newVersion = e.getVersion()) != null) {
						// We only process available updates that are newer than the running version
						if ((VersionComparator.compareVersions(newVersion, checker.currentVersion) > 0)
								// and newer than the newest version found so far
								&& (VersionComparator.compareVersions(newVersion, newestVersion) > 0)) {						
							result = new UpdateInfo();
							result.appName = checker.appName;
							result.currentVersion = checker.currentVersion;
							result.downloadUrl = e.getUrl();
							result.releaseNotesLink = item.getReleaseNotesLink();
							result.newVersion = newVersion;
							result.installedFile = checker.appFile;
							// Items with no enclosure or no version are ignored entirely; the
							// update-type string is mapped by UpdateType.fromName, so unknown
							// strings become TYPE_UNKNOWN.
							result.updateType = UpdateType.fromName(e.getUpdateType());					
							newestVersion = newVersion;
						}
					}   
				}
			}

			return result;

		} catch (Throwable e) {
			checker.logger.log(Level.WARNING, "", e);
		}
		return null;
	}
}
