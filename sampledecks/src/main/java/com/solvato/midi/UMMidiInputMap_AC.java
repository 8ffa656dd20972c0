/*
 * Base for MIDI key maps kept in a file named after the map with a .umm extension under
 * res/keymaps/. The constructor loads that file when it exists; otherwise it has the subclass
 * build defaults through createDefaultMap and then calls save.
 */
package com.solvato.midi;

import java.io.File;
import java.util.HashMap;

abstract public class UMMidiInputMap_AC
{

	/** Constants */
	public static int MIDI_PITCH_BEND = 224; // 0xE0
	public static int MIDI_CC = 176; // 0xB0
	public static int MIDI_NOTE_ON = 144; // 0x90
	public static int MIDI_NOTE_OFF = 128; // 0x80

	protected File file;
	
	protected HashMap map;

	protected String name;
	protected String path="res/keymaps/";

	public UMMidiInputMap_AC(String name)
	{
		this.name = name;
		this.file = new File(path+name+".umm");

		if (file.exists())
		{
			load();
		} else
		{
			createDefaultMap();
			save();
		}
	}

	protected abstract void createDefaultMap();

	public void load()
	{

	}

	public void save()
	{

	}

	public void put(MidiStroke e, MidiAction action)
	{
		e.setAction(action);
		// Each stroke is stored as both key and value, so a later lookup with an equal stroke
		// returns the stored instance that carries the action.
		map.put(e,e);
	}

	public MidiStroke getMidiStroke(MidiStroke e)
	{
		return (MidiStroke) map.get(e);
	}

	public String getActionMapKey(MidiStroke e)
	{
		return (String) map.get(e.getID());
	}


}
