/*
 * Defines four application modes, each with an int value and a label. The label is translated
 * once, when the enum is initialized. fromValue maps an int back to its mode.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.NamedText;
import com.evsatix.gui.Translator;

public enum Mode {
	MODE_PLAY(0, Translator.getInstance().getTranslation("general/message[@id='play']")),
	MODE_EDIT(1, Translator.getInstance().getTranslation("general/message[@id='edit']")),
	MODE_RECORD(2, Translator.getInstance().getTranslation("general/message[@id='record']")),
	MODE_BANKS(3, Translator.getInstance().getTranslation("general/message[@id='banks']"));

	private NamedText label;
	public int value;

	private Mode(int value, NamedText label) {
		this.value = value;
		this.label = label;
	}

	@Override
	public final String toString() {
		// A null translation is shown as "?".
		if (label != null)
			return label.name;
		else
			return "?";
	}

	public static Mode fromValue(int value) {
		for (Mode ms : values()) {
			if (ms.value == value)
				return ms;
		}
		// Any unmatched value, such as 7 or -1, falls back to MODE_BANKS instead of returning
		// null.
		return MODE_BANKS;
	}

}
