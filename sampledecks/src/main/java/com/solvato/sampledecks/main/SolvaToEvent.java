package com.solvato.sampledecks.main;

public final class SolvaToEvent {
	/**
	 * -1 means no type has been set.
	 */
	public int type = -1;
	/**
	 * Convenience attribute, to determine if the gui of player should update or not.
	 */
	private boolean updateGui;
	public SampleSlot slot;
	Object payload;

	/**
	 * Leaves updateGui false, unlike the constructors below, which set it to true.
	 */
	public SolvaToEvent() {
	}

	public SolvaToEvent(int i) {
		this(null, i, true);
	}

	public SolvaToEvent(SampleSlot slot2, int i) {
		this(slot2, i, true);
	}

	public SolvaToEvent(SampleSlot slot2, int i, boolean updateGui2) {
		this.slot = slot2;
		this.type = i;
		this.updateGui = updateGui2;
	}

	/**
	 * Always builds a type-5 event with the mode as payload. The int argument is not used.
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
