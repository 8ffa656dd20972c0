/*
 * Gives static access to a native MIDI library. initialize loads the library once, has the native
 * initMidiSYS fill vectors with input and output port names, and sizes the port caches to match.
 * The public getters call initialize lazily. getInput and getOutput create one port object per
 * index on first request and reuse it afterwards. deliverMessage sends message bytes to the cached
 * input whose handle equals the given port value.
 */
package com.solvato.ummacmidispi;

import java.io.File;
import java.util.Vector;

public class MidiSYS {
	
	private static String 		libraryPath;
	private static boolean 		libraryLoaded;

	private static boolean 		initialized = false;
	private static String[] 	inputNames;
	private static boolean 		inputsOpened;
	private static String[] 	outputNames;
	private static boolean		outputsOpened;

	static MidiIN[] 			inputs;
	static private MidiOUT[] 	outputs;

	private MidiSYS() {	}
	
	private static void setLibraryPath(String lib) {
		// This lets a caller pass a directory: "/opt/lib" becomes
		// "/opt/lib/libummacmidispi.jnilib" when the separator is '/'.
		if (lib.indexOf("libummacmidispi.jnilib") < 0) {
			lib += File.separator + "libummacmidispi.jnilib";
		}
		File libFile = new File(lib);
		// The path is made absolute because System.load accepts only an absolute path name.
		libraryPath = libFile.getAbsolutePath();
	}

	public static CoreMidiDevice[] listDevices() {
		// The library must be loaded before the native getDevices call can link.
		initialize();
		
		Vector infoList = new Vector();

		getDevices(false, infoList);

		CoreMidiDevice[] midiDevices = new CoreMidiDevice[infoList.size()];
		// The typed toArray throws ArrayStoreException if the native code adds any element that is
		// not a CoreMidiDevice.
		infoList.toArray(midiDevices);
		return midiDevices;
		
	}
	
	private static void initialize() {
		if (initialized) {
			return;
		}

		// load the native midi library
		try {
			if (!libraryLoaded) {
				if (libraryPath == null) {
					// With no explicit path, the library is looked up by name on
					// java.library.path.
					System.loadLibrary("ummacmidispi");
				} else {
					System.load(libraryPath);
				}
				libraryLoaded = true;
			}
		} catch (UnsatisfiedLinkError e) {
			// A load failure only prints the trace. The native call below then throws
			// UnsatisfiedLinkError, initialized stays false, and the next call tries again.
			e.printStackTrace();
		}

		Vector in = new Vector();
		Vector out = new Vector();

		initMidiSYS(false, in, out, false);
		inputNames = new String[in.size()];
		outputNames = new String[out.size()];
	
		in.toArray(inputNames);
		out.toArray(outputNames);

		// Port numbers are indexes into the name arrays. Because these caches have the same
		// lengths, a port number out of range throws ArrayIndexOutOfBoundsException.
		inputs = new MidiIN[inputNames.length];
		outputs = new MidiOUT[outputNames.length];

		initialized = true;

		Runtime.getRuntime().addShutdownHook(new MidiShutdownHook());

		// The names are already copied into arrays, so these vectors are no longer needed.
		in.removeAllElements();
		out.removeAllElements();
	}
	
	private static void loadLibrary() {
		try {
			if (libraryLoaded) {
				return;
			}
			if (libraryPath == null) {
				System.loadLibrary("ummacmidispi");
			} else {
				System.load(libraryPath);
			}
			libraryLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		
	}

	private static native void initMidiSYS(boolean debug, Vector in, Vector out, boolean deep);
	static native void closeMidiSYS(boolean debug);

	private static void registerShutdownHook() {
		Runtime.getRuntime().addShutdownHook(new MidiShutdownHook());
	}

	private static native void getDevices(boolean debug, Vector devices);

	private static void close() {
		// Clearing the flag means the next getter runs initialize again, which replaces the name
		// arrays and both caches with new empty ones.
		initialized = false;
		closeMidiSYS(false);
	}

	private static int getInputCount() {
		return getInputNames().length;
	}

	public static String[] getInputNames() {
		if (!initialized) {
			initialize();
		}
		return inputNames;
	}

	private static int getOutputCount() {
		return getOutputNames().length;
	}

	public static String[] getOutputNames() {
		if (!initialized) {
			initialize();
		}
		return outputNames;
	}

	public static MidiIN getInput(int portNumber) {
		if (!initialized) {
			initialize();
		}

		if (inputs[portNumber] != null) {
			return inputs[portNumber];
		}

		inputs[portNumber] = new MidiIN(portNumber);

		return inputs[portNumber];
	}

	static void clearInput(int portNumber) {
		// This only drops the cached object, so the next getInput for this port builds a new
		// MidiIN.
		if (inputs[portNumber] == null) {
			return;
		}

		inputs[portNumber] = null;
	}

	private static MidiIN findInput(long handle) {
		for (int i = 0; i < inputs.length; i++) {
			try {
				// Empty cache slots throw NullPointerException here, which is caught and skipped.
				// The loop returns the first match, or null when there is none.
				if (inputs[i].handle != handle) {
					continue;
				}
				return inputs[i];
			} catch (NullPointerException e) {
				continue;
			}
		}
		return null;
	}

	/**
	 * @param data
	 *            the midi message
	 * @param port
	 *            the port this message was received on
	 */
	private static void deliverMessage(byte data[], int port) {
		try {
			// If no input matches, the null result throws, the empty catch swallows it, and the
			// message is dropped.
			findInput(port).midiInput(data);
		} catch (Exception e) {
		}
	}

	public static MidiOUT getOutput(int portNumber) {
		if (!initialized) {
			initialize();
		}

		if (outputs[portNumber] != null) {
			return outputs[portNumber];
		}

		// Unlike inputs, an output gets its native handle here and passes it to the MidiOUT
		// constructor.
		long handle = initOUTPort(true, portNumber);
		outputs[portNumber] = new MidiOUT(handle, portNumber);

		return outputs[portNumber];
	}

	static native long initOUTPort(boolean debug, int number);
	static native boolean closeIN(boolean debug, long handle, int number);
	static native String getDeviceInfo(boolean debug, int number, int property);

}
