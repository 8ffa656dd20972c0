/*
 * Takes a snapshot of the environment at construction: memory figures from Runtime, OS, user and
 * Java version from system properties, app version and locale from SystemPreferences, version
 * strings from PlayerFmod4, and the local host name. Fields start at "?" or -1, and the lookups
 * whose failures are caught leave that marker in place. asParameters and asValues write the same
 * fields in the same order, separated by "&" or by newlines. getRunTime is recomputed on every
 * call instead of being taken from the snapshot.
 */
package com.solvato.sampledecks.util;

import com.evsatix.java.lang.SystemProperties_HC;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;

public class UMLogObject {

	private String userOS = "?";
	private String userName = "?";
	private String javaVM = "?";
	private String umVersion = "?";
	private String audioEngine = "?";
	private String locale = "?";
	private long maxMem = -1;
	private long totalMem = -1;
	private long freeMem = -1;
	private String umLicence = "?";
	private String cpuArchitecture = "?";
	private String osArchitecture = "?";
	private long runtime = -1;
	private long startupTime = -1;
	private String userHostName = "?";

	public UMLogObject()
	{
		// Memory values are in bytes; if reading them throws, they stay at -1.
		Runtime rt = Runtime.getRuntime();
		try
		{
			maxMem = rt.maxMemory();
			totalMem = rt.totalMemory();
			freeMem = rt.freeMemory();
		} catch (Exception e)
		{}
		userOS = System.getProperty("os.name");
		userName = System.getProperty("user.name");
		javaVM = System.getProperty("java.version");
		umVersion = SystemPreferences.getInstance().getAppVersion();
		try
		{
			// If the native library is not available, the UnsatisfiedLinkError is caught and
			// audioEngine stays "?".
			audioEngine = PlayerFmod4.getVersion();
		} catch (UnsatisfiedLinkError e)
		{
			e.printStackTrace();
		}
		locale = SystemPreferences.getInstance().getLocale().getLanguage();
		umLicence = PlayerFmod4.getVersionString();
		// Falls back to "?" when the JVM does not define sun.arch.data.model (e.g. "64" on a
		// 64-bit VM).
		cpuArchitecture = System.getProperty("sun.arch.data.model", "?");
		osArchitecture = SystemProperties_HC.getOSArchitectureString();
		try
		{
			// Any failure resolving the local host leaves userHostName as "?".
			userHostName  = InetAddress.getLocalHost().getHostName();
		} catch (Exception e)
		{}
		
	}
	
	public String getUserHostName()
	{
		return userHostName;
	}
	
	public void setUserHostName(String userHostName)
	{
		this.userHostName = userHostName;
	}
	
	public String getAudioEngine()
	{
		return audioEngine;
	}

	public void setAudioEngine(String audioEngine)
	{
		this.audioEngine = audioEngine;
	}

	public long getFreeMem()
	{
		return freeMem;
	}

	public void setFreeMem(long freeMem)
	{
		this.freeMem = freeMem;
	}

	public String getJavaVM()
	{
		return javaVM;
	}

	public void setJavaVM(String javaVM)
	{
		this.javaVM = javaVM;
	}

