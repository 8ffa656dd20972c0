/*
 * Holds one MIDI setup entry, built either from an identifier string that the MidiController
 * singleton resolves to an ID, or from a MidiDevice whose lower-cased info name becomes the stored
 * ID. When a device is present, its name, version, vendor and description come from the device
 * info, with fallbacks when the device is null or has no info. A name given through setName
 * replaces the info name, and getName's result then feeds toString and getDeviceID.
 */
package com.solvato.sampledecks.midi;

import javax.sound.midi.MidiDevice;

public class SetupMidiDeviceManual implements SetupMidiDevice_IF {

    private MidiDevice midiDevice = null;

    private String deviceID;
    private String deviceUMID;

    /* overrides the name reported by the device info when set */
    private String name = null;

    /**
     * The string is kept as the UMID and the ID is looked up from it, but no MidiDevice is
     * attached, so getName reports "no midi" until setMidiDevice is called.
     */
    public SetupMidiDeviceManual(String pid) {
       this.deviceUMID = pid;
       this.deviceID = MidiController.getInstance().getMidiDeviceIdentifier(deviceUMID);
    }

    /**
     * Unique MIDI Device Identifier (UMID)
     */
    public String getDeviceUMID() {
        return deviceUMID;
    }


    public SetupMidiDeviceManual(MidiDevice mdevice) {
	this.midiDevice = mdevice;
	if(midiDevice != null && midiDevice.getDeviceInfo() != null) {
	    // The stored ID is the device name in lower case, so "Launch Pad" gives "launch pad"; this
	    // constructor leaves the UMID null.
	    deviceID = midiDevice.getDeviceInfo().getName().toLowerCase();
	}
    }

    public String toString() {

        if(midiDevice == null) return "no midi";

        if(midiDevice.getDeviceInfo() != null) {

            return getName();

        }
        return "Unknown Device";
     }

    public MidiDevice getMidiDevice() {
        return midiDevice;
    }

    public String getVersion() {
	if(midiDevice == null) return null;
	MidiDevice.Info info = midiDevice.getDeviceInfo();

	if(info != null) return info.getVersion();
	return "?";
    }

    public String getVendor() {
        if(midiDevice==null) return null;
	MidiDevice.Info info = midiDevice.getDeviceInfo();

	if(info != null) return info.getVendor();
	return "?";
    }

    public void setMidiDevice(MidiDevice md) {
        this.midiDevice = md;
    }

    public String getDescription() {
        if(midiDevice == null) return null;
	MidiDevice.Info info = midiDevice.getDeviceInfo();
	if(info != null) return info.getDescription();
	return "?";
    }

    public String getDeviceID() {

     // Once a device is attached, the ID follows the current name rather than the stored one, so
     // setName("Deck A") yields "deck a".
     if(deviceID == null || midiDevice != null) return this.getName().toLowerCase();

     return deviceID;
    }

    public String getID() {
        return deviceID;
    }


    public String getName() {
       if(midiDevice == null) return "no midi";
       if(name != null) return name;

       MidiDevice.Info info = midiDevice.getDeviceInfo();


       if(info != null) {
          return info.getName();
       }


      return "Unknown Device";
    }

    public void setName(String nm) {
        this.name = nm;
    }

}
