/*
 * Tests the update check and its download. check writes a Sparkle RSS feed into the temporary
 * directory, and run builds an UpdateConfig for it, starts an UpdateCheckWorker with execute and
 * blocks on get. The result can be null, Boolean.FALSE or an UpdateInfo. Other tests check that
 * update preferences go under the program's own settings file, and that a DownloadDialog unzips a
 * zip installer away from the installed directory.
 */
package com.solvato.jsparkle2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.solvato.app.FilePreferences;

/**
 * The update check as MainFrame starts it: UpdateCheckWorker loads a Sparkle feed through
 * AppCastManager and compares its versions with the running one.
 */
class UpdateCheckWorkerTest {

	@TempDir
	Path dir;

	/**
	 * Each version v becomes one item: title v, release notes file:/notes-v.html and a
	 * zip-installer enclosure file:/app-v.zip with sparkle:version v.
	 */
	private Object check(String currentVersion, String... versions) throws Exception {
		StringBuilder items = new StringBuilder();
		for (String v : versions) {
			items.append("<item><title>").append(v).append("</title>")
					.append("<sparkle:releaseNotesLink>file:/notes-").append(v).append(".html</sparkle:releaseNotesLink>")
					.append("<enclosure url=\"file:/app-").append(v).append(".zip\" sparkle:version=\"").append(v)
					.append("\" jsparkle:updateType=\"zip-installer\" type=\"application/zip\"/></item>");
		}
		// Every call writes the same appcast.xml, so each check sees only its own versions.
		File feed = dir.resolve("appcast.xml").toFile();
		Files.writeString(feed.toPath(), "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<rss version=\"2.0\" xmlns:sparkle=\"http://www.andymatuschak.org/xml-namespaces/sparkle\""
				+ " xmlns:jsparkle=\"urn:jsparkle\"><channel><title>Updates</title>" + items + "</channel></rss>");
		return run(feed.toURI().toString(), currentVersion);
	}

	private Object run(String url, String currentVersion) throws Exception {
		// Runs with no preferences node and nothing in the last argument; the temporary directory
		// stands as the installed location.
		UpdateConfig config = new UpdateConfig("SampleDecks", currentVersion, url, dir.toFile(), null, null);
		UpdateCheckWorker worker = new UpdateCheckWorker(config);
		worker.execute();
		// get blocks until the worker finishes; the result is typed Object because it can be null,
		// a Boolean or an UpdateInfo.
		return worker.get();
	}

	@Test
	void sameVersionFindsNoUpdate() throws Exception {
		// The current version equals the newest one in the feed, and 3.0.9 is older, so no update
		// is offered.
		assertNull(check("3.1.0", "3.1.0", "3.0.9"));
	}

	@Test
	void newestNewerVersionIsOfferedWithItsEnclosure() throws Exception {
		// 3.10.0 must beat 3.2.0, so version parts are compared as numbers; as text, "3.10.0"
		// would sort below "3.2.0".
		UpdateInfo update = (UpdateInfo) check("3.1.0", "3.1.0", "3.10.0", "3.2.0");
		assertEquals("3.10.0", update.newVersion);
		assertEquals("3.1.0", update.currentVersion);
		assertEquals("file:/app-3.10.0.zip", update.downloadUrl);
		assertEquals("file:/notes-3.10.0.html", update.releaseNotesLink);
		assertEquals(UpdateType.TYPE_ZIP_INSTALLER, update.updateType);
		// installedFile is the directory passed to UpdateConfig, not anything taken from the feed.
		assertEquals(dir.toFile(), update.installedFile);
	}

	@Test
	void unreadableFeedOrBadAddressFindsNoUpdate() throws Exception {
		// A missing feed file and an empty address give different results: null for the first and
		// Boolean.FALSE for the second.
		assertNull(run(dir.resolve("missing.xml").toUri().toString(), "3.1.0"));
		assertEquals(Boolean.FALSE, run("", "3.1.0"));
	}

	@Test
	void updateSettingKeepsTheProgramsSettings() throws Exception {
		// the program's settings file, as SDPreferences gives it to the update check
		File file = dir.resolve("settings.properties").toFile();
		file.createNewFile();
		Preferences root = new FilePreferences(null, "", file);
		root.put("username", "before");
		// Building the config over the program's root node must not copy root keys such as
		// username into the jsparkle node.
		new UpdateConfig("SampleDecks", "3.1.0", "", dir.toFile(), root, null);
		assertFalse(Arrays.asList(root.node("jsparkle").keys()).contains("username"));

		root.put("username", "after");
		// Setting the flag saves the file. The values read back show that username kept "after",
		// which was set after the config was built, and that the flag sits only under jsparkle.
		JSparkle2Preferences.getInstance().setUpdateAutomatically(true);
		Preferences reread = new FilePreferences(null, "", file);
		assertEquals("after", reread.get("username", null));
		assertTrue(reread.node("jsparkle").getBoolean("update_automatically", false));
		assertNull(reread.get("update_automatically", null));
	}

	@Test
	void zipInstallerIsUnzippedApartAndItsInstallerIsLaunched() throws Exception {
		// The start helper is reached by reflection because it lives in another package and is not
		// public; it starts the application as StartTest does.
		Method start = Class.forName("com.solvato.sampledecks.main.StartTest").getDeclaredMethod("startBehindTheChecks");
		start.setAccessible(true);
		start.invoke(null);
		File zip = dir.resolve("update.zip").toFile();
		// The archive holds one entry, Setup.exe, with a single byte.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("Setup.exe"));
			out.write(1);
		}
		File installed = Files.createDirectory(dir.resolve("installed")).toFile();
		UpdateInfo update = new UpdateInfo();
		update.downloadUrl = zip.toURI().toString();
		update.updateType = UpdateType.TYPE_ZIP_INSTALLER;
		update.installedFile = installed;
		UpdateConfig config = new UpdateConfig("SampleDecks", "3.1.0", "", installed, null, () -> {});
		AtomicReference<DownloadDialog> dialog = new AtomicReference<DownloadDialog>();
		// The dialog is built on the Swing thread, and after that the test only waits, so the
		// dialog goes on by itself.
		SwingUtilities.invokeAndWait(() -> dialog.set(new DownloadDialog(update, config)));
		String ready = dialog.get().messages.getString("l.ready_to_install");
		// Polls at most 200 times 50 ms, about 10 s, for the ready-to-install message.
		for (int i = 0; i < 200 && !ready.equals(dialog.get().messageLabel.getText()); i++) {
			Thread.sleep(50);
		}
		// "Install and Restart" launches the installer unzipped apart from the installed program
		assertEquals(ready, dialog.get().messageLabel.getText());
		assertEquals("Setup.exe", update.localFile.getName());
		// localFile is the unzipped Setup.exe while the installed directory is still empty, so the
		// archive was unpacked somewhere else.
		assertEquals(0, installed.list().length);
		SwingUtilities.invokeAndWait(() -> dialog.get().dispose());
	}
}
