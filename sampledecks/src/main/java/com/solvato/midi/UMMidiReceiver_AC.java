package com.solvato.midi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.ActionMap;

/**
 * A MIDI Receiver Adapter Class.
 * <p>
 * Als Hilfestellung für die Implementation einer eigenen Receiver Klasse.
 *
 */
public abstract class UMMidiReceiver_AC implements Receiver
{

	/** definitions for MIDI meta data */
	/** unique user defined ID string for module configuration */
	public static String DEVICE_UM_ID_MANUAL = "manual";
	/** defined value for empty device name */
	public static String DEVICE_NAME = "No Device";
	/** defined value for empty SolvaTo device ID name */
	public static String DEVICE_UM_ID = "no_device";

	/** A MidiInputMap object that hold the keys for the MIDI controller */
	protected UMMidiInputMap_AC midiInputMap;
	protected ActionMap actionMap;

	protected Logger logger = Logger.getLogger(getClass().getName());

	protected HashMap<String,Long> doubleActions;

	protected long timestamp = 0l;

	/** List for all current MIDI Events */
	protected ArrayList<MidiStroke> midiStrokeList = new ArrayList<MidiStroke>();
	
	protected boolean cleanUped = false;

	protected UMMidiReceiver_AC()
	{
	}

	/**
	 * Holt die aktuelle Liste mit MIDI Events.
	 */
	public ArrayList<MidiStroke> getMidiStrokeList()
	{
		return midiStrokeList;
	}

	/**
	 * Diese Methode hat nicht wirklich was mit dem Reiceiver zu tun, aber implementiert
	 * wird die Methode in der Receiver Klasse
	 */
	public abstract ActionMap getActionMap();

	/**
	 * Verarbeitet ein empfangenes MIDI Event zusammen mit seinem Timestamp.
	 **/
	public abstract void send(MidiStroke midiStroke,long timestamp);

	/**
	 * Turns all MIDI LEDS off.
	 */
	public void turnOffAllLEDs()
	{
		// For each controller type, this covers first constructor arguments 0 to 2 and every data1
		// value from 0 to 127. That is 3 × 128 = 384 messages per type, each with data2 set to 0.
		for (MidiCommand ct : MidiCommand.values())
			for (int i=0; i < 3; i++)
			{
				MidiStroke ms = new MidiStroke(i, ct.status);
				for (int j=0; j<=127;j++)
				{
					ms.setData1(j);
					sendMidiOut(ms,false);
				} // j
			} // i
	}

	/**
	 * Once cleanUped is set this does nothing. The passed stroke is changed in place: data2
	 * becomes 127 when ledOn is true and 0 otherwise. Send failures are logged and never reach the
	 * caller.
	 */
	protected void sendMidiOut(MidiStroke midiStroke, boolean ledOn)
	{
		if (!cleanUped)
		{
			if (midiStroke==null)
				return;

			if (ledOn)
				midiStroke.setData2(127);
			else
				midiStroke.setData2(0);

			try
			{
				// The timestamp comes from the receiver's own counter, not from a clock.
				send(midiStroke.getShortMessage(),getNextTimeStamp());
			} catch (Exception ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
		}
	}

	// Implementation of Interface Receiver

	/**
	 * Wird automatisch aufgerufen, wenn ein neues MIDI-Event vom Controller anliegt.
	 *
	 * @param message
	 * @param timeStamp
	 */
	@Override
	public void send(MidiMessage message, long timeStamp)
	{
		// Only ShortMessage is handled. SysexMessage and MetaMessage are not ShortMessage
		// subclasses, so they are dropped without notice.
		if (!(message instanceof ShortMessage)) return;

		ShortMessage shortMessage = (ShortMessage)message;

		MidiStroke midiEvent = new MidiStroke(shortMessage);

		midiEvent.setTime(timeStamp);

		send(midiEvent,timeStamp);
	}

	/**
	 * The counter is incremented before it is returned, so the first value is 1 and values only
	 * grow.
	 */
	public long getNextTimeStamp()
	{
		return ++timestamp;
	}


}
