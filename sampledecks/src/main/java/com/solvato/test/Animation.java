/*
 * Opens a frame as wide as the screen and 200 pixels high, and animates a panel from a Swing Timer
 * that fires about every 16 ms. Each tick lowers pos, wraps it by the width of an offscreen image
 * once that image exists, and paints the panel at once. The panel's paintComponent calls doDraw.
 * doDraw builds the image on first use, then paints a band and a row of red blocks spaced by the
 * image width, starting at pos. run drives the same tick from a caller's thread instead. dispose
 * stops the timer.
 */
package com.solvato.test;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

@SuppressWarnings("serial")
public class Animation extends JFrame implements ActionListener, Runnable {

    /**
     * Horizontal scroll offset in pixels; it only ever goes down and is pushed back by one image
     * width in actionPerformed.
     */
    private int pos = 0;

    /**
     * Stays null until the first doDraw builds it; its width sets both the wrap of pos and the
     * spacing of the red blocks.
     */
    private Image image = null;

    private MyPanel panel;

    private Timer timer;

    public Animation() {

        panel = new MyPanel();

        add(panel);

        // The frame takes the full screen width; setLocationRelativeTo(null) then centres it.
        setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, 200);
        setLocationRelativeTo(null);

        panel.setBackground(Color.red);
        setBackground(Color.red);
        getContentPane().setBackground(Color.red);
        getRootPane().setBackground(Color.red);
        panel.setOpaque(true);
        getRootPane().setOpaque(true);
        panel.setDoubleBuffered(true);
        getRootPane().setDoubleBuffered(true);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // A 16 ms delay gives roughly 60 ticks per second, each run on the event dispatch thread.
        timer = new Timer(16, this);
        timer.start();
    }

    @Override
    public void dispose() {
        // the ticks end with the frame, so the program can exit
        timer.stop();
        super.dispose();
    }

    /**
     * The loop has no exit; an interrupt is swallowed and only cuts one sleep short.
     */
    public void run() {
        boolean x = true;

        while (x) {
            actionPerformed(null);

            try {
                Thread.sleep(16);
            } catch (InterruptedException ignore) {
            }
        }

    }

    /**
     * With a 512-wide image, pos runs 0, -1, ..., -512; at -513 it becomes -1, so the pattern
     * repeats every 512 ticks. Before the image exists, pos is not wrapped.
     */
    public void actionPerformed(ActionEvent ae) {
        pos--;

        if (image != null) {
            int w = image.getWidth(null);
            if (pos < (-w))
                pos += w;
        }

        // paintImmediately paints synchronously rather than queueing a repaint, so the frame is
        // drawn before this method returns.
        panel.paintImmediately(0, 0, getWidth(), getHeight());
    }

    private void createImage() {
        GraphicsConfiguration gc = getGraphicsConfiguration();
        // The image matches the screen's pixel format and is 512 wide; its height is the frame
        // height at the first paint and is not rebuilt later.
        image = gc.createCompatibleImage(512, getHeight(), Transparency.OPAQUE);

        int w = image.getWidth(null);
        int h = image.getHeight(null);
        Graphics g = image.getGraphics();
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.YELLOW);
        // Each column gets a yellow bar from the top with a random height in [0, h).
        for (int x = 0; x < w; x++) {
            g.fillRect(x, 0, 1, (int)(Math.random() * h));
        }
    }

    private void doDraw(Graphics g) {

        // Creation waits for the first paint because getGraphicsConfiguration needs the frame to
        // be shown.
        if (image == null)
            createImage();

        int w = getWidth();
        int imageW = image.getWidth(null);
        Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // clearRect uses whatever background g2d has now; the green set below only affects later
        // clears on this Graphics.
        g2d.clearRect(0, 0, w, getHeight());

        g2d.setBackground(Color.green);

        g2d.fillRect(0, 0, w, 100);

        // For example, with pos -10, width 1200 and imageW 512, blocks start at -10, 502 and 1014.
        for (int x = pos; x < w; x += imageW) {
            g2d.setColor(Color.red);
            g2d.fillRect(x, 0, 100, 50);
        }

        g2d.setColor(Color.white);
        for (int x = 0; x < w; x += 200) {
        }
    }

    /**
     * Paints only through paintComponent, which calls doDraw after the default background fill.
     */
    class MyPanel extends JPanel {

        public MyPanel() {
            // OS paint messages are ignored; frames come from the timer's paintImmediately.
            setIgnoreRepaint(true);
            setOpaque(true);
            setBackground(Color.red);
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            doDraw(g);
        }

        @Override
        public void update(Graphics g) {
            paint(g);
        }

        public void paintComponents_(Graphics g) {
        }

        public void paint_(Graphics g) {
            doDraw(g);
        }

        public void paintAll_(Graphics g) {
        }
    }

    /**
     * The timer is already running from the constructor before the frame is shown.
     */
    public static void main(String[] args) {
        Animation ani = new Animation();
        ani.setVisible(true);
    }
}
