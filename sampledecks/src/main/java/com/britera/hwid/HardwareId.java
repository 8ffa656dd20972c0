/*
 * Builds a machine identifier by hashing the hardware serial number into an MD5 hex string. The
 * serial comes from OSHI when its hardware layer and computer system are both available. Otherwise
 * it comes from the reader for the current OS.
 */
package com.britera.hwid;

import com.britera.crypto.MacSerialReader;
import com.britera.crypto.LinuxSerialReader;
import com.britera.crypto.WindowsSerialReader;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.SystemUtils;

import oshi.SystemInfo;
import oshi.hardware.ComputerSystem;
import oshi.hardware.HardwareAbstractionLayer;

public final class HardwareId {
	private static final String readSerialNumber() {
		SystemInfo smsi = new SystemInfo();
		HardwareAbstractionLayer hal = smsi.getHardware();
		if (hal != null) {
			ComputerSystem computerSystem = hal.getComputerSystem();
			if (computerSystem != null) {
				// Whatever OSHI reports, even an empty string, is returned without trying the OS
				// readers.
				return computerSystem.getSerialNumber();
			}
		}
		if (SystemUtils.IS_OS_WINDOWS) {
			return WindowsSerialReader.readSerialNumber();
		}

		if (SystemUtils.IS_OS_LINUX) {
			return LinuxSerialReader.readSerialNumber();
		}

		if (SystemUtils.IS_OS_MAC_OSX) {
			return MacSerialReader.readSerialNumber();
		}
		return null;
	}

	public static final String getHardwareId() {
		String serialNumber = readSerialNumber();
		// Any serial maps to 32 lowercase hex characters, so the id stays the same only as long as
		// the reported serial does.
		String hwid = DigestUtils.md5Hex(serialNumber);
		return hwid;
	}

}
