/*
 * Snapshot of memory, system properties, native player details and host name, taken once in the
 * constructor. Every field starts at "?" or -1 and keeps that value when its lookup fails or is
 * never filled; UMLogger reads the package-private fields directly.
 */
package com.solvato.sampledecks.util;

import com.evsatix.java.system.OsInfo;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SampleDecksAppMeta;

import java.net.InetAddress;

public final class SystemInfo2 {
    
    String osName = "?";
    private String userName = "?";
    String javaVersion = "?";
    String solvatoVersion ="?";
    String processorName = "?";
    String locale = "?";
    long maxMemory = -1;
    long totalMemory = -1;
    long freeMemory = -1;
    String umLicense = "?";
    String cpuArch = "?";
	String osArch = "?";
	long uptime = -1;
	long startupTime =-1;

    private String hostName ="?";
    
    public SystemInfo2() {
        Runtime rt = Runtime.getRuntime();
        try {
            // Runtime figures are byte counts at construction time.
            maxMemory = rt.maxMemory();
            totalMemory = rt.totalMemory();
            freeMemory = rt.freeMemory();
        } catch (Exception ignore) {
            // Unlikely to fail...
        }
        osName = System.getProperty("os.name");
        userName = System.getProperty("user.name");
        javaVersion = System.getProperty("java.version");
        solvatoVersion = SampleDecksAppMeta.getInstance().version;
        
        try {
            // If the native library is not linked, the error is printed and the field stays "?".
            processorName = NativePlayer.getVersion();
        } catch (UnsatisfiedLinkError ule) {
        	ule.printStackTrace();
        }
        umLicense = NativePlayer.getProductName();
		// JVM bit width property; "?" if absent.
		cpuArch = System.getProperty("sun.arch.data.model", "?");
		osArch = OsInfo.getOsArch();
        // may fail if the network is not available
        try {
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (Exception ignore) {
            
        }
    }
    
}
