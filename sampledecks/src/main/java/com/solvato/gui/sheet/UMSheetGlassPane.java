/*
 * Slides a sheet vertically inside a transparent, null-layout pane that sits centered at the
 * bottom of a container. The sheet is wrapped in sheetContainer, which carries a drop-shadow
 * border; openSheet and closeSheet animate that wrapper with a Timing Framework Animator between a
 * start position at the pane's bottom edge and an open position near its top. Only one animation
 * runs at a time: any current one is cancelled before a new one starts, and each clears
 * currentAnimator in end. The pane's size and location are pinned to dim and sheetLocation by
 * overriding setSize and setLocation.
 */
package com.solvato.gui.sheet;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.border.DropShadowBorder;

/**
 * Glass pane that slides a sheet in and out, surrounded by a drop shadow.
 *
 */
public class UMSheetGlassPane extends JXPanel implements AncestorListener{

	private int sheetAnimationDuration = 200;
	private Container container;
	private UMSheet_AC sheet;
	/**
	 * Null keeps DropShadowBorder's default; shadowColor and shadowOpacity behave the same way.
	 */
	private Integer shadowCornerSize;
	private Color shadowColor;
	
	/**
	 * Set on the first openSheet, so the wrapper is moved to the start position only before the
	 * first animation.
	 */
	private boolean initialized = false;
	private Animator currentAnimator = null;
	private float origAlpha;
	private Dimension dim = new Dimension(0, 0);
	private Point sheetLocation = new Point(0, 0);
	private JPanel sheetContainer;
	private int shadowSize = 20;
	private Float shadowOpacity = 1f;
	
	public int getShadowSize() {
		return shadowSize;
	}
	public void setShadowSize(int shadowSize) {
		this.shadowSize = shadowSize;
	}
	public Point getSheetLocation() {
		return sheetLocation;
	}
	public void setSheetLocation(Point sheetLocation) {
		this.sheetLocation = sheetLocation;
	}
	
	
	public UMSheetGlassPane(Container container, UMSheet_AC sheet) {
		this(container, sheet, 20, null, null, null);
	}
	
	public UMSheetGlassPane(Container container, UMSheet_AC sheet, int shadowSize, Integer shadowCornerSize, Color shadowColor, Float shadowOpacity) {
		this.container = container;
		this.sheet = sheet;
		this.shadowCornerSize = shadowCornerSize;
		this.shadowColor = shadowColor;
		this.origAlpha = sheet.getAlpha();
		this.shadowSize = shadowSize;
		this.shadowOpacity = shadowOpacity;
		
		DropShadowBorder border = new org.jdesktop.swingx.border.DropShadowBorder();
		if(shadowColor != null)
			border.setShadowColor(shadowColor);
		if(shadowOpacity != null)
			border.setShadowOpacity(shadowOpacity);
		if(this.shadowCornerSize != null)
			border.setCornerSize(shadowCornerSize);
		border.setShadowSize(shadowSize);
		border.setShowBottomShadow(true);
		border.setShowTopShadow(true);
		border.setShowLeftShadow(true);
		border.setShowRightShadow(true);
		
		// The shadowSize offset inside the wrapper leaves room for the border, matching the
		// 2*shadowSize added to the wrapper's size: a 300x200 sheet with shadow 20 gives a 340x240
		// wrapper.
		sheet.setLocation(this.shadowSize, this.shadowSize);
		
		sheetContainer = new JPanel();
		sheetContainer.setLayout(null);
		sheetContainer.setOpaque(false);
		
		Dimension size = sheet.getSize();
		sheetContainer.setSize(size.width + (shadowSize*2), size.height + (shadowSize*2));
		
		sheetContainer.add(sheet);
		sheetContainer.setBorder(border);
		
		sheet.setSheetGlassPane(this);
		setOpaque(false);
		setLayout(null);
		add(sheetContainer);
		
		// The pane is 2*shadowSize wider and shadowSize taller than the wrapper, so the 340x240
		// wrapper gives a 380x260 pane.
		this.dim = sheetContainer.getSize();
		dim.width += shadowSize*2;
		dim.height += shadowSize;
		this.setSize(dim);
		addAncestorListener(this);
		setVisible(false);
	}
	
	private void updateLocation() {
		// Centers horizontally and bottom-aligns, raised by the sheet's offset y: an 800x600
		// container, 380x260 pane and zero offset give (210, 340).
		this.setSheetLocation(new Point((container.getWidth()-this.getWidth())/2, container.getHeight()-this.getHeight()-sheet.getLocationOffset().y));
		this.setLocation(sheetLocation);
	}

