/*
 * Downloads a list of plugin files into folders under WebDownloaderGUI.programDir and reports
 * through registered ProgressListeners. startDownload first signals indeterminate progress, then
 * fetches each PluginSource in turn. It reports the file name and a percentage per chunk, then
 * signals done once with the combined result. Listeners must be added before startDownload.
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

public final class PluginDownloader {
	
	/**
	 * Created lazily by the first addProgressListener, so it stays null, and every fire method
	 * does nothing, until someone registers.
	 */
	ArrayList<ProgressListener>	listeners;
	
	public PluginDownloader(){}
	
	
	public void addProgressListener( ProgressListener pl ){
		if( this.listeners == null ) this.listeners = new ArrayList<ProgressListener>();
		this.listeners.add( pl );
		}
	
	
	/**
	 * A failed plugin does not stop the rest; &= only makes the final result false. A null list
	 * still fires setDone(true).
	 */
	public void startDownload( ArrayList<PluginSource> plugins ){
		boolean success = true;
		this.fireSetIndeterminate();
		if( plugins != null )
			for( PluginSource s : plugins )
				success &= this.downloadPlugin( s );
		
		this.fireSetDone( success );
		}
	
	
	boolean downloadPlugin(final PluginSource plugin) {
		boolean					success	= true;
		final int				size		= 256;
		final byte[]			buf		= new byte[ size ];		
		int				totalBytes	= 0;	
		InputStream	in			= null;
		FileOutputStream fos		= null;
		
		try {
			URL url = new URL( plugin.url );
			
			File file = new File(url.getFile());
			
			final String pd = com.solvato.webdownloader.WebDownloaderGUI.programDir;
			System.out.println("programDir = " + pd);
			final File destFile = new File(pd + File.separator + plugin.targetFolder + File.separator + file.getName());
			System.out.println("destFile = "+destFile.getAbsolutePath());
			// Missing folders are created so that the FileOutputStream below can open the file.
			if (!destFile.getParentFile().exists())
				destFile.getParentFile().mkdirs();
			
			fos = new FileOutputStream(destFile);
			final URLConnection connection = url.openConnection( );
		
			in					= connection.getInputStream();
			BufferedInputStream bis	= new BufferedInputStream( in );
			// This is the length the server reports for the body, used as the divisor for the
			// percentage below.
			final int totalSize	        = connection.getContentLength();
			
			final String filenameText = url.getFile();
			final File f = new File(filenameText);
			this.fireSetFileName( f.getName() );
			// Read a chunk of bytes from the byte input stream and write it to the file output stream
			while (true) {
				int read = 0;
				if ((read = bis.read(buf)) == -1) break;
				fos.write(buf, 0, read); totalBytes += read;
				// This uses integer division before the widening to double, so 300 bytes of 1024
				// gives 30000/1024 = 29, not 29.3.
				final double progress = totalBytes*100 / totalSize;
				this.fireSetProgress( progress );
				} // while
			} //try
		catch( final MalformedURLException mue ){	mue.printStackTrace( );	success = false; }
		catch( final IOException ioe ){				ioe.printStackTrace( );	success = false; }
		finally{	try{ if( in != null ) in.close( ); } catch( IOException e ){}
				try{ if( fos != null ) fos.close( ); } catch( IOException e ){} }
		
		return success;
		}

	
	private void fireSetProgress( double progress ){
		if( this.listeners != null )
			for( ProgressListener l : listeners )
				l.setProgress(progress);
		}
	private void fireSetFileName( String fileName ){
		if( this.listeners != null )
			for( ProgressListener l : listeners )
				l.setFileName( fileName );
		}
	private void fireSetDone( boolean success ){
		if( this.listeners != null )
			for( ProgressListener l : listeners )
				l.setDone( success );
		}
	private void fireSetIndeterminate(){
		if( this.listeners != null )
			for( ProgressListener l : listeners )
				l.setIndeterminate();
		}
	}
