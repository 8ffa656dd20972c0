/*
 * Adds saving and optional fields to the meta info interface; the default bodies let a tag class
 * implement only saveID3Tag and what it actually stores.
 */
package com.solvato.id3;

import java.awt.Image;
import java.io.File;

/**
 * The tag of an audio file: its meta data, which can be saved back into the file. The further
 * fields (copyright, encoder, picture, play counter) are optional: a tag that does not keep them
 * gives null or 0 and ignores new values.
 */
public interface UMID3Tag_IF extends FileArchiveFileMetaInfo_IF {

	/** Writes the tag into its file; false if that failed. */
	boolean saveID3Tag();

	default String getCopyrightInfo() {
		return null;
	}

	default void setCopyrightInfo(String copyrightInfo) {
	}

	default String getEncodedBy() {
		return null;
	}

	default void setEncodedBy(String encodedBy) {
	}

	/** The length (in seconds) as minutes:seconds, e.g. "02:05". */
	default String getLengthFormatted() {
		long length = getLength();
		// Minutes are not wrapped into hours: 3725 seconds gives "62:05", and 6000 gives "100:00".
		return String.format("%02d:%02d", length / 60, length % 60);
	}

	default Image getPicture() {
		return null;
	}

	default void setPicture(File imageFile) {
	}

	default void setPicture(java.awt.image.BufferedImage image) {
	}

	default double getPlayCounter() {
		return NO_PLAYCOUNTER_VALUE;
	}

	/**
	 * Unless overridden, MP4 files use the same replay gain as other files.
	 */
	default double getReplayGainForMP4() {
		return getReplayGain();
	}
}
