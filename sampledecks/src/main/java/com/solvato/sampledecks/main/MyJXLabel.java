/*
 * Label that adds the shared rendering hints to its graphics before normal painting, but only
 * while the UIManager flag um.antialiased is true.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMUIManager_AC;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.UIManager;

public class MyJXLabel extends JLabel
{
  public MyJXLabel(String text)
  {
    super(text);
  }

  public MyJXLabel()
  {
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D) g;

    // The flag is read on every paint, so changing it takes effect at the next repaint.
    if(UIManager.getBoolean("um.antialiased"))
    {
      g2.addRenderingHints(UMUIManager_AC.renderingHints);
    }

    super.paintComponent(g2);
  }
}
