/*
 * Opens a demo frame with Fade and FadeOut buttons above 400 filler buttons, all inside a JXLayer
 * whose glass pane is an OverlayLayer. Fade calls fadeIn with a message and a callback that prints
 * to standard output, then makes this panel blue and opaque. FadeOut passes 2500 to the overlay's
 * fadeOut. main builds everything on the event dispatch thread through invokeLater.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.OverlayLayer;
import com.solvato.main.view.swingcomponents.UMJFrame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

public class TestFading extends JXPanel {

    private final UMJFrame frame;
    private final JXLayer layer;
    private final OverlayLayer overlayPanel;

    public TestFading() {
        frame = new UMJFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Leaves 1-pixel gaps between cells.
        setLayout(new MigLayout("gap 1", "[]", "[]"));
        JButton button = new JButton("Fade");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fadeIn();
            }
        });
        add(button, "grow");
        button = new JButton("FadeOut");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fadeOut();
            }
        });
        add(button, "grow");


        // wrap breaks the row after the component it is on. i = 0 wraps after Button 1, so the
        // first row is Fade, FadeOut and Button 1. After that, rows break after Buttons 18, 35 and
        // so on, 17 per row.
        for (int i = 0; i < 400; i++) {

            String constraints = "";
            if (i % 17 == 0)
                constraints = "wrap";

            // The override only calls super, so these paint as plain JButtons.
            JButton comp = new JButton("Button " + (i + 1))
            {
                @Override
                protected void  paintComponent(Graphics g) {
                    super.paintComponent(g);
                }
            };

            add(comp, constraints);
        }

        layer = new JXLayer(this);

        // Installed as the layer's glass pane, the overlay paints above every button.
        overlayPanel = new OverlayLayer(layer);

        layer.setGlassPane(overlayPanel);
        frame.add(layer);

        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private void fadeIn() {
        Runnable callback = new Runnable() {
            public void run() {
                System.out.println("sooo");
            }
        };
        overlayPanel.fadeIn("Loading Skin...", callback);
        // The colour change is made after fadeIn returns; whether it shows depends on the overlay
        // above.
        this.setBackground(Color.blue);
        this.setOpaque(true);
    }

    private void fadeOut() {
        // Passes 2500 to the overlay's fadeOut.
        overlayPanel.fadeOut(2500);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new TestFading();
            }
        });

    }
}
