/*
 * Unpacks zip archives with Commons Compress and packs directories with Ant's Zip task.
 * unzipArchive opens the archive, walks its entries and hands each one to unzipEntry, which
 * rejects paths leaving the target folder, creates folders and copies the file bytes. The first
 * exception stops extraction, and it is rethrown after the archive is closed. Entries written
 * before that point stay on disk. zipArchiv builds a one-off Ant Project so the Zip task can run
 * outside a build file.
 */
package com.solvato.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Zip;

public class HC_Zip {
  private static Logger logger = Logger.getLogger(HC_Zip.class.getName());

  public static void unzipNative(File archive, File outputDir) throws Exception {
  }

  /**
   * Entpackt ein Archive in ein bestimmtes Zielverzeichnis.
   *
   * @param archive   <code>File</code>
   * @param outputDir <code>File</code>
   * @throws Exception
   */
  public static void unzipArchive(File archive, File outputDir) throws Exception {
    // The first failure is kept so the archive can still be closed in finally before the failure
    // is rethrown; a failed close is only logged.
    Exception ex = null;
    ZipFile zipfile = null;
    try {
      zipfile = new ZipFile(archive);
      Enumeration entries;
      // Physical order is the order in which entries appear in the file, not the order of the
      // central directory.
      if ((entries = zipfile.getEntriesInPhysicalOrder()) != null) {
        while (entries.hasMoreElements()) {
          ZipArchiveEntry entry = (ZipArchiveEntry) entries.nextElement();
          unzipEntry(zipfile, entry, outputDir);
        }
      }
    }
    catch (Exception e) {
      ex = e;
    }
    finally {
      if (zipfile != null) {
        try {
          zipfile.close();
        }
        catch (IOException e) {
          logger.log(Level.WARNING, "", e);
        }
      }
    }
    if (ex != null) {
      throw ex;
    }
  }

  /**
   * Entpackt einen Eintrag einer Zip-Datei in einen lokalen Ordner
   *
   * @param zipfile    Zip-Datei
   * @param entry      ZipArchiveEntry
   * @param outputDir  destination directory
   * @throws IOException
   */
  private static void unzipEntry(ZipFile zipfile, ZipArchiveEntry entry, File outputDir) throws IOException {
    // The entry name is resolved relative to outputDir and may hold subfolders or "..".
    File outputFile = new File(outputDir, entry.getName());
    String outputDirPath = outputDir.getCanonicalPath();
    String outputFilePath = outputFile.getCanonicalPath();
    // Canonical paths resolve ".." and links. With outputDir /tmp/out, the entry "../x.txt"
    // becomes /tmp/x.txt, which fails the prefix test and throws. The added separator stops a
    // sibling such as /tmp/outside from passing as inside /tmp/out.
    if (!outputFilePath.equals(outputDirPath) && !outputFilePath.startsWith(outputDirPath + File.separator)) {
      throw new IOException("Entry is outside of the target dir: " + entry.getName());
    }
    // Directory entries only create folders and carry no content.
    if (entry.isDirectory()) {
      outputFile.mkdirs();
      return;
    }
    // File entries can come without a preceding directory entry, so missing parents are created
    // here.
    if (!outputFile.getParentFile().exists()) {
      outputFile.getParentFile().mkdirs();
    }
    BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
    try {
      IOUtils.copy(inputStream, outputStream);
    }
    finally {
      // The output is closed first so its buffer is flushed to the file.
      outputStream.close();
      inputStream.close();
    }
  }

  /**
   * Packt ein Verzeichniss in eine Zip-Datei.
   *
   * @param zipFie    <code>File</code> Die resultierende Zip-Datei
   * @param sourceDir <code>File</code> Der zu komprimierende Ordner
   */
  public static void zipArchiv(File zipFie, File sourceDir) {
    Project p = new Project();
    p.setBaseDir(sourceDir);

    Zip zip = new Zip();
    zip.setBasedir(sourceDir);
    zip.setProject(p);
    // Matches every file in all subfolders, with paths stored relative to sourceDir.
    zip.setIncludes("**/*");
    zip.setCompress(true);
    zip.setLevel(Deflater.BEST_COMPRESSION); // Setzt die Komprimierrate auf ein Maximum
    zip.setDestFile(zipFie);
    // A failure surfaces as Ant's unchecked BuildException, because the method declares no
    // exceptions.
    zip.execute();
  }
}
