/*
 * Combo box model over a fixed list of manual MIDI device setups. The selection is held as the
 * object itself, and listener registration is ignored, so later changes to the list are not
 * announced.
 */
package com.solvato.sampledecks.midi;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class MidiDevicesComboBoxModel implements ComboBoxModel {

	private ArrayList<SetupMidiDeviceManual> midiDevices;
	
	private int selectedIndex = 0;
	
	private Object selectedObject = null; 

	private ArrayList<String> soundcardNames;

	public MidiDevicesComboBoxModel(ArrayList<SetupMidiDeviceManual> midiDevices) {
		this.midiDevices = midiDevices;
		
		if(midiDevices.size()>0) {
			selectedObject = midiDevices.get(0);			
		}

		// Holds the original names seen so far, so that duplicates can be counted.
		soundcardNames = new ArrayList<>(midiDevices.size());

		for(SetupMidiDeviceManual midiDevice: midiDevices) {
			String name = midiDevice.getName();
			String finalName = name;
			// Three devices named "X" become "X", "X 2" and "X 3". Each original "X" is added to
			// soundcardNames, so its frequency grows to 1 and then 2.
			if(soundcardNames.contains(name)) {
				int i = Collections.frequency(soundcardNames, name);
				finalName = name+" "+(i+1);
			}
			soundcardNames.add(name);
			midiDevice.setName(finalName);
		}
	}

	public Object getSelectedItem() {
		return selectedObject;
	}

	public void setSelectedItem(Object object) {
		this.selectedObject = object;
	}

	public void addListDataListener(ListDataListener listener) {
	}

	public Object getElementAt(int index) {
		return midiDevices.get(index);
	}

	public int getSize() {
		return midiDevices.size();
	}

	public void removeListDataListener(ListDataListener listener) {
	}

}
