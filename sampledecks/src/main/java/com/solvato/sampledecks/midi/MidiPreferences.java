/*
 * Persists MIDI settings in the inherited userPrefs store under the string keys at the end of the
 * class, and all access goes through the getInstance singleton. The input device is stored by name
 * and turned back into a MidiDevice by MidiManager.findDevice on every read, so a device that is
 * missing or has no transmitters reads back as null.
 */
package com.solvato.sampledecks.midi;

import com.solvato.util.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

import javax.sound.midi.MidiDevice;

public class MidiPreferences extends UMPreferences {

    /**
     * Stores the controller's class name, or "" for null; getMidiConfiguration reads it back with
     * "" as its default.
     */
    public void setMidiController(Class midiController) {
        if (midiController != null)
            userPrefs.put(PRP_MIDI_CONTROLLER, midiController.getName());
        else
            userPrefs.put(PRP_MIDI_CONTROLLER, "");
    }
    
    /**
     * Only the device info name is stored; "" marks no device, and getMidiInputDevice treats that
     * the same as a missing key.
     */
    public void setMidiInputDevice(MidiDevice midiDevice) {
        if (midiDevice == null)
        	userPrefs.put(PRP_MIDI_INPUT_DEVICE, "");
        else
        	userPrefs.put(PRP_MIDI_INPUT_DEVICE, midiDevice.getDeviceInfo().getName());
    }


    /* (non-Javadoc)
     * @see com.solvato.util.UMPreferences#createDefaultPreferences()
     */
    @Override
    public void createDefaultPreferences() {
    	// The reset clears the controller and rewrites the input device through a lookup: a stored
    	// name that still resolves to a transmitting device is kept, and any other name becomes
    	// "".
    	setMidiController(null);
    	setMidiInputDevice(getMidiInputDevice());
    }

    /**
     * Returns the singleton instance of the preferences.
     * 
     * @return
     */
    public static synchronized MidiPreferences getInstance() {
        if (instance == null) {
            instance = new MidiPreferences();
        }
        return instance;
    }
    
    public MidiDevice getMidiInputDevice() {
    	String deviceName;
    	if((deviceName = userPrefs.get(PRP_MIDI_INPUT_DEVICE, null)) == null)
    		return null;
    	if(deviceName.equals(""))
    		return null;
    	
    	// Each call queries MidiSystem again, so the result can change between calls as devices
    	// are connected or removed.
    	return MidiManager.findDevice(deviceName, false);
    }

    /* (non-Javadoc)
     * @see com.solvato.util.UMPreferences#getKeyCount()
     */
    @Override
    public int getKeyCount() {
        return 2;
    }
    
    public String getMidiConfiguration() {
    	return userPrefs.get(PRP_MIDI_CONTROLLER, "");
    }

    /* (non-Javadoc)
     * @see com.solvato.util.UMPreferences#preferenceChange(java.util.prefs.PreferenceChangeEvent)
     */
    @Override
    public void preferenceChange(PreferenceChangeEvent evt) {
    }

	/**
	 * This getter and the other index getters return 0 when nothing has been stored.
	 */
	public int midi_getManualMidiDeviceIndex() {
        return userPrefs.getInt(PRP_MIDI_MAN_MIDIDEVICE, 0);
	}

	public void midi_setManualMidiDeviceIndex(int index) {
        userPrefs.putInt(PRP_MIDI_MAN_MIDIDEVICE, index);
	}

	public int midi_getManualMidiMapIndex() {
        return userPrefs.getInt(PRP_MIDI_MAN_MIDIMAP, 0);
	}

	public void midi_setManualMidiMapIndex(int index) {
        userPrefs.putInt(PRP_MIDI_MAN_MIDIMAP, index);
	}

	public void midi_setMidiDeviceIndex(int selectedIndex) {
        userPrefs.putInt(PRP_MIDI_MIDIDEVICE, selectedIndex);
	}

	public int midi_getMidiDeviceIndex() {
        return userPrefs.getInt(PRP_MIDI_MIDIDEVICE, 0);
	}
	
    public void setSendSysexMessageAfterStart(boolean sendSysexMessage) {
        userPrefs.putBoolean(PRP_SYSEXAFTERSTART, sendSysexMessage);
    }

    /**
     * Defaults to not sending; getSysexMessage defaults to "", which MidiManager.sendSysex returns
     * on without sending.
     */
    public boolean isSendSysexMessageAfterStart() {
        return userPrefs.getBoolean(PRP_SYSEXAFTERSTART, false);
    }

    public void setSysexMessage(String sysexMessage) {
        userPrefs.put(PRP_SYSEX, sysexMessage);
    }

    public String getSysexMessage() {
        return userPrefs.get(PRP_SYSEX, "");
    }

    /**
     * Created on the first getInstance call; the private constructor stops other code from
     * creating a second store.
     */
    private static MidiPreferences instance;
    
    private MidiPreferences() {
        /** default constructor */ 
    };

    public final static String PRP_MIDI_CONTROLLER = "midi.controller";
    public final static String PRP_MIDI_INPUT_DEVICE = "midi.input_device";
	public static final String PRP_MIDI_MAN_MIDIDEVICE = "midi.manual.mididevice";
	public static final String PRP_MIDI_MAN_MIDIMAP = "midi.manual.midimap";
	public static final String PRP_MIDI_MIDIDEVICE = "midi.mididevice";
	public static final String PRP_SYSEXAFTERSTART = "midi.sendsysexafterStart";
	public static final String PRP_SYSEX = "midi.sysex";

}
