package com.evsatix.java.io;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecuteResultHandler;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteWatchdog;
import org.apache.commons.exec.PumpStreamHandler;

import sun.awt.shell.ShellFolder;

/**
 * Helper and convenience methods dealing with file operations, such as file
 * system listings and file copies.
 * 
 */
public class FileOperations_HC
{
  /** Java Logger. */
  private static Logger logger = Logger.getLogger(FileOperations_HC.class
                                   .getName());

  /**
   * This recursively descends the given directories and returns a
   * directory listing for the given {@link FileFilter}
   *
   * @param dir
   *          the aDir the directory to get all files (deep) from
   * @param filter
   *          the aFilter the {@link FileFilter} to use for filtering the
   *          files
   * @param smartWorkqueue
   *          sort the files of each directory by their path
   *
   * @return the dir files recursive
   */
  public static ArrayList getDirFilesRecursiveSingleThreaded(File dir,
      FileFilter filter, boolean smartWorkqueue)
  {
    // Holds File objects only. Directories are descended but never added themselves.
    ArrayList aAllFiles = new ArrayList();
    // A non-directory or unreadable dir yields an empty list.
    addDirectory(aAllFiles, dir, filter, smartWorkqueue);
    return aAllFiles;
  } // getDirFilesRecursiveSingleThreaded

  /**
   * Replaced by getDirFilesRecursiveSingleThreaded.
   *
   * @param aDir
   *          the a dir
   * @param aFilter
   *          the a filter
   * @param filesChronologically
   *          the files chronologically
   * @return the dir files recursive
   * @see #getDirFilesRecursiveSingleThreaded
   */
  @Deprecated
  public static ArrayList<File> getDirFilesRecursive(File aDir,
      FileFilter aFilter, boolean filesChronologically)
  {
    // The flag is passed on as the sort flag, so the result is sorted by path, not by time.
    String message = "!!! Please do not use this function in exampleapp: getDirFilesRecursive()";
    System.out.println(message);
    logger.info(message);
    return getDirFilesRecursiveSingleThreaded(aDir, aFilter,
        filesChronologically);
  } // getDirFilesRecursive

  /**
   *
   * Descend all directories recursively to return all directories for
   * further parallelization. Return list of all sub directories, add File
   * aInDir.
   *
   * @param aInDir
   *          the a dir to list the dire for
   * @param aOutDirectories
   *          the out directories filles list
   */
  public static void listDirs(File aInDir, ArrayList<File> aOutDirectories)
  {
    // The root is added before its children, so the list is pre-order and never empty.
    aOutDirectories.add(aInDir);
    // listFiles returns null for an unreadable directory, which then has no subdirectories to
    // descend.
    File[] subDir = aInDir.listFiles(new FileFilter() {
      public boolean accept(File aItem)
      {
        return aItem.isDirectory();
      }
    });
    if (subDir == null)
    {
      return;
    }
    for (File item : subDir)
    {
      listDirs(item, aOutDirectories);
    } // for (File item : subDir) ...
  } // listDirs

  /**
   * Gets the dir files multi threaded.
   *
   * @param aDir
   *          the a dir
   * @param aFilter
   *          the a filter
   * @param aCallSortChronologically
   *          the a call sort chronologically
   * @return the dir files multi threaded
   */
  public static ArrayList<File> getDirFilesMultiThreaded(final File aDir,
      final FileFilter aFilter, final boolean aCallSortChronologically)
  {
    // Lists only the direct children of aDir, files and directories alike. A null filter accepts
    // every entry.
    File[] allFiles = null;
    if (aFilter != null)
    {
      allFiles = aDir.listFiles(aFilter);
    } // if
    else
    {
      allFiles = aDir.listFiles();
    } // else
    return new ArrayList<File>(Arrays.asList(allFiles));
  } // getDirFilesMultiThreaded

