/*
 * Holds one mutable text value in a public field, with no other state or behaviour.
 */
package com.evsatix.javax.swing;

public class I18NMessage {

	public String	text;
}
