/*
 * Three sensitivity levels, each carrying a fixed integer from 0 for LOW up to 2 for HIGH.
 */
package com.solvato.model.audio;

/**
 * How sensitive the engine's beat detection is; value is the level the engine takes.
 */
public enum DetectionSensitivity
{
	LOW(0),
	MEDIUM(1),
	HIGH(2);

	public final int value;

	DetectionSensitivity(int value)
	{
		this.value = value;
	}
}
