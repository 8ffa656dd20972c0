/*
 * Manages the application's single link to MIDI hardware: it opens the input device named in
 * MidiPreferences, opens an output device with the same name, routes input through a
 * KeymapHandler, and sends short and SysEx messages out. startMidi drives this sequence, and the
 * order matters because the output is chosen by matching the name of the already-open input. The
 * input device, output device and cached output receiver are shared state that the open methods
 * replace, closing the previous device first. toggleLearn runs a background sweep that repeatedly
 * sends one stroke with falling data2 values until it is stopped.
 */
package com.solvato.sampledecks.midi;

import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.midi.keymap.KeymapHandler;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;
import javax.swing.SwingWorker;

public final class MidiManager implements PreferenceChangeListener {

    /**
     * Created lazily by getInstance, whose constructor registers this object as a listener on the
     * MidiPreferences singleton, so one listener exists for the life of the process.
     */
    private static MidiManager instance = null;

    /**
     * Set by installReceiver; once set, getInputReceiver returns it in preference to any device
     * receiver.
     */
    private MidiActionReceiver midiReceiver;
    private MidiDevice outputDevice;
    private MidiDevice inputDevice;
    /**
     * Cached by openOutput; sendMessage and sendSysex both return without sending while this is
     * null.
     */
    private Receiver outputReceiver;

    private MidiManager() {
        logger = Logger.getLogger(getClass().getName());      
    	preferences = MidiPreferences.getInstance();
    	preferences.addPreferencesChangeListener(this);
    }

    public static synchronized MidiManager getInstance() {
        if (instance == null)
            instance = new MidiManager();
        
        return instance;
    }

	/**
	 * Only logs the changed key and its new value; a preference change does not reopen any device.
	 */
	@Override
	public final void preferenceChange(PreferenceChangeEvent evt) {
		logger.info(evt.getKey() + "=" + evt.getNewValue());
		evt.getKey();
	}
    
    /**
     * find a specific input-capable device by name.
     * */
    public static MidiDevice findDevice(String deviceName, boolean outputDevice) {
    	MidiDevice.Info[] mdi = MidiSystem.getMidiDeviceInfo();
    	MidiDevice device = null;
    	// Matches the exact MidiDevice.Info name and returns the first match whose device offers
    	// transmitters (-1 means unlimited, so any nonzero count qualifies); a match that throws
    	// MidiUnavailableException is skipped, and null means no device qualified.
    	for (int i = 0; i < mdi.length; i++) {
        	logger.info("MidiDevice " + i + ": " +  mdi[i]);
    		
    		if(mdi[i].getName().equals(deviceName)) {
    			try {
    				device = MidiSystem.getMidiDevice(mdi[i]);
    				boolean bAllowsInput = (device.getMaxTransmitters() != 0);
    				device.getMaxReceivers();

    				if(bAllowsInput)
    					return MidiSystem.getMidiDevice(mdi[i]);
				} catch (MidiUnavailableException e) {
				}
    		}
    	}
    	
    	return null;
	}
    