	public String getLocale()
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}
	
	public long getMaxMem()
	{
		return maxMem;
	}

	public void setMaxMem(long maxMem)
	{
		this.maxMem = maxMem;
	}

	public long getTotalMem()
	{
		return totalMem;
	}

	public void setTotalMem(long totalMem)
	{
		this.totalMem = totalMem;
	}

	public String getUmVersion()
	{
		return umVersion;
	}

	public void setUmVersion(String umVersion)
	{
		this.umVersion = umVersion;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getUserOS()
	{
		return userOS;
	}

	public void setUserOS(String userOS)
	{
		this.userOS = userOS;
	}

	public void setUmLicence(String newUMLicence)
	{
		umLicence = newUMLicence;
	}

	/**
	 * Holds PlayerFmod4.getVersionString() from the constructor unless replaced through
	 * setUmLicence; sendErrLog sends it as the licence parameter.
	 */
	public String getUMLicence()
	{
		return umLicence;
	}
	
	public String getCpuArchitecture()
	{
		return cpuArchitecture;
	}
	
	public void setCpuArchitecture(String cpuArch)
	{
		cpuArchitecture=cpuArch;
	}
	
	/**
	 * Stores the JVM uptime in milliseconds in runtime and formats it as hours:minutes:seconds.
	 * For example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, so "01:02:05". Hours do
	 * not wrap at 24, so two days of uptime show as 48.
	 */
	public String getRunTime() {
        
        runtime = ManagementFactory.getRuntimeMXBean().getUptime();
        
        return String.format("%02d:%02d:%02d", runtime / 1000 / 60 / 60, runtime / 1000 / 60 % 60, runtime / 1000 % 60 ) ;
	}
	
	/**
	 * Appends the fields as key=value pairs joined by "&", with no URL encoding and no leading or
	 * trailing separator; a caller appending to an existing body must add its own "&" first.
	 * Calling it also refreshes runtime through getRunTime.
	 */
	public void asParameters(StringBuffer parameter)
	{
		parameter.append("userOS=");
		parameter.append( getUserOS() );
		parameter.append("&");
		parameter.append("pn=");
		parameter.append( getAudioEngine() );
		parameter.append("&");
		parameter.append("cpua=");
		parameter.append( getCpuArchitecture() );
		parameter.append("&");
		parameter.append("osa=");
		parameter.append( getOsArchitecture() );
		parameter.append("&");
		parameter.append("javaVM=");
		parameter.append( getJavaVM() );
		parameter.append("&");
		parameter.append("locale=");
		parameter.append( getLocale() );
		parameter.append("&");
		parameter.append("runtime=");
		parameter.append( getRunTime() );
		parameter.append("&");
		parameter.append("startuptime=");
		parameter.append( getStartupTime() );
		parameter.append("&");
		parameter.append("uml=");
		parameter.append( getUMLicence() );
		parameter.append("&");
		parameter.append("umv=");
		parameter.append( getUmVersion() );
		parameter.append("&");
		parameter.append("TotalMem=");
		parameter.append( getTotalMem() );
		parameter.append("&");
		parameter.append("MaxMem=");
		parameter.append( getMaxMem() );
		parameter.append("&");
		parameter.append("FreeMem=");
		parameter.append( getFreeMem() );
	}
	
	/**
	 * Same keys and order as asParameters, but one pair per line with no trailing newline.
	 */
	public void asValues( StringBuffer parameter )
	{
		parameter.append("userOS=");
		parameter.append( getUserOS() );
		parameter.append("\n");
		parameter.append("pn=");
		parameter.append( getAudioEngine() );
		parameter.append("\n");
		parameter.append("cpua=");
		parameter.append( getCpuArchitecture() );
		parameter.append("\n");
		parameter.append("osa=");
		parameter.append( getOsArchitecture() );
		parameter.append("\n");
		parameter.append("javaVM=");
		parameter.append( getJavaVM() );
		parameter.append("\n");
		parameter.append("locale=");
		parameter.append( getLocale() );
		parameter.append("\n");
		parameter.append("runtime=");
		parameter.append( getRunTime() );
		parameter.append("\n");
		parameter.append("startuptime=");
		parameter.append( getStartupTime() );
		parameter.append("\n");
		parameter.append("uml=");
		parameter.append( getUMLicence() );
		parameter.append("\n");
		parameter.append("umv=");
		parameter.append( getUmVersion() );
		parameter.append("\n");
		parameter.append("TotalMem=");
		parameter.append( getTotalMem() );
		parameter.append("\n");
		parameter.append("MaxMem=");
		parameter.append( getMaxMem() );
		parameter.append("\n");
		parameter.append("FreeMem=");
		parameter.append( getFreeMem() );
	}

	public String getOsArchitecture() {
		return osArchitecture;
	}
	
	/**
	 * Returns the uptime last computed by getRunTime or set through setRuntime, and -1 before
	 * either has happened.
	 */
	public long getRuntime() {
		return runtime;
	}

	public void setRuntime(long runtime) {
		this.runtime = runtime;
	}

	/**
	 * Stays -1 unless setStartupTime is called; the constructor does not fill it.
	 */
	public long getStartupTime() {
		return startupTime;
	}

	public void setStartupTime(long startupTime) {
		this.startupTime = startupTime;
	}
}
