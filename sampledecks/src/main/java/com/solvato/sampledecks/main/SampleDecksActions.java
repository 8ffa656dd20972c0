/*
 * Lists the actions of the sample decks, each with an id, a display name and a description.
 * toString returns the display name.
 */
package com.solvato.sampledecks.main;

/**
 * The actions of the sample decks, each with id, display name and description.
 */
public enum SampleDecksActions
{
	ACTION_PLAY__STOP_SAMPLE("play_stop_sample_", "Play/Stop Sample",""),

	ACTION_PLAY_SAMPLE("play_sample_", "Play Sample",""),
	ACTION_STOP_SAMPLE("stop_sample_", "Stop Sample",""),
	ACTION_LED_ON("led_on", "LED On",""),
	ACTION_LED_OFF("led_off", "LED Off",""),
	ACTION_SELECT_SLOT("select_slot", "Select Slot","");

	public String id;
	public String name;
	public String description;

	private SampleDecksActions(String id, String name,String description)
	{
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String toString()
	{
		return this.name;
	}

}
