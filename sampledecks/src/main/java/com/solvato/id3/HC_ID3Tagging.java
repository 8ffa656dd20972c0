package com.solvato.id3;

/**
 * Contains additional constants for media-tags.
 * 
 */

public class HC_ID3Tagging
{

	/*
	 * ID3
	 */

	/**
	 * the ID3-Frame for the meter, e. g. 4/4
	 */
	public final static String ID3_USER_DEFINED_FRAME_METER = "solvato_meter";

	/**
	 * the ID3-Frame for the dance-style, e. g. tango
	 */
	public final static String ID3_USER_DEFINED_FRAME_DANCE_STYLE = "solvato_dancestyle";

	/**
	 * the ID3-Frame for the last-played
	 */
	public final static String ID3_USER_DEFINED_FRAME_LAST_PLAYED= "solvato_last_played";
	
	/**
	 * the ID3-user-frame for replaygain (track-gain, peak gain see {@link #REPLAYGAIN_TRACK_PEAK_DESCRIPTION}
	 */
	public final static String REPLAYGAIN_TRACK_GAIN_DESCRIPTION = "replaygain_track_gain";
	
	/**
	 * the ID3-user-frame for replaygain (track-peak-gain, track gain see {@link #REPLAYGAIN_TRACK_GAIN_DESCRIPTION}
	 */
	public final static String REPLAYGAIN_TRACK_PEAK_DESCRIPTION = "replaygain_track_peak";

	/**
	 * The ID3-Frame for the bpm-tag
	 */
	public final static String ID3FRAME_BPM = "TBPM";
	
	/*
	 * MP4
	 */

	/**
	 * The MP4 bpm-representation of an ITunes-File
	 */
	public final static String MP4_BPM = "tmpo";

	/**
	 * The representation of the replaygain-gain as maintained by itunes-file itself
	 */
	public final static String MP4_REPLAYGAIN_ITUNES = "----:" + HC_ID3Tagging.MP4_ISSUER + ":"
			+ REPLAYGAIN_TRACK_GAIN_DESCRIPTION;

	/**
	 * The representation of the replaygain-gain as maintained by solvato 
	 */
	public final static String MP4_REPLAYGAIN_SOLVATO = "----:com.solvato:"
			+ REPLAYGAIN_TRACK_GAIN_DESCRIPTION;

	/**
	 * The representation of the Album-Cover by an MP4-Itune-File
	 */
	public final static String MP4_COVER = "covr";

	/**
	 * The representation of the rating by Itune-files
	 */
	public final static String MP4_RATING = "----:" + HC_ID3Tagging.MP4_ISSUER + ":RATING WMP";
	/**
	 * The suffix of MP4_RATING. MP4_ISSUER is read by the constants above it; this works because
	 * every value here is a compile-time constant. A non-constant issuer would still be null when
	 * those fields initialize, producing "----:null:...".
	 */
	public final static String MP4_RATING_ID = "RATING WMP";
	
	/**
	 * The representation of the issuer by Itune-files
	 */
	public final static String MP4_ISSUER = "com.apple.iTunes";
	
	/**
	 * The representation of the meter by Itune-files
	 */
	public final static String MP4_METER = "----:" + HC_ID3Tagging.MP4_ISSUER + ":"
	+ ID3_USER_DEFINED_FRAME_METER;
	
	/**
	 * Dance style
	 */
	public final static String MP4_DANCE_STYLE = ID3_USER_DEFINED_FRAME_DANCE_STYLE;
	
	/**
	 * Last played
	 */
	public final static String MP4_LAST_PLAYED = ID3_USER_DEFINED_FRAME_LAST_PLAYED;
}