    /**
     * Returns all MIDI devices that provide transmitters, except the
     * real-time sequencer.
     * 
     * @return
     */
    public static ArrayList<MidiDevice> listInputDevices() {
        ArrayList<MidiDevice> midiDevices = new ArrayList<MidiDevice>();

        for (MidiDevice.Info midiInfo : MidiSystem.getMidiDeviceInfo()) {
        	System.out.println("midiInfo = " + midiInfo);
            try {
                MidiDevice midiDevice = MidiSystem.getMidiDevice(midiInfo);
                String className = midiDevice.getClass().getName();
                // Nonzero includes -1, which javax.sound.midi uses for an unlimited number of
                // transmitters.
                boolean result = midiDevice.getMaxTransmitters() != 0;
                // The Java real-time sequencer also transmits, so it is excluded by class name to
                // keep it out of the input list; a device that throws is logged and skipped.
                if (result && !className.equals("com.sun.media.sound.RealTimeSequencer")) {
                    midiDevices.add(midiDevice);
                }
            } catch (Exception e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return midiDevices;
    }
    
    /**
     * Returns all MIDI devices that provide receivers.
     * 
     * @return
     */
    private static ArrayList<MidiDevice> listOutputDevices() {
        ArrayList<MidiDevice> midiDevices = new ArrayList<MidiDevice>();

        for (MidiDevice.Info midiInfo : MidiSystem.getMidiDeviceInfo()) {
            try {
                MidiDevice midiDevice = MidiSystem.getMidiDevice(midiInfo);
                // No device is filtered out here, so the list can include any device that accepts
                // receivers.
                boolean result = midiDevice.getMaxReceivers() != 0;
                if (result) {
                    midiDevices.add(midiDevice);
                }
            } catch (Exception e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return midiDevices;
    }

    /**
     * Returns the installed handler if there is one, otherwise the receiver attached to a
     * transmitter of the input device, or null when there is no input device or it cannot supply a
     * transmitter.
     */
    public final Receiver getInputReceiver() {
        if (midiReceiver != null) {
            return midiReceiver;
        }
        try {
            if (inputDevice == null) 
                return null;
            else
                return inputDevice.getTransmitter().getReceiver();
        }
        catch (MidiUnavailableException e) {
            logger.log(Level.WARNING, "", e);
        }
        return null;
    }

    public final Receiver getOutputReceiver() {
        if (outputReceiver != null) {
            return outputReceiver;
        }
        return null;
    }

    /**
     * The input is opened first because openMatchingOutput looks for an output with the input's
     * name, and the SysEx is sent last so it goes through the newly opened output. With no input
     * configured, openInput still returns true, so the relay is attached and installReceiver only
     * stores the handler and logs.
     */
    public final void startMidi() {
    	boolean bInputAvailable = openConfiguredInput();
    	openMatchingOutput();

    	if(bInputAvailable)
    		attachMidiRelay();
		if(preferences.isSendSysexMessageAfterStart())
			sendSysex(preferences.getSysexMessage());
		started  = true;
    }

	private boolean openConfiguredInput() {
		MidiDevice inPort = preferences.getMidiInputDevice();

		return openInput(inPort);
	}

    /**
     * Closes the current input port and opens the given one.
     */
    private boolean openInput(MidiDevice midiPort) {
    	// Stays true when midiPort is null or already open; only an exception while opening the
    	// new port makes it false, because a failing close is caught separately.
    	boolean succ = true;
        try {
            if (inputDevice != null) {
                /*
                 * Close the old Port!
                 */
                try {
                    inputDevice.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "", e);
                }
                logger.info("Midi-Inport ("+inputDevice.getDeviceInfo().getName()+" closed");
            }

            inputDevice = midiPort;
            // If midiPort is the device just closed above, isOpen is now false, so the same device
            // is reopened.
            if (inputDevice != null && inputDevice.isOpen() == false) {
                inputDevice.open();
            	logger.info("Midi-Inport ("+inputDevice.getDeviceInfo().getName()+" opened");
                succ = true;
            }
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "", e);
            succ = false;
        }
        return succ;
    }
    
    /*
     * Try to open the output matching the already-opened input.
     */
	private boolean openMatchingOutput() {
		ArrayList<MidiDevice> outputDevices = listOutputDevices();

		// The first output whose name equals the input's is opened; with no input device or no
		// same-named output, false is returned and any earlier output stays as it was.
		for (MidiDevice midiDevice : outputDevices) {
	            if(inputDevice != null && inputDevice.getDeviceInfo().getName().equals(midiDevice.getDeviceInfo().getName())) {
	            	System.out.println("midiDevice = " + midiDevice.getDeviceInfo());
	            	return openOutput(midiDevice);
	            }
		}
		return false;
	}

	private boolean openOutput(MidiDevice midiPort) {
    	boolean succ = true;
        try {
            if (outputDevice != null) {
                /*
                 * Close the old Port!
                 */
                try {
                    outputDevice.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "", e);
                }
                logger.info("Midi-Outport ("+outputDevice.getDeviceInfo().getName()+" closed");
            }

            outputDevice = midiPort;
            outputDevice.open();
            this.outputReceiver = outputDevice.getReceiver();
        	logger.info("Midi-Output ("+outputDevice.getDeviceInfo().getName()+" opened");
            succ = true;
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "", e);
            succ = false;
        }       
        return succ;
    }

	private void attachMidiRelay() {
		// A new KeymapHandler bound to this manager is built on each call and replaces the
		// previous one in midiReceiver.
		KeymapHandler keymapHandler = new KeymapHandler(this);
		installReceiver(keymapHandler);
	}
    
