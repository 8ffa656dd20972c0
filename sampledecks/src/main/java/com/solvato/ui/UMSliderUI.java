/*
 * Skins a Swing slider with images: the track image fixes the content area, the thumb image fixes
 * the thumb rectangle, and an optional fill image is clipped to show the value. calculateGeometry
 * runs the layout steps so the thumb size is known before the track rectangle is cut from the
 * track image, and the value-to-pixel mapping of BasicSliderUI then works on that track. paint
 * draws the track and fill, then the thumb centred on the value's position, and swaps to hover
 * images while the pointer is over the slider. TrackMouseListener turns presses, drags and
 * releases into value changes and sets the hovered flag that painting reads.
 */
package com.solvato.ui;

import com.evsatix.gui.ScaledSlider;
import com.evsatix.gui.WheelSlider;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * BasicSliderUI specific implementation
 * with thumb rect reduced to the graphic's dimensions only.
 */
public abstract class UMSliderUI extends BasicSliderUI {

	private int trackOffset;
	protected Image trackImage;
	private Image fillImage;
	protected Image selectedTrackImage;
	protected Image thumbImage;
	private Image selectedThumbImage;
	/**
	 * Set by the track listener on mouse enter and exit; it chooses the selected track image and,
	 * when present, the selected thumb image.
	 */
	protected boolean hovered;
	private int valueRange;
	private Logger logger = Logger.getLogger(UMSliderUI.class.getName());
	
	@Override
	protected void calculateContentRect() {
		// Focus insets are zeroed before the base calculation so the content area is not shrunk by
		// a focus border; the rect is then resized to the track image and pinned to the origin,
		// where the track is drawn.
		focusInsets = new Insets(0, 0, 0, 0);
		super.calculateContentRect();
		// Rectangle contentRect != Dimension contentSize
		
		if (trackImage != null) {
			contentRect.width = trackImage.getWidth(null);
			contentRect.height = trackImage.getHeight(null);
		}
		contentRect.x = 0;
		contentRect.y = 0;
	}
	
	@Override
	protected void calculateThumbSize() {
		super.calculateThumbSize();
		
		// The thumb rect takes the thumb image's size; x and y are reset here and placed later by
		// calculateThumbLocation.
		if (thumbImage != null) {
			thumbRect.width = thumbImage.getWidth(null);
			thumbRect.height = thumbImage.getHeight(null);
		}
		thumbRect.x = 0;
		thumbRect.y = 0;
	}
	
