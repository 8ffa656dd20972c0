/*
 * A File whose path is normalized on construction: doubled backslashes are collapsed, and
 * backslashes become the local separator off Windows, so Windows-style strings resolve elsewhere.
 */
package com.solvato.util.file;

import com.solvato.util.HC_OS;

import java.io.File;

public class PathFile extends File{

	
	public PathFile( String pathname){ super( normalizePath(pathname) ); }
	
	private static String normalizePath( String pathname ){
		if( pathname == null ) return pathname;
		
		// UNC paths are left untouched
		if( pathname.startsWith("\\\\") ) return pathname;
		
		// For example, the characters dir\\sub become dir\sub, and when HC_OS.isWindows() is false
		// the next line turns that into dir/sub.
		pathname = pathname.replace("\\\\", "\\");		
		if( !HC_OS.isWindows() )	pathname = pathname.replace( "\\", File.separator );
		return pathname; }
	
	
	
	public PathFile(String parent, String child) {super( normalizePath(parent), child ); }
	
	@Override public boolean exists(){
		
		// Existence is tested on the absolute form, resolved against the working directory.
		if( this.getAbsoluteFile() != null ) return this.getAbsoluteFile().exists();
				
		return super.exists(); }
	

	}
