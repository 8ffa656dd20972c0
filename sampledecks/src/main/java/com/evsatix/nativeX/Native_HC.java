package com.evsatix.nativeX;

import com.apple.eawt.Application;
import com.apple.eio.FileManager;
import com.evsatix.java.io.FileOperations_HC;
import com.evsatix.javax.swing.Swing_HC;
import com.evsatix.nativeX.windows.SpecialFoldersWin;
import com.evsatix.nativeX.windows.TBWinUtils;
import com.evsatix.nativeX.windows.Windows_HC;
import com.sun.jna.platform.FileUtils;
import com.sun.jna.platform.win32.Shell32Util;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.util.HC_OS;

import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import net.roydesign.io.SpecialFolder;
import net.roydesign.mac.MRJAdapter;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;

/**
 * Some helper methods to open files and programs with "native" systems call on
 * all operating systems. For example: open file in finder.
 * 
 * Helps to open, reveal or as well as getting some appropriate path to the
 * application on the host machine.
 */
public class Native_HC {
  /**
   * Cached results of the directory getters below; once set they are returned as is for the rest
   * of the run, without rechecking existence.
   */
  private static Logger logger = Logger.getLogger(Native_HC.class.getName());

  private static File preferencesDir = null;
  private static File userDataDir = null;
  private static File userHomeDir = null;

  /**
   * Returns false for a null URL. On Mac the URL goes through the "open" command; elsewhere
   * through java.awt.Desktop, where true means only that browse() threw nothing.
   */
  public static boolean openURLInBrowser(URL url) {
    int mutexURLOpeningCounter = 0;
    boolean ok = false;
    if (url == null) {
      return ok;
    }

    if (HC_OS.isMacOSX()) {
      ok = openURLInBrowserMac(url);
    } else {
      try {
        Desktop.getDesktop().browse(url.toURI());
        ok = true;
      } catch (Exception e) {
        ok = false;
        logger.log(Level.INFO, "Default browser by JDIC not accessible.", e);
      }
    }

    return ok;
  }

  /**
   * Blocks until "open" returns; true only if it exited with 0.
   */
  private static boolean openURLInBrowserMac(URL url) {
    boolean ok = false;
    String urlString = url.toExternalForm();
    String exec = "open " + urlString + "";

    Runtime runtime = Runtime.getRuntime();
    Process process;
    try {
      process = runtime.exec(exec);
      try {
        process.waitFor();

      } catch (InterruptedException ex) {
        logger.log(Level.WARNING, "", ex);
      }
      if (process.exitValue() == 0) {
        ok = true;
      }
    } catch (IOException ex) {
      logger.log(Level.WARNING, "", ex);
    }
    return ok;
  }

  public static boolean openApplication(File appFile) {
    return openApplication(appFile, true);
  }

  /**
   * On Mac runs "open [-n] file" and returns true only on exit 0. On other platforms the result is
   * always true; an IOException from Desktop.open is only logged.
   */
  public static boolean openApplication(File appFile, boolean newInstanceOfApp) {
    if (appFile == null) {
      return false;
    }
    if (HC_OS.isMacOSX()) {

      // $ open -n foo.app (open new instance of foo app)
      // $ open foo.app (re-open foo app)
      Map<String, Object> map;
      CommandLine theCommandLine;
      DefaultExecutor theDefaultExecutor;
      boolean ok = false;

      map = new HashMap<String, Object>();
      map.put("file", appFile);

      theCommandLine = new CommandLine("open");
      if (newInstanceOfApp) {
        theCommandLine.addArgument("-n");
      }
      // ${file} is filled from the map when the command line is built; false keeps commons-exec
      // from adding its own quotes around the path.
      theCommandLine.addArgument("${file}", false);
      theCommandLine.setSubstitutionMap(map);
      theDefaultExecutor = new DefaultExecutor();
      try {
        // DefaultExecutor reports a nonzero exit by throwing ExecuteException, an IOException, so
        // that case ends in the catch and shows the dialog.
        int exitValue = theDefaultExecutor.execute(theCommandLine);
        if (exitValue == 0) {
          ok = true;
        }
        return ok;
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(Swing_HC.getTopFrame(),
            e1.getMessage());
        logger.log(Level.WARNING, "", e1);
        return false;
      }

    } else {
      try {
        Desktop.getDesktop().open(appFile);
      } catch (IOException e1) {
        logger.log(Level.WARNING, "", e1);
      }
    }
    return true;
  }

