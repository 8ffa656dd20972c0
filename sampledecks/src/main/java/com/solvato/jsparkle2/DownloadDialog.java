/*
 * Shows a dialog that downloads an update through a `Downloader` `SwingWorker` and reflects its
 * progress in a bar and a size label. When the download finishes, it prepares the downloaded file
 * according to the update type. The constructor shows the dialog and then starts the download.
 * Property-change events named "progress", "length", "download_progress" and "state" drive the
 * display. When the state becomes DONE with a `Boolean.TRUE` result, zip installers are unpacked
 * on a second worker and apps go straight to the ready-to-install state. `showReadyToInstall`
 * turns the cancel button into an install button that registers an `InstallerLauncher` as a
 * shutdown hook, then exits or runs the configured callback.
 */
package com.solvato.jsparkle2;

import com.evsatix.platform.AppEnvironment;
import com.solvato.sampledecks.main.MainFrame;
import com.esotericsoftware.wildcard.Paths;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.main.view.swingcomponents.UMJProgressBar;
import com.solvato.util.HC_OS;
import com.solvato.util.HC_Zip;

import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.io.FileUtils;

public final class DownloadDialog extends UMJDialog {

	/**
	 * Pattern with two %s slots, filled with the downloaded and total sizes already formatted by
	 * formatMegabytes.
	 */
	private String progressFormat;
	/**
	 * Shared by all instances and used only from property-change handling, which `SwingWorker`
	 * delivers on the event dispatch thread.
	 */
	private static DecimalFormat sizeFormat;

	static {
		// One decimal place plus a literal unit, so 1572864 bytes (1.5 after dividing by 1024
		// twice) prints as "1.5 MB".
		sizeFormat = new DecimalFormat("0.0 MB");
		sizeFormat.setDecimalSeparatorAlwaysShown(true);
	}

	AntialiasedLabel sizeLabel;
	Logger logger = Logger.getLogger(this.getClass().getName());
	/**
	 * Source of every label and button text, read by key (l.load_update, b.cancel, l.unzip_update,
	 * l.ready_to_install, b.install_and_restart).
	 */
	ResourceBundle messages = ResourceBundle.getBundle("com.solvato.jsparkle2.DownloadDialog");

	UMJProgressBar progressBar;
	Downloader downloader;
	UpdateInfo updateInfo;
	AntialiasedLabel messageLabel;
	UMJButton cancelButton;
	/**
	 * Supplies checkInProgress, lastError and callback, which are read only when the user confirms
	 * installation.
	 */
	UpdateConfig options;

