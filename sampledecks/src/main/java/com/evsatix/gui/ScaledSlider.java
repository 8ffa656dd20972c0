package com.evsatix.gui;

/**
 * This integer based slider holds a scale factor to be set in the domain often. 
 */
@SuppressWarnings("serial")
public final class ScaledSlider extends WheelSlider {

	/** The scale factor. */
	private int scale = 10;
	/**
	 * Steps are in scaled units: a minorStep of 0.5 with scale 10 moves the raw value by 5.
	 */
	private double minorStep;
	private double majorStep;

	private void setScaledValue(double scaledValue) {
		// Rounds to the nearest raw unit: 1.23 with scale 10 becomes 12.
		super.setValue((int)Math.round(scaledValue * this.scale));
	}
	
	@Override
	public void decreaseValueByMajorTickSpacing() {
		this.shiftValue(-this.majorStep);
	}
	
	@Override
	public void decreaseValueByMinorTickSpacing() {
		this.shiftValue(-this.minorStep);
	}
	
	@Override
	public int getRange() {
		// Counts raw steps: bounds 0 and 5 are stored as 0 and 50, giving 51.
		return this.getMaximum() - this.getMinimum() + 1;
	}

	/**
	 * @return the scaled maximum.
	 */
	public double getScaledMaximum() {
		// Bounds set through setMaximum and setMinimum are multiples of scale, so the int division
		// is exact: 50 gives 5.0.
		return super.getMaximum() / this.scale;
	}

	/**
	 * @return the scaled minimum.
	 */
	public double getScaledMinimum() {
		return super.getMinimum() / this.scale;
	}

	@Override
	public void increaseValueByMajorTickSpacing() {
		this.shiftValue(this.majorStep);
	}

	/**
	 * Shifts the scaled slider value by the given amount and applies
	 * the new value to the slider.
	 * @param incrementBy
	 */
	private void shiftValue(double incrementBy) {
		double scaledValue = this.getScaledValue();
		// Adds the step in scaled units: 2.3 plus 0.5 gives 2.8, which is stored as 28.
		double value = scaledValue * this.scale + incrementBy * this.scale;
		value = value / this.scale;

		this.setScaledValue(value);
	}
	
	/**
	 * Get the slider value divided by the scale factor.
	 * @return value the actual value scaled with the scale factor.
	 */
	public double getScaledValue() {
		return (double) this.getValue() / (double) this.scale;
	}

	@Override
	public void increaseValueByMinorTickSpacing() {
		this.shiftValue(this.minorStep);
	}

	/* (non-Javadoc)
	 * @see javax.swing.JSlider#setMaximum(int)
	 */
	@Override
	public void setMaximum(int max) {
		// Bounds are given in scaled units and stored raw: setMaximum(5) stores 50.
		super.setMaximum(max * this.scale);
	}

	/* (non-Javadoc)
	 * @see javax.swing.JSlider#setMinimum(int)
	 */
	@Override
	public void setMinimum(int min) {
		super.setMinimum(min * this.scale);
	}

	@Override
	public void setValueCenter() {
		// Midpoint of the scaled bounds: min 0 and max 10 give 5.0.
		// Min -5 and max 5 give 0.0.
		double value = this.getScaledMaximum() + this.getScaledMinimum();
		value /= 2.D;

		this.setScaledValue(value);
	}
}