  /**
   * Gets the dir files multi-threaded and fully recursively.
   *
   * @param aDir
   *          the a dir
   * @param ff
   *          the ff
   * @param aSort
   *          the aSort
   *
   * @return the dir files recursive multi threaded
   *
   */
  public static ArrayList<File> getDirFilesRecursiveMultiThreaded(
      final File aDir, final FileFilter ff, boolean aSort)
  {
    final ArrayList<File> aAllFiles = new ArrayList<File>();
    ArrayList<File> aCollectedDirectories = new ArrayList<File>();
    // All directories are collected on the calling thread first; workers only list each one,
    // non-recursively.
    listDirs(aDir, aCollectedDirectories);
    final Iterator aIt = aCollectedDirectories.iterator();

    int availableProcessors = Runtime.getRuntime().availableProcessors();
    // One count per worker, since each counts down exactly once after the shared iterator runs
    // dry.
    final CountDownLatch doneSignal = new CountDownLatch(availableProcessors);
    ExecutorService pool = Executors.newFixedThreadPool(availableProcessors);
    for (int i = 0; i < availableProcessors; i++)
    {
      pool.execute(new Runnable() {
        public void run()
        {
          File[] aStaticFileList = null;
          while (true)
          {
            File aDir;
            // The iterator is not thread-safe, and hasNext and next must happen as one step.
            // Otherwise two workers could both pass hasNext and one would get
            // NoSuchElementException.
            synchronized (aIt)
            {
              if (!aIt.hasNext())
              {
                break;
              }
              aDir = (File) aIt.next();
            } /* synch */
            aStaticFileList = null;
            if (ff != null)
            {
              // Subdirectories accepted by ff appear in the result as entries, besides the files
              // inside them.
              aStaticFileList = aDir.listFiles(ff);
            } /* if (ff != null) */
            else
            {
              aStaticFileList = aDir.listFiles();
            } /* if (ff != null) */
            // ArrayList is not thread-safe. The caller reads it only after await, and the latch
            // orders those reads after every addAll.
            synchronized (aAllFiles)
            {
              if (aStaticFileList != null)
              {
                aAllFiles.addAll(Arrays.asList(aStaticFileList));
              }
            } /* synch */
          } /* while(true) {} */
          doneSignal.countDown();
        }
      });
    } /* for (int i=0 ...) */
    pool.shutdown();

    // Wait return:
    try
    {
      // If interrupted, the warning is logged and whatever has been collected so far is returned.
      doneSignal.await();
    } catch (InterruptedException e)
    {
      logger.log(Level.WARNING, "", e);
    }
    if (aSort)
    {
      // File order compares abstract paths lexicographically. Without aSort the order depends on
      // thread timing.
      Collections.sort(aAllFiles);
    } // if
    return aAllFiles;
  } /* getDirFilesRecursiveMultiThreaded */

  /**
   * Hidden method for recursively collecting all files of a directory.
   *
   * @param aAllFiles
   *          the a all files
   * @param aDir
   *          the a dir
   * @param aFilter
   *          the a filter
   * @param sort
   *          the aSort
   */
  private static void addDirectory(ArrayList aAllFiles, File aDir,
      FileFilter aFilter, boolean sort)
  {
    // Non-directories and unreadable directories add nothing. With a null filter every entry is
    // taken.
    if (aDir.isDirectory() && aDir.canRead() && aDir.exists())
    {
      // The filter also applies to subdirectories, so a directory it rejects is never descended.
      File[] allFiles = aDir.listFiles(aFilter);

      // sort the files
      if (sort)
      {
        // Sorting each directory's listing makes the output depth-first in path order.
        Arrays.sort(allFiles);
      } // if (fileListSort)

      for (int i = 0; i < allFiles.length; i++)
      {
        // Every entry that is not a regular file is recursed into. The guard above drops anything
        // that is not a directory.
        if (allFiles[i].isFile())
        {
          try
          {
            aAllFiles.add(allFiles[i]);
          } catch (Exception exc)
          {
          } /* catch (Exception exc) {} */
        } /* if (allFiles[i].isFile()) */
        else
        {
          addDirectory(aAllFiles, allFiles[i], aFilter, sort);
        }
      } /* for (int i = 0; i < allFiles.length; i++) {} */
    } /* if (aDir.isDirectory && ...) */
  } /* addDirectory */

