/*
 * Shows a 100 x 100 button at (100, 100) that paints a red ellipse and reacts to the mouse only
 * inside it, on a panel that paints a filled square. getShape is a static helper that the GUI here
 * does not call; it scans an image's alpha band row by row and builds an Area from runs of pixels
 * at or below an alpha threshold.
 */
package com.solvato.test;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TestShapeButton extends JPanel {
    private JFrame frame = new JFrame (" ");
    
    public TestShapeButton() throws HeadlessException {
      frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
      frame.setSize (600, 400);
      frame.setLocationRelativeTo(null);
      setupUI();
      frame.add (this);
      frame.setVisible (true);
    }

    public static Area getShape(BufferedImage image, Point2D offset) {
      Raster raster = image.getData();

      Area d = new Area();
      int threshHoldAlpha = 0;
      int alpha = 0;
      Point2D.Double lineStart = null;
      Point2D.Double lineEnd = null;
      Vector<Line2D> lines = new Vector<Line2D>();

      // do line scanning
      for (int y = 0; y < raster.getHeight(); ++y) {
        // x stops at width - 1. The x - 1 lookup below is made only when x > 0, so it stays inside
        // the row.
        for (int x = 0; x < raster.getWidth(); ++x) {
          // Band 3 is read as alpha, so the image needs at least four bands; pixels with alpha at
          // or below 0 extend or start the current run. Example: alphas 0,0,255,0 in row y give
          // runs (0,y)-(1,y) and (3,y)-(4,y).
          if ((alpha = raster.getSample(x, y, 3)) <= threshHoldAlpha) {
            // reset
            lineEnd = null;
            if (lineStart == null) {
              lineStart = new Point2D.Double(x, y);
            }
            // A run still open at the last column is closed at x + 1, so it never carries into the
            // next row.
            if (x == raster.getWidth() - 1) {
              lineEnd = new Point2D.Double(x + 1, y);
              Line2D.Double line = new Line2D.Double(lineStart, lineEnd);
              lines.add(line);
              // reset lines
              lineStart = lineEnd = null;
            }
          } else if (x > 0) {
            // On an opaque pixel, a run is closed only if the pixel to its left was at or below
            // the threshold, and the run then ends at x - 1.
            alpha = raster.getSample(x - 1, y, 3);
              if (lineStart != null && alpha <= threshHoldAlpha) {
                lineEnd = new Point2D.Double(x - 1, y);
                Line2D.Double line = new Line2D.Double(lineStart, lineEnd);
                lines.add(line);
                //reset lines
                lineStart = lineEnd = null;
              }
          }
        }


        // make rects of lines
        Rectangle2D rect = null;
        // The runs are converted and cleared after every row, so lines only ever holds the current
        // row's runs.
        for (int i = 0; i < lines.size(); ++i) {
          Line2D line = lines.get(i);
          rect = line.getBounds2D();
            d.add(new Area(rect));
          }
          //reset lines
          lines.clear();
        }

        // The whole area is shifted by offset, so the image's (0, 0) maps to (offset.x, offset.y).
        return d.createTransformedArea(AffineTransform.getTranslateInstance(offset.getX(), offset.getY()));
    }    
    
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        g2.fillRect(10, 10, 50, 50);
    }
    
    private void setupUI() {
      // With no layout manager, the button's setSize and setLocation below decide where it
      // appears.
      setLayout(null);
      JButton b;
      // "public boolean contains(int x, int y)" method is overwritten.
      b = new JButton() {
          
          // The ellipse starts with zero size and gets its frame only in paintComponent, so
          // contains returns false until the button has painted once.
          private Ellipse2D.Double shape = new Ellipse2D.Double();
      
          public boolean contains(int x, int y) {            
              // Overriding contains limits mouse hits, and so clicks, to the ellipse.
              return shape.contains(x, y);
          }
          
          protected void paintComponent(Graphics g) {               
              super.paintComponent(g);
              // The ellipse is inset by a quarter on each side: at 100 x 100 its frame is (25, 25,
              // 50, 50).
              shape.setFrame(getWidth() / 4, getHeight() / 4, getWidth() / 2, getHeight() / 2);
              Graphics2D g2 = (Graphics2D)g;
              g2.setColor(Color.RED);
              g2.fill(shape);
          }
      };
      b.addActionListener (new ActionListener() {			
  			@Override
  			public void actionPerformed(ActionEvent e) {
  				JOptionPane.showMessageDialog(frame, "Test");				
  			}
  		});
      
      b.setSize(100, 100);   
      b.setLocation(100, 100);   
      add(b);   
        
    }
    
    public static void main(String[] args) {
      new TestShapeButton();
    }
}
