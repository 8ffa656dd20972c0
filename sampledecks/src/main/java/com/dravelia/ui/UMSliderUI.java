package com.dravelia.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSliderUI;

import com.evsatix.gui.ScaledSlider;
import com.evsatix.gui.WheelSlider;

/**
 * Slider look that paints a track and a thumb from cached images. Subclasses implement
 * paintBackground to render the track when trackMode is "paint".
 */
public abstract class UMSliderUI extends BasicSliderUI{

	/**
	 * The modes the thumb and the track can be represented in: "paint" or "images".
	 */
	public String	thumbMode	= "paint";
	public String	trackMode	= "paint";
	
	/**
	 * Mode for clipping the track overlay image; 1 draws from the center.
	 */
	private int clipMode = 0;
	
	/**
	 * The cached Images
	 */
	protected Image trackImage, trackOverImage, thumbImage;
	private Image thumbFocusImage, trackOnImage;
	
	/**
	 * Set while the pointer is over the slider. It switches painting to the hover track and the
	 * hover thumb images.
	 */
	protected boolean hovered = false;
	
	/**
	 * The URLs of the Images
	 */
	
	private URL trackURL, trackOverURL, pitchThumbURL, thumbOverURL, trackOnURL;
	
	/**
	 * The Dimension of the Thumb as defined in the Model
	 */
	protected Rectangle thumbSize = new Rectangle(0, 0, 0, 0);
	
	/**
	 * The ranges for the value rectangle
	 */
	private int range;
	
	/**
	 * Common settings for the rendering of the background images
	 */
	protected RenderingHints renderingHints;
	
	/**
	 * Some Colors used in the representation of the background images
	 */
	protected Color backgroundColor = Color.white, accentColor = Color.red;
	
	/**
	 * Links to the Logger
	 */
	private Logger			logger;

	/**
	 * Contains all mouse event related methods
	 */
	public final class MouseHandler extends BasicSliderUI.TrackListener {

		/**
		 * Links to the UI parent
		 */
		private UMSliderUI owner;
		
		/**
		 * The value at which the mouse was clicked on the slider. needed for shift
		 * drag
		 */
		private transient int	startXValue;
		private transient int	startYValue;

		/**
		 * Offset to keep the thumb always at the same position in relation to the
		 * mouse cursor.
		 */
		private transient int	dragOffset;

		/**
		 * True when the last left press landed on the thumb.
		 */
		private transient boolean	thumbGrabbed;
		
		public MouseHandler(){
			super();
			// The handler is an inner class, so owner is always the enclosing UI instance.
			owner = UMSliderUI.this;
		}

		/**
		 * Move the thumb to the mouse cursor when the track is clicked.
		 * 
		 * @param arg0
		 *          The mouse event
		 */
		public final void mouseReleased(MouseEvent arg0) {
			owner.slider.setValueIsAdjusting(false);
			// A disabled slider ignores releases. Double clicks are handled in mousePressed
			// instead.
			if (!owner.slider.isEnabled())
				return;

			// only for first click
			if (arg0.getClickCount() >= 2)
				return;

			// On left release, shift restores the value stored before the last press off the
			// thumb. Without shift, a release off the thumb moves the value to the cursor. Other
			// buttons reset a WheelSlider to its center.
			if (SwingUtilities.isLeftMouseButton(arg0)) {

				// shift drag jumps back to previous value if the thumb is not grabbed
				if (arg0.isShiftDown()) {
					if (thumbGrabbed) {
						// keep the dragged value
					} else if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
						owner.slider.setValue(startXValue);
					} else {
						owner.slider.setValue(startYValue);
					}
				} else if (!owner.isOnThumb(arg0.getPoint())) {
					// normal: move thumb to cursor position.
					if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
						owner.slider.setValue(owner.valueForXPosition(arg0.getX()));
					} else {
						owner.slider.setValue(owner.valueForYPosition(arg0.getY()));
					}
				}

			} else if (owner.slider instanceof WheelSlider) {

				// reset to default value on right button release
				((WheelSlider) owner.slider).setValueCenter();
			}

