/*
 * One RSS item read by JAXB field access: the release notes link as element text and the enclosure
 * as a nested object, each null when its element is absent.
 */
package com.solvato.jsparkle2.appcast;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One version in the appcast: the link to its release notes (sparkle:releaseNotesLink) and
 * the enclosure with the download.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Item {

	@XmlElement(name = "releaseNotesLink")
	private String releaseNotesLink;

	@XmlElement(name = "enclosure")
	private Enclosure enclosure;

	public String getReleaseNotesLink() {
		return releaseNotesLink;
	}

	public Enclosure getEnclosure() {
		return enclosure;
	}
}
