/*
 * Keeps a component scaled to its parent: on each resize of the container, it records both sizes
 * at the first event, then sets the component to those recorded sizes times the container's
 * current width over its recorded width. Hidden, moved and shown events are ignored.
 */
package com.dravelia.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;

/**
 * Resizes a component proportionally to its parent container
 * 
 */
public class ResizeAdapter implements ComponentListener {

	private Container ct;

	private JComponent c;

	private Dimension parentDimOrig = null;
	
	private Dimension cDimOrig = null;

	public ResizeAdapter(Container ct, JComponent c) {
		this.ct = ct;
		this.c = c;
		// The adapter registers itself, so creating it is enough to start resizing.
		this.ct.addComponentListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
	 */
	public void componentHidden(ComponentEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
	 */
	public void componentMoved(ComponentEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
	 */
	public void componentResized(ComponentEvent e) {
		Dimension dim = ct.getSize();
		dim.width = dim.width -30;
		dim.height = dim.height -30;
		
		double s = ((double)ct.getWidth()/(double)c.getWidth());
		
		// The first event captures the baseline sizes, so that call yields ratio 1.
		if(parentDimOrig == null)
			parentDimOrig = ct.getSize();
		
		if(cDimOrig == null)
			cDimOrig = c.getSize();
		
		// Both dimensions use the width ratio, which keeps the component's aspect; e.g. a parent
		// going from 800 to 1000 wide turns a 400 x 300 component into 500 x 375.
		double ps = ((double)ct.getWidth() / parentDimOrig.getWidth());
		int newWidth = (int) (cDimOrig.getWidth() * ps);
		int newHeight = (int) (cDimOrig.getHeight() * ps);
		c.setSize(newWidth, newHeight);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
	 */
	public void componentShown(ComponentEvent e) {

	}

}
