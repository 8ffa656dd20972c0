package com.evsatix.j2ee.util;

import java.util.Calendar;

import javax.servlet.http.Cookie;

public class TBJ2EEUtils {
	
	private static TBJ2EEUtils instance;
	private Calendar calendar;
	
	public static synchronized TBJ2EEUtils getInstance(){
		if(instance == null){
			instance = new TBJ2EEUtils();
		}
		return instance;
	}
	
	private TBJ2EEUtils(){
		
	}
	
	/**
	 * Fields are not zero-padded, e.g. day 5 with month index 2 gives "5.3." followed by the year.
	 */
	public String getDateDMY(){
		StringBuffer date = new StringBuffer();
		Calendar calendar = getCalendar();
		date.append(calendar.get(Calendar.DAY_OF_MONTH));
		date.append(".");
		// Calendar.MONTH is zero-based
		date.append(calendar.get(Calendar.MONTH) + 1);
		date.append(".");
		date.append(calendar.get(Calendar.YEAR));
		return date.toString();
	}
	
	/**
	 * Each call creates a new Calendar for the current moment, so getDateDMY and
	 * getTimeStamp report the time at which they are called.
	 */
	public Calendar getCalendar(){
		Calendar now = Calendar.getInstance();
		calendar = now;
		return now;
	}
	
	/**
	 * Returns null when cookies is null or no name matches; with duplicate names the last match
	 * wins.
	 */
	public static Cookie getCookie(Cookie[] cookies, String key){
		Cookie requested = null;
		if(cookies == null){
			return requested;
		}
		for(int i = 0; i< cookies.length; ++i){
			if(cookies[i].getName().equals(key)){
				requested = cookies[i];
			}
		}
		return requested;
	}
	
	public String getTimeStamp(){
		return String.valueOf(getCalendar().getTimeInMillis());
	}
}
