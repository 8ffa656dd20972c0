/*
 * An abstract JSlider base that turns mouse-wheel events into steps of the major or minor tick
 * spacing and leaves the step arithmetic to subclasses. Only the no-argument constructor installs
 * the wheel listener, so sliders built by the other constructors ignore the wheel. setValue(int,
 * boolean) stores a flag before the value changes, so change listeners notified by that call can
 * read it back.
 */
package com.evsatix.javax.swing;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

/**
 * Eigener JSlider mit MouseWheelListener. Das Double JSlider wird hiervon
 * abgeleitet.
 * 
 * 
 */
abstract public class JSliderX extends JSlider {

	/**
	 * Stays null when a constructor other than the no-argument one built the slider.
	 */
	protected MouseWheelListener mwl;
	/**
	 * When true, the wheel directions are swapped, so rolling up lowers the value.
	 */
	protected boolean changeMousewheelDirection	= false;	// default up->up
	/**
	 * The slider never resets this itself; it keeps whatever the last setter or setValue(int,
	 * boolean) call left.
	 */
	protected boolean isSystemDrivenValueChange = false;

	protected JSliderX() {
		super();
		mwl = new MouseWheelListener() {
			@Override
			public void mouseWheelMoved(MouseWheelEvent event) {
				// A negative rotation means the wheel rolled up and anything else, zero included,
				// counts as down; each event moves exactly one step, however large the rotation.
				int r = event.getWheelRotation();
				// Holding Shift switches from minor to major tick steps.
				if (event.isShiftDown()) {
					if (r < 0) {
						// aufwärts
						if (changeMousewheelDirection) {
							decreaseValueByMajorTickSpacing();
						} else {
							increaseValueByMajorTickSpacing();
						}
					} else {
						// abwärts
						if (changeMousewheelDirection) {
							increaseValueByMajorTickSpacing();
						} else {
							decreaseValueByMajorTickSpacing();
						}
					}
				} else {
					if (r < 0) {
						// aufwärts
						if (changeMousewheelDirection) {
							decreaseValueByMinorTickSpacing();
						} else {
							increaseValueByMinorTickSpacing();
						}
					} else {
						// abwärts
						if (changeMousewheelDirection) {
							increaseValueByMinorTickSpacing();
						} else {
							decreaseValueByMinorTickSpacing();
						}
					}
				}
			}
		};
		addMouseWheelListener(mwl);
	}

	abstract public void increaseValueByMajorTickSpacing();

	abstract public void decreaseValueByMajorTickSpacing();

	abstract public void increaseValueByMinorTickSpacing();

	abstract public void decreaseValueByMinorTickSpacing();

	protected JSliderX(int orientation) {
		super(orientation);
	}

	protected JSliderX(BoundedRangeModel brm) {
		super(brm);
	}

	protected JSliderX(int min, int max) {
		super(min, max);
	}

	protected JSliderX(int min, int max, int value) {
		super(min, max, value);
	}

	protected JSliderX(int orientation, int min, int max, int value) {
		super(orientation, min, max, value);
	}

	public boolean isChangeMousewheelDirection() {
		return changeMousewheelDirection;
	}

	public void setChangeMousewheelDirection(boolean changeMousewheelDirection) {
		this.changeMousewheelDirection = changeMousewheelDirection;
	}

	public boolean isSystemDrivenValueChange() {
		return isSystemDrivenValueChange;
	}

	public void setSystemDrivenValueChange(boolean isSystemDrivenValueChange) {
		this.isSystemDrivenValueChange = isSystemDrivenValueChange;
	}

	abstract public int getRange();

	/**
	 * The flag is set before super.setValue fires change events, so listeners see it during that
	 * notification; it is not cleared afterwards.
	 */
	public void setValue(int n, boolean isSystemDrivenValueChange) {
		this.isSystemDrivenValueChange = isSystemDrivenValueChange;
		super.setValue(n);
	}

	abstract public void setValueCenter();

}
