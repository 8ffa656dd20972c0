/*
 * Prints a message when timing starts and prints the elapsed milliseconds on each report, measured
 * from the last start with either System.currentTimeMillis or System.nanoTime.
 */
package com.evsatix.timing;

public class Stopwatch
{
	private long     startTime;
	private long     endTime;
	
	private boolean  useNanos = false;
	
	public Stopwatch() 
	{
	}
	
	public Stopwatch(boolean useNanos) 
	{
		this.useNanos = true;
	}
	
	
	public final void start(String msg)
	{
		System.out.println(msg);
		
		if (useNanos)
			startTime = System.nanoTime();
		else
			startTime = System.currentTimeMillis();
	}

	public final void report(String msg)
	{
		measureElapsed();
		
		String durStr;
		
		if (useNanos)
		{
			// Nanoseconds are truncated to whole milliseconds, so 2,500,000 ns prints [2 ms];
			// repeated reports all measure from the same start.
			long dur = (measureElapsed() / 1000000);
			durStr = "[" + String.valueOf(dur) + " ms]"; 
		}
		else
		{
			long dur = measureElapsed();
			durStr = "[" + String.valueOf(dur) + " ms]";
		}
		
		System.out.println(msg + " - Duration: "+ durStr);
	}
	
	private final long measureElapsed()
	{
		if (useNanos)
			endTime = System.nanoTime();
		else
			endTime = System.currentTimeMillis();
	
		return endTime-startTime;
	}
	
	
	
	
}
