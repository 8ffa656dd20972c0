/*
 * Wraps another UMID3Tag_IF and forwards calls to it, except that string getters routed through
 * getTagContentNormalized turn null into an empty string. Numeric getters, getTrack, getDanceStyle
 * and every setter pass through unchanged. Writes therefore go straight to the wrapped tag and
 * show up in later reads. saveID3Tag is not forwarded.
 */
package com.solvato.id3;

import java.io.File;

public class UMID3TagNormalized implements UMID3Tag_IF {

	/**
	 * The wrapped tag, which receives every read and write, so it must not be null.
	 */
	private UMID3Tag_IF tag;
	
	public UMID3TagNormalized(UMID3Tag_IF tag)
	{
		this.tag = tag;
	}

	public boolean saveID3Tag()
	{
		// Returns false without asking the wrapped tag to save.
		return false;
	}
	
	public File getFile()
	{
		return tag.getFile();
	}
	
	public String getAlbum()
	{
		return getTagContentNormalized(tag.getAlbum());
	}
	
	/**
	 * Maps null to "" and returns any other value as is, with no trimming or case change; as a
	 * public static method it can also be used on its own.
	 */
	public static String getTagContentNormalized(String tagcontent)
	{
		if (tagcontent == null)
		{
			tagcontent = "";
		}
		
		return tagcontent;
	}
	
	public String getArtist()
	{
		return getTagContentNormalized(tag.getArtist());
	}

	
	public double getBPM()
	{
		return tag.getBPM();
	}
	
	public String getBPMStr()
	{
		return getTagContentNormalized(tag.getBPMStr());
	}
	
	public String getComments()
	{
		return getTagContentNormalized(tag.getComments());
	}
	
	public String getGenreName()
	{
		return getTagContentNormalized(tag.getGenreName());
	}
	
	public long getLength()
	{
		return tag.getLength();
	}
	
	public String getTitle()
	{
		return getTagContentNormalized(tag.getTitle());
	}
	
	public String getYear()
	{
		return getTagContentNormalized(tag.getYear());
	}
	
	public String getVersion()
	{
		return getTagContentNormalized(tag.getVersion());
	}

	public void setAlbum( String album)
	{
		tag.setAlbum( album);
	}

	public void setArtist( String artist)
	{
		tag.setArtist( artist);
	}

	public void setBPM( double bpm)
	{
		tag.setBPM( bpm);
	}

	public void setComments( String comments)
	{
		tag.setComments( comments);
	}

	public void setGenreName( String genre)
	{
		tag.setGenreName( genre);
	}

	public void setLength( long length)
	{
		tag.setLength( length);
	}

	public void setTitle( String title)
	{
		tag.setTitle( title);
	}

	public void setYear( String year)
	{
		tag.setYear( year);
	}

	public void setVersion( String version)
	{
		tag.setVersion( version);
	}
	
	public double getReplayGain(){
		return tag.getReplayGain();  
	}
	public void setReplayGain (double gain){
		tag.setReplayGain(gain);
	}

	public void setBitrate(int bitrate){
		tag.setBitrate(bitrate);
	}
	public int getBitrate() {
		return tag.getBitrate();
	}
	
	public void setTrack(String value){
		tag.setTrack(value);
	}
	/**
	 * Not normalized: whatever the wrapped tag returns, null included, is passed through.
	 */
	public String getTrack() {
		return tag.getTrack();
	}
	
	public int getTrackNo(){
		return tag.getTrackNo();
	}
	
	public int getTracksTotal(){
		return tag.getTracksTotal();
	}

	public void setRating(int rating) {
		tag.setRating(rating);
		
	}

	/**
	 * The wrapped tag's Integer is returned as is, so a null rating passes through.
	 */
	public Integer getRating() {
		return tag.getRating();
	}

	public void setMeter(MeterEnum meter) {
		tag.setMeter(meter);
		
	}

	public MeterEnum getMeter() {
		return tag.getMeter();
	}

	public void setTrackNo(int trackNo) {
		tag.setTrackNo(trackNo);
		
	}

	public void setTracksTotal(int tracksTotal) {
		tag.setTracksTotal(tracksTotal);
		
	}
	public void setDanceStyle(String danceStyle) {
		tag.setDanceStyle(danceStyle);
	}
	/**
	 * Also passed through without normalization, so null is not replaced.
	 */
	public String getDanceStyle() {
		return tag.getDanceStyle();
	}

	@Override
	public void setLastPlayed(long lastPlayed) {
		tag.setLastPlayed(lastPlayed);
		
	}

	@Override
	public long getLastPlayed() {
		return tag.getLastPlayed();
	}
}
