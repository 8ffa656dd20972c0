/*
 * The constants run from lowest to highest priority, so ordinal order matches priority, while the
 * Windows values are not ordered (below normal is 0x4000, normal is 0x20).
 */
package com.solvato.jnative;

/**
 * Process priorities, with the value of each on Windows (priority class) and on Unix (nice
 * value).
 */
public enum ProcessPriorityEnum {
	IDLE(0x40, 19),
	BELOW_NORMAL(0x4000, 10),
	NORMAL(0x20, 0),
	ABOVE_NORMAL(0x8000, -5),
	HIGH(0x80, -10),
	REALTIME(0x100, -20);

	public final long windowsValue;
	public final int unixValue;

	private ProcessPriorityEnum(long windowsValue, int unixValue) {
		this.windowsValue = windowsValue;
		this.unixValue = unixValue;
	}
}
