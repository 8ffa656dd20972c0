/*
 * Static Swing helpers that share no state except a logger: internal-frame setup, look-and-feel
 * switching, TrueType font loading with a plain 12-point Arial fallback, a file-open dialog,
 * serialization to and from files, GridBagConstraints building, SwingWorker state checks and frame
 * lookup. Failures are never thrown to callers. They are logged or printed and turned into a
 * fallback font, a false result or a null result. The three loadFont overloads all pass through
 * the InputStream version, which supplies the fallback.
 */
package com.evsatix.javax.swing;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.jdesktop.swingworker.SwingWorker;

/** Swing helper class.
 */
public class Swing_HC
{
  private static Logger logger =
    Logger.getLogger(Swing_HC.class.getName());

  /**
   * Brings the frame forward if asked, then sets its maximized state and selects it. Each step has
   * its own catch, so a veto of maximizing still lets selection be tried.
   */
  public static void initFrame(JInternalFrame f, boolean maximum,
    boolean setToFront)
  {
    if (setToFront)
    {
      f.toFront();
    }
    try
    {
      f.setMaximum(maximum);
    }
    catch (PropertyVetoException pve)
    {
      pve.printStackTrace();
    }
    try
    {
      f.setSelected(true);
    }
    catch (PropertyVetoException pve)
    {
      pve.printStackTrace();
    }
  }

