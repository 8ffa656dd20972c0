package com.solvato.sampledecks.main;

/** An event about a change of the sample player state, sent to the {@link SamplePlayerEventListener}s.*/
public class SamplePlayerEvent
{

	/** Event type of an event without a known reason.*/
	public static final int EVENT_UNKNOWN = -1;

	public static final int EVENT_SAMPLE_SLOT_PLAY = 1;
	public static final int EVENT_SAMPLE_SLOT_STOP = 2;
	public static final int EVENT_SAMPLE_LOADED = 3;
	public static final int EVENT_SAMPLE_UNLOADED = 4;
	public static final int EVENT_MODE_CHANGED = 5;
	public static final int EVENT_SAMPLE_SLOT_CHANGED = 6;
	public static final int EVENT_EDITED_SLOTCOUNT_CHANGED = 7;
	public static final int EVENT_SAMPLEBANK_LOADED = 8;


	/** default {@link #EVENT_UNKNOWN}.*/
	private int eventType = EVENT_UNKNOWN;

	/**
	 * Stays false for the no-argument and the type-with-user-object constructors; the other
	 * constructors pass true unless told otherwise.
	 */
	private boolean updateGUI = false;

	private SampleBankSlot sampleBankSlot;

	private Object userObject;

	public Object getUserObject()
	{
		return userObject;
	}

	public void setUserObject(Object userObject)
	{
		this.userObject = userObject;
	}
	public SampleBankSlot getSampleBankSlot()
	{
		return sampleBankSlot;
	}

	/** Creates an event without any reason description*/
	public SamplePlayerEvent()
	{

	}
	public SamplePlayerEvent(int eventType)
	{
		// An event not tied to any slot.
		this(null, eventType, true);
	}
	public SamplePlayerEvent(SampleBankSlot sampleBankSlot, int eventType)
	{
		this(sampleBankSlot, eventType, true);
	}
	public SamplePlayerEvent(SampleBankSlot sampleBankSlot, int eventType, boolean updateGUI)
	{
		this.sampleBankSlot = sampleBankSlot;
		this.eventType = eventType;
		this.updateGUI = updateGUI;
	}

	/**
	 * Carries no slot, and updateGUI stays false.
	 */
	public SamplePlayerEvent(int eventType, Object userObject)
	{
		this.eventType = eventType;
		this.userObject = userObject;
	}

	public int getEventType()
	{
		return this.eventType;
	}

	public String toString()
	{
		// Shows only the event type number.
		return "EVENT=" + eventType;
	}
}
