package com.solvato.sampledecks.midi;

import javax.sound.midi.MidiDevice;

/**
 * Wrapper for a Midi-Device Object. 
 */
public final class MidiDeviceWrapper implements MidiDeviceItem {

    private String umid;
    private String sortKey;
    public MidiDevice device;
    public String displayName = null;

    
    /**
     * Creates an instance of MidiDeviceWrapper.
     * @param deviceUMID The id of the device.
     */
    public MidiDeviceWrapper(String deviceUMID) {
    	this.umid = deviceUMID;
    	// Creates the manager singleton, if not yet done, before the name lookup.
    	MidiManager.getInstance();
    	sortKey = MidiManager.getMidiConfigName();
    }
    
    @Override
    public final String getUMID() {
    	return this.umid;
    }    

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
    	// Returns "Unknown Device" when the device has no info, even if a displayName was
    	// assigned.
    	if (device == null) {
    		return "no midi";
    	} else {
	    MidiDevice.Info mdi = device.getDeviceInfo();
	    if(mdi != null) {
	        String deviceName = getDisplayName();
	        return deviceName;
	    }
	    return "Unknown Device";
    }
    }
    
    /**
     * Returns the wraped MidiDevice.
     * @return the Midi Device
     */
    @Override
    public final MidiDevice getDevice() {
        return device;
    }
    
    @Override
    public final String getSortKey() {
    	// Entries without a device sort by the fixed config name. All others sort by the
    	// lower-cased display name, so case is ignored.
    	if(sortKey != null && device == null)
    		return sortKey;
    	
    	return getDisplayName().toLowerCase();
    }
    
    /**
     * Returns the name to be displayed 
     * @return
     */
    public final String getDisplayName() {
    	if (device == null)
    		return "no midi";
    	// A name assigned by MidiDeviceComboModel overrides the device's own name.
    	if (displayName != null)
    		return displayName;
    	MidiDevice.Info mdi = device.getDeviceInfo();
    	if(mdi != null)
    		return mdi.getName();
    	
    	return "Unknown Device";
    }
}