  public static void setLnfToWindows(JComponent componentToUpdate)
  {
    try
    {
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // This runs even when setting the look and feel failed, so the tree is refreshed with whatever
    // look and feel is current.
    SwingUtilities.updateComponentTreeUI(componentToUpdate);
  }

  public static void setLnfToMetal(JComponent component)
  {
    try
    {
      // Takes the look and feel listed first among the installed ones.
      UIManager.setLookAndFeel(UIManager.getInstalledLookAndFeels()[0].getClassName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    SwingUtilities.updateComponentTreeUI(component);
  }

  public static Font loadFont(URL url)
  {
    InputStream stream = null;
    Font labelFont = null;

    try
    {
      stream = url.openStream();
      // Delegating gives the fallback font when the stream opens but its data is not a valid font;
      // the null check below covers a failed openStream.
      labelFont = loadFont(stream);
    }
    catch (IOException ioe)
    {
      logger.log(Level.WARNING, "",ioe);
    }
    if (labelFont == null)
    {
      labelFont = new Font("Arial", Font.PLAIN, 12);
    }
    return labelFont;
  }

  public static Font loadFont(InputStream stream)
  {
    Font labelFont = null;
    // A null stream skips parsing and falls through to the fallback; loadFont(File) passes null
    // when the file is missing.
    if (stream != null)
    {
      try
      {
        labelFont = Font.createFont(Font.TRUETYPE_FONT, stream);
      }
      catch (Exception e)
      {
        logger.log(Level.WARNING, "",e);
      }
    }
    if (labelFont == null)
    {
      // The fallback is plain Arial at 12 points, so callers always receive a Font.
      labelFont = new Font("Arial", Font.PLAIN, 12);
    }
    return labelFont;
  }

  public static Font loadFont(File file)
  {
    InputStream stream = null;
    try
    {
      stream = new FileInputStream(file);
    }
    catch (FileNotFoundException ex)
    {
      logger.log(Level.WARNING, "",ex);
    }
    return loadFont(stream);
  }

  /** Open dialog for file selection.  <p>
   *
   *  @param  fileChooserTitle
   *  @param  defaultDirectory
   *  @param  fileFilter - may be <code>null</code>
   *  @return selected {@link File}
   */
  public static File openFC(final String fileChooserTitle,
    final File defaultDirectory, final FileFilter fileFilter)
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle(fileChooserTitle);
    if (defaultDirectory == null)
    {
      // Without a default directory the dialog starts at the file system root.
      chooser.setCurrentDirectory(new File("/"));
    }
    else
    {
      chooser.setCurrentDirectory(defaultDirectory);
    }
    if (fileFilter != null)
    {
      chooser.setFileFilter(fileFilter);
    }
    // The dialog is modal and has no parent; the result is the chooser's selected file, or null
    // when none is selected.
    chooser.showOpenDialog(null);
    return chooser.getSelectedFile();
  }

  /** Serialize {@link Object} to disk.  <p>
   *
   *  @param  destinationFile
   *  @param  object
   */
  public static boolean saveBufferedObject(File destinationFile, Object object)
  {
    BufferedOutputStream bufferedOutput = null;
    ObjectOutputStream output = null;

    // Returns false when the file cannot be opened or writing fails; an object that is not
    // Serializable makes writeObject throw an IOException, which also yields false.
    try
    {
      bufferedOutput = new BufferedOutputStream(new FileOutputStream(destinationFile));
    }
    catch (FileNotFoundException fnfe)
    {
      fnfe.printStackTrace();
      return false;
    }
    try
    {
      output = new ObjectOutputStream(bufferedOutput);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }

    if (output != null)
    {
      try
      {
        System.out.println("saveObject: " + object);
        output.writeObject(object);
        // flush the buffered data to the file
        output.close();
      }
      catch (OptionalDataException ode)
      {
        ode.printStackTrace();
        return false;
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
        return false;
      }
    }
    return true;
  }

  /**
   * Same flow as saveBufferedObject, but writes straight to the FileOutputStream with no buffer.
   */
  public static boolean saveObject(File destinationFile, Object object)
  {
    FileOutputStream output = null;
    BufferedOutputStream bufferedOutput = null;
    ObjectOutputStream out = null;

    try
    {
      output = new FileOutputStream(destinationFile);
    }
    catch (FileNotFoundException fnfe)
    {
      fnfe.printStackTrace();
      return false;
    }
    try
    {
      out = new ObjectOutputStream(output);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }

    if (out != null)
    {
      try
      {
        System.out.println("saveObject: " + object);
        out.writeObject(object);
        out.close();
      }
      catch (OptionalDataException ode)
      {
        ode.printStackTrace();
        return false;
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
        return false;
      }
    }
    return true;
  }

  /** Load serialized {@link Object} from disk.  <p>
   *
   *  @param  sourceFile
   *  @return {@link Object}
   */
  public static Object loadObject(File sourceFile)
  {
    Object readObject = null;
    BufferedInputStream bufferedinput =  null;
    ObjectInputStream input = null;

    // Returns null when the file is missing, the stream cannot be read or the stored class cannot
    // be found; callers must cast the result.
    try
    {
      bufferedinput = new BufferedInputStream(new FileInputStream(sourceFile));
    }
    catch (FileNotFoundException fnfe)
    {
      fnfe.printStackTrace();
      return null;
    }
    try
    {
      input = new ObjectInputStream(bufferedinput);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }

    if (input != null)
    {
      try
      {
        readObject = input.readObject();
      }
      catch (OptionalDataException ode)
      {
        ode.printStackTrace();
      }
      catch (ClassNotFoundException cnfe)
      {
        cnfe.printStackTrace();
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
      }
    }
    // The buffered stream is closed whether or not reading succeeded, which also closes the file
    // stream it wraps.
    try
    {
      bufferedinput.close();
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    return readObject;
  }

  /**
   * Sets only position, span, internal padding, fill and anchor. Weights and insets keep their
   * defaults of zero, so a component with these constraints gets no extra space when the container
   * grows.
   */
  public static GridBagConstraints getConstraints(
    int x, int y, int w, int h, int ix, int iy, int fill, int anchor)
  {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = w;
    gbc.gridheight = h;
    gbc.fill = fill;
    gbc.anchor = anchor;
    gbc.ipadx = ix;
    gbc.ipady = iy;
    return gbc;
  }

  /**
   * Same as setLnfToMetal(JComponent), but refreshes no existing components, so only components
   * created afterwards pick up the change.
   */
  public static void setLnfToMetal()
  {
    try
    {
      UIManager.setLookAndFeel(UIManager.getInstalledLookAndFeels()[0].getClassName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /** Check if {@link SwingWorker} was started to execute.  <p>
   *
   *  @param  propertyChangeEvent {@link PropertyChangeEvent}
   *  @return started
   */
  public static boolean isTaskStarted(PropertyChangeEvent propertyChangeEvent)
  {
    // Because && short-circuits, the cast runs only for "state" events, whose new value is a
    // SwingWorker.StateValue.
    if (propertyChangeEvent.getPropertyName().equals("state") &&
      ((SwingWorker.StateValue)propertyChangeEvent.getNewValue()).equals(SwingWorker.StateValue.STARTED))
    {
      return true;
    }
    return false;
  }

  /** Check if {@link SwingWorker} completed its task.  <p>
   *
   *  @param  propertyChangeEvent  {@link PropertyChangeEvent}
   *  @return done
   */
  public static boolean isTaskDone(PropertyChangeEvent propertyChangeEvent)
  {
    // Same check as isTaskStarted, against DONE, which SwingWorker reports when the task has
    // finished or been cancelled.
    if (propertyChangeEvent.getPropertyName().equals("state") &&
      ((SwingWorker.StateValue)propertyChangeEvent.getNewValue()).equals(SwingWorker.StateValue.DONE))
    {
      return true;
    }
    return false;
  }

  public static Frame getFrameForComponent(Component component)
  {
    // Walks up to the top of the hierarchy; a root that is not a Frame, such as a dialog, gives
    // null.
    component = SwingUtilities.getRoot(component);
    if (component instanceof Frame)
    {
      return (Frame)component;
    }
    return null;
  }

  /** Get most likely parent frame of all windows.  <p>
   *
   *  @return {@link Frame} or <code>null</code>
   */
  public static Frame getTopFrame()
  {
    // Returns the first frame in the order Frame.getFrames reports, or null when the application
    // has none.
    Frame[] frames = JFrame.getFrames();
    if (frames != null && frames.length > 0)
    {
        return frames[0];
    }
    return null;
  }
}
