/*
 * Downloads the resource at a URL into a new temporary file on a SwingWorker background thread and
 * reports progress as property changes. doInBackground creates the temp file, reads Content-Length
 * and fires "length", then copies the input through ProgressStream. ProgressStream's afterWrite
 * fires "download_progress" after every write, always with the same DownloadProgress object. The
 * worker yields Boolean.TRUE on success and Boolean.FALSE on any Throwable, and done() closes all
 * streams afterwards whatever the outcome.
 */
package com.solvato.jsparkle2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.CountingOutputStream;

/**
 * 
 * Downloads a URL into a temporary file and reports the progress.
 * 
 */
public final class Downloader extends SwingWorker<Object, Object> {
	private String url;
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private OutputStream output = null;
	private InputStream input = null;
	private ProgressStream progressStream = null;
	/**
	 * Package-visible so callers can find the downloaded file; it is null before doInBackground
	 * runs and stays null if the temp file could not be created.
	 */
	File tempFile;

	public Downloader(String url) {
		this.url = url;
	}

	@Override
	protected final Object doInBackground() throws Exception {
		try {

			tempFile = createTempFile();		
			if (tempFile == null) return Boolean.FALSE;

			URL theurl = null;

			theurl = new URL(url);
			
			this.output = new FileOutputStream(tempFile);
			this.input = theurl.openStream();

			URLConnection conn = theurl.openConnection();

			// Get the content length from the HTTP header
			String contentLengthStr = conn.getHeaderField("Content-Length");
			// Stays -1 when the header is absent or not a number; a null header makes Long.valueOf
			// throw, the warning is logged, and listeners receive -1 as the "length".
			long total = -1;
			try {
				total = Long.valueOf(contentLengthStr);
			}
			catch (Exception e) { 
				logger.log(Level.WARNING, "", e);
			}
			this.firePropertyChange("length", 0, total);

			progressStream = new ProgressStream(this.output, total);
			try {
				IOUtils.copy(input, progressStream);	
			}
			catch (IOException e) {
				throw e;
			}
		} catch (Throwable e) {
			logger.log(Level.WARNING, "", e);
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	private File createTempFile() {
		// For a URL ending in "notes.zip" this yields base "notes" and extension "zip", so the
		// file gets a name of the form notes-<random>.zip; on IOException the method returns null.
		String ext = FilenameUtils.getExtension(url);
		String baseName = FilenameUtils.getBaseName(url);
		File tempFile = null;
		try {
			tempFile = File.createTempFile(baseName + "-", "." + ext);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		return tempFile;
	}

	final class DownloadProgress {
		long bytesDownloaded;
		long totalBytes;
		DownloadProgress(long progress, long total) {
			bytesDownloaded = progress;
			totalBytes = total;
		}
	}

	final class ProgressStream extends CountingOutputStream {
		private SwingWorker worker;
		private DownloadProgress progress;

		ProgressStream(final OutputStream out, long total) {
			super(out);
			this.worker = worker;
			progress = new DownloadProgress(0, total);
		}	

		@Override
		protected final void afterWrite(int n) throws IOException {
			super.afterWrite(n);
			// One shared DownloadProgress is mutated and sent on every write, with null as the old
			// value so the change event is never dropped as unchanged.
			progress.bytesDownloaded = getByteCount();
			firePropertyChange("download_progress", null, progress);
		}
	}

	@Override
	protected final void done() {
		// Runs after doInBackground ends, including after a failure; progressStream wraps output,
		// and closeQuietly ignores any error from closing output a second time.
		IOUtils.closeQuietly(input);
		IOUtils.closeQuietly(progressStream);
		IOUtils.closeQuietly(output);
	}

}
