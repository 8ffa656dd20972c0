/*
 * Receives the two stages that come before exit in the shutdown countdown: the warning first, then
 * time-up.
 */
package com.britera.client;

public abstract class ShutdownNotificationListener {

	public abstract void warningcCall();

	public abstract void TimeUpCall();
	
}
