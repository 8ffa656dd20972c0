/*
 * Event that EventDispatcher hands to PlayerListener objects. It carries an int type, an optional
 * slot and an update-GUI flag. The Mode constructor also stores its Mode as a payload.
 */
package com.solvato.sampledecks.main;

public final class SolvaToEvent {
	/**
	 * Stays -1 when the no-argument constructor is used.
	 */
	public int type = -1;
	/**
	 * Convenience attribute, to determine if the gui of player should update or not.
	 */
	private boolean updateGui;
	public SampleSlot slot;
	Object payload;

	public SolvaToEvent() {
	}

	public SolvaToEvent(int type) {
		this(null, type, true);
	}

	public SolvaToEvent(SampleSlot slot, int type) {
		this(slot, type, true);
	}

	public SolvaToEvent(SampleSlot slot, int type, boolean updateGui) {
		this.slot = slot;
		this.type = type;
		this.updateGui = updateGui;
	}

	/**
	 * Always sets type to 5 and ignores the int argument. updateGui keeps its default of false
	 * here.
	 */
	public SolvaToEvent(int i, Mode userObject) {
		this.type = 5;
		this.payload = userObject;
	}

	@Override
	public final String toString() {
		return "EVENT=" + type;
	}
}
