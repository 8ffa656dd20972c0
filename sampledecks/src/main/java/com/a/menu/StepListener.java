/*
 * Contract for step counters: take one step, and accept the menu to notify.
 */
package com.a.menu;

interface StepListener {
	void advance();

	void setListener(StepMenu stepListener);
}
