/*
 * Three notification kinds, each with an id equal to its declaration position and a display name
 * that toString returns.
 */
package com.solvato.model.pn;

public enum NotificationType
{
	SYSTEM(0,"System"), BEAT(1,"Beat"), USER(2,"User");

	public int id;
	public String name;

	private NotificationType(int id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public static NotificationType valueOf(int i)
	{
		// The id is used as an index into values(), so an out-of-range number such as 3 or -1
		// falls back to SYSTEM.
		if (i >= 0 && i < NotificationType.values().length)
		{
			return NotificationType.values()[i];
		} else
		{
			return NotificationType.SYSTEM;
		}
	}
	
	@Override
	public String toString()
	{
		return name;
	}

};
