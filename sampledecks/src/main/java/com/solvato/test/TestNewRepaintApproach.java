/*
 * Shows a dark panel holding two labels, wraps the panel in a JXLayer with a red glass pane, and
 * puts the layer in a frame; the constructor builds and shows everything. Paint methods print a
 * line on each repaint, and a timer in the first label changes its text every 500 ms, so the
 * console shows which components are repainted, and with what clip, after each text change.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.UMJFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

/*
 * Test case for a JLabel and a second label with a glass pane drawn over them. Each paint call
 * prints which component is repainted and with which clip.
 */
public class TestNewRepaintApproach extends JXPanel {
    private UMJFrame frame;
    
    public TestNewRepaintApproach() {
    	setOpaque(true);
    	setBackground(new Color(0x222222));
    	// Push gaps on both sides center the two columns, 50 px apart, and the push rows center
    	// them vertically.
    	setLayout(new MigLayout("", "push[]50[]push", "push[]push"));
    	
    	JLabel label1 = new MyLabel();
    	add (label1, "");
    	
  		JLabel label2 = new JLabel("Label 2") {
  			protected void paintComponent(Graphics g) {
  				super.paintComponent(g);
  				System.out.println ("paint label 2");
  			}
  		};
  		label2.setForeground(Color.white);
  		add (label2, "");
  		
 		    	
    	// The layer, not this panel, is what goes into the frame, so the panel paints inside it.
    	JXLayer<JXPanel> layer = new JXLayer(this); 		
  		
  		JPanel glass = new JPanel() {
  			Dimension dim = new Dimension(500, 300);
  			protected void paintComponent(Graphics g) {
  				super.paintComponent(g);
  			}
  			// The requested size is ignored and replaced by 500 x 300, so callers that size the
  			// glass pane through setSize(int, int) cannot change it.
  			public void setSize(int width, int height) {
  				super.setSize(dim.width, dim.height);
  			}
  		};
  		
  		glass.setOpaque(true);
  		glass.setBackground(Color.red);
  		glass.setLocation(0, 500);
  		layer.setGlassPane(glass);	
  		
      frame = new UMJFrame ("Test");
      frame.setSize (800, 600);
      frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
      frame.add(layer);
      frame.setLocationRelativeTo(null);
      frame.setVisible (true);
    }
    
    /**
     * Prints each repaint of the panel together with its clip.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        System.out.println ("paint parent");
        // The clip shows which part of the panel this call repaints.
        System.out.println ("g.getClip() = " + g.getClip());
    }


    public static void main(String[] args) {
        new TestNewRepaintApproach();
    }
    
    class MyLabel extends JLabel {
    	MyLabel() {
    		setText ("Hallo Test");
    		setBackground(Color.red);
    		Timer timer = new Timer(500, new ActionListener() {
    			int count = 0;
    			// Each tick sets the text to "No: 1", "No: 2" and so on, and each text change
    			// makes Swing repaint the label.
    			public void actionPerformed(ActionEvent e) {
    				count++;
    				MyLabel.this.setText("No: " + count);
    			}
    		});
    		timer.setRepeats(true);
    		timer.start();
    	}   	
    }    
}
