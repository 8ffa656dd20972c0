/*
 * Shows a "Downloading Plugins" progress bar while a PluginDownloader fetches a plugin list chosen
 * by operating system, and then swaps the host panel's contents for a ResultPanel. The panel
 * registers itself as the downloader's ProgressListener, so the downloader drives it through
 * setFileName, setProgress, setIndeterminate and setDone. Each callback may arrive off the Swing
 * thread, so each one moves its work onto the event dispatch thread. The plugin list is built
 * once, when the class loads, and startDownload must be called after construction to begin the
 * download.
 */
package com.solvato.webdownloader;

import com.solvato.main.view.swingcomponents.UMBorderFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public final class DownloadPanel extends JPanel implements ProgressListener {

	private JProgressBar	progressBar;
	private JPanel		mainPanel;
	private PluginDownloader	downloader;
	/**
	 * Shared by every instance and filled only by the static block; startDownload hands this same
	 * list to the downloader.
	 */
	private static ArrayList<PluginSource>	plugins;
	
	/**
	 * mainPanel is the container whose whole content setDone later replaces, normally the one that
	 * holds this panel.
	 */
	public DownloadPanel(JPanel mainPanel){
		this.mainPanel	= mainPanel;
		
		setLayout( new MigLayout( " flowy", "[fill,grow]", "[][]"));
		setBorder( UMBorderFactory.createTitledBorder( " ", this ));
		
		this.add( new JLabel("<html><h1>Downloading Plugins...</h1></html>"),"" );
		this.progressBar = new JProgressBar( );
		progressBar.setStringPainted( true );
		this.add( progressBar,"" );
		
		this.downloader = new PluginDownloader( );
		this.downloader.addProgressListener( this );
		}
	
	public void setProgress( double progress ){
		SwingUtilities.invokeLater( () -> {
		// The cast truncates, so 42.9 shows as 42; setDone later forces the bar to 100.
		progressBar.setValue( (int)progress );
		});
		}
	public void setFileName( String name ){
		SwingUtilities.invokeLater( () -> {
		progressBar.setIndeterminate( false );
		progressBar.setString( "Downloading " + name + "..." );
		});
		}
	/**
	 * invokeAndWait blocks the calling thread until the main panel has been rebuilt; interruption
	 * or a failure inside the block is only printed, so the caller gets no error.
	 */
	public void setDone( boolean success ){
		try{ SwingUtilities.invokeAndWait( () -> {
		progressBar.setValue( 100 );
		JPanel p = this.mainPanel;
		
		// removeAll also drops this panel, so the ResultPanel becomes the only child and this
		// panel is no longer shown.
		p.removeAll();
		p.add( new ResultPanel( p, success ), "grow" );
		p.revalidate();
		p.repaint();
		}); }
		catch( InterruptedException | InvocationTargetException e ){ e.printStackTrace( ); }
		}
	public void setIndeterminate() {
		SwingUtilities.invokeLater( () -> {
		progressBar.setIndeterminate(true);
		});
		}

	
	static{
		plugins = new ArrayList<>();
		// os.name is lowercased and then matched by prefix, so "Windows 11" becomes "windows 11"
		// and matches "win"; any name matching none of the three branches leaves the list empty.
		String os = System.getProperty( "os.name" ).toLowerCase();
		// the plug-in server; a setting points it elsewhere (e.g. a local stand-in)
		String server = System.getProperty( "webdownloader.server", "https://www.sounddeck.example" );
		if( os.startsWith( "win" ))
			plugins.add(
				new PluginSource( server + "/_releases/plugins/aac/codec_aac.dll","plugins"));
		else if( os.startsWith( "mac" )){ 
			// macOS and Linux each get two library files, and Windows gets one.
			plugins.add(
				new PluginSource( server + "/_releases/plugins/aac/codec_aac.dylib","plugins"));
			plugins.add(
				new PluginSource( server + "/_releases/plugins/aac/codec_aacintel.dylib","plugins"));
		} else if( os.startsWith( "linux" )){
			plugins.add(
				new PluginSource( server + "/_releases/plugins/aac/codec_aac.so","plugins"));
			plugins.add(
				new PluginSource( server + "/_releases/plugins/aac/codec_aac64.so","plugins"));
			}
		}
	
	public final void startDownload() {
		// Passes the class-wide list, so every panel downloads the same files.
		this.downloader.startDownload( DownloadPanel.plugins );
		}
	}
