package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.UIManager;

import org.jdesktop.swingx.painter.RectanglePainter;

import com.evsatix.java.color.ColorUtils;

/**
 * Border where child components are put into a box. The box has a round rect with a stroke and lesser opaque background<br> 
 */
public class UMBoxBorder extends AbstractInsetsBorder implements PropertyChangeListener{

    protected Container container;
    protected Container backgroundContainer;
    protected RectanglePainter rp;
    private Insets outInsets;
    private Insets innerInsets;

    /**
     * Creates the box border for the given container with optional outer and inner insets.
     */
    public UMBoxBorder(Container container, Insets outInsets, Insets innerInsets) {
        
        this.container = container;
        this.outInsets = outInsets;
        this.innerInsets = innerInsets;
        // The background source can only be found once the container sits in a hierarchy, so the
        // search runs again on every ancestor change.
        container.addPropertyChangeListener("ancestor", new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				initContainer();
			}        	
        });
        
        
		rp = new RectanglePainter();
		rp.setBorderWidth(1f);
		rp.setRounded(true);
		rp.setRoundWidth(6);
		rp.setRoundHeight(6);
		// The painter is inset by the outer insets (default 10), while getBorderInsets reports the
		// inner insets (default 20). Content therefore sits 10 px inside the painted box.
		rp.setInsets(getOuterInsets());
    }

    public UMBoxBorder(Container container) {
    	this(container, null, null);
    }

    Insets getOuterInsets() {
    	if(outInsets != null) return outInsets;
    	// A new Insets is returned on each call, so callers can change it without touching the
    	// defaults.
    	return new Insets(10, 10, 10, 10);
    }
    Insets getInnerInsets() {
		if(innerInsets != null) return innerInsets;
  
    	return new Insets(20, 20, 20, 20);
    }
    
    protected void initContainer() {

		// An opaque container supplies its own background colour.
		if (container.isOpaque()) {
			// Container itself has a background
			// Container background determines also color of outside border
			backgroundContainer = container;
		} else {
			Container c = container;
			Container parent = null;
			// Walks up the parents and stops at the first opaque ancestor or at the top of the
			// hierarchy.
			while(backgroundContainer == null && (parent = c.getParent()) != null){
				if (parent.isOpaque()) {
					// Parent has a background
					// Parent background determines also color of outside border
					backgroundContainer = c.getParent();
					continue;
				}
				c = c.getParent();
			}
		}

		if (backgroundContainer != null) {
			// adapt border background colors if the background container 
			// changes its' background
			
			backgroundContainer.addPropertyChangeListener("background", this);

			updateBorderBackground();
		}
    	
    }
    
    /**
     * Paint the border using RectanglePainter (SwingX)
     */
	@Override
	public void paintBorder(final Component c, final Graphics g, final int x, int y, final int width, int height) {
		final Graphics2D g2d = (Graphics2D) g;

		rp.paint(g2d, c, width, height);

	}

	/**
	 * Returns the inner border insets
	 */
	@Override
	public Insets getBorderInsets(final Component c) {
		return getInnerInsets();
	}

	/**
	 * Returns whether or not the border fully opaque
	 */
	@Override
	public boolean isBorderOpaque() {
		return true;
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		return super.getBorderInsets(c, insets);
	}

	/**
	 * When the background of the background container changes, update background colors of border
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		updateBorderBackground();
	}

	private void updateBorderBackground() {

		// Panel.background is used when no opaque container was found.
		Color bg = UIManager.getColor("Panel.background");
		
		if(backgroundContainer != null){
			bg = backgroundContainer.getBackground();
		}

		// The fill is the background scaled by .95, and the stroke is the fill scaled by .85,
		// about .81 of the background. Both follow background changes.
		rp.setFillPaint(ColorUtils.scale(bg, .95f));
		rp.setBorderPaint(ColorUtils.scale((Color)rp.getFillPaint(), .85f));
	}

}
