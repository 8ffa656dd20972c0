/*
 * Extends XStream to turn objects to and from XML strings and files, and allows deserialization
 * only of types under com.solvato packages. Subclasses register their aliases through an abstract
 * hook called during construction. Most load and save methods catch failures, log them at WARNING
 * and return null or false. Loading either reads the whole file into a string before parsing or
 * parses a file stream directly. Saving either writes a string through FileUtils2 or streams the
 * object to a byte stream or character writer.
 */
package com.solvato.util;

import com.evsatix.java.file.FileUtils2;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class HC_XStream extends XStream {
  /**
   * Static, so one logger, named after the XStream class, is shared by every instance and
   * subclass.
   */
  protected static Logger logger = Logger.getLogger(XStream.class.getName());

  public HC_XStream() {
    super(new PureJavaReflectionProvider());
    // The pattern matches any depth below com.solvato. Other types fail XStream's permission
    // check, which the loaders log and return as null.
    allowTypesByWildcard(new String[] { "com.solvato.**" });
    // This runs while the base constructor is still executing, so implementations cannot rely on
    // their own field initializers having run.
    createAliases();
  }

  protected abstract void createAliases();

  public Object loadFromFile2(File file) {
    try {
      String xml = null;
      // A null read result returns null without attempting to parse.
      if ((xml = FileUtils2.readFile(file)) == null) {
        return null;
      }
      return loadFromXML(xml);
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
      return null;
    }
  }

  public Object loadFromXML(String xml) {
    Object obj = null;
    try {
      obj = fromXML(xml);
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
    }
    return obj;
  }

  @Override
  public Object fromXML(String xml) {
    Object obj = null;
    try {
      // Parse and permission errors are swallowed here, so every string-based load yields null on
      // bad XML.
      obj = super.fromXML(xml);
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
    }
    return obj;
  }

  public Object loadFromFile3(File file) {
    try (FileInputStream in = new FileInputStream(file)) {
      // The stream overload of fromXML is not overridden, so its parse errors reach this catch
      // instead.
      return fromXML(in);
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
      return null;
    }
  }

  public Object loadFromXML(File xmlFile) {
    Object o = null;
    FileInputStream inputStream = null;
    try {
      inputStream = new FileInputStream(xmlFile);
      o = fromXML(inputStream);
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
    }
    finally {
      // Closing happens even after a failed parse; a close error is only logged and the parsed
      // result is still returned.
      if (inputStream != null) {
        try {
          inputStream.close();
        }
        catch (IOException e) {
          logger.log(Level.WARNING, "", e);
        }
      }
    }
    return o;
  }

  public boolean saveAsXML2(File file, Object object) {
    try {
      String xml = asXML(object);
      return FileUtils2.writeFile(file, xml);
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
      return false;
    }
  }

  public String asXML(Object obj) {
    return toXML(obj);
  }

  public boolean saveAsXML3(File file, Object object) {
    try (FileOutputStream fout = new FileOutputStream(file)) {
      this.toXML(object, fout);
      return true;
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
      return false;
    }
  }

  public boolean saveAsXML4(File file, Object object) {
    // FileWriter uses the platform default charset, unlike the UTF-8 writer in saveToXML(Object,
    // File).
    try (FileWriter fw = new FileWriter(file)) {
      this.toXML(object, fw);
      return true;
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
      return false;
    }
  }

  public boolean saveToXML(File file, Object object) {
    try {
      String xml = asXML(object);
      return FileUtils2.writeFile(file, xml);
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "", ex);
      return false;
    }
  }

  public boolean saveToXML(Object obj, File file) {
    // A null object or file returns false before any file is opened or truncated.
    if (obj == null) {
      return false;
    }
    if (file == null) {
      return false;
    }
    FileOutputStream fw = null;
    Writer writer = null;
    boolean succ = false;
    try {
      fw = new FileOutputStream(file);
      writer = new OutputStreamWriter(fw, "UTF-8");
      toXML(obj, writer);
      succ = true;
    }
    catch (IOException ex) {
      succ = false;
      logger.log(Level.WARNING, "", ex);
    }
    finally {
      if (fw != null) {
        try {
          fw.close();
        }
        catch (IOException e) {
          logger.log(Level.WARNING, "", e);
        }
      }
      if (writer != null) {
        try {
          writer.close();
        }
        catch (IOException e) {
          logger.log(Level.WARNING, "", e);
        }
      }
    }
    return succ;
  }
}
