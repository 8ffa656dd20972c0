/*
 * Lazily created singleton that opens the configured MIDI input device and picks an output device
 * whose name matches that input. It attaches a receiver to the input's transmitter and sends short
 * and SysEx messages through the output's receiver. init() must run first. It sets the input port,
 * then the output port, which is matched against the input port just set. It installs the receiver
 * only if the input step succeeded, and then may send a startup SysEx. The instance also holds
 * state shared with receivers: a running timestamp counter, an LED scan flag with its last stroke,
 * and velocity-for-volume values written by the receiver. cleanUp closes the receiver, the input
 * transmitter and both ports.
 */
package com.solvato.sampledecks.midi;

import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.midi.universalcontroller.MidiReceiver_UniversalAC;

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

public class MidiController implements PreferenceChangeListener {	

	private static MidiController instance = null;
		

	private static Logger logger = Logger.getLogger(MidiController.class.getName());

	private MidiPreferences prefs;

	private SDMidiReceiver_AC midiReceiverAC;

	/**
	 * Set to true by cleanUp; nothing in this class resets it.
	 */
	public static boolean cleanUped = false;
	private MidiDevice outPort;
	private MidiDevice inPort;
	private Receiver midiOutReceiver;

	/**
	 * Counter behind getNextTimeStamp; it starts at 0, so the first message sent gets timestamp 1.
	 */
	private long timestamp = 0;

	private Properties midiDeviceIdentifierMap = null;

	private boolean	isInitialized = false;

	/**
	 * Background worker of the LED colour scan; it is replaced on each new scan and cancelled by
	 * the next call to scanLEDColor.
	 */
	private SwingWorker sw_LED_Color;

	private boolean getLED_Color = false;

	/**
	 * The stroke the scan sent last. It is the same object the scan mutates, so its data2 is the
	 * value most recently sent.
	 */
	private MidiStroke midiStroke_LED;

	/**
	 * -1 means no velocity has been recorded yet. The receiver writes it when a wildcard Data2
	 * binding matches.
	 */
	private int velocityForVolume = -1;

	private boolean useVelocityForVolume = false;

	public boolean isInitialized() {
		return isInitialized;
	}

	public void setInitialized(boolean isInitialized) {
		this.isInitialized = isInitialized;
	}

	public long getNextTimeStamp() {
		timestamp++;
		return timestamp;
	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public synchronized static MidiController getInstance() {
		if(instance==null)
			instance = new MidiController();
		return instance;
	}
	
	/**
	 * Returns the first device whose name equals name exactly and that has the wanted direction:
	 * transmitters when inport is true, receivers when it is false. A device that is unavailable
	 * is skipped silently.
	 */
	public static MidiDevice getMidiDeviceByName(String name, boolean inport) {		
		MidiDevice.Info[] midiInfo = MidiSystem.getMidiDeviceInfo();

		for (int i = 0; i < midiInfo.length; i++) {
			logger.info("MidiDevice " + i + ": "+midiInfo[i]);
			if(midiInfo[i].getName().equals(name)) {
				try {
					MidiDevice iObj = MidiSystem.getMidiDevice(midiInfo[i]);
					// getMaxTransmitters and getMaxReceivers return -1 for "unlimited", so testing
					// != 0 counts both unlimited and positive limits as present.
					boolean hasTransmitter = iObj.getMaxTransmitters() != 0;
					boolean hasReceiver = iObj.getMaxReceivers() != 0;
					// a flag of true accepts devices with transmitters, false accepts devices with receivers
					if((!hasTransmitter || !inport) && (!hasReceiver || inport))
						continue;
					
					return MidiSystem.getMidiDevice(midiInfo[i]);
				} catch (MidiUnavailableException e) {					
				}
			}
		}		
	
		// Reached when no name matches, or when every match lacks the requested direction or is
		// unavailable.
		return null;
	}	
	
	
	
	/**
	 * Private, so instances come only from getInstance. It registers for preference changes, which
	 * preferenceChange only logs.
	 */
	private MidiController() {		
		logger = Logger.getLogger(getClass().getName());
		prefs = MidiPreferences.getInstance();
		
		prefs.addPreferencesChangeListener(this);
	}

	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
		logger.info(evt.getKey()+"="+evt.getNewValue());
		String key = evt.getKey();
	}

