/*
 * Runs the given panel's startDownload on a new thread, which InfoPanel starts from its button
 * handler.
 */
package com.solvato.webdownloader;

final class DownloadThread extends Thread {
	private DownloadPanel downloadPanel;
	
	DownloadThread(DownloadPanel downloadPanel){ this.downloadPanel = downloadPanel; }
	
	@Override
	public final void run(){	
		downloadPanel.startDownload();
		}
	}
