/*
 * Binds three attributes of the enclosure element as plain strings; JAXB leaves a missing one
 * null, and nothing here parses the version or checks the update type.
 */
package com.solvato.jsparkle2.appcast;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The download of an item: its url, its version (sparkle:version) and the kind of update
 * (jsparkle:updateType, a name of UpdateType).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Enclosure {

	@XmlAttribute(name = "url")
	private String url;

	@XmlAttribute(name = "version")
	private String version;

	@XmlAttribute(name = "updateType")
	private String updateType;

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public String getUpdateType() {
		return updateType;
	}
}
