/*
 * Windows special folders paired with their CSIDL numbers and a label; AppEnvironment passes
 * CSIDL_APPDATA.csidl to Shell32Util to find the user data folder.
 */
package com.evsatix.platform.windows;

public enum KnownFolder
{
	CSIDL_APPDATA       (26, "  Application Data"),
	CSIDL_CDBURN_AREA   (59, "CD Burning"),
	CSIDL_PROGRAM_FILES (38, "Program Files"),
	CSIDL_MYMUSIC       (13, "My Music"),
	CSIDL_MYPICTURES    (39, "My Pictures"),
	CSIDL_PERSONAL      ( 5, "My Documents"),
	CSIDL_DESKTOPDIRECTORY(16, "Desktop");
	
	public  int     csidl;
	private String  description;
	
	private KnownFolder(int csidl, String description)
	{
		this.csidl = csidl;
		this.description = description;
	}
}
