/*
 * Abstract JSlider base that turns mouse-wheel rotation into value steps. The no-argument
 * constructor installs a wheel listener that calls the four abstract step methods. It uses the
 * major spacing when Shift is held and the minor spacing otherwise, and it swaps increase and
 * decrease when inverseWheel is set. Subclasses define the step sizes, getRange and
 * setValueCenter. The class also carries a systemDriven flag, which setValue(int, boolean) sets
 * before changing the value, so listeners can tell a program update from a user one.
 */
package com.evsatix.gui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

@SuppressWarnings("serial")
public abstract class WheelSlider extends JSlider {
	private MouseWheelListener wheelListener;
	protected boolean inverseWheel = false;	// real laptop like scrolling: "natural" vs. "classical"
	private boolean systemDriven = false;
	
	protected WheelSlider() {
		wheelListener = new MouseWheelListener() {
			@Override
			public void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
				// A negative rotation means the wheel turned away from the user, and with
				// inverseWheel false that raises the value. Any nonzero magnitude counts as a
				// single step.
				int wheelRotation = mouseWheelEvent.getWheelRotation();
				if (mouseWheelEvent.isShiftDown()) {
					if (wheelRotation < 0) {
						if (inverseWheel) {
							decreaseValueByMajorTickSpacing();
						} else {
							increaseValueByMajorTickSpacing();
						}
					} else {
						// +1
						if (inverseWheel) {
							increaseValueByMajorTickSpacing();
						} else {
							decreaseValueByMajorTickSpacing();
						}
					}
				} else {
					// Simple scroll.
					if (wheelRotation < 0) {
						if (inverseWheel) {
							decreaseValueByMinorTickSpacing();
						} else {
							increaseValueByMinorTickSpacing();
						}
					} else {
						// +1
						if (inverseWheel) {
							increaseValueByMinorTickSpacing();
						} else {
							decreaseValueByMinorTickSpacing();
						}
					}
				}
			}
		};
		this.addMouseWheelListener(wheelListener);
	}

	public abstract void increaseValueByMajorTickSpacing();
	
	public abstract void decreaseValueByMajorTickSpacing();
	
	public abstract void increaseValueByMinorTickSpacing();
	
	public abstract void decreaseValueByMinorTickSpacing();

	/**
	 * This constructor and the other argument constructors register no wheel listener, so sliders
	 * built with them ignore the wheel.
	 */
	protected WheelSlider(int orientation) {
		super(orientation);
	}

	protected WheelSlider(BoundedRangeModel brmodel) {
		super(brmodel);
	}

	protected WheelSlider(int min, int max) {
		super(min, max);
	}

	protected WheelSlider(int min, int max, int value) {
		super(min, max, value);
	}

	protected WheelSlider(int orientation, int min, int max, int value) {
		super(orientation, min, max, value);
	}

	public boolean isChangeMousewheelDirection() {
		return inverseWheel;
	}
	
	public void setChangeMousewheelDirection(boolean isChanged) {
		this.inverseWheel = isChanged;
	}
	
	/**
	 * When true the current value change was not triggered by user but by
	 * the system.
	 */
	public boolean isSystemDrivenValueChange() {
		return systemDriven;
	}

	public void setSystemDrivenValueChange(boolean isSystemDriven) {
		this.systemDriven = isSystemDriven;
	}
	
	/**
	 * Returns the count of possible steps from min to max.
	 */
	public abstract int getRange();
	
	/**
	 * @param isSystem Set to true, when action is performed by system code listener call.
	 */
	public void setValue(int value, boolean isSystem) {
		// The flag is set before super.setValue, so change listeners fired inside that call
		// already see it. It stays set until the next call changes it.
		systemDriven = isSystem;
		super.setValue(value);
	}

	public abstract void setValueCenter();
}
