/*
 * Gets the current process id from the runtime MXBean name by taking the text before the '@'.
 */
package com.evsatix.java.system;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

public final class ProcessId {

	public static int getProcessId() {

		RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
		String name = runtime.getName(); // format: "pid@hostname"
		String pid = name.substring(0, name.indexOf("@"));

		try {
			// "12345@host" gives 12345; a non-numeric prefix gives -1.
			return Integer.parseInt(pid);
		} catch (NumberFormatException ex) {
			return -1;
		}
	}
	
}
