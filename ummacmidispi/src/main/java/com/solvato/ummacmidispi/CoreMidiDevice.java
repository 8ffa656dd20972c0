/*
 * Builds a device record from an info string that MidiEntity.parse turns into a key table, using
 * "unknown" for missing text keys and 0 for missing counts. The entity array is sized from the
 * "numEnt" value and then filled slot by slot through addEntity. The accessor methods read entries
 * from that array by index.
 */
package com.solvato.ummacmidispi;

import java.util.Hashtable;

public class CoreMidiDevice {
	private String 				name;
	private String 				model;
	private String 				manufacturer;
	private int 				index;
	private	String 				id;
	private int 				numberOfEntities;
	private MidiEntity[]		entities;
	
	CoreMidiDevice(String info) {
		name = "unknown";
		model = "unknown";
		manufacturer = "unknown";
		id = "unknown";
		
		Hashtable infoTable = MidiEntity.parse(info);
		
		if (infoTable.get("name") != null) {
			name = (String)infoTable.get("name");
		}
		if (infoTable.get("model") != null) {
			model = (String)infoTable.get("model");
		}
		if (infoTable.get("manufacturer") != null) {
			manufacturer = (String)infoTable.get("manufacturer");
		}
		if (infoTable.get("index") != null) {
			// Integer.parseInt is not guarded here, so a non-numeric "index" or "numEnt" value
			// throws NumberFormatException out of the constructor.
			index = Integer.parseInt((String)infoTable.get("index"));
		}
		if (infoTable.get("numEnt") != null) {
			numberOfEntities = Integer.parseInt((String)infoTable.get("numEnt"));
		}
		if (infoTable.get("id") != null) {
			id = (String)infoTable.get("id");
		}
		
		// When "numEnt" is absent the count stays 0 and the array is empty, so every later
		// addEntity call is discarded.
		entities = new MidiEntity[numberOfEntities];
	}

	void addEntity(int index, String name, int inputIndex, int outputIndex) {
		// An index outside 0 to numberOfEntities-1, or any exception from the MidiEntity
		// constructor, is swallowed by the empty catch, and that slot stays null.
		try {
			entities[index] = new MidiEntity(name, inputIndex, outputIndex);
		} catch (Exception e) {}
	}

	@Override
	public String toString() {
		return String.format("Device: %d, Name: %s, Manufacturer: %s, Model: %s, noOfEntities: %s", index, name, manufacturer, model, entities);
	}

	public String getName() {
		return this.name;
	}
	public String getModel() {
		return this.model;
	}
	public String getManufacturer() {
		return this.manufacturer;
	}
	public String getID() {
		return this.id;
	}
	public int getNumberOfEntities() {
		return numberOfEntities;
	}
	/**
	 * Slots never filled by addEntity return null, so callers must check for null before use, as
	 * CoreMidiProvider does.
	 */
	public MidiEntity getEntity(int n) {
		return entities[n];
	}
	public String getEntityName(int n) {
		// On an unfilled slot this throws NullPointerException, and so do the two index getters
		// below.
		return entities[n].entityName();
	}
	public int getInputIndex(int n) {
		return entities[n].inputIndex();
	}
	public int getOutputIndex(int n) {
		return entities[n].outputIndex();
	}

}
