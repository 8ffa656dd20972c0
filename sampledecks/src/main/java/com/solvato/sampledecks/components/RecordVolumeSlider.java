package com.solvato.sampledecks.components;

import com.evsatix.javax.swing.SwingFactory_HC;

import javax.swing.JSlider;

/**
 * Slider for setting the input volume parameter of the record device/line-in device 
 *
 */
public class RecordVolumeSlider extends JSlider {
    /**
     * For getting JComponents created by the Swing factory 
     */    
    private SwingFactory_HC sf = SwingFactory_HC.getInstance();
    
    /**
     * 	Create a new <code>RecordVolumeSlider</code> with the specified 
     * 	orientation and values for minimum, maximum, and initial value
     */
	public RecordVolumeSlider(int orientation, int min, int max, int value) {
		// JSlider throws IllegalArgumentException unless min <= value <= max, so callers must pass
		// a value inside the range.
		super(orientation, min, max, value);
	}
}
