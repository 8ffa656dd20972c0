/*
 * Decides whether times show in 12-hour form by formatting the current time in the short style of
 * a locale built from user.language and user.country.
 */
package com.solvato.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class HC_Locale
{
	public static boolean isShowTimeIn12HoursMode()
	{
		Locale loc = new Locale(System.getProperty("user.language",Locale.getDefault().getLanguage()), System.getProperty("user.country",Locale.getDefault().getCountry()));
		DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, loc);
		String timeString = dateFormat.format(new Date());
		// Only the markers AM and PM are looked for.
		if (timeString.contains("PM") || timeString.contains("AM"))
			return true;
		else
			return false;
	}
}
