/*
 * Reads JVM memory figures from the shared Runtime and system properties about the VM, the user
 * and the operating system. It also maps the data-model and os.arch properties onto small int
 * codes. The string getters return whatever System.getProperty gives, which is null when a
 * property is absent.
 */
package com.evsatix.java.lang;

public class SystemProperties_HC {

    /**
     * The CPU and OS code families reuse the values 0 and 1, so a code is only meaningful next to
     * the method that returned it.
     */
    public static final int CPU_ARCHITECTURE_64_BIT = 1;
    public static final int CPU_ARCHITECTURE_32_BIT = 0;
    public static final int OS_ARCHITECTURE_MAC_PPC = 0;
    public static final int OS_ARCHITECTURE_MAC_INTEL = 1;
    /**
     * freeMemory, maxMemory and totalMemory all report bytes.
     */
    public static final Runtime rt = Runtime.getRuntime();
    private static final String ARCH_PPC = "ppc";
    private static final String ARCH_i386 = "i386";
    private static final String ARCH_X86_64 = "x86_64";

    public static long getFreeMem() {

        return rt.freeMemory();
    }

    public static String getJavaVM() {
        return System.getProperty("java.vm.version");
    }

    public static String geJavaVMVendor() {
        return System.getProperty("java.vm.vendor");
    }

    public static String getLocale() {
        return System.getProperty("user.country");
    }

    public static long getMaxMem() {

        return rt.maxMemory();
    }

    public static long getTotalMem() {

        return rt.totalMemory();
    }

    public static String getUserName() {
        return System.getProperty("user.name");
    }

    public static String getUserOS() {
        return System.getProperty("os.name");
    }

    public static String getOSArchitectureString() {
        return System.getProperty("os.arch");
    }

    public static String getOSVersion() {
        return System.getProperty("os.version");
    }

    public static int getCPUArchitecture() {
        // When the property is absent it defaults to "32", and any value other than "64" also
        // yields the 32-bit code.
        String arch = System.getProperty("sun.arch.data.model", "32");
        if (arch.equals("32")) {
            return CPU_ARCHITECTURE_32_BIT;
        } else if (arch.equals("64")) {
            return CPU_ARCHITECTURE_64_BIT;
        }
        return CPU_ARCHITECTURE_32_BIT;
    }

    public static int getOSArchitecture() {
        // Only "ppc" maps to the PPC code. Every other value maps to the Intel code, including
        // i386, x86_64 and unknown ones.
        String arch = getOSArchitectureString();
        if (arch.equals(ARCH_PPC)) {
            return OS_ARCHITECTURE_MAC_PPC;
        } else if (arch.equals(ARCH_i386)) {
            return OS_ARCHITECTURE_MAC_INTEL;
        } else if (arch.equals(ARCH_X86_64)) {
            return OS_ARCHITECTURE_MAC_INTEL;
        }
        return OS_ARCHITECTURE_MAC_INTEL;
    }
}
