/*
 * Paints one BufferedImage into a component, scaled and aligned, in two passes through a
 * VolatileImage cache. paint renders a fast nearest-neighbour copy when the cache is missing or
 * lost or the size has changed. Each such render restarts a one-shot Swing timer, which renders
 * the cache again with bilinear interpolation after 500 ms and repaints the remembered target.
 * During continuous resizing the slow pass therefore runs only after the size has been stable for
 * half a second. computeBounds works out the drawn size and offset from scaleType and the two
 * alignments.
 */
package com.solvato.sampledecks.main;

import com.evsatix.timing.Stopwatch;
import com.solvato.util.HC_OS;

import java.awt.AWTException;
import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.ImageCapabilities;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.Timer;

import org.jdesktop.swingx.painter.AbstractLayoutPainter.HorizontalAlignment;
import org.jdesktop.swingx.painter.AbstractLayoutPainter.VerticalAlignment;
import org.jdesktop.swingx.painter.ImagePainter.ScaleType;
import org.jdesktop.swingx.painter.Painter;

/**
 * Paints one image scaled and aligned into the target component. The scaled image is
 * cached in a volatile image and rendered again in high quality after a short delay.
 */
public final class ScaledImagePainter implements Painter
{
    
    /** The image to paint; may be null */
    BufferedImage image;
    /**
     * A null cache means there is nothing rendered yet; paint rebuilds the cache when it is null.
     */
    private VolatileImage cachedImage;
    
    boolean antialiasing = true;
    private boolean visible = true;

    /** 
     * Image bounds are only computed while this is set
     */
    boolean keepAspect = true;
    
    ScaleType scaleType;
    
    /** alignment for horizontal positioning */
    HorizontalAlignment horizontalAlignment;
    private Stopwatch lock = new Stopwatch(true);
    
    /** alignment for vertical positioning */
    VerticalAlignment verticalAlignment;
    
    /**
     * lastWidth and lastHeight hold the size of the latest paint; the timer reuses them for the
     * high-quality pass.
     */
    int lastWidth = 0;
    int lastHeight = 0;
    private Logger logger = Logger.getLogger(this.getClass().getName());
    /**
     * The default screen's configuration is used both to create the cache and to validate it, so
     * the cache is tied to that device.
     */
    private final static GraphicsConfiguration deviceConfig = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
    
    
    JComponent target;

    

    private final Timer repaintTimer;


    //internal cache of the draw bounds of the image
    private Rectangle drawBounds = new Rectangle(0, 0, 0, 0);

    public ScaledImagePainter()
    {
        // The high-quality render does not restart the timer, so this callback runs once per burst
        // of fast renders instead of looping.
        this.repaintTimer = new Timer(0, new ActionListener()
        {            
            public void actionPerformed(ActionEvent e)
            {
                renderToCache(lastWidth, lastHeight, true);
                if(target != null){
                    target.repaint();
                }
            }
        });
        this.repaintTimer.setInitialDelay(500);
        this.repaintTimer.setRepeats(false);
    }



    public final void setImage(final BufferedImage img)
    {
        this.image = img;
        // Dropping the cache forces the next paint to render the new image.
        this.cachedImage = null;
        if(target != null){
            target.repaint();
        }
    }

    
    
    public final void paint(Graphics2D g ,Object c ,int width ,int height)
    {        
        // The painted object must be a JComponent, or the cast throws ClassCastException.
        this.target = (JComponent) c;
        // validate reports a non-OK state when the volatile contents were lost or no longer match
        // the device, so the cache is rebuilt then as well.
        if(null == this.cachedImage || this.cachedImage.validate(deviceConfig) != VolatileImage.IMAGE_OK
                || width != lastWidth || height !=lastHeight)
        {
            renderToCache(width, height, false);
        }
        // The size is stored after rendering so that the next paint and the timer compare against
        // it.
        lastWidth = width;
        lastHeight = height;
        
        // The cache already has the final size and is drawn unscaled, so the speed hint costs no
        // quality.
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        g.drawImage(this.cachedImage, this.drawBounds.x, this.drawBounds.y, null);
        
        return;
    }



