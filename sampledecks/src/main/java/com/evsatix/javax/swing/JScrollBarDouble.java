/*
 * A JScrollBar that stores values at ten times their size so they carry one decimal place, with a
 * double getter and setter that divide or multiply by 10.
 */
package com.evsatix.javax.swing;

import javax.swing.JScrollBar;

public class JScrollBarDouble extends JScrollBar {

	public JScrollBarDouble() {
		super();
	}

	public JScrollBarDouble(int orientation) {
		super(orientation);
	}

	public JScrollBarDouble(int orientation, int value, int extent, int min, int max) {
		super(orientation);
		setValues(value, extent, min, max);
	}

	@Override
	public void setMaximum(int newMaximum) {
		super.setMaximum(newMaximum * 10);
	}

	@Override
	public void setValues(int newValue, int newExtent, int newMin, int newMax) {
		// setValues(2, 1, 0, 5) stores 20, 10, 0 and 50, so getValueDouble then returns 2.0.
		super.setValues(newValue * 10, newExtent * 10, newMin, newMax * 10);
	}

	public double getValueDouble() {
		int i = super.getValue();
		return ((double) i) / 10;
	}

	public void setValue(double newValue) {
		// The cast truncates: 2.37 stores as 23 and reads back as 2.3.
		super.setValue((int) (newValue * 10));
	}

}
