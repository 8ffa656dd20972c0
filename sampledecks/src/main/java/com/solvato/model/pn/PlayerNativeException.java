/*
 * Checked exception built from nothing but a numeric engine code, which becomes part of its
 * message text.
 */
package com.solvato.model.pn;

/**
 * An engine call that failed; it carries the engine's error code.
 */
public class PlayerNativeException extends Exception
{
	private static final long serialVersionUID = 1L;

	public PlayerNativeException(long errorCode)
	{
		super("Engine error-code " + errorCode);
	}
}
