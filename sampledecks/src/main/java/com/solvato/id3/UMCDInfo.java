/*
 * Holds metadata for one CD and derives per-track timing from a CDDB query string. setCddbQuery
 * splits the string into a total length and an array of frame offsets, which getTrackLength later
 * turns into durations in milliseconds. The other fields are plain values set and read through
 * accessors.
 */
package com.solvato.id3;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UMCDInfo {
	private Logger logger = Logger.getLogger(this.getClass().getName());

	/**
	 * Total disc length, taken from the last query token; getTrackLength treats it as seconds.
	 */
	private long length;
	private String cdID,cddbQuery;
	private String title,genreName,year,arist,processedBy,extension,revision,recordTitle;

	private ArrayList<CDTrack> tracks;
	private String submitter;
	private int[] frameOffsets;

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public String getSubmitter() {
		return submitter;
	}

	public void setSubmitter(String submitter) {
		this.submitter = submitter;
	}

	public String getCdID() {
		return cdID;
	}

	public void setCdID(String cdID) {
		this.cdID = cdID;
	}

	/**
	 * Requires setTracks to have been called with a list first.
	 */
	public int getTrackCount(){
		return tracks.size();
	}

	public void setTracks(ArrayList<CDTrack> tracks) {
		this.tracks = tracks;
	}

	public ArrayList<CDTrack> getTracks() {
		return tracks;
	}

	public String getCddbQuery() {
		return cddbQuery;
	}

	public void setCddbQuery(String cddbQuery) {
		//We get an String like:
		//6 7 83084 154561 165674 186078 224600 254199 80 [LENGTH]

		this.cddbQuery = cddbQuery;
		// An empty query is stored, but length and offsets keep their previous values.
		if (cddbQuery.equals(""))
			return;

		// Tokens are split on runs of whitespace, so "8 2 150 1650 60" yields offsets [150, 1650]
		// and length 60, and the first two tokens are skipped.
		String[] tracks = cddbQuery.split("\\s+");

		//first we find the length
		try{
			// A token that fails to parse is logged and leaves length unchanged; likewise, an
			// offset that fails below is logged and its slot stays 0.
			length = Integer.parseInt(tracks[tracks.length-1]);
		}catch(NumberFormatException nfe){
			logger.log(Level.WARNING,"Wrong offset format = "+tracks[tracks.length-1],nfe);
			logger.log(Level.WARNING,"CDDBQuery = "+cddbQuery);
		}

		//then the framepositionArray
		frameOffsets = new int[tracks.length-3]; //first one is disk-ID, second is #tracks, last one is length

		for (int i=2;i<tracks.length-1;i++){
			try{
				frameOffsets[i-2] = Integer.parseInt(tracks[i]);
			}catch(NumberFormatException nfe){
				logger.log(Level.WARNING,"Wrong offset format = "+tracks[i],nfe);
			}
		}
	}

	public int[] getFrameOffsets() {
		return frameOffsets;
	}


	public void setTitle(String title) {
		this.title = title;
	}

	public void setGenreName(String genreName) {
		this.genreName = genreName;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getArtist() {
		return arist;
	}

	public void setArtist(String arist) {
		this.arist = arist;
	}

	public String getProcessedBy() {
		return processedBy;
	}

	public void setProcessedBy(String processedBy) {
		this.processedBy = processedBy;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getRecordTitle() {
		return recordTitle;
	}

	public void setRecordTitle(String recordTitle) {
		this.recordTitle = recordTitle;
	}

	public String getGenreName() {
		return genreName;
	}
	public String getTitle() {
		return title;
	}


	@Override
	public String toString(){
		return String.format("Title:%s (CD-ID:%s / CDDBQuery:%s)",title,cdID,cddbQuery);
	}

	/**
	 * Offsets are in CD frames, 75 per second, and integer division truncates to whole seconds
	 * before scaling to ms. With offsets [150, 1650] and length 60, track 0 gives
	 * (1650-150)/75*1000 = 20000. Track 1, the last, gives (60-1650/75)*1000 = 38000. Returns 0 if
	 * no query was parsed and -1 for an index outside the offsets.
	 */
	public long getTrackLength(int track) {
		if (frameOffsets==null)
			return 0;
		if (track<0 || track>=frameOffsets.length)
					return -1;
		if (track==frameOffsets.length-1)
			return (length-frameOffsets[track]/75)*1000;
		return (frameOffsets[track+1]-frameOffsets[track])/75*1000;
	}

}
