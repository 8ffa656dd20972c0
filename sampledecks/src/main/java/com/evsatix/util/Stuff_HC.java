/*
 * Produces 32-character random IDs by cutting a generated string; a UUID's 36-character hyphenated
 * form keeps its four hyphens and loses its last four hex digits.
 */
package com.evsatix.util;

import com.evsatix.j2ee.util.RandomGUID;

import java.util.UUID;

public class Stuff_HC {


	public static String createGUID()
	{
		String result="";
		RandomGUID myGUID = new RandomGUID(true);
		result = myGUID.toString();
		
		//cut it to 32 chars
		result=result.substring(0,32);
		return result;
	}

	
	public static String createGUID2()
	{
		UUID myGUID = UUID.randomUUID();
		
		String result = myGUID.toString();
		//cut it to 32 chars
		result=result.substring(0,32);
		return result;
	}

}
