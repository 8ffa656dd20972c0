/*
 * Returns the current process id, parsed from the runtime MXBean name.
 */
package com.evsatix.java.lang;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

public class RunTime_HC {

    public static int getPID() {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        String jvmName = runtimeMXBean.getName();

        // JVM name has the form "pid@host"
        String pid = jvmName.substring(0, jvmName.indexOf("@"));
        try {
            return Integer.parseInt(pid);
        } catch (NumberFormatException e) {
            // The text before '@' was not a number, so -1 marks an unknown id.
            return -1;
        }
    }

   
}