  /**
   * 
   * @return the application bundle on Mac, otherwise the current working
   *         directory
   */
  public static File getPathToApplication() {
    if (HC_OS.isMacOSX()) {
      return new File(FileManager.getPathToApplicationBundle())
          .getAbsoluteFile();
    } else {
      // An empty path made absolute resolves to the working directory (user.dir).
      return new File("").getAbsoluteFile();
    }
  }

  /**
   * Opens the file in the explorer (PC, Win) or finder (Mac)
   * 
   * @param file
   *          to open
   */
  public static boolean openFileInExplorer(File file) {
    int mutexOpenFileInExplorerCounter = 0;
    if (file == null) {
      return false;
    }

    // Windows selects the file in Explorer, Mac reveals it in Finder, other systems browse the
    // containing folder.
    if (HC_OS.isWindows()) {
      return Windows_HC.openFileInExplorer(file);

    } else {
      boolean ok = false;
      if (HC_OS.isMacOSX()) {
        try {
          ok = FileManager.revealInFinder(file);
        } catch (FileNotFoundException e) {
          logger.log(Level.WARNING, "", e);
        }
        return ok;
      } else {
        try {
          File fileToOpen = file;
          // A plain file is swapped for its parent so a folder is browsed; getParentFile is null
          // for a bare relative name, hence the null check.
          if (file.isFile()) {
            fileToOpen = file.getParentFile();
          }
          if (fileToOpen != null) {
            Desktop.getDesktop().browse(fileToOpen.toURI());
            ok = true;
          }
        } catch (IOException | UnsupportedOperationException e1) {
          logger.log(Level.WARNING, "", e1);
          ok = false;
        }
        return ok;
      }
    }
  }

  /**
   * Opens the file with the application associated to it by the system. Shows
   * an error dialog if that fails.
   * 
   * @param file
   *          to open
   */
  public static boolean openFileInAssociatedNativeApplication(File file) {
    // Only IOException is caught; the error dialog is placed over the top frame.
    boolean ok = false;
    try {
      Desktop.getDesktop().open(file);
      ok = true;
    } catch (IOException ex) {
      logger.log(Level.WARNING, "", ex);
      JOptionPane.showMessageDialog(Swing_HC.getTopFrame(),
          ex.getLocalizedMessage(), "Error",
          JOptionPane.ERROR_MESSAGE);
    }
    return ok;
  }

  public static boolean openFileInMacFinderByAppleScript(File file) {
    int mutexOpenFileInExplorerCounter = 0;
    return true;

  }

  /**
   * Copies the file into ~/.Trash and then deletes the original, instead of moving it. False if
   * the file, user.home or the trash folder is missing.
   */
  public static boolean moveToTrashMac(File file) {
    int t = 0;
    if (file == null || file.exists() == false) {
      return false;
    }
    String home = System.getProperty("user.home");
    if (home == null) {
      return false;
    }
    String trash = home + File.separator + ".Trash";
    File trashFolder = new File(trash);

    if (trashFolder.exists() == false) {
      return false;
    }

    boolean ok = FileOperations_HC.copyFile(file, new File(trashFolder
        + File.separator + file.getName()));
    // The original is deleted only after the copy reported success; if delete fails the result is
    // false while the copy stays in the trash.
    if (ok) {
      ok = file.delete();
    }

    return ok;
  }

