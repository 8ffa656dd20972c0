/*
 * An integer slider that fills in JSliderX's stepping methods by adding JSlider's own major or
 * minor tick spacing to the current value, or subtracting it.
 */
package com.evsatix.javax.swing;

public class JSliderXInt extends JSliderX {

	/**
	 * Used only in increaseValue, where it is multiplied in and divided back out, so for ordinary
	 * ranges the result is simply value plus v.
	 */
	protected int	scaleOffset	= 10;

	public JSliderXInt() {
		super();
	}

	public JSliderXInt(int orientation) {
		super(orientation);
	}

	public JSliderXInt(int min, int max, int value) {
		super(min, max, value);
	}

	@Override
	public int getRange() {
		return getMaximum() - getMinimum() + 1;
	}

	public void increaseValue(int v) {
		int d;
		d = ((getValue() * scaleOffset) + (v * scaleOffset)) / scaleOffset;
		setValue(d);
	}

	@Override
	public void increaseValueByMajorTickSpacing() {
		// JSlider's tick spacings are 0 until set, so wheel steps do nothing before then; the
		// model clamps results that fall outside the minimum and maximum.
		setValue(getValue() + getMajorTickSpacing());
	}

	@Override
	public void increaseValueByMinorTickSpacing() {
		setValue(getValue() + getMinorTickSpacing());
	}

	@Override
	public void decreaseValueByMinorTickSpacing() {
		setValue(getValue() - getMinorTickSpacing());
	}

	@Override
	public void decreaseValueByMajorTickSpacing() {
		setValue(getValue() - getMajorTickSpacing());
	}

	@Override
	public void setValueCenter() {
		setValue(getCenterValue());
	}

	public int getCenterValue() {
		// Minimum plus half of max - min + 1: 0..100 gives 50.
		return getMinimum() + getRange() / 2;
	}
}
