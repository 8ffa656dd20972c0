package com.solvato.util;

import com.evsatix.java.file.FileUtils2;
import com.solvato.id3.ArtistTitlePair;
import com.solvato.model.audio.AudioFileFilter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

/**
 * Helper class for file operations.
 */
public class HC_Persistence {

    private static Logger logger = Logger.getLogger(HC_Persistence.class.getName());

    /**
     * Lists the files AudioFileFilter accepts, after resolving dir as a shortcut so a link to a
     * folder lists its target. In the non-recursive branch dir must be an existing, readable
     * directory, since listFiles returns null otherwise.
     */
    public static ArrayList<File> getSupportedFilesInDirectory(File dir, boolean recursive) {
        AudioFileFilter ff = new AudioFileFilter(true, true);
        dir = FileUtils2.resolveShortcut(dir);
        if (recursive) {
            return FileUtils2.listFilesRecursive(dir, ff, false);
        } else {
            File[] listed = dir.listFiles(ff);
            ArrayList<File> l = new ArrayList<File>(listed.length);
            for (File f : listed) {
                l.add(f);
            }
            return l;
        }
    }

    /**
     * Determines all drives which are related to Audio CDs.
     * 
     * @return
     */
    public static Vector<ArtistTitlePair> getCDDrives() {
        Vector<ArtistTitlePair> cdDrives = new Vector<ArtistTitlePair>(2);
        // On Windows a root counts as a CD drive when FileSystemView calls it a drive, it is not a
        // floppy drive and it cannot be written. Each result holds the root path with an empty
        // second value.
        if (HC_OS.isWindows()) {
            /*
             * Read-only drives that are no floppy drives are taken as CD drives
             */
            File[] roots = File.listRoots();
            for (File f : roots) {
                boolean isDrive = javax.swing.filechooser.FileSystemView.getFileSystemView().isDrive(f);

                String name = f.getAbsolutePath();
                String volumeName = f.getName();
                boolean isWriteable = f.canWrite();

                if (isDrive
                        && !javax.swing.filechooser.FileSystemView.getFileSystemView().isFloppyDrive(f)
                        && !isWriteable
                        ) {
                    cdDrives.add(new ArtistTitlePair(f.getAbsolutePath(), ""));
                }
            }
        } else {
            /*
             * Every entry in the directory "/mnt" is taken as a drive
             */
            File[] mounted = new File("/mnt/").listFiles();
            for (File f : mounted != null ? mounted : new File[0]) {
                boolean isDrive = javax.swing.filechooser.FileSystemView.getFileSystemView().isDrive(f);

                String name = f.getAbsolutePath();
                String volumeName = f.getName();
                boolean isWriteable = f.canWrite();
                // Every entry of /mnt is added without filtering.
                cdDrives.add(new ArtistTitlePair(f.getAbsolutePath(), ""));
            }
        }
        return cdDrives;
    }

