package com.solvato.util;

public class HC_Java
{
	
	/**
	 * 
	 * @brief isJava17OrHigher
	 *
	 * @return true, wenn die Java-Version mindestens 1.7 ist
	 * 
	 */
	public static boolean isJava17OrHigher()
	{
		String javaVersion = System.getProperty("java.version");

		if (javaVersion != null)
		{
			// Only the 1.5 and 1.6 prefixes are excluded, so any other string, such as 11 or 17,
			// counts as 1.7 or higher. A missing property gives false.
			if (!javaVersion.startsWith("1.5") && !javaVersion.startsWith("1.6"))
				return true;
		}

		return false;
	}

	/**
	 * 
	 * @brief isJava18OrHigher
	 *
	 * @return true, wenn die Java-Version mindestens 1.8 ist
	 * 
	 */
	public static boolean isJava18OrHigher()
	{
		String javaVersion = System.getProperty("java.version");

		if (javaVersion != null)
		{
			// Same rule, also excluding 1.7.
			if (!javaVersion.startsWith("1.5") && !javaVersion.startsWith("1.6") && !javaVersion.startsWith("1.7"))
				return true;
		}

		return false;
	}
}
