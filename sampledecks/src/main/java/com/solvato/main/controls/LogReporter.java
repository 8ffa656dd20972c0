/*
 * Standalone window that shows a support panel listing the application's log files. The
 * constructor creates the frame, builds the content through createGUI, then packs, centers and
 * shows it. main sets the system look and feel before constructing an instance.
 */
package com.solvato.main.controls;

import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.sampledecks.util.UMLogger;
import com.solvato.util.HC_OS;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class LogReporter extends JPanel {

  private UMJFrame frame;
  private String appName;
  
  
  /**
   * Builds and shows its own frame. Closing that frame exits the JVM.
   */
  public LogReporter(String appName) {
    this.appName = appName;
    frame = new UMJFrame("LogReporter");
    // pack() below replaces this size with the preferred size.
    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
    createGUI();
    
    frame.add(this);
    frame.pack();
    // A null argument centers the frame on the screen.
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }
  
  private void createGUI() {
    // A macOS look-and-feel client property; other look and feels ignore it.
    frame.getRootPane().putClientProperty("apple.awt.brushMetalLook", true);
    if (HC_OS.isMacOSX()) {
      setBorder(UMBorderFactory.createTitledBorder("", this));
    }
    
    SupportPanel supportPanel = new SupportPanel(appName);
    supportPanel.setLogfiles(UMLogger.getLogfiles());
    supportPanel.setOpaque(false);
    setLayout(new MigLayout("insets 0", "[fill,grow]", "[fill,grow]"));
    // ":300:" and ":450:" set only the preferred height and width, so pack sizes the frame to
    // about 450 by 300 px.
    add(supportPanel, "grow, h :300:, w :450:");
    
    // Pressing Enter in the frame triggers the support panel's send button.
    frame.getRootPane().setDefaultButton(supportPanel.getB_send());
  }

  public void quit() {
    System.exit(0);
  }
  
  public static void main(String[] args) {
    try {
      if (HC_OS.isMacOSX()) {
        // This is done before setLookAndFeel; a value put into UIManager overrides the look and
        // feel's default for that key.
        UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
      }
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    new LogReporter("Test");

  }

}