  /**
   * Never cached. Falls back to user.home when the platform lookup fails or yields a folder that
   * does not exist.
   */
  public static File getMusicDirectory() {
    File musicDir = null;

    if (HC_OS.isMacOSX()) {
      try {
        // user domain, music folder type
        musicDir = MRJAdapter.findFolder(JNativeMacJava7.kUserDomain, JNativeMacJava7.kMusicFolderType, false);
      } catch (Exception ex) {
      }
    } else if (HC_OS.isWindows()) {
      try {
        String musicPath = Shell32Util
            .getFolderPath(SpecialFoldersWin.CSIDL_MYMUSIC.code);
        if (musicPath != null) {
          musicDir = new File(musicPath);
        }
      } catch (UnsatisfiedLinkError ex) {
        logger.log(Level.WARNING, "", ex);
      } catch (Exception e) {
        logger.log(Level.WARNING, "", e);
      }
    }
    if (musicDir == null || musicDir.exists() == false) {
      String userHome = System.getProperty("user.home");
      musicDir = new File(userHome);
    }

    return musicDir;
  }

  /**
   * @return the user's documents dir (home folder on Mac), falling back to
   *         user.home. only absolute path is returned
   */
  public static File getUserDataDirectory() {
    // The first result, fallback included, is kept for all later calls.
    if (Native_HC.userDataDir != null) {
      return Native_HC.userDataDir;
    }
    if (HC_OS.isMacOSX()) {
      try {
        File homeFolder = SpecialFolder.getHomeFolder();
        Native_HC.userDataDir = new File(homeFolder.getAbsolutePath());
      } catch (Exception e) {
      }
    } else if (HC_OS.isWindows()) {
      try {
        String documentsPath = Shell32Util
            .getFolderPath(SpecialFoldersWin.CSIDL_PERSONAL.code);
        if (documentsPath != null) {
          Native_HC.userDataDir = new File(documentsPath);
        }
      } catch (UnsatisfiedLinkError ex) {
        logger.log(Level.WARNING, "", ex);
      } catch (Exception e) {
        logger.log(Level.WARNING, "", e);
      }
    }
    // Also replaces a platform path that was returned but does not exist.
    if (userDataDir == null || userDataDir.exists() == false) {
      String userHome = System.getProperty("user.home");
      Native_HC.userDataDir = new File(userHome);
    }

    return Native_HC.userDataDir;
  }

  /**
   * @return the user's home dir, falling back to user.home. only absolute path
   *         is returned
   */
  public static File getUserHomeDirectory() {
    if (Native_HC.userHomeDir != null) {
      return Native_HC.userHomeDir;
    }
    // Only Mac has a platform lookup; Windows and Linux go straight to user.home.
    if (HC_OS.isMacOSX()) {
      try {
        File homeFolder = SpecialFolder.getHomeFolder();
        Native_HC.userHomeDir = new File(homeFolder.getAbsolutePath());
      } catch (Exception e) {
      }
    }

    if (userHomeDir == null || userHomeDir.exists() == false) {
      String userHome = System.getProperty("user.home");
      Native_HC.userHomeDir = new File(userHome);
    }

    return Native_HC.userHomeDir;
  }

  /**
   * @return the system preferences / application data dir, falling back to
   *         user.home. only absolute path is returned
   */
  public static File getPreferencesDirectory() {
    if (Native_HC.preferencesDir != null) {
      return Native_HC.preferencesDir;
    }
    if (HC_OS.isMacOSX()) {
      try {
        File preferencesFolder = SpecialFolder
            .getPreferencesFolder();
        Native_HC.preferencesDir = new File(preferencesFolder
            .getAbsolutePath());
      } catch (Exception e) {
      }
    } else if (HC_OS.isWindows()) {
      try {
        // Windows uses the CSIDL_APPDATA folder for preferences.
        String appDataPath = Shell32Util
            .getFolderPath(SpecialFoldersWin.CSIDL_APPDATA.code);
        if (appDataPath != null) {
          Native_HC.preferencesDir = new File(appDataPath);
        }
      } catch (UnsatisfiedLinkError ex) {
        logger.log(Level.WARNING, "", ex);
      } catch (Exception e) {
        logger.log(Level.WARNING, "", e);
      }
    }
    if (preferencesDir == null || preferencesDir.exists() == false) {
      String userHome = System.getProperty("user.home");
      Native_HC.preferencesDir = new File(userHome);
    }

    return Native_HC.preferencesDir;
  }

