/*
 * Static helpers that read facts about the Windows host (computer name, user name, registered
 * owner and organisation, a mail account name from the UnreadMail key) and act on other processes
 * by pid through JNA calls into Kernel32 and Advapi32. Each method stands alone and shares no
 * state. The process methods open a handle, act on it, then close it, and fold both outcomes into
 * the returned boolean.
 */
package com.solvato.jnative.win;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.platform.win32.Kernel32Util;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.platform.win32.WinReg;
import com.solvato.jnative.ProcessPriorityEnum;

import java.util.logging.Logger;

public class JNativeWindows {
	private static Logger logger = Logger.getLogger(JNativeWindows.class.getName());
	
	public static String getComputerName() {
		return Kernel32Util.getComputerName();
	}

	/**
	 * Always returns 1, whatever the display's scaling is set to.
	 */
	public static float getDisplayScaleFactor() {
		return 1f;
	}
	
	// registry info
	
	public static String getUserName() {
		return Advapi32Util.getUserName();
	}
	
	public static String getRegisteredOwner() {
		return Advapi32Util.registryGetStringValue(WinReg.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion", "RegisteredOwner");
	}

	public static String getRegisteredOrganisation() {
		return Advapi32Util.registryGetStringValue(WinReg.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion", "RegisteredOrganization");
	}
	
	/**
	 * Returns the name of the first subkey under HKCU UnreadMail, in the order the registry lists
	 * them; a missing key or a key with no subkeys gives the empty string, never null.
	 */
	public static String getUserEMail() {
		String[] subKeys;
		if (Advapi32Util.registryKeyExists(WinReg.HKEY_CURRENT_USER, "Software\\Microsoft\\Windows\\CurrentVersion\\UnreadMail")
				&& (subKeys=Advapi32Util.registryGetKeys(WinReg.HKEY_CURRENT_USER, "Software\\Microsoft\\Windows\\CurrentVersion\\UnreadMail"))!=null) {
			if (subKeys.length>0) {
				return subKeys[0];
			}
		}
		return "";
	}
	
		
	// native interaction
	
	public static boolean killProcess(int pid) {
   		boolean result;
		// terminate, query information, suspend/resume and synchronize rights
		WinNT.HANDLE hProcess = Kernel32.INSTANCE.OpenProcess(1051649, false, pid);
		result =  Kernel32.INSTANCE.TerminateProcess(hProcess, 1)?true:false;
		// Close runs even when terminate fails, and the result is true only if both calls succeed.
		result &= Kernel32.INSTANCE.CloseHandle(hProcess);
		return result;
	}

	public static boolean setProcessPriority(int pid, ProcessPriorityEnum processPriority) {
		WinNT.HANDLE hProcess;
		boolean result = true;
		// 512: set information right
		if ((hProcess = Kernel32.INSTANCE.OpenProcess(512, false, pid))!=null) {
			// The enum's windowsValue is passed as the priority class, and the result turns false
			// if either this call or the close fails.
			result &= Kernel32.INSTANCE.SetPriorityClass(hProcess, new WinDef.DWORD(processPriority.windowsValue));
			result &= Kernel32.INSTANCE.CloseHandle(hProcess);
		}
		return result;
	}
	

}
