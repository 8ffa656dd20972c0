/*
 * Pairs Windows shell folder identifiers with a label; Native_HC passes the code of CSIDL_MYMUSIC,
 * CSIDL_PERSONAL and CSIDL_APPDATA to Shell32Util.getFolderPath to resolve folder paths.
 */
package com.evsatix.nativeX.windows;

public enum SpecialFoldersWin {

  CSIDL_APPDATA(26, "  Application Data"), CSIDL_CDBURN_AREA(59, "CD Burning"), CSIDL_PROGRAM_FILES(
      38, "Program Files"), CSIDL_MYMUSIC(13, "My Music"), CSIDL_MYPICTURES(
      39, "My Pictures"), CSIDL_PERSONAL(5, "My Documents"), CSIDL_DESKTOPDIRECTORY(
      16, "Desktop");

  public int code;
  public String description;

  private SpecialFoldersWin(int code, String description) {
    this.code = code;
    this.description = description;
  }

}