  /**
   * Deletes a file from the file system
   * 
   * @param moveToTrash if true you can redo the deleting by using the trash bin
   * @return true if the file was deleted or moved to the trash
   */
  public static boolean deleteFileFromHarddisk(File file, boolean moveToTrash) {
    // With moveToTrash, true means JNA FileUtils threw no IOException. Without it,
    // java.io.File.delete removes a directory only when it is empty.
    boolean result = false;
    if (moveToTrash) {
      try {
        FileUtils.getInstance().moveToTrash(new File[] { file });
        result = true;
      } catch (IOException e) {
        logger.log(Level.WARNING, "", e);
        result = false;
      }
    } else {
      result = file.delete();
    }
    return result;
  }

  /**
   * Get the main System Application Image as used in the Apps Dock/Taskbar.
   * Default preferred size 64px.
   */
  public static Image getApplicationIcon() {
    return getApplicationIcon(64);
  }

  /**
   * Get the main System Application Image as used in the Apps Dock/Taskbar on
   * Mac. But on Win and Linux there is no System Image for dock/taskbar defined
   * so this method picks the icon image of the top frame whose width is
   * closest to the preferred size.
   * 
   * @return the icon, or null if there is no top frame or it has no icons
   */
  public static Image getApplicationIcon(Integer prefIconImageSize) {
    if (HC_OS.isMacOSX()) {
      // The dock icon is returned as is; the size argument is not used on Mac.
      return Application.getApplication().getDockIconImage();
    }

    Frame frame = Swing_HC.getTopFrame();
    if (frame == null) {
      return null;
    }
    // An empty icon list leaves icon null, so null is returned.
    List<Image> iconList = frame.getIconImages();

    Image icon = null;
    Integer lastIconSizeDifference = null;
    for (Image image : iconList) {
      // Picks the width closest to the preferred size: for 64 and widths 16, 48, 128 the distances
      // are 48, 16, 64, so 48 wins. getWidth(null) gives -1 while the width is still unknown, a
      // distance of 65 for 64.
      int actIconSizeDiff = Math.abs(image.getWidth(null)
          - prefIconImageSize.intValue());
      if (icon == null) {
        icon = image;
        lastIconSizeDifference = actIconSizeDiff;
      } else {
        // This version affords a flat preferences between two images at same
        // distance, the first one gets picked
        if (actIconSizeDiff < lastIconSizeDifference.intValue()) {
          icon = image;
          lastIconSizeDifference = actIconSizeDiff;
        }
      }
    }
    return icon;
  }

  /**
   * Windows uses the native TBWinUtils call. Linux and Mac run "kill -9" as an argument array, so
   * no shell is involved; true only on exit 0. Other systems, interrupts and IOExceptions give
   * false.
   */
  public static boolean killProcess(int processId) {
    if (HC_OS.isWindows()) {
      return TBWinUtils.killProcess(processId);
    } else if (HC_OS.isLinux() || HC_OS.isMacOSX()) {
      try {
        final Process p = Runtime
            .getRuntime()
            .exec(new String[] { "kill", "-9", String.valueOf(processId) });
        if (p == null) {
          return false;
        }

        try {
          final int rc = p.waitFor();
          return rc == 0;
        } catch (final InterruptedException e) {
          logger.log(Level.WARNING, "Error while executing process killing", e);
        }
      } catch (final IOException e) {
        logger.log(Level.WARNING, "Error while executing process killing", e);
      }
      return false;
    } else {
      return false;
    }
  }
}
