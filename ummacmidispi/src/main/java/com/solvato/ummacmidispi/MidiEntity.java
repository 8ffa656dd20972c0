/*
 * Holds one entity's name with its input and output port indexes, and turns the native side's
 * semicolon-separated info strings into a key/value Hashtable for lookup.
 */
package com.solvato.ummacmidispi;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class MidiEntity {
	private String 	name;
	private int 	inputIndex;
	private int 	outputIndex;

	/**
	 * -1 as input or output index marks a direction the entity does not have.
	 */
	MidiEntity(String name, int inputIndex, int outputIndex) {
		this.name = name;
		this.inputIndex = inputIndex;
		this.outputIndex = outputIndex;
	}

	/**
	 * Splits a native info string of "key=value" pairs separated by ';', e.g.
	 * "name=Pad;index=0;numEnt=1", into a table. Pairs without '=' are skipped.
	 */
	static Hashtable parse(String info) {
		Hashtable table = new Hashtable();
		if (info == null) {
			return table;
		}
		StringTokenizer pairs = new StringTokenizer(info, ";");
		while (pairs.hasMoreTokens()) {
			String pair = pairs.nextToken();
			int eq = pair.indexOf('=');
			if (eq < 0) {
				continue;
			}
			// Splitting at the first '=' keeps later ones in the value, so "a=b=c" gives key "a"
			// and value "b=c". A repeated key replaces the earlier value. Null or empty info
			// returns an empty table.
			table.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
		}
		return table;
	}

	public String entityName() {
		return name;
	}
	public int inputIndex() {
		return inputIndex;
	}
	public int outputIndex() {
		return outputIndex;
	}
}
