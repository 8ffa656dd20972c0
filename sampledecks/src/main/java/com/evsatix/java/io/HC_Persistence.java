package com.evsatix.java.io;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Util class for converting files.
 *
 */
public class HC_Persistence
{
  private static Logger logger = Logger.getLogger(HC_Persistence.class
                                   .getName());

  /** Return the driver letter. */
  public static String getDriverLetter(File aDir)
  {
    String AppLocation = aDir.getAbsolutePath();
    // Returns the first character of the absolute path. For "C:\\data" that is "C"; on Unix it is
    // always "/".
    String startLocation = AppLocation.substring(0, 1);
    String endLocation = AppLocation.substring(1, 2);
    return startLocation;
  } // getDriverLetter()

  /**
   * Check for missing extension.
   *
   * @param aInfil
   *          file
   * @param aExtension
   *          to add
   * @return a file with an added extension (if missing)
   */
  public static File checkForMissingExtension(File aInfil,
      String aExtension)
  {
    File aOutfile = null;
    // getExtension(String) gives null when there is no extension, so only then is one appended.
    // With aExtension "txt", "report" becomes "report.txt" and "report.TXT" is kept. A
    // trailing-dot name such as "report." becomes "report..txt".
    if (getExtension(aInfil.getAbsoluteFile()) == null)
    {
      aOutfile = new File(aInfil.getAbsolutePath()
                    + "." + aExtension);
    } // if
    else
    {
      aOutfile = aInfil;
    } // else
    return aOutfile;
  } // checkForMissingExtension

  public static String getExtension(File aFile)
  {
    String aResult = "";
    if (aFile == null)
    {
      return aResult;
    }
    String s = aFile.getName();
    aResult = getExtension(s);
    return aResult;
  } // getExtension

  /**
   * Get the extension of a file.
   */
  public static String getExtension(String name)
  {
    String ext = null;
    int i = name.lastIndexOf('.');
    // i > 0 skips names that only start with a dot, such as ".bashrc", and the upper bound skips a
    // trailing dot. "a.TAR.GZ" gives "gz", lowercased in the default locale.
    if (i > 0 && i < name.length() - 1)
    {
      ext = name.substring(i + 1).toLowerCase();
    }
    return ext;
  } // getExtension

  /**
   * Return resource + local file. Not external references.
   *
   * @param aFileLocation
   *          the a file location
   */
  public static File getLocalFile(String aFileLocation)
  {
    File localFile = null;
    URL urlFile;
    String stringResult = null;
    String result = null;
    try
    {
      // A name without a leading "/" is resolved relative to this class's package. A missing
      // resource returns null.
      urlFile = HC_Persistence.class.getResource(aFileLocation);
      if (urlFile != null)
      {
        stringResult = urlFile.getFile();
        // getFile keeps percent-escapes such as "%20", and decoding turns them into real path
        // characters. A "+" in the path also becomes a space. A resource inside a jar yields a
        // "file:...jar!/" path, which is not a usable file.
        result = URLDecoder.decode(stringResult, "UTF-8");
        localFile = new File(result);
      } /* if (url != null) */
    } /* try */
    catch (UnsupportedEncodingException uee)
    {
      logger.log(Level.WARNING, "", uee);
    } /* catch */
    return localFile;
  } // getLocalFile()

  /** Return resource + local file. Not external references. */
  public static String getLocalFileString(String aFileLocation)
  {
    URL urlFile;
    String stringResult = null;
    String result = null;
    try
    {
      urlFile = HC_Persistence.class.getResource(aFileLocation);
      if (urlFile != null)
      {
        stringResult = urlFile.getFile();
        result = URLDecoder.decode(stringResult, "UTF-8");
      } /* if (url != null) */
      else
      {
        result = null;
      } /* else */
    } /* try */
    catch (UnsupportedEncodingException uee)
    {
      logger.log(Level.WARNING, "", uee);
    } /* catch */
    return result;
  } // getLocalFileString()
}