    /**
     * Copy the given file from the jar to a file with the given destination path
     * 
     * @param jarFile
     * @param src
     * @param dest
     */
    public static boolean copyFileFromJar(File jarFile, String src, File dest) {
        boolean succ;
        InputStream in = null;
        BufferedInputStream bin = null;
        FileOutputStream fout = null;
        try {
            // Returns false without creating dest when jarFile is missing.
            if (!jarFile.exists()) {
                logger.info("res.jar doesn't exists! Tonedeck isn't in a consistent state.");
                return false;
            }
            JarFile jar = new JarFile(jarFile);
            in = jar.getInputStream(jar.getEntry(src));
            // dest is created or truncated before copying starts, so a read failure can leave it
            // partially written.
            fout = new FileOutputStream(dest);
            bin = new BufferedInputStream(in);
            int b = 0;
            while ((b = in.read()) != -1) {
                fout.write(b);
            }
            fout.flush();
            succ = true;
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
            succ = false;
        } finally {
            // Each stream is closed in its own try so one failing close does not skip the others.
            // Close errors are only logged and do not change the result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
            if (bin != null) try {
                bin.close();
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
            if (fout != null) try {
                fout.close();
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        return succ;
    }

    /**
     * Get the drive letter from a file (only Windows)
     * 
     * @param f
     *            file
     * @return String driver letter
     */
    public static String getDriverLetter(File f) {
        // Returns the first character of the absolute path, e.g. "C" for C:\Music\a.mp3. On
        // systems with a single root this is "/".
        String f_path = f.getAbsolutePath();
        String first_part = f_path.substring(0, 1);
        String second_part = f_path.substring(1, 2);
        return first_part;
    }

    /**
     * Get the extension of a file.
     * 
     * @param f
     *            File in question
     * @return The extension of the file name.
     */
    public static String getExtension(File f) {
        // A null file gives "", but the String overload gives null when there is no extension, so
        // callers must handle both.
        if (f == null) {
            return "";
        }

        return getExtension(f.getName());
    }

    /**
     * Extracts the corresponding file extension from the given filename.
     * 
     * @param f
     * @return
     */
    public static String getExtension(String f) {
        String ext = null;
        // The extension is the text after the last dot, lowercased: "Track.MP3" gives "mp3" and
        // "a.tar.gz" gives "gz". A leading dot (".hidden", i == 0) or a trailing dot ("song.")
        // gives null.
        int i = f.lastIndexOf('.');
        if (i > 0 && i < f.length() - 1) {
            ext = f.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    /**
     * Checks for the given extension and the actual extension of the given file. If the actual
     * extension doesn't equals the desired extension, the desired extension is appended to the
     * given file.
     * 
     * @param file
     * @param ext
     * @return
     */
    public static File checkForExtension(File file, String ext) {
        String extFile = getExtension(file);
        // The comparison is case-sensitive against an already lowercased extension, so ext should
        // be lowercase: "a.MP3" checked with "MP3" becomes "a.MP3.MP3".
        if (extFile == null || !extFile.equals(ext)) {
            file = new File(file.getAbsolutePath() + "." + ext);
        }
        return file;
    }

    /**
     * M = Megabyte, K = Kilobyte, B = byte
     * 
     * Treshold for usage of M is 1MB, for K is 10KB.
     * 
     * @param longSize
     * @param decimalPos
     * @return
     */
    public static String formatSize(long longSize, int decimalPos) {
        // Thresholds are strict. 1048576 bytes is not above 1 MB and gives "1,024 KB". 2621440
        // with decimalPos 1 gives "2.5 MB". 5000 is about 4.88 KB, not above 10, and gives "5,000
        // bytes". Separators follow the default locale. A negative decimalPos keeps the format's
        // default fraction digits.
        final double MEGABYTE = 1024 /* kilo */* 1024 /* mega */;
        final double KILOBYTE = 1024 /* kilo */;
        NumberFormat fmt = NumberFormat.getNumberInstance();
        if (decimalPos >= 0) {
            fmt.setMaximumFractionDigits(decimalPos);
        }
        double size = longSize;
        double val = size / MEGABYTE;
        if (val > 1) {
            return fmt.format(val).concat(" MB");
        }
        val = size / KILOBYTE;
        if (val > 10) {
            return fmt.format(val).concat(" KB");
        }
        return fmt.format(size).concat(" bytes");
    }

    /**
     * Compresses the given data and returns the compressed byte array.
     * 
     * @param data
     * @return
     */
    public static byte[] compressData(byte[] data) {
        // Produces zlib-wrapped deflate output, so it must be inflated with an Inflater in its
        // default (wrapping) mode.
        Deflater compressor = new Deflater();
        compressor.setLevel(Deflater.BEST_COMPRESSION);
        compressor.setInput(data);
        // finish() must come before the loop so deflate drains all input and finished() eventually
        // turns true. The 1024 buffer is reused for each chunk.
        compressor.finish();

        // Compress the data
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        byte[] buf = new byte[1024];
        while (!compressor.finished()) {
            int count = compressor.deflate(buf);
            bos.write(buf, 0, count);
        }
        try {
            // Closing a ByteArrayOutputStream has no effect, and toByteArray still works
            // afterwards.
            bos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Saves all given files in the file <code>zipFile</code> as a zip file.
     * 
     * @param zipFile
     * @param files
     * @return
     */
    public static boolean saveToZipFile(File zipFile, ArrayList<File> files) {

        try {
            byte[] buffer = new byte[18024];

            // Create the ZIP file
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
            out.setLevel(Deflater.DEFAULT_COMPRESSION);

            // Compress the files
            for (File file : files) {
                // A directory in files fails to open here and makes the method return false.
                FileInputStream in = new FileInputStream(file);

                // Add ZIP entry to output stream.
                out.putNextEntry(new ZipEntry(file.getName()));

                // Transfer bytes from the file to the ZIP file
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }

                // Complete the entry
                in.close();
                out.closeEntry();
            }

            // Complete the ZIP file
            out.close();

        } catch (Exception ex) {
            // Any failure returns false and may leave a partly written zipFile.
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Replace "/" with "-", followed by all other invalid characters for linux, windows or
     * osx file name characters with "_"
     * 
     * @param name
     * @return
     */
    public static String sanitizeFilename(String name) {
        // "/" becomes "-" first, then the remaining listed characters become "_", e.g. "AC/DC:
        // Live?" gives "AC-DC_ Live_".
        String fname = name.replaceAll("\\/", "-");
        return fname.replaceAll("[:\\\\/*?|<>]", "_");
    }

    /**
     * Replace "/" with "-", followed by all other invalid characters for linux, windows or
     * osx file name characters with "_"
     * 
     * @param file
     * @return
     */
    public static File sanitizeFilename(File file) {
        // Only existing regular files get a new name. Directories and nonexistent paths are
        // returned unchanged, and nothing is renamed on disk.
        if (!file.isFile()) return file;
        String name = file.getName();
        String fname = name.replaceAll("\\/", "-");
        name = fname.replaceAll("[:\\\\/*?|<>]", "_");
        return new File(file.getParentFile(), name);
    }

    /**
     * Sanitzes the given filename and makes it valid for the given directory.
     * 
     * @param dir
     * @param filename
     * @return
     */
    public static File getValidFilePath(File dir, String filename) {
        filename = HC_Persistence.sanitizeFilename(filename);
        File validFile = null;
        try {
            validFile = new File(dir, filename).getCanonicalFile();
        } catch (IOException ex) {
            // Falls back to dir/unknown. If that also fails to canonicalize, null is returned.
            try {
                // Fall back to a placeholder name
                validFile = new File(dir, "unknown").getCanonicalFile();
            } catch (IOException ex2) {}
        }
        return validFile;
    }

    /**
     * Recursively copies the given file/directory to the given destination directory.
     * 
     * @param toCopy
     * @param destDir
     * @return true, if the copy-process has ended successfully
     */
    private static boolean copyFilesRecusively(File toCopy, File destDir) {
        // The assert is only checked when assertions are enabled.
        assert destDir.isDirectory();

        // Copies depth-first and stops at the first failure, leaving what was already copied in
        // place.
        if (!toCopy.isDirectory()) {
            return copyFile(toCopy, new File(destDir, toCopy.getName()));
        } else {
            File newDestDir = new File(destDir, toCopy.getName());
            if (!newDestDir.exists() && !newDestDir.mkdir()) {
                return false;
            }
            for (File child : toCopy.listFiles()) {
                if (!copyFilesRecusively(child, newDestDir)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Recurively copies the files from the jar-connection <code>jarConnection</code> to the
     * destination directory <code>destDir</code>.
     * 
     * @param destDir
     * @param jarConnection
     * @return
     * @throws IOException
     */
    public static boolean copyJarResourcesRecursively(File destDir, JarURLConnection jarConnection) throws IOException {
        // Copies every entry whose name starts with the connection's entry name, with that prefix
        // removed, e.g. "res/skins/a.png" under "res/" lands at destDir/skins/a.png. Matching is a
        // plain string prefix, so "res" also matches "resources/...".
        JarFile jarFile = jarConnection.getJarFile();
        Enumeration<JarEntry> e = jarFile.entries();
        while (e.hasMoreElements()) {
            JarEntry entry = e.nextElement();
            if (entry.getName().startsWith(jarConnection.getEntryName())) {
                String filename = removeStart(entry.getName(), jarConnection.getEntryName());
                File f = new File(destDir, filename);
                // Files do not create their parent folders, so a directory entry must come before
                // the files inside it in the jar order.
                if (!entry.isDirectory()) {
                    InputStream entryInputStream = jarFile.getInputStream(entry);
                    if (!copyStream(entryInputStream, f)) {
                        return false;
                    }
                    entryInputStream.close();
                } else {
                    if (!ensureDirectoryExists(f)) {
                        throw new IOException("Could not create directory: " + f.getAbsolutePath());
                    }
                }
            }
        }
        return true;
    }

    public static boolean copyResourcesRecursively(URL originUrl, File destination) {
        try {
            URLConnection urlConnection = originUrl.openConnection();
            if (urlConnection instanceof JarURLConnection) {
                return copyJarResourcesRecursively(destination, (JarURLConnection) urlConnection);
            } else {
                // Non-jar URLs are treated as file paths; file URLs are decoded first.
                File origin = FileUtils.toFile(originUrl);
                return copyFilesRecusively(origin != null ? origin : new File(originUrl.getPath()), destination);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Copy the data from the given input stream <code>is</code> to a new {@link FileOutputStream}.
     * 
     * @param is
     * @param f
     * @return
     */
    private static boolean copyStream(InputStream is, File f) {
        try {
            return copyStream(is, new FileOutputStream(f));
        } catch (FileNotFoundException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return false;
    }

    /**
     * Copy the data from the given input stream <code>is</code> to <code>os</code>.
     * 
     * @param is
     * @param os
     * @return
     */
    private static boolean copyStream(InputStream is, OutputStream os) {
        // Both streams are closed here in every case, even on failure, so callers must not reuse
        // them.
        boolean succ;
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            succ = true;
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
            succ = false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
        return succ;
    }

    /**
     * Checks for the existence of the directory <code>f</code>, if not tries to create it.
     * 
     * @param f
     * @return
     */
    private static boolean ensureDirectoryExists(File f) {
        // Uses mkdir, so only the last path element is created and the parent must already exist.
        return f.exists() || f.mkdir();
    }

    /**
     * Copies the file <code>toCopy</code> to the destination file <code>destFile</code>.
     * 
     * @param toCopy
     * @param destFile
     * @return
     */
    public static boolean copyFile(File toCopy, File destFile) {
        try {
            return copyStream(new FileInputStream(toCopy), new FileOutputStream(destFile));
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Removes <code>remove</code> from the start of the string <code>str</code>.
     * 
     * @param str
     * @param remove
     * @return
     */
    private static String removeStart(String str, String remove) {
        // Null or empty arguments return str unchanged, e.g. removeStart("res/a.png", "res/")
        // gives "a.png".
        if (isEmpty(str) || isEmpty(remove)) {
            return str;
        }
        if (str.startsWith(remove)) {
            return str.substring(remove.length());
        }
        return str;
    }

    /**
     * Checks if a CharSequence is empty ("") or null.
     * 
     * @param cs
     *            the CharSequence to check, may be null
     * @return <code>true</code> if the CharSequence is empty or null
     */
    private static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Returns all files found in the given jar file as a URL.
     * 
     * @param jarFile
     *            Jar-File or directory
     * @return
     */
    public static ArrayList<URL> getFilesFromJarFileAsURL(File jarFile, String subDirectory) {
        ArrayList<URL> files = new ArrayList<URL>();

        // The ".jar" suffix (any case) selects jar mode. Otherwise jarFile is treated as a
        // directory, and only regular files below jarFile/subDirectory are collected recursively.
        if (jarFile.getName().toLowerCase().endsWith(".jar")) {
            try {
                JarFile jar = new JarFile(jarFile);
                Enumeration<JarEntry> ens = jar.entries();
                while (ens.hasMoreElements()) {
                    JarEntry entry = ens.nextElement();
                    if (entry.getName().startsWith(subDirectory)) {
                        // URLs take the form jar:file:<raw path>!/<entry>, e.g.
                        // jar:file:/opt/app/res.jar!/skins/a.png. Directory entries are included
                        // too, and an empty subDirectory matches every entry.
                        files.add(new URL(String.format("jar:file:%s!/%s", jarFile.toURI().getRawPath(), entry.getName())));
                    }
                }
            } catch (IOException ex) {
                // Errors are logged and whatever was collected so far is returned.
                logger.log(Level.WARNING, "", ex);
            }
        } else {
            Iterator<File> fileIterator = FileUtils.iterateFiles(new File(jarFile, subDirectory), new WildcardFileFilter("*"), DirectoryFileFilter.DIRECTORY);
            while (fileIterator.hasNext()) {
                File nextFile = fileIterator.next();
                try {
                    files.add(nextFile.toURI().toURL());
                } catch (MalformedURLException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
        return files;
    }

    /**
     * Returns all files found in the given jar file as a URI.
     * 
     * @param jarFile
     * @return
     */
    public static ArrayList<URI> getFilesFromJarFileAsURI(File jarFile, String subDirectory) {
        ArrayList<URI> files = new ArrayList<URI>();
        if (jarFile.getName().toLowerCase().endsWith(".jar")) {
            try {
                JarFile jar = new JarFile(jarFile);
                Enumeration<JarEntry> ens = jar.entries();
                while (ens.hasMoreElements()) {
                    JarEntry entry = ens.nextElement();
                    if (entry.getName().startsWith(subDirectory)) {
                        try {
                            // Entry names are inserted unencoded, so a name containing a space
                            // fails URI parsing and that entry is logged and skipped.
                            files.add(new URI(String.format("jar:file:%s!/%s", jarFile.toURI().getRawPath(), entry.getName())));
                        } catch (URISyntaxException ex) {
                            logger.log(Level.WARNING, "", ex);
                        }
                    }
                }
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        } else {
            Iterator<File> fileIterator = FileUtils.iterateFiles(new File(jarFile, subDirectory), new WildcardFileFilter("*"), DirectoryFileFilter.DIRECTORY);
            while (fileIterator.hasNext()) {
                File nextFile = fileIterator.next();
                files.add(nextFile.toURI());
            }
        }
        return files;
    }

    /**
     * Retrieves the temporary directory of the system.
     * 
     * @return
     */
    public static File getTempDir() {
        // The property named java.io.tmp is used only when it names an existing path. Otherwise
        // the method falls back to the directory that createTempFile uses, and returns null if
        // both fail.
        String tmpDirProperty = System.getProperty("java.io.tmp");
        File tmpDir = null;
        if (tmpDirProperty != null) {
            tmpDir = new File(tmpDirProperty);
        }

        if (tmpDir == null || !tmpDir.exists()) {
            // As last resort determine the temporary directory by creating a temporary file
            try {
                // createTempFile needs a prefix of at least three characters, which the
                // millisecond count always has. An empty suffix means no suffix at all.
                File tempFile = File.createTempFile("" + System.currentTimeMillis(), "");
                if (tempFile != null) {
                    tmpDir = tempFile.getParentFile();
                    if (!tempFile.delete()) {
                        // Delete on exit, if there were problems during the deletion
                        tempFile.deleteOnExit();
                    }
                }
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        return tmpDir;
    }
}
