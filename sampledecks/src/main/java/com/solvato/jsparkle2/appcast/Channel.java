/*
 * Binds every repeated item element, in document order, to the list.
 */
package com.solvato.jsparkle2.appcast;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The RSS channel of an appcast; each item is one published version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Channel {

	/**
	 * Items stay in appcast order; nothing here sorts them by version.
	 */
	@XmlElement(name = "item")
	private List<Item> item;

	public List<Item> getItem() {
		return item;
	}
}
