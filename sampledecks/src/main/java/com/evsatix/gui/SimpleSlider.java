/*
 * Integer slider that moves its value by the JSlider tick spacings when the wheel turns. Only the
 * no-argument constructor reaches the WheelSlider constructor that registers the wheel listener.
 */
package com.evsatix.gui;

@SuppressWarnings("serial")
public class SimpleSlider extends WheelSlider {
	private int scale = 10;

	public SimpleSlider() {
		super();
	}

	public SimpleSlider(int orientation) {
		super(orientation);
	}

	public SimpleSlider(int min, int max, int value) {
		super(min, max, value);
	}

	@Override
	public int getRange() {
		// Both ends are counted, so min 0 and max 10 give 11 positions.
		return this.getMaximum() - this.getMinimum() + 1;
	}

	public void increaseValue(int value) {
		// Multiplying by scale and then dividing by it yields value plus increment: value 4,
		// increment 3, scale 10 gives (40 + 30) / 10 = 7.
		value = (this.getValue() * this.scale + value * this.scale);
		value = value / this.scale;
		this.setValue(value);
	}
	
	@Override
	public void increaseValueByMajorTickSpacing() {
		// JSlider tick spacings start at 0, so until a spacing is set a wheel step leaves the
		// value unchanged.
		int step = this.getMajorTickSpacing();
		this.setValue(this.getValue() + step);
	}
	
	@Override
	public void increaseValueByMinorTickSpacing() {
		int step = this.getMinorTickSpacing();
		this.setValue(this.getValue() + step);
	}

	@Override
	public void decreaseValueByMinorTickSpacing() {
		int step = this.getMinorTickSpacing();
		this.setValue(this.getValue() - step);
	}

	@Override
	public void decreaseValueByMajorTickSpacing() {
		int step = this.getMajorTickSpacing();
		this.setValue(this.getValue() - step);
	}

	@Override
	public void setValueCenter() {
		this.setValue(this.getCenterValue());
	}
	
	public int getCenterValue() {
		// Half the step count, counted from the minimum: bounds 0 and 10
		// give 0 + 11 / 2 = 5.
		int range = this.getRange();
		range /= 2;
		return this.getMinimum() + range;
	}
}
