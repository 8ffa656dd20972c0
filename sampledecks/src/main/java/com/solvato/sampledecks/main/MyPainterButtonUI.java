/*
 * Paints a ColorToggleButton as a rounded rectangle with a vertical gradient fill and a centred
 * text painter from SwingX, replacing the Metal focus, pressed, icon and text painting with empty
 * methods. installDefaults must run first: it stores the button, creates both painters and
 * registers this UI as the button's component listener. On resize or show, updateAppearance
 * rebuilds four gradients from the button's current height and colours and copies the font and
 * text into the text painter. paint then picks one gradient from the pressed or selected state and
 * the button's highlighted flag, and draws the fill and then the text.
 */
package com.solvato.sampledecks.main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.Point2D;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToggleButtonUI;

import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.TextPainter;

public class MyPainterButtonUI extends MetalToggleButtonUI implements ComponentListener{
    
    private RectanglePainter rectanglePainter;
    private Color borderColor = new Color(0x222222);
    /**
     * Corner arc size in pixels, used for both the width and the height of the rounded corners.
     */
    private int arcSize = 20 ;
    private TextPainter textPainter;
    /**
     * The four gradients are only rebuilt in updateAppearance, so they stay null until the first
     * resize or show event.
     */
    private GradientPaint brightFillPaint;
    private GradientPaint fillPaint;
    private GradientPaint pressedFillPaint;
    private GradientPaint pressedBrightFillPaint;
    private Dimension size = new Dimension(0,0);
    
    private ColorToggleButton button;

    /**
     * GradientPaint keeps fixed coordinates, so every gradient runs from y=0 to the current button
     * height and must be rebuilt when the height changes. For a 40 px button, the colour shades
     * from the top colour at y=0 to the shaded colour at y=40. The pressed pair uses baseColor and
     * shadedColor, the normal pair uses the background and shadedBackground, and each bright
     * variant is the brighter() form of the same pair.
     */
    private void updateAppearance() {
        pressedBrightFillPaint = new GradientPaint(
                new Point2D.Double(0,0),
                button.baseColor.brighter(),
                new Point2D.Double(0,button.getHeight()),
                button.shadedColor.brighter()
                );

        pressedFillPaint = new GradientPaint(
                new Point2D.Double(0,0),
                button.baseColor,
                new Point2D.Double(0,button.getHeight()),
                button.shadedColor
                );

        brightFillPaint = new GradientPaint(
                new Point2D.Double(0,0),
                button.getBackground().brighter(),
                new Point2D.Double(0,button.getHeight()),
                button.shadedBackground.brighter()
                );

        fillPaint = new GradientPaint(
                new Point2D.Double(0,0),
                button.getBackground(),
                new Point2D.Double(0,button.getHeight()),
                button.shadedBackground
                );
        
        textPainter.setFont(button.getFont().deriveFont(16f));
        
        Font font = button.getFont();
        
        textPainter.setFont(font);
        // The painted label is the text captured here, so a text change only shows after the next
        // resize or show event.
        textPainter.setText(button.getText());
    }

    /**
     * The cast means this UI only works on ColorToggleButton, and any other AbstractButton throws
     * ClassCastException. The rectangle painter draws a 2 px border in borderColor around the
     * rounded fill.
     */
    @Override 
    public void installDefaults(AbstractButton abstractButton ) {
        button = (ColorToggleButton)abstractButton;
        
        button.addComponentListener(this);

        rectanglePainter = new RectanglePainter();
        rectanglePainter.setRounded(true);
        rectanglePainter.setBorderWidth(2f);
        rectanglePainter.setBorderPaint(borderColor);
        rectanglePainter.setRoundWidth( arcSize );
        rectanglePainter.setRoundHeight( arcSize );


        textPainter = new TextPainter();
        textPainter.setAntialiasing(true);

        // With the button non-opaque, the areas outside the rounded corners show the parent
        // instead of a filled square.
        button.setOpaque(false);
    }

    @Override
    public void paint(Graphics g, JComponent c) {

        Graphics2D g2d = (Graphics2D)g;
        // Because && binds tighter than ||, this reads (armed and pressed) or selected. A selected
        // toggle that is not being pressed therefore still gets the pressed fill.
        if ( button.getModel().isArmed()   && button.getModel().isPressed() || button.getModel().isSelected() ) {

            if ( button.highlighted ) {
                rectanglePainter.setFillPaint( pressedBrightFillPaint );
            }
            else {
                rectanglePainter.setFillPaint( pressedFillPaint );
            }

              rectanglePainter.paint(g2d, button, button.getWidth(), button.getHeight());
        }
        else {
            if ( button.highlighted ) {
                rectanglePainter.setFillPaint( brightFillPaint );
            }
            else {
                rectanglePainter.setFillPaint( fillPaint );
            }

            rectanglePainter.paint(g2d, button, button.getWidth(), button.getHeight());

        }

        // The text is painted after the fill so it sits on top of the rectangle.
        textPainter.paint(g2d, button, button.getWidth(), button.getHeight());
    }

    @Override 
    protected void paintFocus( Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
        // no focus !
    }

    @Override
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        // no painting here
    }
    
    
    @Override
    protected void paintIcon(Graphics g, AbstractButton b, Rectangle iconRect ) {
        // no icon painting here
    }

    @Override
    protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text)
    {
        // no text painting here
    }
    

    @Override
    public void update( Graphics g, JComponent c) {
        super.update(g, c);
    }

    @Override
    public void componentResized( ComponentEvent e ) {
        // A repaint follows the rebuild so the new gradients and text show at once.
        updateAppearance();
        button.repaint();
    }

    @Override public void componentMoved(ComponentEvent e) {}

    /**
     * A show rebuilds the gradients without a repaint and relies on the repaint that follows
     * showing.
     */
    @Override public void componentShown(ComponentEvent e) {      this.updateAppearance();}

    @Override public void componentHidden(ComponentEvent e) {}    
    
    
}