	public DownloadDialog(final UpdateInfo updateInfo, UpdateConfig options) throws HeadlessException {
		// The dialog is owned by the main frame singleton.
		super((Window) MainFrame.getInstance());

		this.updateInfo = updateInfo;
		this.options = options;
		// Alias used inside the anonymous listeners so they reach this instance's fields.
		final DownloadDialog dialog = this;
		final JLabel label = new JLabel(dialog.updateInfo.getIcon());

		// Column one holds the icon across three rows; the other cells hold the message, progress
		// bar, size label and button.
		final MigLayout migLayout = new MigLayout(
			"fill, ins 20, w :400:, hidemode 2",
			"[][]push[]",
			"[][][]20:push");
		dialog.messageLabel = new AntialiasedLabel(dialog.messages.getString("l.load_update"));
		dialog.messageLabel.setFont(dialog.messageLabel.getFont().deriveFont(Font.BOLD, 12));
		dialog.sizeLabel = new AntialiasedLabel();
		dialog.cancelButton = new UMJButton(dialog.messages.getString("b.cancel"));
		dialog.cancelButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent event) {
				dialog.cancel();
			}
		});
		dialog.progressFormat = "%s von %s";
		// Bar range is 0 to 100, so every value set on it is a percentage.
		dialog.progressBar = new UMJProgressBar(0,100);
		dialog.setLayout(migLayout);
		dialog.add(label, "spany 3,grow,top, gapright 15, hidemode 2");
		dialog.add(dialog.messageLabel, "span 2");
		dialog.add(dialog.progressBar, "newline, skip 1, grow, span 2, gaptop 3");
		dialog.add(dialog.sizeLabel, "newline, skip 1, gapright 20");
		dialog.add(dialog.cancelButton, "");

		dialog.pack();
		dialog.setLocationRelativeTo(null);
		
		dialog.setVisible(true);

		////////////////////////////////////////////////////////

		dialog.downloader = new Downloader(updateInfo.downloadUrl);
		// `SwingWorker` fires these events on the event dispatch thread, so the handlers can
		// update components directly.
		dialog.downloader.addPropertyChangeListener(new PropertyChangeListener() {
			public final void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("progress")) {
					int progress = (Integer) evt.getNewValue();
					dialog.progressBar.setValue(progress);
				} else if (evt.getPropertyName().equals("state")) {
					// DONE is also reached after cancel or failure; get() then throws, which is
					// caught below and leaves downloaded null.
					if (evt.getNewValue().equals(SwingWorker.StateValue.DONE)) {
						// A cancelled or failed download leaves nothing to install.
						Object downloaded = null;
						try {
							downloaded = dialog.downloader.get();
						} catch (Exception e) {
							dialog.logger.log(Level.WARNING, "", e);
						}
						// Anything but `Boolean.TRUE` stops here and the dialog stays in its
						// download state.
						if (!Boolean.TRUE.equals(downloaded)) {
							return;
						}
						if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_ZIP_INSTALLER)) {
							final File archive = dialog.downloader.tempFile;
							// Unpacking runs on its own worker so the event thread stays free
							// while the archive is extracted.
							final SwingWorker worker = new SwingWorker() {
								protected final Object doInBackground() throws Exception {
									dialog.logger.info(String.format("Unzip Updater %s", new Object[] { archive }));
									if (HC_OS.isMacOSX()) {
										File destDir = null;
										if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_ZIP_INSTALLER)) {
											// Each run uses a fresh temporary folder named with
											// the current time in milliseconds.
											destDir = new File(FileUtils.getTempDirectory(), "jsparkle-" + System.currentTimeMillis());
											destDir.mkdirs();
											destDir.deleteOnExit();
										} else {
											if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_ZIP_APP)) {
												destDir = dialog.updateInfo.installedFile.getParentFile();
											}
										}
										// True only when the external unzip exited with status 0.
										boolean result = dialog.unzipOnMacOS(archive, destDir);
										if (result && dialog.updateInfo.updateType.equals(UpdateType.TYPE_ZIP_INSTALLER)) {
											Paths paths = new Paths();
											// The first .pkg or .mpkg found becomes the file to
											// install; if none match, localFile is left as it was,
											// yet the result stays true.
											paths.glob(destDir.getAbsolutePath(), new String[] { "*.pkg", "*.mpkg" });
											File[] files = paths.getFiles();
											if (files.length > 0) {
												dialog.updateInfo.localFile = files[0];
											}
										}
										return result;
									} else {
										// As on Mac OS X, the installer is unzipped into a temporary folder and
										// is the file launched at the restart.
										File destDir = new File(FileUtils.getTempDirectory(), "jsparkle-" + System.currentTimeMillis());
										// Any exception from extraction propagates and reaches
										// done() as an `ExecutionException`.
										HC_Zip.unzipArchive(archive, destDir);
										Paths paths = new Paths();
										paths.glob(destDir.getAbsolutePath(), new String[] { "*.exe", "*.msi" });
										File[] files = paths.getFiles();
										if (files.length > 0) {
											dialog.updateInfo.localFile = files[0];
										}
										// Reports success even when no .exe or .msi was found.
										return true;
									}
								}

								protected final void done() {
									Object resultObj = null;
									try {
										resultObj = get();
									} catch (InterruptedException e) {
										dialog.logger.log(Level.WARNING, "", e);
									} catch (ExecutionException e) {
										dialog.logger.log(Level.WARNING, "", e);
									}
									// Only a true result moves on; a false or failed unzip leaves
									// the dialog showing the unzipping state with its button
									// disabled.
									if ((resultObj != null) && (resultObj instanceof Boolean)) {
										Boolean result = (Boolean) resultObj;
										if (result.booleanValue()) {
											dialog.showReadyToInstall();
										}
									}
								}
							};
							// The UI switches to the unzipping state before the worker starts, so
							// the button is already disabled during extraction.
							dialog.showUnzipping();
							worker.execute();
						} else if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_ZIP_APP)) {
						} else if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_APP)) {
							dialog.showReadyToInstall();
						} else if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_INSTALLER)) {
							dialog.updateInfo.localFile = dialog.downloader.tempFile;
						}
					}
				} else if (evt.getPropertyName().equals("length")) {
					Long length = (Long) evt.getNewValue();
					// A length of 0 or more means the size is known, so the bar leaves
					// indeterminate mode; a negative or null value keeps it spinning.
					if ((length != null) && (length.longValue() > -1L)) {
						dialog.progressBar.setIndeterminate(false);
					}
				} else if (evt.getPropertyName().equals("download_progress")) {
					Downloader.DownloadProgress downloadProgress = (Downloader.DownloadProgress) evt.getNewValue();
					// Multiplying before dividing keeps integer precision: 3145728 downloaded of
					// 12582912 gives 314572800 / 12582912 = 25 percent.
					long percent = downloadProgress.bytesDownloaded * 100L;
					percent /= downloadProgress.totalBytes;
					dialog.progressBar.setValue((int) percent);
					final String progress = formatMegabytes(downloadProgress.bytesDownloaded);
					final String total = formatMegabytes(downloadProgress.totalBytes);
					dialog.sizeLabel.setText(String.format(dialog.progressFormat, new Object[] { progress, total }));
				}
			}
		});
		dialog.downloader.execute();
		// The bar spins until a "length" event reports a known size.
		dialog.progressBar.setIndeterminate(true);
	}
	
	//~ Methods ////////////////////////////////////////////////////////////////////////////////////////////////////

	public final void cancel() {
		if (downloader != null) {
			if (!downloader.isDone()) {
				// Passing false requests cancellation without interrupting the running download
				// thread; the DONE handler then sees no result.
				downloader.cancel(false);
			}
		}
	}

	public final void ok() {
		dispose();
	}

	private static String formatMegabytes(long bytes) {
		// Bytes become megabytes by two divisions by 1024, for example 5242880 becomes "5.0 MB".
		return sizeFormat.format((double) bytes / 1024.0 / 1024.0);
	}

	final void showUnzipping() {
		progressBar.setValue(0);
		progressBar.setIndeterminate(true);
		messageLabel.setText(messages.getString("l.unzip_update"));
		cancelButton.setText(messages.getString("b.cancel"));
		// Disabling the button and clearing its listeners keeps the user from cancelling while
		// files are being extracted.
		cancelButton.setEnabled(false);
		UpdateProgressDialog.clearActionListeners(cancelButton);
		sizeLabel.setVisible(false);
		SwingUtilities.getRootPane(cancelButton).setDefaultButton(cancelButton);
	}

	/**
	 * Reuses the cancel button as an install-and-restart button, with a new listener that performs
	 * the installation.
	 */
	private void showReadyToInstall() {
		final DownloadDialog dialog = this;
		dialog.progressBar.setIndeterminate(false);
		dialog.progressBar.setValue(100);
		dialog.messageLabel.setText(dialog.messages.getString("l.ready_to_install"));
		dialog.cancelButton.setText(dialog.messages.getString("b.install_and_restart"));
		dialog.cancelButton.setEnabled(true);
		UpdateProgressDialog.clearActionListeners(dialog.cancelButton);
		dialog.cancelButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent event) {
				// With a check in progress and lastError set, lastError is opened as a URL in the
				// browser first; a malformed value is only logged and installation continues.
				if (dialog.options.checkInProgress && (dialog.options.lastError != null)) {
					URL url;
					try {
						AppEnvironment.openInBrowser(url = new URL(dialog.options.lastError));
					} catch (MalformedURLException e) {
						dialog.logger
							.log(Level.WARNING, "", e);
					}
				}
				// App updates are unpacked only now, over the installed application: into its
				// parent folder on Mac OS X, or through unzipOnWindows on Windows; other systems
				// report false.
				if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_APP)) {
					final SwingWorker worker = new SwingWorker() {
						protected final Object doInBackground() throws Exception {
							try {
								dialog.logger.info(String.format("Unzip Updater %s",
									dialog.downloader.tempFile));
								File installDir = dialog.updateInfo.installedFile.getParentFile();
								File tempFile = dialog.downloader.tempFile;
								boolean result;
								if (HC_OS.isMacOSX()) {
									result = unzipOnMacOS(tempFile, installDir);
								} else {
									if (HC_OS.isWindows()) {
										result = dialog.unzipOnWindows(tempFile);
									} else {
										System.out.println("unzip: not yet implemented");
										result = false;
									}
								}
								return result;
							} catch (Throwable e) {
								e.printStackTrace();
								return Boolean.FALSE;
							}
						}

						protected final void done() {
							Object resultObj = null;
							try {
								resultObj = get();
							} catch (InterruptedException e) {
								dialog.logger.log(Level.WARNING, "", e);
							} catch (ExecutionException e) {
								dialog.logger.log(Level.WARNING, "", e);
							}
							if ((resultObj != null) && (resultObj instanceof Boolean)) {
								Boolean result = (Boolean) resultObj;
								if (result.booleanValue()) {
									final InstallerLauncher launcher = new InstallerLauncher(dialog.updateInfo.installedFile);
									// The launcher runs when the JVM shuts down, either through
									// the `System.exit` below or after the callback ends the
									// application.
									Runtime.getRuntime().addShutdownHook(launcher);
									if (dialog.options.callback == null) {
										System.exit(0);
									} else {
										dialog.options.callback.run();
									}
								} else {
									dialog.logger.info("Update could not be unzipped!");
								}
							}
						}
					};
					dialog.showUnzipping();
					worker.execute();
				} else {
					if (dialog.updateInfo.updateType.equals(UpdateType.TYPE_ZIP_INSTALLER)
						|| dialog.updateInfo.updateType.equals(UpdateType.TYPE_INSTALLER)) {
						// Installer types launch localFile, which was set earlier from the
						// downloaded file or from the unzipped archive.
						InstallerLauncher launcher = new InstallerLauncher(dialog.updateInfo.localFile);
						Runtime.getRuntime().addShutdownHook(launcher);
						if (dialog.options.callback == null) {
							System.exit(0);
						} else {
							dialog.options.callback.run();
						}
					}
				}
			}
		});
		dialog.sizeLabel.setVisible(false);
		SwingUtilities.getRootPane(dialog.cancelButton).setDefaultButton(dialog.cancelButton);
	}

	final boolean unzipOnMacOS(File src, File destDir) {
		// Builds "unzip -o -d destDir src"; the placeholders are replaced from the substitution
		// map, and -o overwrites existing files without prompting.
		CommandLine command = CommandLine.parse("unzip -o");
		command.addArgument("-d");
		command.addArgument("${destDir}");
		command.addArgument("${src}");
		HashMap map = new HashMap();
		map.put("src", src);
		map.put("destDir", destDir);
		command.setSubstitutionMap(map);

		DefaultExecutor exec = new DefaultExecutor();
		int result = -1;
		try {
			// `DefaultExecutor` treats a nonzero exit as an error and throws, so result stays -1
			// in that case and the method returns false.
			result = exec.execute(command);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		logger.info("Resultx="+result);
		try {
			// Always pauses one second on the calling worker thread before reporting the result.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}
		System.out.println("so");
		if (result == 0) {
			return true;
		}
		return false;
	}
	
	private boolean unzipOnWindows(File archive) {
		// Unlike the Mac OS X path, extraction targets installedFile itself rather than its parent
		// folder.
		File destDir = updateInfo.installedFile;
		try {
			HC_Zip.unzipArchive(archive, destDir);
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

}
