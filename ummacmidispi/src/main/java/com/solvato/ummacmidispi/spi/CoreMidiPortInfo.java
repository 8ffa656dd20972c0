/*
 * Describes one device entity to Java Sound. Its name is the model plus " - " plus the entity
 * name, its vendor is the manufacturer, its description is the entity name, and its version is
 * "1.0". It keeps the entity's input and output indices.
 */
package com.solvato.ummacmidispi.spi;

import com.solvato.ummacmidispi.CoreMidiDevice;

import javax.sound.midi.MidiDevice;

public final class CoreMidiPortInfo extends MidiDevice.Info {
	int	inputIndex;
	int	outputIndex;
	private String model;

	protected CoreMidiPortInfo(CoreMidiDevice device, String entityName, int inputIndex, int outputIndex) {
		super (device.getModel() + " - " + entityName, device.getManufacturer(), entityName,  "1.0");

		this.inputIndex = inputIndex;
		this.outputIndex = outputIndex;
		setModel(device.getModel());
	}

	/**
	 * Two infos match when both indices are equal and the names are equal. Vendor is ignored.
	 */
	private boolean matchesPort(CoreMidiPortInfo info) {
		if (inputIndex == info.inputIndex
				&&
			outputIndex == info.outputIndex
				&&
			this.getName().equals(info.getName())) {
			return true;
		}
		return false;
	}

	private String getModel() {
		return model;
	}

	private void setModel(String model) {
		this.model = model;
	}
}
