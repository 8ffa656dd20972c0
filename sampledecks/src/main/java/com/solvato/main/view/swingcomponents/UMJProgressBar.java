/*
 * A progress bar that can limit repaints to changes of at least one pixel in the filled length, by
 * converting the value to a pixel offset on each change event. It also keeps its own left-to-right
 * flag and announces changes to it through a property change.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Insets;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class UMJProgressBar extends JProgressBar {

	private boolean useOptimizedDrawing = true;
	private OptimizedDrawingHandler optimizedDrawingHandler;
	public static final String LEFT_TO_RIGHT_CHANGED_PROPERTY = "left_to_right";
	protected boolean leftToRight = true;

	public boolean isLeftToRight() {
		return leftToRight;
	}

	public boolean isUseOptimizedDrawing() {
		return useOptimizedDrawing;
	}

	public void setUseOptimizedDrawing(boolean useOptimizedDrawing) {
		this.useOptimizedDrawing = useOptimizedDrawing;
		// Removing first keeps the handler registered at most once, even when this is called with
		// true repeatedly.
		if (!useOptimizedDrawing || optimizedDrawingHandler != null && true) {
			if (optimizedDrawingHandler != null) {
				removeChangeListener(optimizedDrawingHandler);
			}
		}
		if (useOptimizedDrawing) {
			if (optimizedDrawingHandler == null)
				optimizedDrawingHandler = new OptimizedDrawingHandler();
			addChangeListener(optimizedDrawingHandler);
		}
	}

	public UMJProgressBar() {
		super();
		initUMJProgressBar();
	}

	public UMJProgressBar(int orient) {
		super(orient);
		initUMJProgressBar();
	}

	public UMJProgressBar(int min, int max) {
		super(min, max);
		initUMJProgressBar();
	}

	public UMJProgressBar(int orient, int min, int max) {
		super(orient, min, max);
		initUMJProgressBar();
	}

	public UMJProgressBar(BoundedRangeModel boundedRangeModel) {
		super(boundedRangeModel);
		initUMJProgressBar();
	}

	public int getValueInPixel() {
		int pixelValue = 0;
		int range;
		// Example: minimum 0, maximum 200 and value 50 on a bar 410 pixels wide with 5-pixel left
		// and right insets give 50 * 400 / 200 = 100 pixels; an empty or inverted range yields 0.
		if ((range = getMaximum() - getMinimum()) > 0) {
			Insets insets = getInsets();
			int barRectWidth = getWidth() - (insets.left + insets.right);
			pixelValue = (int) ((double) (getValue() * barRectWidth) / range + 0.5);
		}
		// Negative results are clamped to 0.
		if (pixelValue < 0)
			pixelValue = 0;
		return pixelValue;
	}

	private void initUMJProgressBar() {
		// Registers the drawing handler at construction, since the flag starts as true.
		setUseOptimizedDrawing(isUseOptimizedDrawing());
	}

	public void setLeftToRight(boolean leftToRight) {
		boolean oldP = this.leftToRight;
		this.leftToRight = leftToRight;
		// firePropertyChange skips notification when the old and new values are equal, so
		// listeners hear only real changes.
		firePropertyChange(LEFT_TO_RIGHT_CHANGED_PROPERTY, oldP, leftToRight);
	}

	/**
	 * Repaints only when the filled part of the bar changes by at least one pixel.
	 */
	class OptimizedDrawingHandler implements ChangeListener {
		/**
		 * Starts at 0, so the first change that reaches a non-zero pixel offset triggers a
		 * repaint.
		 */
		private int cachedPixelPosition = 0;

		public void stateChanged(ChangeEvent changeEvent) {
			int pixelPosition = UMJProgressBar.this.getValueInPixel();
			if (pixelPosition != cachedPixelPosition) {
				UMJProgressBar.this.repaint();
				cachedPixelPosition = pixelPosition;
			}
		}
	}
}
