/*
 * Opens a 2000×900 frame holding one SubPanel, repainted by a Swing Timer every 1000/60 ms. On its
 * first paint the panel renders a 1500×1500 background image: a dark fill, a gradient right of a
 * 30-pixel black gap at the centre, and top and bottom gradients. It then builds a transparent
 * ARGB foreground image with black edge gradients and fading white lines beside the gap.
 * paintComponent draws only the background image. Both images are fields of the outer frame, set
 * by the inner panel once and reused on every later paint.
 */
package com.solvato.test;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class TestGUIPerformance extends JFrame {

    private Image backgroundImage;

    private BufferedImage foregroundImage;

    public TestGUIPerformance() {

        setBounds(0, 0, 2000, 900);
        setLocationRelativeTo(null);

        // Setup UI components
        setupUI();

        setVisible(true);
    }

    private void setupUI() {
        // Integer division gives 16 ms, about 60 repaints per second.
        int delay = 1000/60;
        SubPanel sp = new SubPanel();
        getContentPane().add(sp);
        // The timer is not kept in a field; it keeps firing for the life of the program.
        new Timer(delay, new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                sp.repaint();
            }
        }).start();
    }

    public static void main(String[] args) {
        new TestGUIPerformance();
    }

    class SubPanel extends JPanel {

        private void createBackgroundImage() {
            // Builds once. If createImage returned null, the field stays null and the next paint
            // tries again.
            if (backgroundImage != null)
                return;

            int gap = 30;
            int gapWait = 100;
            int rightBorder = 1500;
            int height = 1500;
            int midX = rightBorder / 2;
            int midY = height / 2;

            Graphics2D g2d = null;

            // Component.createImage returns null while the panel is not displayable, which the
            // checks below handle.
            backgroundImage = createImage(rightBorder, height);
            System.out.println("vImg = " + backgroundImage);
            if (backgroundImage != null) {
                g2d = (Graphics2D)backgroundImage.getGraphics();
                System.out.println("g2d = " + g2d);
            }
            if (g2d == null)
                return;



            g2d.setColor(Color.red);
            g2d.fillRoundRect(650, 15, 100, 100, 10, 10);


            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
            g2d.setBackground(new Color(0x222222));
            g2d.clearRect(0, 0, rightBorder, height);

            // With midX 750 and gap 30, this runs from x = 781 at alpha 0x3f to fully transparent
            // white at x = 1500.
            g2d.setPaint(new GradientPaint(midX + gap + 1, 0, new Color(0x3fffffff, true), rightBorder, 0, new Color( 0xffffff, true)));

            // The width runs past the image edge, so drawing is clipped to the 1500-pixel image.
            g2d.fillRect(midX + gap + 1, 0, rightBorder, height);

            if (gap > 0) {
                g2d.setColor(Color.black);
                // The black gap covers x = 750 to 779.
                g2d.fillRect(midX, 0, gap, height);
            }

            // TOP
            g2d.setPaint(new GradientPaint(0, 0, new Color(0xffffff, true), 0, height/2, new Color( 0x3fffffff, true)));
            // Top half fades from transparent at y = 0 to alpha 0x3f at y = 750.
            g2d.fillRect(0, 0, rightBorder, height/2);


            // BOTTOM
            g2d.setPaint(new GradientPaint(0, height, new Color(0xffffff, true), 0, height / 2, new Color(0x3fffffff, true)));
            // Bottom half mirrors the top: transparent at y = 1500, alpha 0x3f at y = 750.
            g2d.fillRect(0, midY, rightBorder, height/2);

            g2d.dispose();

            int w = rightBorder;
            int h = height;
            foregroundImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            g2d = (Graphics2D) foregroundImage.getGraphics();
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
            // An alpha-0 background makes clearRect leave the whole ARGB image transparent.
            g2d.setBackground(new Color(0, true));
            g2d.clearRect(0, 0, w, h);


            // max = min(1500, 750) = 750. Black fades out over x = 0 to 749 and fades back in over
            // 750 to 1499.
            int max = Math.min(h, w/2);
            g2d.setPaint(new GradientPaint(0, 0, new Color(0xff000000, true), max, 0, new Color(0x00000000, true)));
            g2d.fillRect(0, 0, max, h);
            g2d.setPaint(new GradientPaint(w - max, 0, new Color(0x00000000, true), w, 0, new Color(0xff000000, true)));
            // The width h runs past the image edge and is clipped.
            g2d.fillRect(w - max, 0, h, h);

            int num = 0;

            // fading white lines on both sides of the gap
            double percent = 255d;
            // The shift binds before the OR, so alpha sits in the top byte. Left alphas run 255,
            // 77, 23, 7, 2, 1, then 0.19 rounds to 0 and stops, giving six lines per side.
            while (Math.round(percent) > 0) {
                g2d.setColor(new Color( 0xffffff | (int) Math.round(percent) << 24, true));
                // Left lines step outward from x = 749 to 744.
                g2d.fillRect(midX-1 - num, 0, 1, height);
                g2d.setColor(new Color( 0xffffff | (int) Math.round(percent*0.5d) << 24, true));
                // Right lines start at x = 780, the first column after the gap, at half alpha:
                // 128, 38, 11, 3, 1, 0.
                g2d.fillRect(midX + gap + num, 0, 1, height);

                num++;
                percent *= .3;
            }

            g2d.dispose();


            System.out.println("paint");

        }

        /**
         * @see #setOpaque(boolean)
         */
        public SubPanel() {
            // Non-opaque tells Swing to paint the parents behind this panel. paintComponent never
            // calls super, so no background is filled here.
            setOpaque(false);
            add(new JButton("ok"));
        }

        @Override
        protected void paintComponent(Graphics g) {
            // The first call builds the images; every call after that only draws the cached
            // background at the origin.
            createBackgroundImage();
            g.drawImage(backgroundImage, 0, 0, null);
        }
    }

}
