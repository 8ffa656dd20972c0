package com.solvato.ummacmidispi.spi;

import com.solvato.ummacmidispi.CoreMidiDevice;
import com.solvato.ummacmidispi.MidiSYS;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public class CoreMidiProvider extends MidiDeviceProvider {
	private static MidiDevice.Info[] infos;
	private static MidiDevice[] devices;

	/**
	 * Two passes over the same entities: the first counts, the second fills. Both must apply the
	 * same filter, or infoIndex runs past the arrays. Java 9 and later create a provider at every
	 * MidiSystem call, so the lists are built once and shared: an Info from one call stays known.
	 */
	public CoreMidiProvider() {
		if (infos != null) {
			return;
		}
		int infoIndex = 0;
		int portCount;
		int entityIndex;

		CoreMidiDevice coreDevices[] = MidiSYS.listDevices();

		// find the number of entities available in all of the devices and
		// entities attached to the system
		portCount = 0;
		for (int idx = 0; idx < coreDevices.length; idx++) {
			for (entityIndex = 0; entityIndex < coreDevices[idx].getNumberOfEntities(); entityIndex++) {
				if (coreDevices[idx].getEntity(entityIndex) != null) {
					// An entity counts only if it has an input or an output; -1 marks a missing
					// direction.
					if (coreDevices[idx].getEntity(entityIndex).inputIndex() != -1 || coreDevices[idx].getEntity(entityIndex).outputIndex() != -1)
						portCount++;
				}
			}
		}

		infos = new MidiDevice.Info[portCount];
		devices = new MidiDevice[portCount];
		// create an array of all of available devices and entities
		for (int idx = 0; idx < coreDevices.length; idx++) {
			CoreMidiDevice cmd = coreDevices[idx];
			for (entityIndex = 0; entityIndex < coreDevices[idx].getNumberOfEntities(); entityIndex++) {
				if (cmd.getEntity(entityIndex) != null) {
					if (cmd.getEntity(entityIndex).inputIndex() != -1 || cmd.getEntity(entityIndex).outputIndex() != -1) {
						infos[infoIndex] = new CoreMidiPortInfo(cmd, cmd.getEntityName(entityIndex), cmd.getInputIndex(entityIndex), cmd.getOutputIndex(entityIndex));
						devices[infoIndex] = new MidiPortDevice(infos[infoIndex]);
						infoIndex++;
					}
				}
			}
		}
	}

	@Override
	public MidiDevice.Info[] getDeviceInfo() {
		return infos;
	}

	@Override
	public MidiDevice getDevice(MidiDevice.Info info) {
		// infos[i] and devices[i] belong together; an Info from elsewhere yields null.
		for (int i = 0; i < infos.length; i++) {
			if (info.equals(infos[i])) {
				return devices[i];
			}
		}
		return null;
	}

}
