package com.solvato.main.view.swingcomponents;

import javax.swing.BoundedRangeModel;

/**
 * Progress bar that stores decimal values as scaled integers: with the default factor of 10, 2.5
 * is held as 25.
 */
public class UMJProgressBarDouble extends UMJProgressBar {

    protected int scaleOffset = 10;

    /**
     * Constructor
     *
     */
    public UMJProgressBarDouble() {
        super();
    }

    /**
     * Constructor
     */
    public UMJProgressBarDouble(BoundedRangeModel newModel) {
        super(newModel);
    }

    /**
     * Constructor
     */
    public UMJProgressBarDouble(int orient, int scale) {
        super(orient);
        // setScale changes only the factor; bounds already in the model are not rescaled.
        setScale(scale);
    }

    /**
     * Constructor
     */
    public UMJProgressBarDouble(int min, int max, int scale) {
        super(min, max);
        setScale(scale);
    }

    /**
     * set the scale
     *
     * @param scale
     */
    public void setScale(int scale) {
        // scale is a count of decimal places, so 2 gives a factor of 100. A negative scale makes
        // the factor 0.
        this.scaleOffset = (int) Math.pow(10, scale);
    }

    /**
     * Constructor
     */
    public UMJProgressBarDouble(int orient, int min, int max, int scale) {
        super(orient, min, max);
        setScale(scale);
    }

    /**
     * returns the amount of progress that has been completed.
     *
     */
    @Override
    public double getPercentComplete() {
        return super.getPercentComplete();
    }

    /**
     * Return current range plus one of this progress bar.
     *
     * @return The range
     */
    public int getRange() {
        // Counts both ends: minimum 0 and maximum 100 give 101.
        return (getMaximum() - getMinimum()) + 1;
    }

    /**
     * range as double.
     *
     * @return double
     */
    public double getRangeDouble() {
        // The added 1.0 is one whole unit, not one scaled step.
        return (getMaximumDouble() - getMinimumDouble()) + 1.0;
    }

    /**
     * maximum as double.
     */
    public double getMaximumDouble() {
        return ((double) super.getMaximum() / this.scaleOffset);
    }

    /**
     * minimum as double
     */
    public double getMinimumDouble() {
        return ((double) super.getMinimum() / this.scaleOffset);
    }

    /**
     * increase the value by passed double value.
     *
     * @param d
     */
    public void increaseValue(double d) {
        double _tmp = getValueDouble();

        // The scaling cancels out, so the result is the current value plus d. setValue then
        // truncates it to the step size: 2.5 plus 0.37 at factor 10 stores 28.
        double doubleVal = ((_tmp * this.scaleOffset) + (d * this.scaleOffset)) / this.scaleOffset;
        setValue(doubleVal);

    }

    /**
     * return value as double.
     */
    public double getValueDouble() {
        double _tmp = 0.0;
        _tmp = ((double) getValue() / (double) this.scaleOffset);

        return _tmp;
    }

    /**
     * Returns progress bars value.
     */
    public int getValue() {
        return super.getValue();
    }

    /**
     * override super version. Sets the targets maximum to maximum * scale
     *
     * @param maximum
     */
    @Override
    public void setMaximum(int maximum) {
        // Takes whole units: maximum 5 at factor 10 stores 50.
        super.setMaximum(maximum * this.scaleOffset);
    }

    /**
     * override super version. Sets the targets minimum to minimum * scale
     *
     * @param minimum
     */
    @Override
    public void setMinimum(int minimum) {
        super.setMinimum(minimum * this.scaleOffset);
    }

    /**
     * Sets the targets value to value * scale
     *
     * @param newValue
     */
    public void setValue(double newValue) {
        // The cast truncates toward zero: 1.26 at factor 10 stores 12.
        int _tmp = (int) (newValue * this.scaleOffset);
        super.setValue(_tmp);
    }

}
