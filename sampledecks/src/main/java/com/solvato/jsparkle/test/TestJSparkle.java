/*
 * Manual check that opens an 800x600 window which exits the VM on close, then runs the native
 * update initialisation with the default settings and prints any exception instead of failing.
 */
package com.solvato.jsparkle.test;

import com.solvato.jsparkle.JSparkle;

import javax.swing.JFrame;

public class TestJSparkle
{
  private JFrame frame;

  public TestJSparkle()
  {
    frame = new JFrame("Test JSparkle");
    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);

    JSparkle jSparkle = new JSparkle();

    try
    {
      jSparkle.init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void main(String[] args)
  {
    new TestJSparkle();
  }
}
