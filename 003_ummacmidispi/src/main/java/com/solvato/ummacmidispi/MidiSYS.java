/*
 * Wraps a native MIDI library behind static methods. The first getter or listDevices call links
 * the library, has the native side fill the input and output name lists, and sizes matching cache
 * arrays. Getters then create MidiIN and MidiOUT wrappers lazily per index and reuse them. Native
 * code hands incoming bytes to dispatchInput, which routes them by handle to a cached input. All
 * state is static and shared, and close plus a registered ShutdownCloser release it.
 */
package com.solvato.ummacmidispi;

import java.io.File;
import java.util.Vector;

public class MidiSYS
{
	private static boolean 		activated;   
	private static boolean libraryLoaded;
	private static boolean enabled;
	private static boolean devicesOpen = false;
	private static String[] inputNames;
	private static String[] outputNames;
	static MidiIN[] 		inputs;
	private static MidiOUT[] 		outputs;
	private static String libraryPath;

	private MidiSYS()
	{
	}

	/**
	 * Accepts a directory or a full file path: "/opt/midi" becomes "/opt/midi" plus the platform
	 * separator and "libummacmidispi.dylib", which is then made absolute for System.load.
	 */
	private static void setLibraryPath(String path)
	{
		String result = path;
		if (result.indexOf("libummacmidispi.dylib") < 0) {
			result = result + File.separator + "libummacmidispi.dylib";
		}
		File libFile = new File(result);
		libraryPath = libFile.getAbsolutePath();
	}

	public static CoreMidiDevice[] listDevices()
	{
		loadLibrary();
		Vector devicesVector = new Vector();
		Vector inputsVector = new Vector();
		Vector outputsVector = new Vector();
		initMidiSYS(false, inputsVector, outputsVector, true);
		inputNames = new String[inputsVector.size()];
		outputNames = new String[outputsVector.size()];
		inputsVector.toArray(inputNames);
		outputsVector.toArray(outputNames);
		inputs = new MidiIN[inputNames.length];
		outputs = new MidiOUT[outputNames.length];
		inputsVector.removeAllElements();
		outputsVector.removeAllElements();
		// The native call fills devicesVector, and its elements are copied into a typed
		// CoreMidiDevice array.
		getDevices(false, devicesVector);
		CoreMidiDevice[] devices = new CoreMidiDevice[devicesVector.size()];
		devicesVector.toArray(devices);
		return devices;
	}

	private static void loadLibrary() {
		try {
			if (!libraryLoaded) {
				if (libraryPath == null) {
					System.loadLibrary("ummacmidispi");
				} else {
					System.load(libraryPath);
				}
				libraryLoaded = true;
			}
			refreshDevices();
		} catch (UnsatisfiedLinkError error) {
			error.printStackTrace();
		}
		// This flag is set even when linking fails, so getters do not retry until close resets it.
		// Each call also registers another ShutdownCloser.
		devicesOpen = true;
		Runtime.getRuntime().addShutdownHook(new ShutdownCloser());
	}

	private static void refreshDevices() {
		Vector inputsVector = new Vector();
		Vector outputsVector = new Vector();
		initMidiSYS(false, inputsVector, outputsVector, true);
		inputNames = new String[inputsVector.size()];
		outputNames = new String[outputsVector.size()];
		inputsVector.toArray(inputNames);
		outputsVector.toArray(outputNames);
		// These arrays replace the old caches, so wrappers created earlier are no longer returned
		// by the getters.
		inputs = new MidiIN[inputNames.length];
		outputs = new MidiOUT[outputNames.length];
		inputsVector.removeAllElements();
		outputsVector.removeAllElements();
	}

	private static void loadNativeLibrary() {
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
		} catch (UnsatisfiedLinkError error) {
			error.printStackTrace();
		}
	}
	
	private static native void initMidiSYS(boolean firstFlag, Vector inputsVector, Vector outputsVector, boolean secondFlag);
	
	private static void registerShutdownHook()
	{
		Runtime.getRuntime().addShutdownHook(new ShutdownCloser());
	}
	
	private static native void getDevices(boolean flag, Vector devicesVector);
	
	private static void close()
	{
		// The flag is cleared first so that any later getter reloads and re-enumerates through
		// loadLibrary.
		devicesOpen = false;
		closeMidiSYS();
	}

	static native void closeMidiSYS();

	private static int getInputCount()
	{
		return getInputNames().length;
	}

	public static String[] getInputNames()
	{
		if (!devicesOpen) {
			loadLibrary();
		}
		return inputNames;
	}

	private static int getOutputCount()
	{
		return getOutputNames().length;
	}

	public static String[] getOutputNames()
	{
		if (!devicesOpen)
			loadLibrary();
		return outputNames;
	}

	public static MidiIN getInput(int index)
	{
		if (!devicesOpen) {
			loadLibrary();
		}
		// Returns the cached wrapper if one exists. An empty slot within range gets a new MidiIN,
		// and an index at or past the length yields null.
		if ((inputs.length > index) && (inputs[index] != null)) return inputs[index];

		if (index < inputs.length) {
			inputs[index] = new MidiIN(index);
			return inputs[index];
		}
		return null;
	}

     static void removeInput(int index)
     {
         // Empties the slot so the next getInput for this index builds a new MidiIN. Indices past
         // the end are ignored.
         if (index < inputs.length) {
           if (inputs[index] == null) return;

           inputs[index] = null;
         }
     }

     private static  MidiIN findInputByHandle(long handle)
     {
         // Reading the handle of a null slot throws, and the catch skips that slot so the search
         // continues.
         for (int i = 0; i < inputs.length; i++) {
           try {
             if (inputs[i].handle != handle)
               continue;
             return inputs[i];
           }
           catch (NullPointerException ignored)
           {
         }
       }
       return null;
     }

     // Forwards incoming MIDI bytes to the input with the given handle.
     private static void dispatchInput(byte[] data, int handle)
     {
         try {
           // The int handle is widened to long for the comparison. If no input matches, the null
           // result throws and the data is dropped.
           MidiIN input = findInputByHandle(handle);
           input.midiInput(data);
         } catch (Exception ignored) {
         }
     }

	public static MidiOUT getOutput(int index)
	{
		if (!devicesOpen) {
			loadLibrary();
		}
		if ((index < outputs.length) && (outputs[index] != null)) return outputs[index];

		// Asks the native side to open the output port, then wraps the returned handle together
		// with its index.
		long l = initOUTPort(true, index);
		if (index < outputs.length) {
			outputs[index] = new MidiOUT(l, index);
			return outputs[index];
		}
		return null;
	}

	static native long initOUTPort(boolean flag, int index);

	static native boolean closeIN(boolean flag, long handle, int index);

	static native String getDeviceInfo(boolean flag, int deviceIndex, int infoIndex);
	
}
