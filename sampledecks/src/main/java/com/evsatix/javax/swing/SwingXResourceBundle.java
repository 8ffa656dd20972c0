/*
 * Holds the string bundle and the action command names used to label and route the text popup
 * menu. The bundle is loaded once, when the class loads, from the base name in bundleFile.
 */
package com.evsatix.javax.swing;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SwingXResourceBundle
{
  private static ResourceBundle bundle;

  public static String bundleFile = "swingx";

  public static final String ACTION_CMD_UNDO="undo";
  public static final String ACTION_CMD_COPY="copy";
  public static final String ACTION_CMD_CUT="cut";
  public static final String ACTION_CMD_PASTE="paste";
  public static final String ACTION_CMD_DELETE="delete";
  public static final String ACTION_CMD_SELECT_ALL="select_all";

  static
  {
    try
    {
      // bundleFile is read only here, so changing it after the class has loaded does not reload
      // the bundle.
      bundle = ResourceBundle.getBundle(bundleFile);
    }
    catch (MissingResourceException mre)
    {
      System.err.println(mre);
    }
  }

  public static String getValue(String key)
  {
    return bundle.getString(key);
  }
}