    void renderToCache(int width, int height, boolean highQuality)
    {
        if (this.image == null)
        {
            return;
        }
        // Stopping first keeps a pending high-quality pass from running with bounds that are about
        // to change.
        this.repaintTimer.stop();

        this.drawBounds = this.computeBounds(width, height);
        // computeBounds returns an empty 0x0 rectangle when keepAspect is false or the image size
        // is unknown (-1). Nothing is cached or drawn in those cases.
        if (drawBounds.width <= 0 || drawBounds.height <= 0)
        {
            this.cachedImage = null;
            return;
        }
        try
        {
            // An accelerated surface is requested first; on AWTException the same size is created
            // again without the capability request.
            this.cachedImage = deviceConfig.createCompatibleVolatileImage(drawBounds.width, drawBounds.height, new ImageCapabilities(true), Transparency.TRANSLUCENT);
        } catch (AWTException e){
            if(HC_OS.isWindows()){
                this.logger.log(Level.WARNING, "ImagePainterX Class ImageCapabilities is false", e.getMessage());
            } else {
                this.logger.log(Level.WARNING, "", e);
            }
            this.cachedImage = deviceConfig.createCompatibleVolatileImage(drawBounds.width, drawBounds.height, Transparency.TRANSLUCENT);
        }
        Graphics2D g2d = this.cachedImage.createGraphics();
        
        if(highQuality)
        {
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        }
        else
        {
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        }

        // A new volatile surface has undefined contents, so DstOut clears it to fully transparent.
        // Src then makes the image's pixels, alpha included, replace the cleared pixels instead of
        // blending with them.
        g2d.setComposite(AlphaComposite.DstOut);
        g2d.fillRect(0, 0, drawBounds.width, drawBounds.height);
        g2d.setComposite(AlphaComposite.Src);

        g2d.drawImage(this.image, 0, 0, drawBounds.width, drawBounds.height, null);
        g2d.dispose();
        if(highQuality == false)
        {
            this.repaintTimer.restart();
        }
    }





    // Helpers
    private Rectangle computeBounds(int width, int height)
    { 
        Rectangle bounds = new Rectangle();
        if(this.image != null)
        {
            int imgWidth = this.image.getWidth(null);
            int imgHeight = this.image.getHeight(null);
    
            // Example for InsideFit: an 800x600 image in a 400x400 area. 800 > 400 gives percent
            // 0.5 and 400x300; 300 is not above 400, so the size stays 400x300. With centered
            // alignment this gives x = 0 and y = 200 - 150 = 50.
            if ((imgWidth != -1) && (imgHeight != -1) && this.keepAspect)
            {
                int sw = imgWidth;
                int sh = imgHeight;
                if (scaleType == ScaleType.InsideFit)
                {
                    if (imgWidth > width)
                    {
                        float percent = (float) width / (float) imgWidth;
                        sw = (int) (imgWidth * percent);
                        sh = (int) (imgHeight * percent);
                    }
                    if (sh > height)
                    {
                        float percent = (float) height / (float) sh;
                        sw = (int) (sw * percent);
                        sh = (int) (sh * percent);
                    }
                }
                // Example for OutsideFit with the same sizes: the width step gives 400x300, then
                // 300 < 400 scales by 400/300 to 533x400. Centered, x = 200 - 266 = -66, so the
                // image is cropped on both sides.
                if (scaleType == ScaleType.OutsideFit)
                {
                    if (sw > width)
                    {
                        float percent = (float) width / (float) sw;
                        sw = (int) (sw * percent);
                        sh = (int) (sh * percent);
                    }
                    if (sh < height)
                    {
                        float percent = (float) height / (float) sh;
                        sw = (int) (sw * percent);
                        sh = (int) (sh * percent);
                    }
                }
                // With any scaleType other than these three branches, including null, the image
                // keeps its natural size.
                if (scaleType == ScaleType.Distort)
                {
                    sw = width;
                    sh = height;
                }
                // Both alignments must be set before painting, since switching on a null enum
                // throws NullPointerException.
                switch (this.horizontalAlignment)
                {
                case CENTER:
                    // CENTER falls through into LEFT's break after setting x; LEFT leaves x at 0.
                    bounds.x = width / 2 - (sw / 2);
                case LEFT:
                    break;
                case RIGHT:
                    bounds.x = width - sw;
                    break;
                }
                switch (this.verticalAlignment)
                {
                case CENTER:
                    bounds.y = height / 2 - (sh / 2);
                case TOP:
                    break;
                case BOTTOM:
                    bounds.y = height - sh;
                    break;
                }
                bounds.width = sw;
                bounds.height = sh;
            }
        }
        return bounds;
    }
    
    

    @Override
    public final String toString()
    {
        // Shows the image's own toString, or "null" when no image is set.
        return this.getClass().getSimpleName() + "[img=" + this.image + "]";
    }
    
    
}
