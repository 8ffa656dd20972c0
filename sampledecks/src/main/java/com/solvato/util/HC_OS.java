package com.solvato.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Scanner;
import java.util.logging.Logger;

/**
 * Get OS version information.
 * 
 * 
 */
public class HC_OS
{
	/**
	 * Values accepted by setFakeOS. Any other value makes every check that honours fakeOS return
	 * false.
	 */
	public static final int OS_WIN = 0;
	public static final int OS_MAC = 1;
	public static final int OS_LINUX = 2;
	public static final int OS_ANDROID = 3;
	public static final int OS_IOS = 4;

	private static Logger logger = Logger.getLogger(HC_OS.class.getName());

	/**
	 * When non-null, overrides detection in isWindows, isMacOSX, isIOS, isAndroid and isLinux, and
	 * through isMacOSX also the Mac version checks. VM and architecture checks ignore it.
	 */
	public static Integer fakeOS = null;

	public static void setFakeOS(Integer OS)
	{
		fakeOS = OS;
	}

	public static boolean isWindows()
	{
		if (fakeOS != null)
		{
			if (fakeOS.intValue() == OS_WIN)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		// os.name is assumed present; case is ignored.
		return System.getProperty("os.name").toLowerCase().startsWith("win");
	}

	public static boolean isMacOSX()
	{
		if (fakeOS != null)
		{
			if (fakeOS.intValue() == OS_MAC)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		final String osName = System.getProperty("os.name").toLowerCase();
		return osName.startsWith("mac") || osName.startsWith("darwin");
	}

	public static boolean isIOS()
	{
		if (fakeOS != null)
		{
			if (fakeOS.intValue() == OS_IOS)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		final String osName = System.getProperty("os.name").toLowerCase();
		return osName.startsWith("ios");
	}

	public static boolean isAndroid()
	{
		if (fakeOS != null)
		{
			if (fakeOS.intValue() == OS_ANDROID)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		final String osName = System.getProperty("os.name").toLowerCase();
		final String httpAgent = System.getProperty("http.agent");
		// Android needs both a Linux os.name and an http.agent mentioning android. Without the
		// agent property it is treated as plain Linux.
		if (osName.startsWith("linux") && httpAgent != null && httpAgent.toLowerCase().contains("android"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean isDalvikVM()
	{
		// Not affected by fakeOS.
		return System.getProperty("java.vm.name").toLowerCase().startsWith("dalvik");
	}

	public static boolean isRoboVM()
	{
		return System.getProperty("java.vm.name").toLowerCase().startsWith("robovm");
	}

	/**
	 * WARNING: To detect if you run Android or iOS with plain Java (Debug Mode!)
	 * you have to implement them into your own code.
	 * ALL ANDROID SYSTEMS WILL RETURN TRUE HERE!
	 * @return
	 */
	public static boolean isLinux()
	{
		if (fakeOS != null)
		{
			if (fakeOS.intValue() == OS_LINUX)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return System.getProperty("os.name").toLowerCase().startsWith("linux");
	}

	public static boolean isARM()
	{
		// Only os.arch values starting with arm match; not affected by fakeOS.
		return System.getProperty("os.arch").toLowerCase().startsWith("arm");
	}

	/**
	 * 
	 * @deprecated Die Version wird als Kommazahl verglichen,
	 * dadurch gibt es teilweise falsche Ergebnisse. Nutze stattdessen eine der anderen Methoden
	 * This return true. if os version matches 100%
	 * 
	 * @param osxversion Z.B. "10.11"
	 * 
	 * 
	 * @return if version match 100%
	 * 
	 * 
	 */
	@Deprecated
	public static boolean isMacOSXEquals(String osxversion)
	{
		// Compares flattened decimals; see isMacOSXHigherOrEqual(String, boolean).
		return isMacOSXHigherOrEqual(osxversion, true);
	}

	/**
	 * This return true. if os version matches 100%
	 * 
	 * @param majornumber Z.B. 10 für OSX 10.11
	 * @param minornumber Z.B. 11 für OSX 10.11
	 * 
	 * 
	 * @return if version match 100%
	 * 
	 * 
	 */
	public static boolean isMacOSXEquals(int majornumber, int minornumber)
	{
		final String osversion = System.getProperty("os.version");
		return versionCompare(osversion, majornumber, minornumber, 0, true);
	}

	/**
	 * This return true. if os version matches 100%
	 * 
	 * @param majornumber Z.B. 10 für OSX 10.11
	 * @param minornumber Z.B. 11 für OSX 10.11
	 * @param patchnumber Z.B. 3 für OSX 10.11.3
	 * 
	 * 
	 * @return if version match 100%
	 * 
	 * 
	 */
	public static boolean isMacOSXEquals(int majornumber, int minornumber, int patchnumber)
	{
		final String osversion = System.getProperty("os.version");
		return versionCompare(osversion, majornumber, minornumber, patchnumber, true);
	}

	/**
	 * @deprecated Die Version wird als Kommazahl verglichen,
	 * dadurch gibt es teilweise falsche Ergebnisse. Nutze stattdessen eine der anderen Methoden
	 * This return true. if os version is equals or higher
	 * 
	 * @param osxversion Z.B. "10.11"
	 * 
	 * 
	 * @return if version is equal or higher
	 * 
	 * 
	 */
	@Deprecated
	public static boolean isMacOSXHigherOrEqual(String osxversion)
	{
		return isMacOSXHigherOrEqual(osxversion, false);
	}

	/**
	 * This return true. if os version is equals or higher
	 * 
	 * @param majornumber Z.B. 10 für OSX 10.11
	 * @param minornumber Z.B. 11 für OSX 10.11
	 * 
	 * 
	 * @return if version is equal or higher
	 * 
	 * 
	 */
	public static boolean isMacOSXHigherOrEqual(int majornumber, int minornumber)
	{
		final String osversion = System.getProperty("os.version");
		return versionCompare(osversion, majornumber, minornumber, 0, false);
	}

	/**
	 * This return true. if os version is equals or higher
	 * 
	 * @param majornumber Z.B. 10 für OSX 10.11
	 * @param minornumber Z.B. 11 für OSX 10.11
	 * @param patchnumber Z.B. 3 für OSX 10.11.3
	 * 
	 * 
	 * @return if version is equal or higher
	 * 
	 * 
	 */
	public static boolean isMacOSXHigherOrEqual(int majornumber, int minornumber, int patchnumber)
	{
		final String osversion = System.getProperty("os.version");
		return versionCompare(osversion, majornumber, minornumber, patchnumber, false);
	}

	/**
	 * This return true. if os version is equals or higher
	 * 
	 * @param osxversion String
	 * @param equals boolean only check if equals
	 * @return
	 */
	public static boolean isMacOSXHigherOrEqual(String osxversion, boolean equals)
	{
		final String os = System.getProperty("os.version");
		// Only major and minor are kept: 10.11.3 becomes the number 10.11.
		final String[] splittedOS = os.split("\\.");
		String newFlattendOS = "";
		for (int i = 0; i < 2; i++)
		{
			if (splittedOS.length > i)
			{
				newFlattendOS += splittedOS[i];
				if (i == 0)
				{
					newFlattendOS += ".";
				}
			}
		}
		double osCurrentD;
		// Unparsable versions never match.
		try
		{
			osCurrentD = Double.valueOf(newFlattendOS);
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		// Scales by 10 per minor digit plus one extra 10: for 10.11, 10.11 times 1000 gives 10110.
		double multiplyCurrentVersion = 10;
		final String[] splittedCurrentOS = os.split("\\.");
		if (splittedCurrentOS.length > 1)
		{
			for (int i = 0; i < splittedCurrentOS[1].length(); i++)
			{
				multiplyCurrentVersion *= 10;
			}
		}
		double multiplyTargetVersion = 10;
		// The target is scaled the same way from its own minor digits, so 10.9 gives 1090 against
		// 10110 for 10.11.
		final String[] splittedTargetOS = osxversion.split("\\.");
		if (splittedTargetOS.length > 1)
		{
			for (int i = 0; i < splittedTargetOS[1].length(); i++)
			{
				multiplyTargetVersion *= 10;
			}
		}
		double osTargetD;
		try
		{
			osTargetD = Double.valueOf(osxversion) * multiplyTargetVersion;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		final int osI = (int) (osCurrentD * multiplyCurrentVersion);
		if (equals)
		{
			if (osI == (int) osTargetD)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			if (osI >= (int) osTargetD)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	public static boolean isMacOSX106OrHigher()
	{
		// Range checks delegate to the integer compare with patch 0.
		return isMacOSXHigherOrEqual(10, 6);
	}

	public static boolean isMacOSX107OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 7);
	}

	public static boolean isMacOSX108OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 8);
	}

	public static boolean isMacOSX109OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 9);
	}

	public static boolean isMacOSX1010OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 10);
	}

	public static boolean isMacOSX1011OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 11);
	}

	public static boolean isMacOSX1012OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 12);
	}