	@Override
	public void setSize(int a, int b) {
		// Arguments are ignored, so layout code cannot resize the pane; only dim decides its size.
		super.setSize(dim.width, dim.height);
	}
	
	@Override
	public void setLocation(int x, int y) {
		// Arguments are ignored here too; the position comes only from sheetLocation.
		super.setLocation(sheetLocation.x, sheetLocation.y);
	}
	
	public void openSheet() {
		
		if(!initialized) {
			Point startLocation = getStartLocation();
			sheetContainer.setLocation(startLocation);
			initialized = true;
		}
			
		final Point currentPoint = sheet.getLocation();
			// The slide starts from the sheet's x inside the wrapper and the wrapper's height as
			// y, not from the wrapper's current location.
			currentPoint.y = sheetContainer.getHeight();
		final int distanceY = currentPoint.y-getOpenTargetPosition().y;
		
		if(currentAnimator != null)
			currentAnimator.cancel();
		
		// Duration scales with the share of the full travel left: open y 40, close y 260 and start
		// y 240 give 200*200/220 = 181 ms.
		int duration = (int)(sheetAnimationDuration * ((double)distanceY/(double)getCompleteAnimationDistance().y));
		currentAnimator = new Animator(duration, new TimingTarget() {
			
			@Override
			public void timingEvent(float arg0) {
				final int targetPositionY =(int)((currentPoint.y)-arg0*distanceY);
				sheetContainer.setLocation(currentPoint.x, targetPositionY);
			}
			
			@Override
			public void repeat() {
				
			}
			
			@Override
			public void end() {
				currentAnimator = null;
			}
			
			@Override
			public void begin() {
				UMSheetGlassPane.this.setVisible(true);
			}
		});
		currentAnimator.start();
	}
	
	public void closeSheet() {
		
		final Point currentPoint = sheetContainer.getLocation();
		// Positive when moving down; a wrapper already at the close target gives zero distance and
		// zero duration.
		final int distanceY = getCloseTargetPosition().y-currentPoint.y;
		if(currentAnimator != null)
			currentAnimator.cancel();
		
		int duration = (int)(sheetAnimationDuration * ((double)distanceY/(double)getCompleteAnimationDistance().y));
		
		currentAnimator = new Animator(duration, new TimingTarget() {
			
			@Override
			public void timingEvent(float arg0) {
				final int targetPositionY =(int)((currentPoint.y)+arg0*distanceY);
				sheetContainer.setLocation(currentPoint.x, targetPositionY);
			}
			
			@Override
			public void repeat() {
				
			}
			
			@Override
			public void end() {
				currentAnimator = null;
				// The pane is hidden and listeners are told only after the slide finishes.
				UMSheetGlassPane.this.setVisible(false);
				sheet.fireSheetClosed();
			}
			
			@Override
			public void begin() {
				
			}
		});
		
		currentAnimator.start();
	}
	
	private Point getStartLocation() {
		int x = (getWidth()-sheetContainer.getWidth())/2;
		// Same y as the close target, so the wrapper starts at the pane's bottom edge and lies
		// outside its bounds when the offset is zero.
		int y =  getHeight()-sheet.getLocationOffset().y;
		
		x -= sheet.getLocationOffset().x;
		
		return new Point(x,y);
	}
	
	public Point getOpenTargetPosition() {
		Point targetPosition = new Point();
		targetPosition.y = shadowSize*2;
		targetPosition.x = (getWidth()-sheetContainer.getWidth())/2;
		return targetPosition;
	}
	
	public Point getCloseTargetPosition() {
		Point targetPosition = new Point();
		targetPosition.y = getHeight()-sheet.getLocationOffset().y;
		targetPosition.x = (getWidth()-sheetContainer.getWidth())/2;
		return targetPosition;
	}
	
	public void paint(Graphics g) {
		super.paint((Graphics2D)g);
	}

	public Point getCompleteAnimationDistance() {
		Point completeAnimationDistance = new Point();
		// The x part is always 0 because both targets compute x the same way; only y feeds the
		// durations.
		completeAnimationDistance.y = Math.abs(getCloseTargetPosition().y-getOpenTargetPosition().y);
		completeAnimationDistance.x = Math.abs(getCloseTargetPosition().x-getOpenTargetPosition().x);
		return completeAnimationDistance;
	}

	@Override
	public void ancestorAdded(AncestorEvent arg0) {
		// The position depends on the container's size, so it is recomputed when the pane is added
		// to a hierarchy.
		updateLocation();
	}
	
	@Override
	public void ancestorMoved(AncestorEvent arg0) {

	}

	@Override
	public void ancestorRemoved(AncestorEvent arg0) {
		
	}
	
}
