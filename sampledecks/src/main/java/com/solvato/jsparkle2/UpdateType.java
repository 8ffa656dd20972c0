/*
 * Maps appcast update-type strings to constants; fromName uses exact, case-sensitive equality, so
 * null or any unmatched string gives TYPE_UNKNOWN.
 */
package com.solvato.jsparkle2;

/**
 * A typesafe enumeration of available update types.
 *
 */
public enum UpdateType {
	TYPE_UNKNOWN("unknown"),
	TYPE_ZIP_INSTALLER("zip-installer"),
	TYPE_ZIP_APP("zip-app"),
	TYPE_INSTALLER("installer"),
	TYPE_APP("app");
	
	private String typeName;
	
	UpdateType(String name) {
		typeName = name;
	}
	
	public static UpdateType fromName(String name) {
		for (UpdateType type : UpdateType.values()) {
			if (type.typeName.equals(name)) return type;
		}
		return TYPE_UNKNOWN;
	}
}