			owner.slider.repaint();
		}

		public final void mouseEntered(MouseEvent arg0) {
		  owner.hovered = true;
			owner.slider.repaint();
		}

		public final void mouseExited(MouseEvent arg0) {
		  owner.hovered = false;
		  owner.slider.repaint();
		}

		public final void mouseMoved(MouseEvent arg0) {
		}

		/**
		 * Move the thumb to the mouse cursor. Record shift-basepoint at click.
		 * 
		 * @param arg0
		 *          The mouse event
		 */
		public final void mousePressed(MouseEvent arg0) {
			// A double click without shift resets a WheelSlider and stops here. With shift held, a
			// double click is treated as a normal press.
			if ((arg0.getClickCount() >= 2) && (!arg0.isShiftDown())) {

				// reset on left double click
				if (owner.slider instanceof WheelSlider) {

					((WheelSlider) owner.slider).setValueCenter();
				}
				return;
			}

			if (!owner.slider.isEnabled() || !SwingUtilities.isLeftMouseButton(arg0))
				return;

			thumbGrabbed = owner.isOnThumb(arg0.getPoint());
			if (thumbGrabbed) {

				// remember where the thumb was grabbed to keep on dragging relative to
				// the cursor.
				if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
					// Example: thumb center x 50, press at 54 gives offset 4. A drag to x 80 then
					// sets the value for x 76, so the grip point stays under the cursor.
					dragOffset = arg0.getX() - (int) owner.thumbRect.getCenterX();
				} else {
					dragOffset = arg0.getY() - (int) owner.thumbRect.getCenterY();
				}
			} else {
				// startXValue and startYValue are written only here, by presses off the thumb.
				dragOffset = 0;

				// jump to mouse cursor.
				if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {

					// remember value prior to mouseclick for shift drag.
					startXValue = owner.slider.getValue();
					owner.slider.setValue(owner.valueForXPosition(arg0.getX()));
				} else {

					// remember value prior to mouseclick for shift drag.
					startYValue = owner.slider.getValue();
					owner.slider.setValue(owner.valueForYPosition(arg0.getY()));
				}
			}
		}

		/**
		 * Lets track scrolling continue regardless of where the thumb is relative to the cursor.
		 */
		public final boolean shouldScroll(int dir) {
			return true;
		}

		public final void mouseDragged(MouseEvent arg0) {

			if (!owner.slider.isEnabled())
				return;

			// Listeners see getValueIsAdjusting() as true while dragging.
			owner.slider.setValueIsAdjusting(true);
			if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
				owner.slider.setValue(owner.valueForXPosition(arg0.getX() - dragOffset));
			} else {
				owner.slider.setValue(owner.valueForYPosition(arg0.getY() - dragOffset));
			}
		}
	}

	public UMSliderUI(JSlider pSlider) {
		super(pSlider);
		// BasicSliderUI's constructor does not keep the slider. Setting it here makes slider
		// usable before installUI runs.
		slider = pSlider;
		// The logger is named after the concrete subclass.
		logger = Logger.getLogger(getClass().getName());
		focusInsets = new Insets(0, 0, 0, 0);
	}
	
	public final void resetClipMode(int pMode){
	  clipMode= 0;
	}

	public final void setThumbOverURL(URL path){
		thumbOverURL = path;
	}
	
	/**
	 * Set the path to the pitch thumb image
	 * @param pitchThumbPath
	 */
	public final void setPitchThumbURL(URL pitchThumbPath) {
		pitchThumbURL = pitchThumbPath;
	}
	
	/**
	 * Set the path to the track over image
	 * @param path
	 */
	public final void setTrackOverURL(URL path){
		trackOverURL = path;
	}
	
	/**
	 * Set the path to the track on image
	 * @param path
	 */
	public final void setTrackOnURL(URL path){
		trackOnURL = path;
	}
	
	/**
	 * Set the path to the track image
	 * @param trackPath
	 */
	public final void setTrackURL(URL trackPath){
		trackURL = trackPath;
	}
	
	/**
	 * Calculate the size of the content rectangle.
	 */
	protected void calculateContentRect() {

		// no insets needed for default focus.
		focusInsets = new Insets(0, 0, 0, 0);

		// Super runs first, then the track image size replaces the computed size. The origin is
		// pinned to 0,0, so geometry starts at the component's top-left corner.
		super.calculateContentRect();

		if (trackImage != null) {
			contentRect.width = trackImage.getWidth(null);
			contentRect.height = trackImage.getHeight(null);
		}

		contentRect.x = 0;
		contentRect.y = 0;
	}

	/* 
	 * @see javax.swing.plaf.basic.BasicSliderUI#calculateThumbSize()
	 */
	protected void calculateThumbSize() {
		// When a thumb image exists, its size replaces the computed thumb size.
		super.calculateThumbSize();
		if (thumbImage != null) {
			thumbRect.width = thumbImage.getWidth(null);
			thumbRect.height = thumbImage.getHeight(null);
		}

		thumbRect.x = 0;
		thumbRect.y = 0;
	}

	/*
	 * @see javax.swing.plaf.basic.BasicSliderUI#calculateTrackRect()
	 */
	protected void calculateTrackRect() {
		super.calculateTrackRect();

		if (trackImage != null) {
			// The track is one thumb shorter than the image and starts half a thumb in. This lets
			// the thumb center reach both ends. Example: a 200 wide image with a 20 wide thumb
			// gives x 10 and width 180.
			trackRect.width = trackImage.getWidth(null) - thumbRect.width;
			trackRect.height = trackImage.getHeight(null) - thumbRect.height;
		}

		if (slider.getOrientation() == SwingConstants.HORIZONTAL) {
			trackRect.x = thumbRect.width / 2;
			trackRect.y = 0;

		} else {
			trackRect.y = thumbRect.height / 2;
			trackRect.x = 0;
		}
	}

	/*
	 * @see javax.swing.plaf.basic.BasicSliderUI#calculateGeometry()
	 */
	protected void calculateGeometry() {
		// Thumb size comes first because calculateTrackRect subtracts it. Thumb location comes
		// last because it is placed on the finished trackRect.
		calculateThumbSize();
		calculateTrackBuffer();
		calculateTrackRect();
		calculateTickRect();
		calculateLabelRect();
		calculateFocusRect();
		calculateContentRect();
		calculateThumbLocation();
	}

	/*
	 * @see
	 * javax.swing.plaf.basic.BasicSliderUI#createTrackListener(javax.swing.JSlider
	 * )
	 */
	protected BasicSliderUI.TrackListener createTrackListener(JSlider arg0) {
		// Replaces the default track listener with MouseHandler.
		return new MouseHandler();
	}

	/*
	 * @see javax.swing.plaf.basic.BasicSliderUI#installUI(javax.swing.JComponent)
	 */
	public void installUI(JComponent arg0) {
		focusInsets = new Insets(0, 0, 0, 0);
		super.installUI(arg0);

		// The range is captured once at install. Later changes to minimum or maximum do not update
		// it.
		range = slider.getMaximum() - slider.getMinimum();

		logger.info("Loading Images...");
		
		// Missing hover and overlay URLs fall back to the base images, so hovering then looks the
		// same.
		if(thumbOverURL== null) thumbOverURL= pitchThumbURL;
		if(trackOverURL== null) trackOverURL= trackURL;
		if(trackOnURL== null) trackOnURL= trackURL;
		// The thumb size step below reads thumbImage unconditionally. In "paint" mode it must
		// therefore already be set before installUI.
		if (thumbMode.equals("images")) {
			if (pitchThumbURL == null)
				logger.info("Failed loading slider thumb image");
			else {
				thumbImage = ImageUtils.loadImageByMode(pitchThumbURL);
				logger.fine("PitchThumb image loaded: " + thumbImage);
				thumbFocusImage= ImageUtils.loadImageByMode(thumbOverURL);
				logger.fine("PitchThumbFocus image loaded: " + thumbFocusImage);
			}
		} else if (thumbMode.equals("paint")) {
		}

		/*------------------------------------------------------------------*
		 * load the track image.
		 *------------------------------------------------------------------*/
		if (trackMode.equals("images")) {
			if (trackURL == null)
				logger.info("Failed loading slider track");
			else {
				trackImage = ImageUtils.loadImageByMode(trackURL);
				logger.fine("trackImg image loaded: " + trackImage);
				trackOverImage = ImageUtils.loadImageByMode(trackOverURL);
				logger.fine("trackOverImg image loaded: " + trackOverImage);
				// After the fallback above, trackOnURL is non-null here, so an overlay image is
				// always loaded in "images" mode.
				if (trackOnURL != null) {
					trackOnImage = ImageUtils.loadImageByMode(trackOnURL);
					logger.fine("trackOnImg image loaded: " + trackOnImage);
				}
				// fit size of component to the size of the background images
				if (slider.getOrientation() == SwingConstants.HORIZONTAL) {
					// A horizontal slider grows to the thumb height when the thumb is taller. This
					// reads thumbImage, so the thumb must be loaded before the track.
					int trackH = trackImage.getHeight(null);
					int trackW = trackImage.getWidth(null);

					if (thumbImage.getHeight(null) > trackImage.getHeight(null))
						trackH = thumbImage.getHeight(null);

					slider.setSize(trackW, trackH);
				} else {
					slider.setSize(trackImage.getWidth(null), trackImage.getHeight(null));
				}
			}
		} else if (trackMode.equals("paint")) {
			// Each buffer must exist before paintBackground fills it, and the slider must already
			// have its final size. false paints trackImage and true paints trackOverImage.
			trackImage = ImageUtils.createCompatibleImage(slider,slider.getWidth(),slider.getHeight(),Transparency.TRANSLUCENT);
			paintBackground(false);
			trackOverImage = ImageUtils.createCompatibleImage(slider,slider.getWidth(),slider.getHeight(),Transparency.TRANSLUCENT);
			paintBackground(true);
		}

		// set sized according to parsed thumb and track sizes.
		thumbSize.width = thumbImage.getWidth(null);
		thumbSize.height = thumbImage.getHeight(null);

		/*------------------------------------------------------------------*
		 * setup the track rectangle.
		 *------------------------------------------------------------------*/
		thumbRect.width = thumbSize.width;
		thumbRect.height = thumbSize.height;

		trackRect.width = trackImage.getWidth(null) - thumbRect.width;
		trackRect.height = trackImage.getHeight(null) - thumbRect.height;

		if (slider.getOrientation() == SwingConstants.HORIZONTAL) {
			trackRect.x = thumbRect.width / 2;
			trackRect.y = 0;
		} else {
			trackRect.y = thumbRect.height / 2;
			trackRect.x = 0;

		}

		/* resizing component is not possible */
		slider.setMinimumSize(slider.getSize());
		slider.setMaximumSize(slider.getSize());
		slider.setPreferredSize(slider.getSize());
	}

	public abstract void paintBackground(boolean pHover);

	/**
	 * Check if the cursor is on the thumb
	 * 
	 * @param pHitPoint
	 *          cursor location
	 * @return true if cursor is in the thumb area
	 */
	protected final boolean isOnThumb(Point pHitPoint) {

		// Uses thumbRect from the last geometry pass.
		return thumbRect.contains(pHitPoint);
	}

	public void paint(Graphics pGraphics, JComponent pCmp) {
		super.paint(pGraphics, pCmp);

		paintTrack(pGraphics);
		paintThumb(pGraphics);
	}

	/*
	 * @see javax.swing.plaf.basic.BasicSliderUI#paintTrack(java.awt.Graphics)
	 */
	public void paintTrack(Graphics pGraphics) {
	  Graphics2D g2= (Graphics2D) pGraphics;
		// draw background
		if (!hovered)
			g2.drawImage(trackImage, 0, 0, null);
		else
		  g2.drawImage(trackOverImage, 0, 0, null);

		// draw overlay images on the trackImage
		
		if (trackOnImage != null) {
		  // This is the same Graphics object as g2. The clip set below also limits later drawing
		  // on it, which is why it is reset to the overlay bounds at the end.
		  Graphics2D clippedTrackGraphics= g2;
			int h = trackOnImage.getHeight(null);
			int w = trackOnImage.getWidth(null);
			double maximum, minimum, value;
			
			ScaledSlider ssl= null;
			if(slider instanceof ScaledSlider) ssl= (ScaledSlider) slider;				
			
			// A ScaledSlider supplies scaled bounds and value. Other sliders use the model's ints.
			maximum= ssl != null ? ssl.getScaledMaximum(): slider.getMaximum();
			minimum= ssl != null ? ssl.getScaledMinimum(): slider.getMinimum();
			value= ssl != null ? ssl.getScaledValue(): slider.getValue();
			
			// The fill is drawn from the center when the range straddles zero or clipMode is 1.
			// For a non-negative range in clipMode 1, the middle becomes zero. Example: range
			// 0..100 with value 75 gives 25.
			if ((minimum < 0 && maximum > 0) || clipMode == 1) {
				// draw from center
			  if(clipMode == 1 && minimum >= 0 && maximum >= 0) value-= maximum/2;
				int clipPosition;

				if (slider.getOrientation() == SwingConstants.VERTICAL) {
					// Example: h 200, maximum 100, value 50 gives 50, so the clip spans y 50 to
					// 100 above the center. Negative values fill below the center.
					if ((clipPosition = (int) (value * h / 2 / maximum)) >= 0) {

						clippedTrackGraphics.clipRect(0, h / 2 - clipPosition, w, clipPosition);
					} else {
						clippedTrackGraphics.clipRect(0, h / 2, w, Math.abs(clipPosition));
					}
				} else {

					// Example: w 200, maximum 100, value 50 gives 50, so the clip spans x 100 to
					// 150.
					if ((clipPosition = (int) (value * w / 2 / maximum)) >= 0) {

						clippedTrackGraphics.clipRect(w / 2, 0, clipPosition, h);
					} else {
						clippedTrackGraphics.clipRect(w / 2 + clipPosition, 0, Math.abs(clipPosition), h);
					}
				}
			} else { // start from border

				if (slider.getOrientation() == SwingConstants.VERTICAL) {
					// Fills from the bottom up. Example: h 200, range 0..100, value 25 gives 50,
					// so the clip spans y 150 to 200.
					int clipPosition = (int) (value * h / (maximum - minimum));

					clippedTrackGraphics.clipRect(0, h - clipPosition, w, clipPosition);
				} else {

					int clipPosition = (int) (value * w / (maximum - minimum));

					// The clip starts at the value position and runs right. Example: w 200, range
					// 0..100, value 25 starts the clip at x 50.
					clippedTrackGraphics.clipRect(clipPosition, 0, w, h);
				}
			}
			// draw only the clipped region.
			clippedTrackGraphics.drawImage(trackOnImage, 0, 0, null);
			// clear the clipping
			clippedTrackGraphics.setClip(0, 0, w, h);
		}
	}

	/*
	 * @see javax.swing.plaf.basic.BasicSliderUI#paintFocus(java.awt.Graphics)
	 */
	public void paintFocus(Graphics pGraphics) {
		// Focus is shown by redrawing the thumb, not by drawing a focus rectangle.
		paintThumb(pGraphics);
	}

	/*
	 * @see javax.swing.plaf.basic.BasicSliderUI#paintThumb(java.awt.Graphics)
	 */
	public void paintThumb(Graphics pGraphics) {
	  Graphics2D g2d= (Graphics2D)pGraphics;
		// The hover image falls back to the pitch thumb image when no over URL is set.
		Image use= thumbImage;
		if(hovered && thumbFocusImage != null) use= thumbFocusImage;
		if (slider.getOrientation() == SwingConstants.VERTICAL) {
			// The thumb is centered across the track image. Along the track it sits at the value
			// position, shifted back by half its size and one more pixel.
			int xPos = trackImage.getWidth(null) / 2 - use.getWidth(null) / 2;
			g2d.drawImage(use, xPos, yPositionForValue(slider.getValue()) - use.getHeight(null) / 2 - 1, null);
		} else {
			int yPos = trackImage.getHeight(null) / 2 - use.getHeight(null) / 2;
			g2d.drawImage(use, xPositionForValue(slider.getValue()) - use.getWidth(null) / 2 - 1, yPos, null);
		}
	}
}
