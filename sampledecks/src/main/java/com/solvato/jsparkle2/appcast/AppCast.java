/*
 * Entry point of the JAXB binding: the rss element holding one channel of items.
 */
package com.solvato.jsparkle2.appcast;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of an appcast: the RSS document with its one channel. AppCastManager strips the
 * "sparkle:" and "jsparkle:" prefixes before binding, so names here carry none.
 */
@XmlRootElement(name = "rss")
@XmlAccessorType(XmlAccessType.FIELD)
public class AppCast {

	/**
	 * Field access is used, so JAXB sets the field directly; without a channel element getChannel
	 * returns null.
	 */
	@XmlElement(name = "channel")
	private Channel channel;

	public Channel getChannel() {
		return channel;
	}
}
