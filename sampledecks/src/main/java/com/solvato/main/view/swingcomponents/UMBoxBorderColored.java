package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import org.jdesktop.swingx.painter.RectanglePainter;

/**
 * A Border where child components are put into a box. The box has no background an a line with specific color
 *
 */
public class UMBoxBorderColored extends AbstractInsetsBorder {

    protected Container container;
    protected RectanglePainter rp;

    public UMBoxBorderColored(Container container) {
        
        this.container = container;
        
		rp = new RectanglePainter();
		rp.setBorderWidth(2f);
		rp.setRounded(true);
		rp.setRoundWidth(12);
		rp.setRoundHeight(12);
		rp.setInsets(getOuterInsets());
		// The fill has alpha 0, so only the 2 px stroke shows. It is white until setBorderColor is
		// called.
		rp.setFillPaint(new Color(255, 255, 255, 0));
		rp.setBorderPaint(Color.white);
    }
    
    public void setBorderColor(Color c){
    	rp.setBorderPaint(c);
    }

    Insets getOuterInsets() {
    	// Zero outer insets draw the stroke right at the component's edges.
    	return new Insets(0, 0, 0, 0);
    }
    Insets getInnerInsets() {
        // Negative insets let child content reach 3 px past the top and bottom and 6 px past the
        // left and right edges, overlapping the stroke.
        return new Insets(-3, -6, -3, -6);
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


	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		return super.getBorderInsets(c, insets);
	}

}