  /**
   * Delete a directory and all its contents recursively.
   *
   * @param aDir
   *          the a dir
   * @throws Exception
   *           the exception
   */
  public static void deleteDirectoryAndContents(String aDir) throws Exception
  {
    // A null filter with recursion means every file and subdirectory goes.
    deleteDirectoryAndContents(new File(aDir), null, true);
  } // deleteDirectoryAndContents

  /**
   * Delete a directory and all its contents recursively.
   *
   * @param aDir
   *          directory to delete
   * @throws IOException
   *           if failed to delete complete directory
   */
  public static void deleteDirectoryAndContents(File aDir) throws IOException
  {
    deleteDirectoryAndContents(aDir, null, true);
  } // deleteDirectoryAndContents

  /**
   * Recursively delete directories but only with files for the specified
   * extensions.
   *
   * @param aDir
   *          directory to delete
   * @param aFilter
   *          filename filter
   * @param aRecursive
   *          recursively delete sub-directories
   * @throws IOException
   *           if failed to delete complete directory
   */
  public static void deleteDirectoryAndContents(File aDir,
      final java.io.FilenameFilter aFilter, boolean aRecursive)
      throws IOException
  {
    // A null or non-directory argument does nothing and throws nothing.
    if (aDir != null && aDir.isDirectory())
    { // It's a directory?
      // The filter decides only which files are deleted. Directories are found by the separate
      // listing below.
      File[] files = aDir.listFiles(aFilter);
      for (File file : files)
      {
        try
        {
          if (file.isFile())
          {
            if (!file.delete())
            {
              // The first file that cannot be deleted aborts the whole call. Files already deleted
              // stay deleted.
              throw new IOException(file + " could not be deleted.");
            } // if
          } // if (file.isFile())
        } catch (SecurityException se)
        {
          // A SecurityException is printed and the remaining files are still tried.
          System.out.println(se.toString());
        } // catch
      } // for

      if (aRecursive) // dive into sub directories?
      {
        File[] subDirs = aDir.listFiles(new FileFilter() {
          public boolean accept(File aItem)
          {
            return aItem.isDirectory();
          } // accept
        });
        for (File subDir : subDirs)
        {
          // Children are emptied before this directory is removed below.
          deleteDirectoryAndContents(subDir, aFilter, aRecursive);
        } // for
      } // if (aRecursive)

      try
      {
        // This listing is unfiltered, so a directory is removed only when nothing at all remains.
        // A directory still holding files the filter kept is left in place without an exception.
        files = aDir.listFiles(); // cannot use filter at this point.
        // An IOException is thrown only when the directory is empty but still cannot be removed.
        if ((files.length <= 0) && (!aDir.delete()))
        {
          throw new IOException(aDir + " could not be deleted.");
        } // if (!aDir.delete())
      } catch (SecurityException se)
      {
        System.out.println(se.toString());
      } // catch
    } // if (aDir != null && aDir.isDirectory())
  } // deleteDirectoryAndContents

