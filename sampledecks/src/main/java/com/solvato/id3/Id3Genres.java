/*
 * Keeps one shared, sorted list of genre names, built on the first getInstance call and reused by
 * every later call, whatever file is passed. An existing XML file is read through Id3AliasXStream
 * and copied into a fresh Id3Genres. A file older than a fixed cutoff is replaced by the default
 * list, a load failure falls back to the defaults in memory, and a missing file is created holding
 * the defaults. The defaults combine a blank entry, three extra names and jaudiotagger's
 * alphabetical genre list.
 */
package com.solvato.id3;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.solvato.util.HC_XStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.tag.reference.GenreTypes;

public class Id3Genres extends Id3Tag_AC {

    private static Id3Genres instance;

    private static Logger logger = Logger.getLogger(Id3Genres.class.getName());

    private Id3Genres(){

    }

    /**
     * Returns the instance and creates it if it does not yet exist
     * 
     * @return instance.
     */
    public static Id3Genres getInstance(File xmlFile) {

        // The one-argument form passes false for setManually.
        return Id3Genres.getInstance(xmlFile, false);
    }

    /**
     * Returns the instance and creates it if it does not yet exist
     * 
     * @return instance.
     */
    public static Id3Genres getInstance(File xmlFile, boolean setManually) {

        if (instance == null) {
            try {
                // A null file skips reading and writing; the null check at the end then supplies
                // the defaults.
                if (xmlFile != null && xmlFile.exists()) {
                    HC_XStream xstream = new Id3AliasXStream();
                    instance = (Id3Genres) xstream.loadFromXML(xmlFile);
                    instance.trimToSize();
                    // autoUpdate may already have swapped in and saved the defaults, in which case
                    // the copy below copies those.
                    autoUpdate(xmlFile, "11/02/2020");
                    Id3Genres copy = new Id3Genres();
                    // Copying stops at the first out-of-range index, so the new list keeps every
                    // element up to that point.
                    for (int i = 0; i < instance.size(); i++) {
                        try {
                            copy.add(instance.get(i));
                        } catch (ArrayIndexOutOfBoundsException ex2) {
                            break;
                        }
                    }
                    instance = copy;
                }
            } catch (Exception ex) {
                logger.log(Level.WARNING, "", ex);
                // Any exception from loading, casting or autoUpdate is logged and the defaults are
                // used, without rewriting the file.
                instance = createDefaultGenres();
            }

            if (xmlFile != null && !xmlFile.exists()) {

                // Defaults replace the in-memory list and are written as XML to the new file. If
                // the file cannot be created, only the stack trace is printed.
                instance = createDefaultGenres();
                FileOutputStream fos = null;
                try {

                    fos = new FileOutputStream(xmlFile);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    OutputStreamWriter out = new OutputStreamWriter(fos, Charset.forName("UTF-8"));
                    XStream xstream = new XStream(new DomDriver("UTF-8"));
                    xstream.toXML(instance, fos);
                }

            }
            if (instance == null) {
                instance = createDefaultGenres();
            }
        }
        return instance;
    }

    private static void autoUpdate(File xmlFile, String setDate) {
        SimpleDateFormat dd_MM_yyyy = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = dd_MM_yyyy.parse(setDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // lastModified is compared in milliseconds with midnight of the cutoff date in the default
        // time zone; an older file is overwritten.
        if(xmlFile.lastModified() < date.getTime()){
            instance = createDefaultGenres();
            instance.saveToDisk(xmlFile);
        }
    }

    public static Id3Genres createDefaultGenres() {
        Id3Genres resGenres = new Id3Genres();
        // The blank entry and the three extra names are added ahead of jaudiotagger's list.
        // Nothing removes duplicates, so a name present in both appears twice.
        resGenres.add("");
        resGenres.add("Discofox");
        resGenres.add("Big Beat");
        resGenres.add("Fox");
        resGenres.addAll(GenreTypes.getInstanceOf().getAlphabeticalValueList());
        // After sorting, the blank entry is first, since an empty string precedes every other
        // String.
        java.util.Collections.sort(resGenres);
        return resGenres;
    }

    /**
     * Loads or creates the genre file at a fixed path and prints the list's size and contents.
     */
    public static void main(String[] args) {
        File file = new File("c:\\Users\\user\\AppData\\Roaming\\DjApp\\data\\genres.xml"); 
        Id3Genres id3Genres = Id3Genres.getInstance(file);
        System.out.println("id3Genres.size() = " + id3Genres.size());
        System.out.println("id3DanceStyles = " + id3Genres);
    }

}
