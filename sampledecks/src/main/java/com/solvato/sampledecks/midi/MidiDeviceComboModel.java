package com.solvato.sampledecks.midi;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * Combobox model for a list of MIDI devices. 
 */
public final class MidiDeviceComboModel implements ComboBoxModel {
    
    private int selectedIndex = 0;
    private ArrayList<String> deviceNames;
    private ArrayList<MidiDeviceWrapper> devices;
    private Object selectedItem = null;

    /**
     * Constructor.
     * @param midiDevices The list of MIDI devices.
     */
    public MidiDeviceComboModel(ArrayList<MidiDeviceWrapper> midiDevices) {
        this.devices = midiDevices;
        // With an empty list, nothing is selected (null).
        if(midiDevices.size() > 0)
            this.selectedItem = midiDevices.get(0);

        // Make Sure this Device got an Unique Identifier
        this.deviceNames = new ArrayList<String>(midiDevices.size());
        for (MidiDeviceWrapper device : midiDevices) {
            String defaultName = device.getDisplayName();

            if (deviceNames.contains(defaultName)) {
                // Counts earlier occurrences. The first "X" stays "X", the second becomes "X 2"
                // and the third becomes "X 3".
                int devNo = Collections.frequency(deviceNames, defaultName) + 1;
                device.displayName = defaultName + " " + devNo;
            } else {
                device.displayName = defaultName;
            }
            this.deviceNames.add(defaultName);
        }
    }
    
    /* (non-Javadoc)
     * @see javax.swing.ComboBoxModel#getSelectedItem()
     */
    @Override
    public final Object getSelectedItem() {
        return selectedItem;
    }

    /* (non-Javadoc)
     * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
     */
    @Override
    public final void setSelectedItem(Object anItem) {
        this.selectedItem = anItem;
    }

    /* (non-Javadoc)
     * @see javax.swing.ListModel#getSize()
     */
    @Override
    public final int getSize() {
        return devices.size();
    }

    /* (non-Javadoc)
     * @see javax.swing.ListModel#getElementAt(int)
     */
    @Override
    public final Object getElementAt(int index) {
        return devices.get(index);
    }

    /**
     * Unsupported implementation.
     * @param l Ignored listener.
     */
	@Override
	public final void addListDataListener(ListDataListener l) {
		/* ignore */
	}

    /**
     * Unsupported implementation.
     * @param l Ignored listener.
     */
	@Override
	public final void removeListDataListener(ListDataListener l) {
		/* ignore */		
	}
}
