/*
 * One download entry: the URL to fetch and the folder under programDir to save into.
 */
package com.solvato.webdownloader;

public final class PluginSource{
	public String url;
	public String targetFolder;
	
	public PluginSource( String url, String targetFolder ){
		this.url			= url;
		this.targetFolder	= targetFolder;
		}	
	}
