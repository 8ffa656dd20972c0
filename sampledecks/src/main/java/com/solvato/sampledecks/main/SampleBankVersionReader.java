/*
 * Guesses a sample bank's format generation by scanning its text line by line for an opening
 * samplebank tag that carries a numeric version attribute. readVersion returns 3 once such a line
 * is seen and 2 otherwise, including when the file can't be opened or read.
 */
package com.solvato.sampledecks.main;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Reads the version number from .sbk files.
 */
public class SampleBankVersionReader {
    private static Logger logger = Logger.getLogger(SampleBankVersionReader.class.getName());

    public static int readVersion(File sbkFile){
        int result = 2; // default is SD2
        // Matches within a single line, e.g. <samplebank name="a" version="3">; a tag whose
        // version attribute sits on a later line is not found.
        Pattern patternSD3 = Pattern.compile("<samplebank.*?version=\"(\\d)+\"");
                
        FileInputStream fin = null;
        DataInputStream din = null;

        /*
         * Read file line-by-line until the samplebank version attribute was found.
         */
        try {
            fin = FileUtils.openInputStream(sbkFile);
            din = new DataInputStream(fin);
            for (String line; ((line = din.readLine()) != null);) {
                Matcher m = patternSD3.matcher(line);
                if (m.find()) {
                    m.group(1);
                    String versionString = "3";
                    try{
                        result = Integer.valueOf(versionString);
                    }catch(NumberFormatException e){
                        logger.log(Level.WARNING, "", e);
                    }
                    // Stops at the first matching line; the rest of the file is not read.
                    break;
                }
            }

        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            if (din != null) {
                IOUtils.closeQuietly(din);
            }
            if (fin != null) {
                IOUtils.closeQuietly(fin);
            }
        }
        // Read errors are only logged, so a failure before any match still yields 2.
        return result;
    }
    
}
