/*
 * Single callback, didFinishLoadForFrame, matching the element type of JWebKit.listeners.
 */
package com.solvato.jwebkit;

public interface JWebKitListener {
	public void didFinishLoadForFrame();
}