  /**
   * Gets the copy file.
   *
   * @param aSource
   *          the a source
   * @param aDestination
   *          the a destination
   * @return the copy file
   */
  public static boolean copyFileOld(File aSource, File aDestination)
  {
    FileInputStream in = null;
    FileOutputStream out = null;
    boolean result = false;
    int nextByte = 0;
    try
    {
      in = new FileInputStream(aSource);
      out = new FileOutputStream(aDestination);
      // Copies one byte at a time, unchanged. Any I/O failure is logged and gives false.
      while ((nextByte = in.read()) != -1)
      {
        out.write(nextByte);
      }
      out.flush();
      result = true;
    } catch (FileNotFoundException e)
    {
      logger.log(Level.WARNING, "", e);
    } catch (IOException e)
    {
      logger.log(Level.WARNING, "", e);
    } finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
      if (out != null)
      {
        try
        {
          out.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
    }
    return result;
  }

  public static boolean copyFile(File aSource, File aDestination)
  {
    FileChannel inChannel = null, outChannel = null;
    FileInputStream fin = null;
    FileOutputStream fout = null;
    boolean result = false;
    try
    {
      if (!aDestination.exists())
      {
      }
      // FileOutputStream creates the destination or truncates an existing one.
      fin = new FileInputStream(aSource);
      inChannel = fin.getChannel();
      fout = new FileOutputStream(aDestination);
      outChannel = fout.getChannel();
      // Copies from position 0 for the size the source has at this moment.
      long size = inChannel.size();
      long position = 0;
      while (position < size)
      {
        long count = inChannel.transferTo(position, size - position, outChannel);
        if (count <= 0)
        {
          break;
        }
        position += count;
      }
      result = (position == size);
    } catch (IOException e)
    {
      logger.log(Level.WARNING, "", e);
    } finally
    {
      // Each close has its own try, so a failure closing one still lets the rest be closed.
      if (inChannel != null)
      {
        try
        {
          inChannel.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
      if (fin != null)
      {
        try
        {
          fin.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
      if (outChannel != null)
      {
        try
        {
          outChannel.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
      if (fout != null)
      {
        try
        {
          fout.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
    }
    return result;
  } /* copyFile(File,File) */

  public static boolean copyFile(FileInputStream aSource,
      FileOutputStream aDestination)
  {
    FileChannel inChannel = null, outChannel = null;
    boolean result = false;
    try
    {
      inChannel = aSource.getChannel();
      outChannel = aDestination.getChannel();
      // Transfer starts at channel position 0, whatever the caller's stream has already read, and
      // covers the whole file size.
      long size = inChannel.size();
      long position = 0;
      while (position < size)
      {
        long count = inChannel.transferTo(position, size - position, outChannel);
        if (count <= 0)
        {
          break;
        }
        position += count;
      }
      result = (position == size);
    } catch (IOException e)
    {
      logger.log(Level.WARNING, "", e);
    } finally
    {
      if (inChannel != null)
      {
        try
        {
          inChannel.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
      if (outChannel != null)
      {
        try
        {
          outChannel.close();
        } catch (IOException e)
        {
          logger.log(Level.WARNING, "", e);
        }
      }
    }
    return result;
  } /* copyFile(FileInputStream, FileOutputStream) */

  /**
   * Replace Windows ".lnk" or "Desktop Link" files with their target
   * counterparts.
   *
   * @param aFile
   *          the file to replace the Windows link file with its target file.
   * @return the new file
   */
  public static File resolveWindowsShortcutFiles(File aFile)
  {
    if ((aFile != null) && (aFile.getPath() != null))
    {
      // The suffix match is case-sensitive, so ".LNK" names are returned unchanged.
      if (aFile.getPath().endsWith(".lnk"))
      {
        ShellFolder aSf = null;
        try
        {
          // ShellFolder comes from the sun.awt.shell package. If the link cannot be found, the
          // original file is returned.
          aSf = ShellFolder.getShellFolder(aFile).getLinkLocation();
        } catch (FileNotFoundException e)
        {
          // ignore exception...
        } // catch
        if (aSf != null)
        {
          // The resolved ShellFolder is itself a File, so it stands in for the link directly.
          aFile = aSf;
        } // if (aSf != null)
      } // if (aFile.getPath().endsWith(".lnk"))
    } // if (f!=null && ...)
    return aFile;
  } // resolveWindowsShortcutFiles(File)

  /**
   * Replace Windows ".lnk" or "Desktop Link" files with their target
   * counterparts.
   *
   * @param aFileList
   *          the file list
   * @return the new file list
   */
  public static File[] resolveWindowsShortcutFiles(File[] aFileList)
  {
    // The array is changed in place and the same instance returned. A null array or element throws
    // NullPointerException.
    for (int i = 0; i < aFileList.length; i++)
    {
      if (aFileList[i].getPath().endsWith(".lnk"))
      {
        ShellFolder aSf;
        try
        {
          aSf = ShellFolder.getShellFolder(aFileList[i]).getLinkLocation();
        } catch (FileNotFoundException e)
        {
          aSf = null;
        } // catch
        if (aSf != null)
        {
          aFileList[i] = aSf;
        } // if (aSf != null)
      } // if (aFile.getPath().endsWith(".lnk"))
    } // for (int i=0; i < aFileList.length; i++)
    return aFileList;
  } // resolveWindowsShortcutFiles(File[])

  /**
   * Save a text file.
   *
   * @param aFile
   *          the a file
   * @param aText
   *          the a text
   * @return operation successful?
   */
  public static boolean saveText(File aFile, String aText)
  {
    FileWriter fw = null;
    boolean result = false;
    try
    {
      // FileWriter overwrites the file using the platform default charset. A null aText throws
      // from write and is not caught here.
      fw = new FileWriter(aFile);
      fw.write(aText);
      result = true;
    } catch (IOException e)
    {
      logger.log(Level.WARNING, "", e);
    } finally
    {
      try
      {
        if (fw != null)
        {
          fw.close();
        } // if (fw != null)
      } catch (IOException e)
      {
        logger.log(Level.WARNING, "", e);
      }
    }
    return result;
  } // saveText

  /**
   * Read a text file contents.
   *
   * @param aFile
   *          the a file
   * @return the string content
   */
  public static String readTextFromFile(File aFile)
  {
    // A null or missing file gives "", which callers can tell from an empty file.
    if ((aFile != null) && (aFile.exists()))
    {
      int nextByte = 0;
      StringBuffer content = new StringBuffer();
      FileReader in = null;
      try
      {
        in = new FileReader(aFile);
        // Characters are decoded with the platform default charset. After an I/O error, the text
        // read so far is still returned.
        while ((nextByte = in.read()) != -1)
        {
          content.append((char) nextByte);
        }
      } catch (IOException e)
      {
        logger.log(Level.WARNING, "", e);
      } finally
      {
        if (in != null)
        {
          try
          {
            in.close();
          } catch (IOException e)
          {
            logger.log(Level.WARNING, "", e);
          }
        }
      }
      // A newline is always appended. An empty file gives "\n", and a file ending in a newline
      // gets two.
      content.append("\n");
      return content.toString();
    }
    else
    {
      return "";
    } // else
  } // readTextFromFile

  /**
   * Read text until EOF from an InputStream.
   *
   * @param aInput
   *          the input stream
   * @return the string content
   */
  public static String readTextFromInputStream(InputStream aInput)
  {
    if (aInput != null)
    {
      int nextByte = 0;
      StringBuffer content = new StringBuffer();
      BufferedReader br = null;
      try
      {
        br = new BufferedReader(new InputStreamReader(aInput));
        while ((nextByte = br.read()) != -1)
        {
          content.append((char) nextByte);
        }
      } catch (IOException e)
      {
        logger.log(Level.WARNING, "", e);
      } finally
      {
        if (br != null)
        {
          try
          {
            br.close();
          } catch (IOException e)
          {
            logger.log(Level.WARNING, "", e);
          }
        } // if (br != null)
        // This method closes the caller's stream in every case, so the stream cannot be reused
        // afterwards.
        if (aInput != null)
        {
          try
          {
            aInput.close();
          } catch (IOException e)
          {
            logger.log(Level.WARNING, "", e);
          }
        } // if (aInput != null)
      }
      // The trailing newline is added here too, so an empty stream gives "\n".
      content.append("\n");
      return content.toString();
    }
    else
    {
      return "";
    } // else
  } // readTextFromInputStream

  public boolean nativeCopyDirectoryASync(File from, File to,
      CommandLineParser_AC aThreadParser)
  {
    final String command = "rsync";
    final Map<String, File> map = new HashMap<String, File>();
    map.put("SRCFILE", from);
    map.put("DESTFILE", to);
    final CommandLine cmdLine = new CommandLine(command);
    cmdLine.setSubstitutionMap(map);
    cmdLine.addArgument("-r");
    cmdLine.addArgument("--progress");
    // With quoting off, each absolute path is passed as one argument without quotes added by
    // commons-exec.
    cmdLine.addArgument(from.getAbsolutePath(), false);
    cmdLine.addArgument(to.getAbsolutePath(), false);
    final DefaultExecutor exec = new DefaultExecutor();
    final PipedOutputStream out = new PipedOutputStream();

    // rsync's stdout is pumped into the pipe and its stderr to System.out.
    PumpStreamHandler streamHandler = new PumpStreamHandler(out, System.out);
    PipedInputStream pipedoutput = null;
    try
    {
      pipedoutput = new PipedInputStream(out);
    } catch (IOException e)
    {
      e.printStackTrace();
    }
    final DataInputStream stdin = new DataInputStream(pipedoutput);
    // The pipe is drained here so that rsync never blocks on a full pipe.
    Thread drain = new Thread(new Runnable() {
      public void run()
      {
        try
        {
          while (stdin.read() != -1)
          {
          }
        } catch (IOException e)
        {
          // the pipe breaks once the pump thread has finished
        }
      }
    });
    drain.setDaemon(true);
    drain.start();

    // The parser thread is started before the process runs.
    aThreadParser.start();

    final DefaultExecuteResultHandler resultHandler = new DefaultExecuteResultHandler();
    // The watchdog kills rsync after 60 * 1000 ms = 60 s. A killed process counts as a failure.
    exec.setWatchdog(new ExecuteWatchdog(60 * 1000));
    exec.setStreamHandler(streamHandler);
    boolean result = false;
    try
    {
      // execute returns at once with this handler, but waitFor blocks, so the method only returns
      // after rsync has finished.
      exec.execute(cmdLine, resultHandler);
      try
      {
        resultHandler.waitFor();
      } catch (InterruptedException e)
      {
        logger.log(Level.WARNING, "", e);
      }
      int exitValue = resultHandler.getExitValue();
      // Only exit code 0 counts as success.
      if (exitValue == 0)
      {
        result = true;
      } // if
      else
      {
        logger.warning(String.format(
            "Failed copying %s to %s. Exit Code:%d", from.getAbsolutePath(), to
            .getAbsolutePath(), exitValue));
      } // else
    } catch (IOException e)
    {
      logger.log(Level.WARNING, "", e);
    } // catch

    return result;
  } // nativeCopyDirectoryASync

  public static boolean nativeCopyDirectory(File from, File to,
      long aWatchdogTimeout)
  {
    final String command = "cp";
    final Map<String, File> map = new HashMap<String, File>();
    map.put("SRCFILE", from);
    map.put("DESTFILE", to);
    final CommandLine cmdLine = new CommandLine(command);
    // Arguments are added literally. cp -R copies into to as a subdirectory when to already
    // exists, and creates to otherwise.
    cmdLine.setSubstitutionMap(map);
    // Execute a copy command (cp)
    // -R Recursively copy directories
    cmdLine.addArgument("-R");
    cmdLine.addArgument(from.getAbsolutePath(), false);
    cmdLine.addArgument(to.getAbsolutePath(), false);
    final DefaultExecutor exec = new DefaultExecutor();
    final DefaultExecuteResultHandler resultHandler = new DefaultExecuteResultHandler();
    // The watchdog kills cp after aWatchdogTimeout milliseconds.
    exec.setWatchdog(new ExecuteWatchdog(aWatchdogTimeout));
    boolean result = false;
    try
    {
      // This call blocks until cp ends. A non-zero exit makes DefaultExecutor throw
      // ExecuteException, an IOException, so it is logged below and false is returned.
      int exitValue = exec.execute(cmdLine);
      if (exitValue == 0)
      {
        result = true;
      } // if
      else
      {
        logger.warning(String.format(
            "Failed copying %s to %s. Exit Code:%d", from.getAbsolutePath(), to
            .getAbsolutePath(), exitValue));
      } // else
    } catch (IOException e)
    {
      logger.log(Level.WARNING, "", e);
    } // catch

    return result;
  } // nativeCopyDirectory
}
