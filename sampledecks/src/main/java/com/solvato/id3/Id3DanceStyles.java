/*
 * Holds one shared, sorted list of dance-style names, created on the first getInstance call and
 * returned unchanged afterwards. The list is loaded from an XML file through Id3AliasXStream. It
 * is rebuilt from DanceStylesEnum when loading fails or the file predates a fixed cutoff, and it
 * is written as XML when the file is missing. Names come from the enum's toString, so they follow
 * the default locale's language.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Id3DanceStyles extends Id3Tag_AC {

    /**
     * Set once by getInstance; after that, the xmlFile argument of later calls is ignored.
     */
    private static Id3DanceStyles instance;

    private static Logger logger = Logger.getLogger(Id3DanceStyles.class.getName());

    
    private Id3DanceStyles() {

    }

    /**
     * Returns the instance and creates it if it does not yet exist
     * 
     * @return instance.
     */
    public static Id3DanceStyles getInstance(File xmlFile) {

        if (instance == null) {
            try {
                // A null file skips both loading and writing, and the final null check supplies
                // the default list.
                if (xmlFile != null && xmlFile.exists()) {
                    HC_XStream xstream = new Id3AliasXStream();
                    instance = (Id3DanceStyles) xstream.loadFromXML(xmlFile);
                    instance.trimToSize();
                    // May replace the loaded list with defaults and rewrite the file.
                    autoUpdate(xmlFile, "11/02/2020");
                }
            } catch (Exception ex) {
                logger.log(Level.WARNING, "", ex);
                // Any failure, such as a bad cast or a read error, falls back to defaults copied
                // one by one into a fresh instance. The copy stops early if an index goes out of
                // range.
                instance = createDefaultDanceStyles();
                Id3DanceStyles copy = new Id3DanceStyles();
                for (int i = 0; i < instance.size(); i++) {
                    try{
                        copy.add(instance.get(i));
                    }catch(ArrayIndexOutOfBoundsException  ex2){
                        break;
                    }
                }
                instance = copy;
            }

            // Runs after the load attempt, so a missing file ends with the defaults written to it.
            // If the file cannot be opened, the defaults are kept in memory only.
            if (xmlFile != null && !xmlFile.exists()) {

                instance = createDefaultDanceStyles();
                Id3DanceStyles eclipses = new Id3DanceStyles();

                java.util.List<String> names = Arrays.asList(DanceStylesEnum.values().toString());

                for (DanceStylesEnum name : DanceStylesEnum.values()){
                    eclipses.add(name.toString());
                }

                Collections.sort(eclipses);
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
                instance = createDefaultDanceStyles();
            }
        }
        return instance;
    }

    private static void autoUpdate(File xmlFile, String setDate) {
        // The cutoff is midnight of that date in the default time zone. A file whose lastModified
        // is earlier is overwritten with the defaults through saveToDisk.
        SimpleDateFormat dd_MM_yyyy = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = dd_MM_yyyy.parse(setDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (xmlFile.lastModified() < date.getTime()) {
            instance = createDefaultDanceStyles();
            instance.saveToDisk(xmlFile);
        }
    }

    
    public static Id3DanceStyles createDefaultDanceStyles() {
        Id3DanceStyles values = new Id3DanceStyles();
        java.util.List<String> names = Arrays.asList(DanceStylesEnum.values().toString());

        for (DanceStylesEnum name : DanceStylesEnum.values()){
            values.add(name.toString());
        }
        
        // Sorting uses String order, so the blank default name comes first and names starting with
        // an uppercase letter sort before those starting with a lowercase one.
        Collections.sort(values);
        return values;
    }

    /**
     * Loads or creates the list from a file in the working directory.
     */
    public static void main(String[] args) {

        File markerFile = new File("teeest22.xml");
        Id3DanceStyles eclipseMarkers = Id3DanceStyles.getInstance(markerFile);
        
    }    
}
