/*
 * An icon that stands for a MIDI device in the setup UI. It wraps either a device or an identifier
 * string and swaps between a connected and a not-connected picture. It builds its display text and
 * identifier from the device info, with placeholders when the device or its info is missing.
 */
package com.solvato.sampledecks.midi;

import java.net.URL;

import javax.sound.midi.MidiDevice;
import javax.swing.ImageIcon;

public class SetupMidiDevice extends ImageIcon implements SetupMidiDevice_IF {

	
	private MidiDevice midiDevice;
	private String deviceID;
	private URL picURLConnected;
	private URL picURLNotConnected;
	
	private String deviceUMID;

	/**
	 * The device stays null here; deviceID is resolved through the controller from the given
	 * identifier.
	 */
	public SetupMidiDevice(String umID) {
		deviceUMID = umID;	
		deviceID = MidiController.getInstance().getMidiDeviceIdentifier(deviceUMID);
	}	
	
	public String getDeviceUMID() {
		return deviceUMID;
	}
	
	/**
	 * deviceID becomes the lower-cased device name; a null device or missing info leaves it null.
	 */
	public SetupMidiDevice(MidiDevice midiDevice) {
		this.midiDevice = midiDevice;
		if(midiDevice!= null && midiDevice.getDeviceInfo()!=null)
			deviceID = midiDevice.getDeviceInfo().getName().toLowerCase();
	}

	/**
	 * Loads the picture again on each call. Nothing changes while the URL is unset.
	 */
	public void showPicConnected() {
		if(picURLConnected!=null)
			setImage(new ImageIcon(picURLConnected).getImage());
	}
	
	public void showPicNotConnected() {
		if(picURLNotConnected!=null)
			setImage(new ImageIcon(picURLNotConnected).getImage());
	}

	public void setPicURLConnected(URL imageURL) {
		this.picURLConnected = imageURL;
	}

	public void setPicURLNotConnected(URL imageURL) {
		this.picURLNotConnected = imageURL;
	}

	/**
	 * Formats "vendor name - description(version)", or "no midi" when no device is set.
	 */
	public String toString() {
		if(midiDevice == null)
			return "no midi";
		if(midiDevice.getDeviceInfo()!=null)
			return getVendor()+" "+getName()+" - "+getDescription()+"("+getVersion()+")";
		else
			return "Unknown Device";
	}
	
	public MidiDevice getMidiDevice() {
		return midiDevice;
	}

	/**
	 * Returns null without a device and "?" when the device has no info; the same holds for
	 * getVendor and getDescription.
	 */
	public String getVersion() {
		if(midiDevice == null)
			return null;
		MidiDevice.Info info = midiDevice.getDeviceInfo();
		if(info!=null)
			return info.getVersion();
		else
			return "?";
	}

	public String getVendor() {
		if(midiDevice == null)
			return null;
		MidiDevice.Info info = midiDevice.getDeviceInfo();
		if(info!=null)
			return info.getVendor();
		else
			return "?";
	}
	
	public void setMidiDevice(MidiDevice midiDevice) {
		this.midiDevice = midiDevice;
	}

	public String getDescription() {
		if(midiDevice == null)
			return null;
		MidiDevice.Info info = midiDevice.getDeviceInfo();
		if(info!=null)
			return info.getDescription();
		else
			return "?";
	}

	/**
	 * The stored ID is used only while no device is set. Otherwise the ID is the device's current
	 * name in lower case, so it follows any device set later. With neither a device nor an ID, the
	 * result is "no midi".
	 */
	public String getDeviceID() {
		if(deviceID!=null && midiDevice == null)
			return deviceID;
		return getName().toLowerCase();
	}

	/**
	 * The raw stored ID, which may be null, unlike getDeviceID.
	 */
	public String getID() {
		return deviceID;
	}	

	public String getName() {
		if(midiDevice == null)
			return "no midi";
		MidiDevice.Info info = midiDevice.getDeviceInfo();
		if(info!=null)
			return info.getName();
		else
			return "Unknown Device";
	}
}