	@Override
	protected void calculateTrackRect() {
		super.calculateTrackRect();
		// The track is the image minus one thumb and starts half a thumb in, so the thumb's centre
		// can reach both ends without its image leaving the track image. For a 200 px wide
		// horizontal track image and a 20 px thumb, trackRect spans x 10 to 190.
		if (trackImage != null) {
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
	
	@Override
	protected void calculateGeometry() {
		// Thumb size comes first because calculateTrackRect subtracts thumbRect's size, and thumb
		// location comes last because it is placed from the finished track rect.
		calculateThumbSize();
		calculateTrackBuffer();
		calculateTrackRect();
		calculateTickRect();
		calculateLabelRect();
		
		calculateFocusRect();
		calculateContentRect();
		calculateThumbLocation();
	}
	
	/**
	 * Can be overridden for invoking custom 
	 * extensions to this listener.
	 */
	@Override
	protected TrackListener createTrackListener(JSlider s) {
		// Returns the custom listener, so the press, drag and hover handling below replaces the
		// base behaviour.
		return new TrackMouseListener();
	}
	
	@Override
	public void installUI(JComponent c) {
		focusInsets = new Insets(0, 0, 0, 0);
		super.installUI(c);
		valueRange = slider.getMaximum() - slider.getMinimum();
		// the logger is assigned at construction
		if (logger == null) {
			throw new NullPointerException();
		}
	}
	
	protected final boolean thumbContains(Point p) {
		return thumbRect.contains(p);
	}
	
	@Override
	public void paint(Graphics g, JComponent c) {
		// Track and thumb are drawn again after the base paint so the images end up on top.
		super.paint(g, c);
		
		paintTrack(g);
		paintThumb(g);
	}
	
	@Override
	public void paintTrack(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		if (!hovered) {
			// Drawn at the origin, matching the content rect pinned there.
			g.drawImage(trackImage, 0, 0, null);
		} else {
			g.drawImage(selectedTrackImage, 0, 0, null);
		}
		
		if (fillImage != null) {
			Graphics2D g2 = g2d;
			UMSliderUI owner = this;
			int h = fillImage.getHeight(null);
			int w = fillImage.getWidth(null);
			
			double max;
			double min;
			double value;
			
			// ScaledSlider values are used when available, so the fill follows the scaled range
			// instead of the raw integer range.
			ScaledSlider scaledSlider = null;
			if (owner.slider instanceof ScaledSlider) {
				scaledSlider = (ScaledSlider) owner.slider;
			}
			
			if (scaledSlider != null) {
				max = scaledSlider.getScaledMaximum();
			} else {
				max = owner.slider.getMaximum();
			}
			
			if (scaledSlider != null) {
				min = scaledSlider.getScaledMinimum();
			} else {
				min = owner.slider.getMinimum();
			}
			
			if (scaledSlider != null) {
				value = scaledSlider.getScaledValue();
			} else {
				value = owner.slider.getValue();
			}
			
			// A range that spans zero fills from the centre toward the value; otherwise the fill
			// is anchored at one end.
			if (min < 0 && max > 0) {
				
				// Middle:
				
				int offset = owner.trackOffset;
				if (owner.slider.getOrientation() == SwingConstants.VERTICAL) {
					int valueInPixels;
					// Half the image maps to max. Horizontally, with w = 200 and max = 50, value
					// 25 gives 50 px, clipped from x 100 to 150, and value -25 gives -50, clipped
					// from x 50 to 100.
					if ((valueInPixels = (int) (value * h / 2d / max)) >= 0) {
						g2.clipRect(0, h / 2 - valueInPixels, w, valueInPixels);
					
					} else {
						g2.clipRect(0, h / 2, w, Math.abs(valueInPixels));
					}
				} else {
					int valueInPixels;
					if ((valueInPixels = (int) (value * w / 2d / max)) >= 0) {
						g2.clipRect(w / 2, 0, valueInPixels, h);
					
					} else {
						g2.clipRect(w / 2 + valueInPixels, 0, Math.abs(valueInPixels), h);
					}
				}
				g2.drawImage(fillImage, 0, 0, null);
				// Resets the clip to the fill image's area after drawing.
				g2.setClip(0, 0, w, h);
			} else {
				
				// Start:
				
				int offset = owner.trackOffset;
				if (owner.slider.getOrientation() == SwingConstants.VERTICAL) {
					// The vertical fill grows up from the bottom: with h = 100, min 0, max 60 and
					// value 30 it is 50 px, clipped from y 50 to 100.
					int valueInPixels = (int) (h * value / (max - min));
					g2.clipRect(0, h - valueInPixels, w, valueInPixels);
				} else {
					// The horizontal clip begins at the value's pixel position, w * value / (max -
					// min), and runs to the right.
					g2.clipRect((int) (w * value / (max - min)), 0, w, h);
				}
				g2.drawImage(fillImage, 0, 0, null);
				g2.setClip(0, 0, w, h);
			}
		}
	}
	
	@Override
	public void paintFocus(Graphics g) {
		// A focused slider draws its thumb instead of the base focus rectangle.
		paintThumb(g);
	}

	/**
	 * The thumb is centred across the track image and on the value's position along it, shifted
	 * back by 1 px. trackImage must be set, and so must the thumb image in use, which is
	 * selectedThumbImage while hovered when that is set, else thumbImage.
	 */
	@Override
	public void paintThumb(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		Image imageToDraw = thumbImage;
		
		if (hovered && selectedThumbImage != null) {
			imageToDraw = selectedThumbImage;
		}
		
		if (slider.getOrientation() == SwingConstants.VERTICAL) {
			int x = trackImage.getWidth(null) / 2 - imageToDraw.getWidth(null) / 2;
			g2d.drawImage(imageToDraw, x, yPositionForValue(slider.getValue()) - imageToDraw.getHeight(null) / 2 - 1, null);
		} else {
			int y = trackImage.getHeight(null) / 2 - imageToDraw.getHeight(null) / 2;
			g2d.drawImage(imageToDraw, xPositionForValue(slider.getValue()) - imageToDraw.getWidth(null) / 2 - 1, y, null);
		}
	}
	
	
	// **********************************************************************//
	// ************************** Mouse Listeners ***************************//
	
	public final class TrackMouseListener extends BasicSliderUI.TrackListener {

		/**
		 * The value before a press off the thumb, which a shift-release restores.
		 */
		private transient int prevXValue;
		private transient int prevYValue;
		private transient int dragOffset; // offset of the mouse pointer from the thumb's center while dragging
		/**
		 * Whether the last left press landed on the thumb; a shift-release then leaves the value
		 * as it is.
		 */
		private transient boolean thumbPressed;
		private UMSliderUI owner;
		
		public TrackMouseListener() {
			owner = UMSliderUI.this;
		}
		
		@Override
		public final boolean shouldScroll(int direction) {
			return true;
		}
		
		@Override
		public final void mouseMoved(MouseEvent e) {}
		
		@Override
		public final void mouseReleased(MouseEvent e) {
			// Adjusting ends on every release, even on a disabled slider, closing what
			// mouseDragged opened.
			owner.slider.setValueIsAdjusting(false);
			if (owner.slider.isEnabled() && e.getClickCount() < 2) {
				if (SwingUtilities.isLeftMouseButton(e)) {
					// A shift-release off the thumb puts back the value saved at the press, so
					// such a click changes the value only while the button is held.
					if (e.isShiftDown()) {
						if (thumbPressed) {
							// a dragged thumb keeps its value
						} else if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
							owner.slider.setValue(prevXValue);
						} else {
							owner.slider.setValue(prevYValue);
						}
					} else {
						// A plain release off the thumb sets the value at the release point, which
						// may differ from the press point.
						if (!owner.thumbContains(e.getPoint())) {
							if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
								owner.slider.setValue(owner.valueForXPosition(e.getX()));
							} else {
								owner.slider.setValue(owner.valueForYPosition(e.getY()));
							}
						}
					}
				} else {
					// Any other button centres a WheelSlider.
					if (owner.slider instanceof WheelSlider) { // center value
						((WheelSlider) owner.slider).setValueCenter();
					}
				}
				owner.slider.repaint();
			}
		}
		
		@Override
		public final void mouseEntered(MouseEvent e) {
			owner.hovered = true;
			owner.slider.repaint();
		}
		
		@Override
		public final void mouseExited(MouseEvent e) {
			owner.hovered = false;
			owner.slider.repaint();
		}
		
		@Override
		public final void mousePressed(MouseEvent e) {
			// A double click without shift centres a WheelSlider; the release of that click is
			// skipped by its click-count check.
			if (e.getClickCount() >= 2 && !e.isShiftDown()) {
				if (owner.slider instanceof WheelSlider) {
					((WheelSlider) owner.slider).setValueCenter();
				}
			} else if (owner.slider.isEnabled() && SwingUtilities.isLeftMouseButton(e)) {
				thumbPressed = owner.thumbContains(e.getPoint());
				if (thumbPressed) {
					if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
						// The distance from the thumb centre is subtracted while dragging so the
						// thumb stays under the same grab point. A press at x 54 on a thumb
						// centred at 50 gives 4, and a drag to 80 then sets the value for 76.
						dragOffset = e.getX() - (int) owner.thumbRect.getCenterX();
					} else {
						dragOffset = e.getY() - (int) owner.thumbRect.getCenterY();
					}
				} else {
					// A press off the thumb moves the value to the pointer, with no offset.
					dragOffset = 0;
					if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
						prevXValue = owner.slider.getValue();
						owner.slider.setValue(owner.valueForXPosition(e.getX()));
					} else {
						prevYValue = owner.slider.getValue();
						owner.slider.setValue(owner.valueForYPosition(e.getY()));
					}
				}
			}
		}
	    
	    @Override
	    public final void mouseDragged(MouseEvent e) {
			if (owner.slider.isEnabled()) {
				// Runs whether or not the press hit the thumb, so dragging that starts on the
				// track keeps moving the value.
				owner.slider.setValueIsAdjusting(true);
				if (owner.slider.getOrientation() == SwingConstants.HORIZONTAL) {
					owner.slider.setValue(owner.valueForXPosition(e.getX() - dragOffset));
				} else {
					owner.slider.setValue(owner.valueForYPosition(e.getY() - dragOffset));
				}
			}
	    }
	}
}
