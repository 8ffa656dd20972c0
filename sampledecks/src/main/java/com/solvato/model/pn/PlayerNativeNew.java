/*
 * Static Java bindings to the native PlayerNativeNew library, which is loaded once when the class
 * is initialized. Most calls take a player id and forward straight to native code. Text commands
 * go through Command, and both initPlayer and command copy the command string into a new 256-byte
 * buffer first. initPlayer is the setup entry point and cleanupPlayer the teardown, wrapping the
 * private native InitPlayer and CleanupPlayer.
 */
package com.solvato.model.pn;

import com.solvato.util.UMBufferUtils2;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PlayerNativeNew {
	
	private static Logger logger = Logger.getLogger(PlayerNativeNew.class.getName());
	
	static {
		// A load failure is only logged; the class still initializes, and each native method then
		// throws UnsatisfiedLinkError when called.
		try 		
		{
            System.loadLibrary("PlayerNativeNew");
		}
		catch( UnsatisfiedLinkError e ) 
		{
			logger.log(Level.WARNING,"Couldn't load native library!", e);
		}		
	}
	
	public static int initPlayer() {
		// The boolean result of InitPlayer is not checked, and the debug command is sent right
		// after it.
		InitPlayer();
		// set default debugmodel
		ByteBuffer b = UMBufferUtils2.newByteBuffer(256);
		String cmd = "SetDebug(false)";
		b.put(cmd.getBytes());
		Command(b);

		// Returns 1 whatever the native calls reported.
		return 1;
	}
	
	private static native boolean InitPlayer();

	/**
	 * Being static synchronized, commands from different threads run one at a time on the class
	 * lock.
	 */
	public synchronized static native String Command( ByteBuffer data);		
    
	public static void cleanupPlayer() {
		logger.info("CleanUp Player...");
		CleanupPlayer();
		
	}

	/** Sauber abmelden */
	private static native boolean CleanupPlayer();

	/** Level von links rechts default => 0 */
	public static native int GetLevels(int playerID, FloatBuffer level);

	public static native int GetBPM(int playerID, FloatBuffer bpm);

	public static native int GetPosition(int playerID, FloatBuffer value);
	public static native int GetTime(int playerID, LongBuffer value);
	public static native int SetFrequencyPitch(int playerID, float value);
	public static native int play(int playerID);
	public static native int stop(int playerID);
	public static native int pause(int playerID, boolean onOff);
	public static native int GetPitch(int playerID, FloatBuffer value);
	public static native int SetPitch(int playerID, FloatBuffer value);
	public static native int GetGain(int playerID, FloatBuffer value);
	public static native int SetGain(int playerID, FloatBuffer value);
	public static native int LoadFile(int playerID, String filename);
	public static native int GetLength(int playerID, LongBuffer value);
	public static native int SetVolume(int playerID, double value);
	public static native double GetVolume(int playerID);
	public static native int SetMonitorVolume(int playerID, double value);
	public static native double GetMonitorVolume(int playerID);
	public static native String[] GetSoundcards();
	public static native int SetSoundcards(int playerID, int id1, int id2);
	public static native String GetVersion();
	public static native int Loop(int playerID, boolean onOff);
	public static native int SetLoopPoints(int playerID, long loopIn, long loopOut);
	public static native int Reverse(int playerID, boolean onOff);
	public static native int SetEQLow(int playerID, float value);
	public static native int SetEQMid(int playerID, float value);
	public static native int SetEQHigh(int playerID, float value);
	public static native int SetPan(int playerID, float value);
	public static native float GetPan(int playerID);
	public static native int Mute(int playerID, boolean onOff);
	public static native boolean IsPlaying(int playerID);
	public static native boolean IsPausing(int playerID);

	public static native int FrameSearchForward(int playerID, boolean onOff);
	public static native int FrameSearchBackward(int playerID, boolean onOff);

	public String command(String cmd) {
		// The command bytes use the platform default charset. A command longer than 256 bytes
		// makes put throw BufferOverflowException before anything reaches native code.
		ByteBuffer b = UMBufferUtils2.newByteBuffer(256);
		b.put(cmd.getBytes());
		return Command(b);
	}

}
