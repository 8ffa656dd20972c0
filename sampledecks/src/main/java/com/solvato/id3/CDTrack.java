/*
 * Plain mutable bean with no checks: the numbers and the length default to 0 and the strings to
 * null until set.
 */
package com.solvato.id3;

/**
 * One track of an audio CD: its number, the number of tracks on the CD, title, artist, length and
 * the path under which the player opens it ("cd://drive/cdId/trackNo").
 */
public class CDTrack {
	private int trackNo;
	private int tracksTotal;
	private String title;
	private String artist;
	private long length;
	private String pathStr;

	public int getTrackNo() {
		return trackNo;
	}

	public void setTrackNo(int trackNo) {
		this.trackNo = trackNo;
	}

	public int getTracksTotal() {
		return tracksTotal;
	}

	public void setTracksTotal(int tracksTotal) {
		this.tracksTotal = tracksTotal;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public String getPathStr() {
		return pathStr;
	}

	public void setPathStr(String pathStr) {
		this.pathStr = pathStr;
	}

	/**
	 * Only the title, so lists show the track by its title; returns null when no title is set.
	 */
	@Override
	public String toString() {
		return title;
	}
}
