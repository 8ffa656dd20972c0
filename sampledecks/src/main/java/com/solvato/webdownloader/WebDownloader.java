/*
 * Copies a list of plugin files from their URLs into folders under WebDownloaderGUI.programDir,
 * reporting progress to registered ProgressListeners. The public download sets every listener
 * indeterminate, fetches the items one by one in list order, and finally calls setDone with false
 * if any item failed. For each item, listeners get the file name before the copy starts and a
 * percentage after every chunk read. Listeners added after download starts are not guaranteed to
 * see all events.
 */
package com.solvato.webdownloader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public final class WebDownloader
{
	/**
	 * Created on the first addDownloadListener call; every notifier skips its loop while this is
	 * still null.
	 */
	private ArrayList<ProgressListener> downloadListeners;
    
    public WebDownloader()
    {
    }

    
    
	/**
	 * Registers a new progress observer.
	 */
	public final void addDownloadListener(ProgressListener listener)
	{
		if (listener == null)
			return;

		if (downloadListeners == null)
			downloadListeners = new ArrayList<ProgressListener>();

		downloadListeners.add(listener);
	}    
    
    private boolean download(PluginSource item)
    {
    	boolean success = true;
        InputStream in = null;
        FileOutputStream fos = null;
        
        try
        {
        	final int size = 256;
    		final byte buf[] = new byte[size];

    		URL url = new URL(item.url);

    		// Only the last segment of the URL path names the local file, so a URL ending in
    		// /a/b.jar is saved as b.jar.
    		File file = new File(url.getFile());
    		
    		String programDir =  WebDownloaderGUI.programDir;
    		System.out.println("programDir = " + programDir);

    		File destFile = new File(programDir + File.separator + item.targetFolder + File.separator + file.getName());
    		
    		System.out.println("destFile = " + destFile.getAbsolutePath());
    				
    		// Missing target folders are created first so that opening the FileOutputStream does
    		// not fail.
    		if (destFile.getParentFile().exists() == false)
    		{
    			destFile.getParentFile().mkdirs();
    		}
    		fos = new FileOutputStream(destFile);            	
            final URLConnection urlc = url.openConnection();

    		// Open input stream
    		in = urlc.getInputStream();
    		BufferedInputStream bin = new BufferedInputStream(in);

    		int filesize = urlc.getContentLength();
    		int byteTotal = 0;
    		int byteRead = 0;
    		fireDownloadStarted(url);
    		
    		while ((byteRead = bin.read(buf)) != -1)
    		{
    			fos.write(buf, 0, byteRead);
    			byteTotal += byteRead;
    			// Integer division gives whole percents: with a content length of 1000 and 512
    			// bytes copied, 100*512/1000 yields 51.
    			fireProgressChanged(100 * byteTotal / filesize);
    		}
    		
        }
    	catch (MalformedURLException e)
        {
    		e.printStackTrace();
    		success = false;
        }
    	catch (IOException e)
        {
        	e.printStackTrace();
        	success = false;
        }
        finally
        {	
    		// Each stream is closed in its own try so that a failing close of one still lets the
    		// other close; close errors are ignored.
    		try
            {
    			if (in != null)
    				in.close();
            }
    		catch (IOException e)
            {
            }
    	    try
            {
    	    	if (fos != null)
    	    		fos.close();                               	
            }
            catch (IOException e)
            {
            }
        }
        return success;
    }

	public final void download(ArrayList<PluginSource> urls)
	{
		boolean successfull = true;
		if (downloadListeners != null)
		{
			for (ProgressListener listener : downloadListeners)
				listener.setIndeterminate();
		}

		if (urls != null)
		{
			for (PluginSource item : urls)
			{
				// The non-short-circuit &= still calls download(item) for every item after an
				// earlier failure, while keeping the false result.
				successfull &= download(item);
			}
		}

		if (downloadListeners != null)
		{
			for (ProgressListener listener : downloadListeners)
				listener.setDone(successfull);
		}
	}


    /**
     * Fire an <code>event</code> to all registered <code>listeners</code>.
     */
    private void fireProgressChanged(double percent)
    {
		if (downloadListeners != null)
		{
			for (ProgressListener listener : downloadListeners)
				listener.setProgress(percent);
		}
	}
    
	/**
	 * Fire an <code>event</code> to all registered <code>listeners</code>.
	 */
	private void fireDownloadStarted(URL url)
	{
		String urlFile = new File(url.getFile()).getName();
		
		if (downloadListeners != null)
		{
			for (ProgressListener listener : downloadListeners)
				listener.setFileName(urlFile);
		}
	}
    
}
