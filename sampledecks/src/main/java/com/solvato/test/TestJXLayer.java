/*
 * Extends UMLoadingPanel3 and overrides setupUI to add a button and build a JXLayer over this
 * panel. The layer's AbstractLayerUI paints the panel and then an unattached JXLabel on top. main
 * shows that layer in a frame.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.UMLoadingPanel3;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;
import org.jdesktop.swingx.JXLabel;

public class TestJXLayer extends UMLoadingPanel3 {

    private JButton button;
    private AbstractLayerUI overlay;
    private JXLayer layer;

    public TestJXLayer() {
        super();
        setupUI();
    }

    @Override
    protected void setupUI() {
        button = new JButton("change layer");
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                changeLayer();
            }
        });
        add(button);

        final JXLabel label = new JXLabel("Das ist ein Test-Label");
        // The label is never added to a container; its bounds give it the size it paints with.
        label.setBounds(50, 50, 100, 50);

        overlay = new AbstractLayerUI() {

            @Override
            protected void paintLayer(Graphics2D d, JXLayer layer) {
                // super paints the layer's view first, so the label lands on top.
                super.paintLayer(d, layer);
                System.out.println("label = " + label);
                label.paint(d);
            }
        };
        // getOverlay returns the UI built just above, so this line must follow it.
        layer = new JXLayer(this, getOverlay());
    }

    private void changeLayer() {
    }

    public JButton getButton() {
        return button;
    }

    public AbstractLayerUI getOverlay() {
        return overlay;
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame(" ");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(600, 400);
        frame.setLocationRelativeTo(null);
        // The frame holds the layer, which wraps the panel.
        frame.add(new TestJXLayer().getLayer());
        frame.setVisible(true);

    }

    private JXLayer getLayer() {
        return layer;
    }
}