	public static boolean isMacOSX1013OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 13);
	}

	public static boolean isMacOSX1014OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 14);
	}

	public static boolean isMacOSX1015OrHigher()
	{
		return isMacOSXHigherOrEqual(10, 15);
	}

	public static boolean isMacOSX105()
	{
		// Exact checks also require patch 0, so 10.11.3 is not 10.11.
		return isMacOSXEquals(10, 5);
	}

	public static boolean isMacOSX106()
	{
		return isMacOSXEquals(10, 6);
	}

	public static boolean isMacOSX107()
	{
		return isMacOSXEquals(10, 7);
	}

	public static boolean isMacOSX108()
	{
		return isMacOSXEquals(10, 8);
	}

	public static boolean isMacOSX109()
	{
		return isMacOSXEquals(10, 9);
	}

	public static boolean isMacOSX1010()
	{
		return isMacOSXEquals(10, 10);
	}

	public static boolean isMacOSX1011()
	{
		return isMacOSXEquals(10, 11);
	}

	public static boolean isMacOSX1012()
	{
		return isMacOSXEquals(10, 12);
	}

	public static boolean isMacOSX1013()
	{
		return isMacOSXEquals(10, 13);
	}

	public static boolean isMacOSX1014()
	{
		return isMacOSXEquals(10, 14);
	}

	public static boolean isMacOSX1015()
	{
		return isMacOSXEquals(10, 15);
	}

	/**
	 * This return true. if os version matches (or is higher, if isOnlyEquals is false)
	 * @param versionInput String (10.11.3)
	 * @param majornumber Z.B. 10 für OSX 10.11
	 * @param minornumber Z.B. 11 für OSX 10.11
	 * @param patchnumber Z.B. 3 für OSX 10.11.3
	 * @param isOnlyEquals true if equal, false if equal or higher
	 * @return
	 **/
	public static boolean versionCompare(String versionInput, int majornumber, int minornumber, int patchnumber, boolean isOnlyEquals)
	{
		// Returns false off macOS, including when fakeOS names another OS.
		if (!isMacOSX())
		{
			return false;
		}
		// A missing patch counts as 0, so 10.11 equals (10, 11, 0). Non-numeric parts throw
		// NumberFormatException to the caller.
		final String[] str = versionInput.split("\\.");
		if (str.length < 2)
		{
			return false;
		}
		final int major = Integer.parseInt(str[0]);
		final int minor = Integer.parseInt(str[1]);
		int patch = 0;
		if (str.length > 2)
		{
			patch = Integer.parseInt(str[2]);
		}
		// Major decides first, then minor, then patch.
		if (!isOnlyEquals)
		{
			if (major > majornumber)
			{
				return true;
			}
			else if (major == majornumber)
			{
				if (minor > minornumber)
				{
					return true;
				}
				else if (minor == minornumber)
				{
					if (patch >= patchnumber)
					{
						return true;
					}
					else
					{
						return false;
					}
				}
			}
		}
		else
		{
			if (major == majornumber)
			{
				if (minor == minornumber)
				{
					if (patch == patchnumber)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Liest die macOS-Version über "sw_vers -productVersion" aus.
	 * @return Versionsnummer oder leerer String
	 */
	public static String getMacOsVersionNumber()
	{
		// Logs and returns an empty string off macOS without running the command.
		if (!isMacOSX())
		{
			logger.warning("Error Versionsnumber only working of MacOS");
			return "";
		}
		String result = "";
		final ProcessBuilder pb = new ProcessBuilder("sw_vers", "-productVersion");
		// The \A delimiter makes the whole output one token. trim removes the trailing line break.
		try (InputStream is = pb.start().getInputStream(); Scanner s = new Scanner(is).useDelimiter("\\A");)
		{
			result = s.hasNext() ? s.next() : "";
		}
		catch (IOException e)
		{
			// On failure the result stays empty.
			e.printStackTrace();
		}

		return Objects.requireNonNull(result.trim());
	}

	public static boolean isIOS7OrHigher()
	{
		if (isIOS())
		{
			final String os = System.getProperty("os.version");
			double osD;
			try
			{
				// Plain numbers such as 7 or 8.1 parse. A multi-part version like 7.1.2 fails here
				// and is judged by its major part.
				osD = Double.valueOf(os);
			}
			catch (NumberFormatException e)
			{
				try
				{
					return Integer.parseInt(os.split("\\.")[0]) >= 7;
				}
				catch (NumberFormatException e2)
				{
					return false;
				}
			}
			if (osD >= 7d)
			{
				return true;
			}
		}
		return false;
	}
}