    /**
     * Installs the given Receiver for inputport. this receiver will now receive
     * all midi messages from the inputport (i.e. controller). For generating
     * outgoing messages, please use the sendMessage()-method
     * 
     * @param receiver
     */
    private void installReceiver(KeymapHandler receiver) {
        // Stored before the device check, so getInputReceiver returns the handler even when no
        // input device is open.
        midiReceiver = receiver;
        if (inputDevice != null) {
            try {
                Transmitter transmitter = inputDevice.getTransmitter();
                if (transmitter != null) {
                    Receiver receiver2 = transmitter.getReceiver();
                    if (receiver2 != null) {
                        // Any receiver already attached to this transmitter is closed before the
                        // handler takes its place.
                        receiver2.close();
                    }
                    transmitter.setReceiver(receiver);
                }
                else {
                    logger.warning("No Transmitter available (NULL)");
                }
            }
            catch (MidiUnavailableException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        else {
            logger.info("Midi-InPort is null!");
        }
    }
    
    /**
     * MidiDeviceWrapper uses this as the sort key for a wrapper whose device is null.
     */
    public static String getMidiConfigName() {
    	return MidiActionReceiver.noDeviceName;
    }
    
    // this is the "global timestamp" for midi messages
    private long sequenceNumber = 0;    
    /**
     * Pre-increment, so the first message sent carries timestamp 1, the next 2, and so on; the
     * value counts messages sent.
     */
    private long nextSequenceNumber() {
        return ++sequenceNumber;
    }
    
    /**
     * Send a MIDI message to MIDI device.
     * */
    public final void sendMessage(MidiMessage message) {
        if(outputReceiver == null)
        	return;
        try {
            // A null message is ignored, and send failures are logged rather than thrown to the
            // caller.
            if (null != message) { 
                outputReceiver.send(message, nextSequenceNumber());
            }
        } 
        catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
    }
    
    private Properties properties = null;
    
    private MidiPreferences preferences;

    private boolean started = false;
    
    private static Logger logger = Logger.getLogger(MidiManager.class.getName());

    public final void sendSysex(String sysexmsg) {
		if(sysexmsg==null || sysexmsg.length() <= 0)
    		return;

    	// The text is hex with optional spaces in either case, and each pair of characters becomes
    	// one byte, e.g. "F0 7E F7" becomes "f07ef7" and then the three bytes 0xF0, 0x7E, 0xF7.
    	// Because len is the length divided by two, an odd trailing character is dropped, and any
    	// pair that is not hex ends the method with nothing sent.
    	sysexmsg = sysexmsg.toLowerCase();
    	sysexmsg = sysexmsg.replace(" ", "");
		int len = sysexmsg.length()/2;
		byte[] bytes = new byte[len]; 

    	for(int i=0;i<len;i++) {
    		try {
				byte byt = (byte)(Integer.parseInt(sysexmsg.substring(i<<1, (i<<1)+2), 16));
				bytes[i]=byt;
			} catch (Exception e) {
				System.out.println("e = " + e);
				return;
			} 
    	}
    	
    	SysexMessage sm=new SysexMessage();

        try {
			sm.setMessage(bytes, bytes.length);
		} catch (InvalidMidiDataException e) {
            // Invalid SysEx data is only logged here; execution continues to the send below.
            logger.log(Level.WARNING, "", e);
		}

        if(outputReceiver == null)
        	return;
        // A timestamp of -1 means no timestamp, so SysEx messages do not advance sequenceNumber.
        outputReceiver.send(sm, -1);
    }
    
    private SwingWorker learnWorker;
    /**
     * Holds the same object passed to toggleLearn, so it carries whichever data2 value was sent
     * most recently.
     */
    MidiStroke lastLearnedStroke; 
    /**
     * Written by MidiActionReceiver when an incoming stroke matches a binding with a Data2
     * wildcard and its version check passes; -1 means no value has been recorded.
     */
    public int learnedData2 = -1;

    public boolean learnActive = false;
    private boolean learning = false;

    /**
     * Starts sending the stroke with descending data2 values, or stops that
     * and returns the last stroke sent.
     */
    public final MidiStroke toggleLearn(final MidiStroke ms) {
    	// A call with a non-null stroke while idle starts a sweep; a later call, or a call with
    	// null, stops it. Cancelling interrupts the sleep, so the loop exits through the catch,
    	// and the stroke is returned at its last sent data2. Null comes back if no sweep was ever
    	// started.
    	if(learning || ms == null) {
    		if(learnWorker == null)
    			return null;
    		
        	learnWorker.cancel(true);
    		learning = false;
    		return lastLearnedStroke;
    	}

        learning = true;
        learnWorker = new SwingWorker() {
            @Override
			protected final Object doInBackground() throws Exception {
                try {
                	int data2;
                	// Counts data2 down from 127 to 0, which is 128 messages at 750 ms each, about
                	// 96 seconds if the sweep is never stopped; learning stays true after the loop
                	// ends until toggleLearn is called again.
                	for(data2 = 127; data2 >= 0; --data2) {
                		ms.setData2(data2);
                		sendMessage(ms.getShortMessage());
                		lastLearnedStroke = ms;
						Thread.sleep(750);
                	}
                	return Boolean.TRUE;
                }
                catch (Throwable thr) {
                    return Boolean.FALSE;
                }
            }
        };
        learnWorker.execute();
        
    	return null;
    }
}