	/**
	 * Closes in a fixed order: the installed receiver, then the input's transmitter and port, then
	 * the output port. Each input-side step logs its own failure and lets the remaining steps
	 * still run.
	 */
	public void cleanUp() {
		if(midiReceiverAC!=null) {
			logger.info("Close Midi Receiver...");
			try {
				midiReceiverAC.close();
			} catch(Exception e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		
		if(inPort!=null && inPort.isOpen()) {
			try {
				Transmitter transmitter = inPort.getTransmitter();
				if(transmitter != null) {
					logger.info("Close MIDI Transmitter...");
					transmitter.close();
				}
			} catch (MidiUnavailableException e) {
				logger.log(Level.WARNING, "", e);				
			}
			try {
				logger.info("Close IN Port...");
				inPort.close();
			} catch(Exception e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		
		if(outPort!=null && outPort.isOpen())
			outPort.close();
		
		// Set even when one of the closes above failed.
		cleanUped  = true;
	}

	public MidiDevice getMidiInPort() {
        return inPort;
	}
	
	/**
	 * Lists devices that offer at least one transmitter. Java Sound's real-time sequencer is
	 * excluded by class name because it also has transmitters. Each device info is printed to
	 * stdout, and unavailable devices are logged and skipped.
	 */
	public ArrayList<MidiDevice> getMidiInPorts() {
				
		ArrayList<MidiDevice> ins = new ArrayList<MidiDevice>();

		MidiDevice.Info[] midiInfo = MidiSystem.getMidiDeviceInfo();

		for (MidiDevice.Info midiInfo1 : midiInfo) {
			System.out.println("midiInfo = " + midiInfo1);
			MidiDevice iObj = null;
			try {
				iObj = MidiSystem.getMidiDevice(midiInfo1);
				String name = iObj.getClass().getName();
				boolean hasTransmitters = iObj.getMaxTransmitters() != 0;

				if (hasTransmitters && !name.equals("com.sun.media.sound.RealTimeSequencer"))
					ins.add(iObj);
			} catch (MidiUnavailableException e) {
				logger.log(Level.WARNING, "", e);
				continue;
			}
		}		
	
		return ins;
	}

	/**
	 * Lists every device that offers receivers; unlike the input list, no device class is
	 * excluded.
	 */
	public ArrayList<MidiDevice> getMidiOutPorts() {

		ArrayList<MidiDevice> outs = new ArrayList<MidiDevice>();

		MidiDevice.Info[] midiInfo = MidiSystem.getMidiDeviceInfo();

		for (MidiDevice.Info midiInfo1 : midiInfo) {
			MidiDevice iObj = null;
			try {
				iObj = MidiSystem.getMidiDevice(midiInfo1);
				boolean hasReceivers = iObj.getMaxReceivers() != 0;
				if (hasReceivers)
					outs.add(iObj);
			} catch (MidiUnavailableException e) {
				logger.log(Level.WARNING, "", e);
			}
		}

		return outs;
    }

	/**
	 * Prefers the receiver installed by setMidiInReceiver. Otherwise it returns the receiver of a
	 * transmitter taken from the input port, or null after logging if that port is unavailable.
	 */
	public Receiver getMidiInReceiver() {
		if(midiReceiverAC!=null)
			return midiReceiverAC;
		
		try {
			return inPort.getTransmitter().getReceiver();
		} catch (MidiUnavailableException e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}

	public Receiver getMidiOutReceiver() {
		if(midiOutReceiver!=null)
			return midiOutReceiver;
		return null;
	}

	/**
	* Inits the configured MIDI devices
	*/
	public void init() {
		// Order matters: configMidiOutPort looks for an output named like inPort, so inPort must
		// already be set. The receiver is only wired when the input port was set up without error.
		boolean ok = configMidiInPort();
		configMidiOutPort();

		if(ok) {
			configMidiReceiver();
		}
		
		// Sent after the ports are configured, so midiOutReceiver is already available to carry
		// it.
		if(prefs.isSendSysexMessageAfterStart())
			sendSysexMessage(prefs.getSysexMessage());
		
		// Set even when the ports could not be opened.
		isInitialized = true;
	}
	
	
	private boolean configMidiInPort() {
		MidiDevice midiInDevice = prefs.getMidiInputDevice();
		return setMidiInPort(midiInDevice);
	}	
	
	/**
	 * Closes the previous input port, then switches to the given device. A null device leaves
	 * inPort null and still returns true, and an already open device is not reopened. If opening
	 * fails, the method returns false, yet inPort already points to the new device.
	 */
	public boolean setMidiInPort(MidiDevice midiDevice) {
		int timeOutCount = 0;
		boolean ok = false;
		try {
			if(inPort!=null) {
				try {
					inPort.close();
				} catch(Exception e) {
					logger.log(Level.WARNING, "", e);
				}
				logger.info("Midi-Inport (" + inPort.getDeviceInfo().getName() + " closed");
			}
			inPort = midiDevice;
			if(inPort!=null && !inPort.isOpen()) {
				   
	            inPort.open();
				logger.info("Midi-Inport (" + inPort.getDeviceInfo().getName() + " opened");
                ok = true;
			} else
				ok = true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
		return ok;
	}
	
	/**
	 * Picks the first output whose device name equals the current input port's name. Returns false
	 * when there is no input port or no output with that name.
	 */
	private boolean configMidiOutPort() {
		MidiDevice midiInPort = prefs.getMidiInputDevice();
		
		for (MidiDevice midiDevice : getMidiOutPorts()) {
			if(inPort!=null && inPort.getDeviceInfo().getName().equals(midiDevice.getDeviceInfo().getName())) {
				System.out.println("midiDevice = " + midiDevice.getDeviceInfo());
				return setMidiOutPort(midiDevice);
			}
		}
		
		return false;
	}	

	/**
	 * Closes the previous output, then opens the new device and caches its receiver for
	 * sendMidiOut and sendSysexMessage. A null device or a failed open is logged and returns
	 * false.
	 */
	public boolean setMidiOutPort(MidiDevice midiDevice) {
		int timeOutCount = 0;

		boolean ok = false;
		try {
			if(outPort!=null) {
				try {
					outPort.close();
				} catch(Exception e) {
					logger.log(Level.WARNING, "", e);
				}
				logger.info("Midi-Outport (" + outPort.getDeviceInfo().getName() + " closed");
			}

			outPort = midiDevice;
			outPort.open();
			midiOutReceiver = outPort.getReceiver();						   
			logger.info("Midi-Output (" + outPort.getDeviceInfo().getName() + " opened");
			ok = true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
		return ok;
	}	

	/**
	 * Installs the universal receiver bound to this controller.
	 */
	private void configMidiReceiver() {
		setMidiInReceiver(new MidiReceiver_UniversalAC(this));	
	}
	
	/**
	 * Stores the receiver even when there is no input port. It reuses the port's first existing
	 * transmitter or obtains a new one. It closes whatever receiver that transmitter had before
	 * attaching the new one.
	 */
	public void setMidiInReceiver(SDMidiReceiver_AC midiReceiver) {
		midiReceiverAC = midiReceiver;
		if(inPort != null) {
			try {
				Transmitter transmitter = inPort.getTransmitters().isEmpty() ? inPort.getTransmitter() : inPort.getTransmitters().get(0);
				if(transmitter!=null) {
					Receiver recv = transmitter.getReceiver();
					if(recv!=null)
						recv.close();
					transmitter.setReceiver(midiReceiver);
				} else 
					logger.warning("No Transmitter available (NULL)");
			} catch (MidiUnavailableException e) {
				logger.log(Level.WARNING, "", e);				
			}
		} else
			logger.info("Midi-InPort is null!");
	}	
	
	

	/**
	 * Reopens the input port if it was closed, for example by stop().
	 */
	public void start() {
		logger.info("Start MidiController");
		if(inPort!=null && !inPort.isOpen()) {
			try {
				inPort.open();
			} catch (MidiUnavailableException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
	}
	
	public void stop() {
		if(inPort!=null && inPort.isOpen())
			inPort.close();		
	}
	
	/**
	 * Returns the same constant whatever deviceID is passed in.
	 */
	public String getMidiDeviceIdentifier(String deviceID) {
		return SDMidiReceiver_AC.DEVICE_UM_ID;
	}
	
	public Properties getMidiDeviceIdentifierMap() {
		return null;	
	}	
	
	/**
	 * Drops the message silently when no output receiver is set or the message is null. Each sent
	 * message gets the next value of the timestamp counter.
	 */
	public void sendMidiOut(MidiMessage midiMessage,boolean immediately) {
		if(midiOutReceiver == null)
			return;
		
		try {
			if(midiMessage!=null) {
				midiOutReceiver.send(midiMessage, getNextTimeStamp());
			}
			
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Parses a hex string such as "F0 7E 7F F7". It lower-cases the text, strips spaces and turns
	 * each pair of characters into one byte. An invalid pair aborts before anything is sent.
	 */
	public void sendSysexMessage(String sysExMessageAsString) {
		if(sysExMessageAsString == null || sysExMessageAsString.length()<=0)
			return;
		
		sysExMessageAsString = sysExMessageAsString.toLowerCase().replace(" ", "");

		// Integer division drops an odd trailing character. For example, "f07e7" (length 5) gives
		// 2 bytes, 0xF0 and 0x7E.
		byte[] data = new byte[(sysExMessageAsString.length()/2)];
		for(int i=0; i < data.length; i++){
			try { 
				data[i]=(byte) Integer.parseInt(sysExMessageAsString.substring(i*2, i*2+2), 16); 
			} catch (Exception e) {
				System.out.println("e = " + e);
				return;
			}
		}		
		SysexMessage sysexMessage =  new SysexMessage();
		
		try {
			sysexMessage.setMessage(data,data.length);
		} catch (InvalidMidiDataException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		// A timestamp of -1 tells the Java Sound receiver the message carries no timestamp.
		if(midiOutReceiver!=null && sysexMessage!=null)
			midiOutReceiver.send(sysexMessage, -1);
	}

	/**
	 * Works as a toggle. The first call with a non-null stroke starts a worker and returns null.
	 * The worker sends the stroke with data2 stepping from 127 down to 0, every 750 ms, so 128
	 * steps take about 96 s. The next call cancels the worker and returns the stroke last sent, so
	 * the caller learns which data2 was showing when the user stopped.
	 */
	public MidiStroke scanLEDColor(final MidiStroke stroke) {
		if(!isGetLED_Color() && stroke!=null) {
			setGetLED_Color(true);
			sw_LED_Color = new  SwingWorker() {
				@Override
				protected Object doInBackground() throws Exception {					
					try {						
						for (int i = 127; i>-1; i--) {
							stroke.setData2(i);
							sendMidiOut(stroke.getShortMessage(),true);
							midiStroke_LED = stroke;
							Thread.sleep(750);
						}
						
						return true;
					} catch (Throwable e) {
						// Cancel interrupts the sleep, and that interruption lands here.
						return false;
					}
				}
			};			
			sw_LED_Color.execute();
			
			return null;
		} else {
			// A stop request with no scan ever started returns null.
			if(sw_LED_Color == null)
				return null;
			
			sw_LED_Color.cancel(true);
			setGetLED_Color(false);
			return midiStroke_LED;
		}
	}

	public boolean isGetLED_Color() {
		return getLED_Color;
	}

	public void setGetLED_Color(boolean getLED_Color) {
		this.getLED_Color = getLED_Color;
	}

	public void setVelocityForVolume(int velocity) {
		velocityForVolume = velocity;
	}

	public int getVelocityForVolume() {
		return velocityForVolume;
	}

	public void setUseVelocityForVolume(boolean useVelocityForVolume) {
		this.useVelocityForVolume = useVelocityForVolume;
	}

	public boolean isUseVelocityForVolume() {
		return useVelocityForVolume;
	}
}
