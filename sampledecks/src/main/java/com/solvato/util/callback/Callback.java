/*
 * A single no-argument hook; CallbackList.fireAll invokes each registered one.
 */
package com.solvato.util.callback;

public interface Callback {
	public void call();
	}
