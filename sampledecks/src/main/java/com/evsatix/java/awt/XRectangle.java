/*
 * A Rectangle that filters a panel's mouse events to its own area. Each add method registers a
 * wrapper on the target panel. The wrapper forwards an event to the given listener only when the
 * event point lies inside this rectangle's current bounds. Points are in the panel's coordinates,
 * so the rectangle's x and y count from the panel's origin.
 */
package com.evsatix.java.awt;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JPanel;

public class XRectangle extends Rectangle{
	
	/**
	 * Panel that receives the real listeners; set once by either constructor.
	 */
	JPanel target;
	
	public XRectangle(JPanel target){
		this.target = target;
	}
	
	public XRectangle(JPanel target, int posx, int posy, int m_width, int m_height){
		super(posx, posy, m_width, m_height);
		this.target = target;
	}
	
	/**
	 * Each call adds a separate wrapper to the panel, so adding the same listener twice forwards
	 * each event twice.
	 */
	public void addMouseListener(final MouseListener listener){
		target.addMouseListener(new MouseListener(){

			@Override
			public void mouseClicked(MouseEvent event){
				// contains reads the bounds at event time, so moving or resizing the rectangle
				// later changes which clicks get through.
				if(contains(event.getPoint())){
					listener.mouseClicked(event);
				}
			}

			@Override
			public void mousePressed(MouseEvent event){
				if(contains(event.getPoint())){
					listener.mousePressed(event);
				}
			}

			@Override
			public void mouseEntered(MouseEvent event){
				if(contains(event.getPoint())){
					listener.mouseEntered(event);
				}
			}

			@Override
			public void mouseExited(MouseEvent event){
				// An exit is forwarded only if its point is still inside the rectangle. Leaving
				// the panel from outside this area is dropped.
				if(contains(event.getPoint())){
					listener.mouseExited(event);
				}
			}

			@Override
			public void mouseReleased(MouseEvent event){
				if(contains(event.getPoint())){
					listener.mouseReleased(event);
				}			
			}
			
		});
	}
	
	/**
	 * Moves and drags are filtered point by point. A drag that starts inside and leaves the area
	 * stops being forwarded.
	 */
	public void addMouseMotionListener(final MouseMotionListener listener){
		target.addMouseMotionListener(new MouseMotionListener(){

			@Override
			public void mouseDragged(MouseEvent event){
				if(contains(event.getPoint())){
					listener.mouseDragged(event);
				}
			}

			@Override
			public void mouseMoved(MouseEvent event){
				if(contains(event.getPoint())){
					listener.mouseMoved(event);
				}
			}
			
		});
	}
	
	/**
	 * Wheel events are forwarded only while the pointer is within the rectangle.
	 */
	public void addMouseWheelListener(final MouseWheelListener listener){
		target.addMouseWheelListener(new MouseWheelListener(){

			@Override
			public void mouseWheelMoved(MouseWheelEvent event){
				if(contains(event.getPoint())){
					listener.mouseWheelMoved(event);
				}
			}
			
		});
	}

}
