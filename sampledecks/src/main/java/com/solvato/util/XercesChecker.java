/*
 * Looks for files named xerces.jar in the directories listed in java.ext.dirs, including all their
 * subfolders. If any are found, it shows a modal dialog listing their paths with a button that
 * ends the JVM. main can supply the directories as arguments on runtimes that reject that property
 * on the command line.
 */
package com.solvato.util;

import com.evsatix.platform.AppEnvironment;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;

public class XercesChecker {
  private static IOFileFilter xercesFileFilter = null;
  private Logger logger = Logger.getLogger(XercesChecker.class.getName());

  static {
    // Both methods compare the whole lower-cased name, so "Xerces.JAR" matches but
    // "xercesImpl.jar" does not.
    xercesFileFilter = new IOFileFilter() {
      @Override
      public boolean accept(File file) {
        return file.getName().toLowerCase().equals("xerces.jar");
      }

      @Override
      public boolean accept(File file, String name) {
        return name.toLowerCase().equals("xerces.jar");
      }
    };
  }

  public static void checkForXerces() {
    // Without this property, for example when it is unset, no check is made.
    String exts = System.getProperty("java.ext.dirs");
    if (exts == null) {
      return;
    }
    boolean xercesFound = false;
    ArrayList<File> xercesFiles = new ArrayList<File>();
    // The separator is the platform path separator, such as ':' on Unix or ';' on Windows.
    for (String extDir : exts.split(File.pathSeparator)) {

      File extDirFile = new File(extDir);
      if (extDirFile.exists()) {
        // Using DirectoryFileFilter.DIRECTORY as the folder filter makes listFiles descend into
        // every subfolder.
        Collection coll = FileUtils.listFiles(extDirFile, xercesFileFilter, DirectoryFileFilter.DIRECTORY);
        if (!coll.isEmpty()) {
          xercesFound = true;
        }
        Iterator it = coll.iterator();
        while (it.hasNext()) {
          File xercesFile = (File) it.next();
          xercesFiles.add(xercesFile);
        }
      }
    }

    if (xercesFound) {
      showMessage(xercesFiles);
    }
  }

  public static void showMessage(ArrayList<File> files) {
    // Owned by the main frame and modal, so setVisible below blocks until the dialog closes.
    final JDialog frame = new JDialog(MainFrame.getInstance());
    frame.setModal(true);
    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);

    JPanel panel = new JPanel();

    JXLabel l_hint = new JXLabel("SolvaTo can't start. Please delete the following corrupt files and restart SolvaTo.");
    l_hint.setLineWrap(true);
    l_hint.setMaxLineSpan(500);
    l_hint.setFont(UIManager.getFont("Label.font").deriveFont(16f));

    UMJButton b_close = new UMJButton("Close SolvaTo");
    b_close.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        frame.dispose();
        // Only this button ends the JVM; closing the window just disposes the dialog and returns
        // to the caller.
        System.exit(0);
      }
    });
    panel.setLayout(new MigLayout("", "[grow,fill]", ""));
    panel.setBorder(UMBorderFactory.createTitledBorder(" ", panel));


    panel.add(l_hint, "gapbottom 20, w 300:400:,grow");


    for (File file : files) {
      final JXHyperlink fileLink = new JXHyperlink();
      fileLink.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          String file = fileLink.getActionCommand();
          AppEnvironment.revealInFolder(new File(file));
        }
      });

      fileLink.setText(file.getAbsolutePath());
      panel.add(fileLink, "newline");
    }

    panel.add(b_close, "grow 0,newline, gaptop 20");

    frame.add(panel);
    frame.pack();

    // A null reference centers the dialog on the screen.
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    // Java 9+ refuses -Djava.ext.dirs on the command line: the folders to check come as arguments
    if (args.length > 0) {
      // The arguments are joined with the path separator, so checkForXerces splits them back into
      // the same list; for example, "a" and "b" become "a:b" on Unix.
      System.setProperty("java.ext.dirs", String.join(File.pathSeparator, args));
    }
    XercesChecker.checkForXerces();
  }
}
