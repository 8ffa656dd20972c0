/*
 * A slider for double values that stores each value in the integer JSlider model multiplied by
 * scaleOffset, a power of ten. Setters round the product into the model and getters divide back
 * out, so at the default scale of 10 the value 2.5 is stored as 25. Wheel steps go through
 * increaseValue using the double tick spacings; the integer spacings passed to JSlider are
 * truncated copies.
 */
package com.evsatix.javax.swing;

/**
 * Slider with value type double
 * 
 * 
 */
public class JSliderXDouble extends JSliderX {

	/**
	 * Step sizes in double units; both are 0 until their setters run, so before that wheel steps
	 * leave the value unchanged.
	 */
	protected double	minorTickSpacingDouble;
	protected double	majorTickSpacingDouble;

	/**
	 * Multiplier between double values and the integer model; 10 gives one decimal place.
	 */
	protected int		scaleOffset	= 10;

	public JSliderXDouble() {
		super();
	}

	public JSliderXDouble(int orientation, int nScale) {
		super(orientation);
		setScale(nScale);
	}

	public void setScale(int nScale) {
		// nScale is the number of decimal places, so 2 gives 100 and 1.25 stores as 125; bounds
		// and values already in the model are not rescaled.
		scaleOffset = (int) Math.pow(10, nScale);
	}

	public JSliderXDouble(double min, double max) {
		this(min, max, 1);
	}

	/**
	 * setScale must run before setMinimum and setMaximum, because they multiply by the scaleOffset
	 * in force when they are called; the implicit JSliderX() call installs the wheel listener.
	 */
	public JSliderXDouble(double min, double max, int nScale) {
		setScale(nScale);
		setMinimum(min);
		setMaximum(max);
	}

	public void setMinimum(double min) {
		// Rounds to the nearest model step, so at scale 10 the value 2.46 stores as 25.
		long n = Math.round(min * scaleOffset);
		super.setMinimum((int) n);
	}

	public void setMaximum(double max) {
		long n = Math.round(max * scaleOffset);
		super.setMaximum((int) n);
	}

	public JSliderXDouble(double min, double max, double value) {
		this(min, max);
		setValue(value);
	}

	/**
	 * Sets the flag first so change listeners fired by setValue(double) see it.
	 */
	public void setValue(double n, boolean isSystemDrivenValueChange) {
		setSystemDrivenValueChange(isSystemDrivenValueChange);
		setValue(n);
	}

	public void setValue(double n) {
		long l = Math.round(n * scaleOffset);
		super.setValue((int) l);
	}

	public JSliderXDouble(int orientation, double min, double max, double value) {
		this(min, max, value);
		setOrientation(orientation);
	}

	public double getMajorTickSpacingDouble() {
		return this.majorTickSpacingDouble;
	}

	public double getMinorTickSpacingDouble() {
		return this.minorTickSpacingDouble;
	}

	@Override
	public void decreaseValueByMajorTickSpacing() {
		increaseValue(getMajorTickSpacingDouble() * -1);
	}

	@Override
	public void decreaseValueByMinorTickSpacing() {
		increaseValue(getMinorTickSpacingDouble() * -1);
	}

	/**
	 * Counts integer model steps inclusively: 0.0..1.0 at scale 10 is model 0..10, giving 11.
	 */
	public int getRange() {
		return getMaximum() - getMinimum() + 1;
	}

	/**
	 * In double units, with one added when the minimum is negative: -5.0..5.0 gives 11.0, while
	 * 0.0..10.0 gives 10.0.
	 */
	public double getRangeDouble() {
		if (getMinimumDouble() < 0)
			return getMaximumDouble() - getMinimumDouble() + 1;
		else
			return getMaximumDouble() - getMinimumDouble();
	}

	public double getMaximumDouble() {
		return super.getMaximum() / (double) scaleOffset;
	}

	public double getMinimumDouble() {
		return super.getMinimum() / (double) scaleOffset;
	}

	@Override
	public void increaseValueByMajorTickSpacing() {
		increaseValue(getMajorTickSpacingDouble());
	}

	public void increaseValue(double v) {
		double d;
		// Scaling up and back down leaves the plain sum, which setValue(double) rounds into the
		// model: 2.5 plus 0.3 at scale 10 becomes 2.8, stored as 28.
		d = ((getValueDouble() * scaleOffset) + (v * scaleOffset)) / scaleOffset;
		setValue(d);
	}

	/**
	 * The wheel handlers do not call this; they pass a negated spacing to increaseValue instead.
	 */
	public void decreaseValue(double v) {
		double d;
		d = ((getValueDouble() * scaleOffset) - (v * scaleOffset)) / scaleOffset;
		setValue(d);
	}

	public double getValueDouble() {
		return getValue() / (double) scaleOffset;
	}

	@Override
	public void increaseValueByMinorTickSpacing() {
		increaseValue(getMinorTickSpacingDouble());
	}

	public void setMajorTickSpacingDouble(double d) {
		this.majorTickSpacingDouble = d;
		// JSlider keeps only an integer spacing, so 2.5 becomes 2 there, while wheel steps still
		// use 2.5.
		super.setMajorTickSpacing((int) d);
	}

	/**
	 * Integer bounds are taken as whole double units and scaled, so setMaximum(5) at scale 10
	 * stores 50.
	 */
	@Override
	public void setMaximum(int n) {
		super.setMaximum(n * scaleOffset);
	}

	@Override
	public void setMinimum(int n) {
		super.setMinimum(n * scaleOffset);
	}

	public void setMinorTickSpacingDouble(double d) {
		this.minorTickSpacingDouble = d;
		super.setMinorTickSpacing((int) d);
	}

	public double getCenterValueDouble() {
		// Midpoint between minimum and maximum: for -5..5 this is 0.
		return (getMinimumDouble() + getMaximumDouble()) / 2.0D;
	}

	@Override
	public void setValueCenter() {
		setValue(getCenterValueDouble());
	}

}
