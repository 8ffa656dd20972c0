/*
 * Plain holder for one public name string, with no behaviour.
 */
package com.evsatix.gui;

public final class NamedText {
	public String name;

	public NamedText() {
	}
}
