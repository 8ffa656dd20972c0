/*
 * Enumerates control actions, each holding an id string, a display label and a description.
 * toString returns the label, so wherever a constant is rendered as text the label shows, not the
 * constant name.
 */
package com.solvato.sampledecks.main;

public enum ControlAction {
	ACTION_PLAY__STOP_SAMPLE("play_stop_sample_","Play/Stop Sample", ""),
	ACTION_PLAY_SAMPLE("play_sample_","Play Sample", ""),
	ACTION_STOP_SAMPLE("stop_sample_","Stop Sample", ""),
	ACTION_LED_ON("led_on", "LED On", ""), 
	ACTION_LED_OFF("led_off", "LED Off", ""),
	ACTION_SELECT_SLOT("select_slot","Select Slot", "");
	private String description;
	private String label;
	public String actionId;

	private ControlAction(String actionId, String label, String description) {
		this.actionId = actionId;
		this.label = label;
		this.description = description;
	}

	@Override
	public final String toString() {
		return label;
	}
}
