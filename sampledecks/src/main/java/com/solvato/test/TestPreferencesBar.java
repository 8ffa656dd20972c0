/*
 * Builds a preferences-style window on the Swing event thread, with a tab bar of four icon tabs
 * docked at the top and a combo box below it.
 */
package com.solvato.test;

import com.explodingpixels.macwidgets.DPreferencesTabBar;
import com.explodingpixels.macwidgets.PreferencesTabBar;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class TestPreferencesBar {

  public static void main(String args[]) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {

        // Each icon is resolved as an absolute classpath resource through the DPreferencesTabBar
        // class.
        ImageIcon generalIcon = new ImageIcon(DPreferencesTabBar.class.getResource("/com/explodingpixels/macwidgets/icons/PreferencesGeneral.png"));
        ImageIcon accountsIcon = new ImageIcon(DPreferencesTabBar.class.getResource("/com/explodingpixels/macwidgets/icons/UserAccounts.png"));
        ImageIcon mobileMeIcon = new ImageIcon(DPreferencesTabBar.class.getResource("/com/explodingpixels/macwidgets/icons/DotMac.png"));
        
    		PreferencesTabBar prefTabBar = new PreferencesTabBar();
        prefTabBar.addTab ("General", generalIcon, null);
        prefTabBar.addTab ("Accounts", accountsIcon, null);
        prefTabBar.addTab ("MobileMe", mobileMeIcon, null);
        // The first tab's title and icon are added a second time, giving four tabs.
        prefTabBar.addTab ("General", generalIcon, null);
        
        JFrame frame = new JFrame("A Java Preferences Window");
        JComboBox comp3 = new JComboBox(new String [] {"\u00b4Karl", "Mira", "Jonas"});
        // flowy stacks the components top to bottom, and the single column has 20 px margins and
        // fills the width.
        frame.setLayout(new MigLayout("flowy", "20[fill,grow]20", "20[fill]"));
        frame.add(prefTabBar.getComponent(), "grow, dock north");
        frame.add(comp3, "");
        frame.setSize(500, 400);
        frame.setLocationRelativeTo(null);
        // This absolute position replaces the centering done on the line above.
        frame.setLocation(1600, 200);
        // Closing disposes only this window rather than exiting the VM.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setVisible(true);

      }
    });
  }
}
