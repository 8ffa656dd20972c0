/*
 * Puts a yellow AWT Canvas inside a JXLayer, passes the layer to a new OverlayLayer, and shows the
 * layer in an 800 x 600 frame centered on screen; the OverlayLayer instance itself is not kept.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.OverlayLayer;
import com.solvato.main.view.swingcomponents.UMJFrame;

import java.awt.Canvas;
import java.awt.Color;

import javax.swing.JFrame;

import org.jdesktop.jxlayer.JXLayer;

public class TestOverlayLayer extends Canvas {
  private UMJFrame frame;
  
  public TestOverlayLayer() {
  	setBackground(Color.yellow);
  	frame = new UMJFrame ("Test");
    frame.setSize (800, 600);
    frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
    JXLayer<Canvas> layer = new JXLayer (this);
    new OverlayLayer (layer);
    frame.add(layer);
    frame.setLocationRelativeTo(null);
    frame.setVisible (true);
  }
  
  public static void main(String[] args) {
    new TestOverlayLayer();
  }   
}
