package com.solvato.id3;

import java.io.File;

/**
 * Sentinel values mark fields that were never set. Code compares against these constants, so
 * changing a value changes what counts as unset.
 */
public interface FileArchiveFileMetaInfo_IF
{

	/**
	 * the default value for a cuepoint-position<br>
	 * you can check with this value if an cuepoint has been set explicitly
	 */
	public final static long NO_CUEPOINT_VALUE = -1;

	/**
	 * the default value for the replaygain<br>
	 * you can check with this value if a replaygain has been set explicitly
	 */
	public final static float NO_REPLAYGAIN_VALUE = 999;

	/**
	 * the default value for the meter
	 */
	public final static MeterEnum NO_METER_VALUE = null;

	/**
	 * the default value for the dance-style
	 */
	public final static String NO_DANCESTYLE_VALUE = null;

	/**
	 * the default value for the last-played
	 */
	public final static long NO_LAST_PLAYED_VALUE = -1;

	/**
	 * the default no-track
	 */
	public final static String NO_TRACK_NR_VALUE = "-1";

	/**
	 * the default no-track
	 */
	public final static int NO_TRACK_NR_VALUE_INT = -1;

	public final static int MEDIATYPE_MUSIC = 0;

	public final static int MEDIATYPE_VIDEO = 1;

	/**
	 * the default no-bpm
	 */
	public final static double NO_BPM_VALUE = 0.0;

	/**
	 * the default play counter
	 */
	public final static int NO_PLAYCOUNTER_VALUE = 0;

	/**
	 * The default value for no rating, kept as Integer
	 */
	public final static Integer NO_RATING_VALUE = 0;

	public final static String RATING_EMAIL_UM = "SolvaTo";
	
	public final static String RATING_EMAIL_WMP9 = "Windows Media Player 9 Series";
	

	public File getFile();

	public String getAlbum();

	public String getArtist();

	public double getBPM();
	
	public String getBPMStr();

	public String getComments();

	public String getGenreName();

	public long getLength();

	public String getTitle();

	public String getYear();

	public void setAlbum(String album);

	public void setArtist(String artist);

	public void setBPM(double bpm);

	public void setComments(String comments);

	public void setGenreName(String genre);

	public void setLength(long length);

	public void setTitle(String title);

	public void setYear(String year);

	public String getVersion();

	public void setVersion(String version);

	public double getReplayGain();

	public void setReplayGain(double db);

	public void setBitrate(int bitrate);

	public int getBitrate();

	/**
	 * Set the tracknumber ('track' or 'track/number_of_tracks')
	 * 
	 * @param track
	 */
	public void setTrack(String track);

	/**
	 * Get the formatted track-number, see {@link #getTrackNo()} and
	 * {@link #getTracksTotal()}
	 * 
	 * @return the formatted track
	 */
	public String getTrack();

	/**
	 * Get the Tracknumber
	 * 
	 * @return the tracknumber
	 */
	public int getTrackNo();

	/**
	 * Get total tracks of the CD
	 */
	public int getTracksTotal();

	/**
	 * Set the Tracknumber
	 * 
	 * @param trackNo
	 */
	public void setTrackNo(int trackNo);

	/**
	 * Set Total tracks of the CD
	 * 
	 * @param tracksTotal
	 */
	public void setTracksTotal(int tracksTotal);

	public void setRating(int rating);

	public Integer getRating();

	public void setMeter(MeterEnum meter);

	public MeterEnum getMeter();

	public void setDanceStyle(String danceStyle);

	public String getDanceStyle();

	public void setLastPlayed(long timestamp);

	public long getLastPlayed();

}
