/*
 * Reads and writes audio metadata through the jaudiotagger library behind the UMID3Tag_IF
 * interface, for MP3 (ID3v2), Ogg Vorbis, MP4/AAC and ASF/WMA files. The constructor reads the
 * file once, picks the tag to work on and sets at most one format flag. A file without a tag gets
 * a generated ID3v2.3 tag. Most getters and setters branch on those flags: common fields go
 * through generic FieldKey access, while rating, replay gain, meter, last played and dance style
 * use format-specific storage (ID3 TXXX and POPM frames, MP4 reverse-DNS fields, ASF text fields).
 * Setters only change the in-memory tag and saveID3Tag commits it, except _setPicture, which
 * writes the file at once. Missing values come back as markers such as -1, 0, 999.0, null or the
 * interface's NO_* constants.
 */
package com.solvato.id3;

import com.solvato.util.HC_Persistence;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagField;
import org.jaudiotagger.tag.asf.AsfFieldKey;
import org.jaudiotagger.tag.asf.AsfTag;
import org.jaudiotagger.tag.asf.AsfTagField;
import org.jaudiotagger.tag.asf.AsfTagTextField;
import org.jaudiotagger.tag.id3.AbstractID3v2Frame;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.AbstractTagFrame;
import org.jaudiotagger.tag.id3.AbstractTagFrameBody;
import org.jaudiotagger.tag.id3.ID3v1Tag;
import org.jaudiotagger.tag.id3.ID3v22Tag;
import org.jaudiotagger.tag.id3.ID3v23Frame;
import org.jaudiotagger.tag.id3.ID3v23Tag;
import org.jaudiotagger.tag.id3.ID3v24Frame;
import org.jaudiotagger.tag.id3.framebody.FrameBodyAPIC;
import org.jaudiotagger.tag.id3.framebody.FrameBodyCOMM;
import org.jaudiotagger.tag.id3.framebody.FrameBodyPCNT;
import org.jaudiotagger.tag.id3.framebody.FrameBodyPOPM;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTBPM;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTIT3;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTXXX;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.jaudiotagger.tag.mp4.Mp4FieldKey;
import org.jaudiotagger.tag.mp4.Mp4Tag;
import org.jaudiotagger.tag.mp4.Mp4TagField;
import org.jaudiotagger.tag.mp4.field.Mp4TagByteField;
import org.jaudiotagger.tag.mp4.field.Mp4TagCoverField;
import org.jaudiotagger.tag.mp4.field.Mp4TagReverseDnsField;
import org.jaudiotagger.tag.mp4.field.Mp4TagTextField;
import org.jaudiotagger.tag.mp4.field.Mp4TrackField;
import org.jaudiotagger.tag.reference.GenreTypes;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTagField;

/**
 * BPM = 'TBPM' in id3v2, 'BPM' in ogg,
 * mp4: bpm=72
 * wma: 72
 */
public class UMID3Tag_jaudiotagger implements UMID3Tag_IF
{
	/**
	 * Maps a star count 0..5 to the byte written into an ID3 POPM frame or the MP4 rating field;
	 * setRating passes values that are not keys through unchanged.
	 */
	public static final HashMap<Integer, Integer> id3RatingMapTo = new HashMap<Integer, Integer>(6);
	/**
	 * Reverse of id3RatingMapTo; a lookup succeeds only for the exact stored bytes 0, 1, 64, 128,
	 * 196 and 255, so a byte such as 200 has no entry.
	 */
	public static final HashMap<Integer, Integer> id3RatingMapFrom = new HashMap<Integer, Integer>(6);
	/**
	 * Matches the whole content of an ASF CUSTOM field written as description, pipe, value; group
	 * 1 is the value text, e.g. "-6.5 dB" from "replaygain_track_gain|-6.5 dB".
	 */
	public static final Pattern patternRGForWMA = Pattern.compile("replaygain_track_gain\\|(.*)");

	/**
	 * setTrack matches trackFormatPattern against the whole track string, so any replacement must
	 * keep the track number in group 1 and the total in group 2.
	 */
	public static Pattern getTrackFormatPattern() {
		return trackFormatPattern;
	}

	public static void setTrackFormatPattern(Pattern trackFormatPattern) {
		UMID3Tag_jaudiotagger.trackFormatPattern = trackFormatPattern;
	}

	/**
	 * pattern to match 1..n
	 * with 1 ... current track no, n ... total number of tracks on album
	 */
	public static Pattern trackFormatPattern = Pattern.compile("\\D*?(-?\\d+)\\D*?(-?\\d*)\\D*");
	/**
	 * Matches a genre that is only a numeric code in parentheses, such as "(17)"; the whole string
	 * must match, so "(17)Rock" stays plain text.
	 */
	private static final Pattern genreCodePattern = Pattern.compile("\\((\\d+)\\)");

	/**
	 * Invalid field data is logged as a warning and not passed on to the caller, so setters built
	 * on this never throw FieldDataInvalidException.
	 */
	private static void setTagField (Tag tag, FieldKey key, String content) {
		try {
			tag.setField(key, content);
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	private static void deleteTagField(Tag tag, FieldKey fieldKey) {
		tag.deleteField(fieldKey);
	}

	static {
		// Keys are star counts; the values are the POPM bytes that end up in the file.
		id3RatingMapTo.put(0, 0); // no star rating
		id3RatingMapTo.put(1, 1);   // 0to64 is 1 star
		id3RatingMapTo.put(2, 64);  // 65to127 is 2 stars
		id3RatingMapTo.put(3, 128); // 128to195 is 3 stars
		id3RatingMapTo.put(4, 196); // 196to225 is 4 stars
		id3RatingMapTo.put(5, 255); // 226to255 is 5 stars

		//the same in other direction, to map existing ids
		id3RatingMapFrom.put(0, 0); // no star rating
		id3RatingMapFrom.put(1, 1);   // 0to64 is 1 star
		id3RatingMapFrom.put(64, 2);  // 65to127 is 2 stars
		id3RatingMapFrom.put(128, 3); // 128to195 is 3 stars
		id3RatingMapFrom.put(196, 4); // 196to225 is 4 stars
		id3RatingMapFrom.put(255, 5); // 226to255 is 5 stars
	}
	private static Logger logger = Logger.getLogger(UMID3Tag_jaudiotagger.class.getName());

	/**
	 * ID3v1 tag of an MP3 file; read only in the constructor to seed a missing ID3v2 tag and
	 * printed by showAllTags.
	 */
	private ID3v1Tag v1Tag;
	/**
	 * The tag that all generic getters and setters work on; for MP3 it is the ID3v2 tag the
	 * constructor installs, for a tag-less file the generated ID3v2.3 tag.
	 */
	private Tag tag;


	/**
	 * Set for MP3 files and for files that had no tag, null for Ogg, MP4 and ASF files, so
	 * setVersion changes nothing for those formats.
	 */
	private AbstractID3v2Tag v2Tag;
	
	/**
	 * Absolute path taken at construction, used by getFile and in log messages.
	 */
	private String filename;
	private AudioFile audioFile;
	/**
	 * The constructor sets at most one of these four flags; a file that had no tag gets none, and
	 * format-dispatching setters then fall into their logging branches.
	 */
	private boolean isMP3 = false;
	private boolean isWMA = false;
	private boolean isOGG = false;
	private boolean isAAC = false;
	
	public UMID3Tag_jaudiotagger (String filename) throws Exception
	{
		this(new File(filename));
	}

	/**
	 * AudioFileIO.read chooses the reader by file type; any failure to read propagates out of the
	 * constructor.
	 */
	public UMID3Tag_jaudiotagger(File file) throws Exception {
		super();
		this.filename = file.getAbsolutePath();
		audioFile = AudioFileIO.read(file);

		// no tag in the file: build an id3v2.3 tag from artist and title
		tag = audioFile.getTag();
		// A file without any tag gets a fresh ID3v2.3 tag seeded with artist and title taken from
		// UMWAVID3Tag; TXXX-based getters still work on it through the generic tag.
		if (tag == null) {
			UMWAVID3Tag fileTags = new UMWAVID3Tag(filename);

			tag = new ID3v23Tag();

			tag.setField(FieldKey.ARTIST, fileTags.getArtist());
			tag.setField(FieldKey.TITLE, fileTags.getTitle());
			v2Tag = (ID3v23Tag) tag;
			audioFile.setTag(tag);
		}
		else if (audioFile instanceof MP3File)
		{
			isMP3 = true;
			v1Tag = ((MP3File) audioFile).getID3v1Tag();
			v2Tag = ((MP3File) audioFile).getID3v2Tag();

			// An MP3 may carry only an ID3v1 tag or none: the v1 content is converted into a new
			// ID3v2.3 tag, or an empty one is made, so v2Tag is never null for MP3 files.
			if (v2Tag == null) {
				if (v1Tag != null) {
					v2Tag = new ID3v23Tag(v1Tag);
				} else {
					v2Tag = new ID3v23Tag();
				}
			}
			// Installing the ID3v2 tag as the file's tag makes commit write it, and re-reading it
			// below makes tag the same object that the frame methods change through v2Tag.
			audioFile.setTag(v2Tag);
			
			tag = audioFile.getTag();
		}
		else if (tag instanceof VorbisCommentTag)
		{
			isOGG = true;
		}
		else if (tag instanceof Mp4Tag)
		{
			isAAC = true;
		}
		else if (tag instanceof AsfTag)
		{
			isWMA = true;
		}
	}

	/**
	 * Exposes the library object; changes made through it are written by the same commit that
	 * saveID3Tag performs.
	 */
	public AudioFile getAudioFile() {
		return audioFile;
	}

	public Tag		  		getTag()			{	return tag; 	}
	public String 			getAlbum()			{	return getTagFieldContent(tag, FieldKey.ALBUM);		}
	public String 			getArtist()			{	return getTagFieldContent(tag, FieldKey.ARTIST);	  }	
	
	/**
	 * Reads the generic BPM field; absent, empty or unparseable text gives 0.
	 */
	public double 	 		getBPM(){
		try {
			String s = getTagFieldContent(tag, FieldKey.BPM);
			if ((s == null) || (s.length() <= 0)) return 0;
			// A comma is converted only when no dot is present, e.g. "128,5" becomes "128.5";
			// "1,234.5" is left as it is, fails to parse and gives 0.
			if ((s.indexOf(',') > 0) && (s.indexOf('.') < 0)) {
				// some ID3 tags use ',' as decimal separator
				// while the standard actually says, ',' should only be used,
				// where '.' is not possible.
				s = s.replace(',','.');
			}
			double bpmdouble = Double.parseDouble(s);
			// Values above 400 written without a dot are divided by 10 until they are at most 400,
			// e.g. "120500" gives 12050, 1205, then 120.5; a dot in the text stops this, so
			// "450.0" stays 450.
			while ((bpmdouble > 400) && (s.indexOf('.') < 0)) {
				// some ID3 tags separate every 3rd decimal place as thousands separator 
				// while the standard actually says, only decimal separators are allowed.
				bpmdouble = bpmdouble/10;
			}
			return bpmdouble;
							
		} catch (NumberFormatException ne) {
			return 0;
		}

	}
	/**
	 * 0 is treated as no BPM and gives an empty string; otherwise the double is printed, so 128
	 * becomes "128.0".
	 */
	public String 			getBPMStr()			{		
		double bpm = getBPM();
		if (bpm == 0){
			return "";
		}else{
			return String.valueOf(bpm);
		}	
	}
	/**
	 * Picks one comment among possibly several COMMENT fields: an ID3 COMM frame with a missing or
	 * empty description is returned at once, described COMM frames that the library flags as
	 * player-specific are skipped, and any other field is kept only if nothing was kept before.
	 * Returns "" when no comment is found.
	 */
	public String 			getComments()			{		
		String tagContent = "";
		final List fields = tag.getFields(FieldKey.COMMENT);
		if (fields != null) {
			for (Object object2 : fields) {
				TagField tagField = (TagField) object2;
				
				// Only ID3 frames get the description checks; comment fields of other tag formats
				// go straight to the first-one-wins rule below, which stores the field's toString.
				if (tagField instanceof AbstractTagFrame) {
					AbstractTagFrameBody tagFrameBody = ((AbstractTagFrame) tagField).getBody();
					if (tagFrameBody instanceof FrameBodyCOMM) {
						FrameBodyCOMM idV23Frame = (FrameBodyCOMM)tagFrameBody;
						// Returning here makes a plain comment win even when a described comment
						// came earlier in the list.
						if (idV23Frame.getDescription()==null || idV23Frame.getDescription().length()<=0){
							// no description -> this is the plain comment, take it
							return idV23Frame.getText();
						}
						// there is a description -> skip the iTunes and MediaMonkey comments
						if (idV23Frame.isItunesFrame() || idV23Frame.isMediaMonkeyFrame()){
							continue;
						}
					}
				}
				
				// be careful with the decision, which comment to use
				if (tagContent!=null && tagContent.length()>0){
					// we already took a field
					continue;
				}
				
				// take this value and continue if there are no better ones
				tagContent = tagField.toString();
			}
		}
		
		return tagContent;
	}
	/**
	 * Turns numeric genre codes into names through the library's GenreTypes table and returns any
	 * other text unchanged; null when there is no genre field or it is empty.
	 */
	public String 			getGenreName()	{		
		
		String tagContent =  getTagFieldContent(tag, FieldKey.GENRE);

		// take care of genre code
		if (tagContent != null && tagContent.length() > 0) {
			// A leading digit means the whole text is taken as a code: "17" is looked up, while
			// "17 Rock" fails Integer.valueOf and is returned as read.
			if (Character.isDigit(tagContent.codePointAt(0))) {
				// only a genre code found as content
				try {
					return GenreTypes.getInstanceOf().getValueForId(Integer.valueOf(tagContent));
				} catch (NumberFormatException e) {
					// no code found -> return it as before
					return tagContent;
				}
			} else {
				// Otherwise only the exact form "(17)" is looked up, as code 17.
				Matcher matcher = genreCodePattern.matcher(tagContent);
				if (matcher.matches()) {
					try {
						return GenreTypes.getInstanceOf().getValueForId(Integer.valueOf(matcher.group(1)));
					} catch (NumberFormatException e) {
						// no code found -> return it as before
						return tagContent;
					}
				} else {
					// genre seems to have nothing to do with a genre code -> return it as before
					return tagContent;
				}
			}
		}
		
		// no genre found
		return null;
	}
	public String 			getTitle()			{		return getTagFieldContent(tag, FieldKey.TITLE);	}
	public String 			getYear()				{ return getTagFieldContent(tag, FieldKey.YEAR); }
	/**
	 * returns the Version (= content of TIT3 Frame)
	 */
	public String 			getVersion()				{			
		// Any exception while reading TIT3 gives null instead of failing.
		try {			
			return tag.getFirst("TIT3");
		} catch (Exception e) {
			return null;
		}
		
		
		};


	public void setAlbum(final String album)			{	setTagField(tag, FieldKey.ALBUM,album);	}
	public void setArtist(final String artist)			{	setTagField(tag, FieldKey.ARTIST,artist);	}
	@Override	
	public void setBPM(double d)
	{
		// Nothing is written when the value equals what getBPM reads back, so a stored "120500",
		// read as 120.5, stays untouched when 120.5 is set. Tags that cannot hold BPM throw
		// UnsupportedOperationException, which is ignored.
		try {
			// MP4 BPM is stored as an integer, so the value is rounded first, e.g. 120.6 becomes
			// 121 and is written as "121"; after rounding, 120.6 counts as unchanged when 121 is
			// already stored.
			if (isAAC) {
				// for mp4 round and compare
				d = (double) (Math.round(d));
				if (d == (getBPM()))	{
					return;
				}
				else {
					// write int for nice display in itunes
					tag.setField(FieldKey.BPM, String.valueOf((int)d));
				}
			}	else {
				// also catch 11 == 11.0 (change nothing) but 11.1!=11 (change to 11.1)
				if (d == (getBPM()))	{
					return;
				}

				// write integer, if bpm is integer, do not add ".0"
				if (d == (int)d) {
					// Whole numbers are written without a fraction, 128.0 as "128"; others through
					// Double.toString, 128.5 as "128.5".
					tag.setField(FieldKey.BPM, String.valueOf((int)d));
				} else {
					tag.setField(FieldKey.BPM, String.valueOf(d));
				}	
			}
		} catch (FieldDataInvalidException e) {
			logger.log(Level.INFO, "", e);
		} catch (UnsupportedOperationException e) {
			// TODO: if we cannot write the BPM-tag, perhaps we should write it into a comment-tag?
		}
	
	}
	
	public void setComments(final String comments)		{	setTagField(tag, FieldKey.COMMENT, comments);	}
	public void setGenreName(String genre)				{	setTagField(tag, FieldKey.GENRE,genre);	}
	/**
	 * Only logs; the length comes from the audio header and is never written.
	 */
	public void setLength(long length)					{	logger.info("setLength-Not yet implemented"); }
	public void setTitle(String title)					{	setTagField(tag, FieldKey.TITLE,title);	}
	public void setYear(String year)					{	setTagField(tag, FieldKey.YEAR,year);	}
	
	/**
	 * sets the Version-Info (= content of TIT3 Frame)
	 */
	public void setVersion(String version)					{
		// A non-empty value replaces the TIT3 frame with one whose text encoding byte is 0; null
		// or empty removes the frame.
		if (v2Tag != null) {
		// write the version-content only to the id3v2 tag
			if (version != null && version.length() > 0) {
				AbstractID3v2Frame eng = v2Tag.createFrame("TIT3");
				eng.setBody(new FrameBodyTIT3((byte)0, version));
				v2Tag.setFrame(eng);						

			} else {
				v2Tag.removeFrame("TIT3");
			}
		}
		
	}
	
	/**
	 * Returns the track gain in dB, or 999.0 when none is stored or it cannot be parsed. MP4 and
	 * ASF read their own fields; every other case, including Ogg and tag-less files, looks for an
	 * ID3 TXXX frame described replaygain_track_gain.
	 */
	@Override
	public double getReplayGain() {
		if(isAAC)
		{
			return getReplayGainForMP4();
		}
		else if (isWMA)
		{
			return getReplayGainForWMA();
		}
		else
		{
			AbstractID3v2Frame frame = getReplayGainDescriptionField();
			if (frame != null)
			{
				FrameBodyTXXX body = (FrameBodyTXXX) frame.getBody();
				String description = (body.getDescription()).toLowerCase();
				if (description.equals("replaygain_track_gain"))
				{				
					String rgValue = body.getText();
					if (rgValue != null)
						return parseReplayGainString(rgValue);
				}
			}
		}
		return 999.0;
	}	

	/**
	 * MP3 stores text with a " dB" suffix, e.g. -6.5 as "-6.5 dB"; MP4 stores the bare number; ASF
	 * writes "-6.5 dB" but skips 999.0. Ogg and tag-less files only log. The reading side accepts
	 * both forms because parseReplayGainString cuts at the first space.
	 */
	@Override
	public void setReplayGain(double replayGain) {
		if(isMP3)
		{
			setUserDefinedInfoByDescriptionMP3("replaygain_track_gain", String.valueOf(replayGain) + " dB");
		}
		else if (isAAC)
		{
			setReplayGainForMP4(replayGain);
		}
		else if (isWMA)
		{
			setReplayGainForWMA(replayGain);
		}
		else
		{
			logger.info("not yet implemented for media type " + HC_Persistence.getExtension(getFile()));
		}
	}	

	@Override
	public void setBitrate(int bitrate) {
		
	}

	/**
	 * Bit rate as the audio header reports it as a number, narrowed to int.
	 */
	@Override
	public int getBitrate() {
		// bitrate as int-value (e.g. 320kb/s)
		return (int) audioFile.getAudioHeader().getBitRateAsNumber();
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------
	// track related
	//-----------------------------------------------------------------------------------------------------------------------------	
	public void setTrack(String trackFormat)
	{
		// Both values start as -1, which setTrackNo and setTracksTotal treat as delete; so null,
		// empty or non-matching input removes track number and total, and "3" alone keeps 3 but
		// removes the total.
		int trackNo 	= -1;
		int tracksTotal = -1;
		if (trackFormat != null && trackFormat.length() > 0) {
			
			// With the default pattern, "3/12" gives group 1 "3" and group 2 "12"; "Track 07 of
			// 12" gives "07" and "12", parsed as 7 and 12.
			Matcher matcher = trackFormatPattern.matcher(trackFormat);		
			if (!matcher.matches()) {
				Logger.getLogger(this.getClass().getName()).info("trackFormat wrong: " + trackFormat);
			}else {
				String trackNoStr		= matcher.group(1);
				String tracksTotalStr	= matcher.group(2);
				if (trackNoStr != null && trackNoStr.length() > 0) {
					try {
						// A digit run too long for an int throws here and leaves -1, which deletes
						// the field.
						trackNo = Integer.parseInt(trackNoStr);
					} catch (NumberFormatException e) {
						// do nothing
					}
				}
				if (tracksTotalStr != null && tracksTotalStr.length() > 0) {
					try {
						tracksTotal = Integer.parseInt(tracksTotalStr);
					} catch (NumberFormatException e) {
						// do nothing
					}
				}
			}
		}
		
		// Track number is written before the total; each setter skips the write when the stored
		// value already matches.
		setTrackNo(trackNo);
		setTracksTotal(tracksTotal);
	}
	
	public String getTrack()
	{
		return FileArchiveFile.getFormattedTrack(getTrackNo(), getTracksTotal());
	}
	
	
	/**
	 * Returns -1 when there is no track field or no leading integer can be read.
	 */
	public int getTrackNo()
	{
		String trackStr= getTagFieldContent(tag, FieldKey.TRACK);
		if(trackStr == null) return -1;
		
		try {
			return Integer.valueOf(trackStr);	
		} catch (NumberFormatException e) {
			// if we cannot parse e.g trknr 1/14, we parse 1, 
			try {
				// NumberFormat parses the leading number and ignores the rest, so "1/14" gives 1;
				// text starting with a non-digit throws ParseException and ends at -1.
				return NumberFormat.getIntegerInstance().parse(trackStr).intValue();
			} catch (ParseException e1) {
				// do nothing
			}
		}
		return -1;
	}
	
	public int getTracksTotal()
	{
		String tracksTotalStr = getTagFieldContent(tag, FieldKey.TRACK_TOTAL);
		if(tracksTotalStr == null) return -1;
		
		try {
			return Integer.valueOf(tracksTotalStr);
		} catch (NumberFormatException e) {
			// if we cannot parse e.g tracksTotal 14/14, we try to parse 14, 
			try {
				return NumberFormat.getIntegerInstance().parse(tracksTotalStr).intValue();
			} catch (ParseException e1) {
				// do nothing
			}
		}
		return -1;			
	}
	
	public void setTrackNo(int trackNr)
	{
		if(trackNr == -1) {
			// -1: delete track 
			deleteTagField(tag, FieldKey.TRACK);
		}else {
			// do nothing, if unchanged
			if(trackNr == getTrackNo())
				return;
			setTagField(tag, FieldKey.TRACK, String.valueOf(trackNr));	
		}
	}
	public void setTracksTotal(int tracksTotal)
	{
		try {
			if(tracksTotal == -1) {
				// -1: delete track-totals
				deleteTagField(tag, FieldKey.TRACK_TOTAL);
			}else {
				// do nothing, if unchanged
				if(tracksTotal == getTracksTotal())
					return;
				
				setTagField(tag, FieldKey.TRACK_TOTAL,String.valueOf(tracksTotal));	
			}
		} catch (UnsupportedOperationException e) {
			// tag type does not support track totals
		}		
	}	

	
	
	
	//-----------------------------------------------------------------------------------------------------------------------------
	// rating related
	//-----------------------------------------------------------------------------------------------------------------------------

	public void setRating(int id3Rating) {
		// Input is a star count 0..5, mapped to a POPM byte through id3RatingMapTo, so 3 becomes
		// 128; other values pass through unchanged, so 200 is written as 200. ASF receives the
		// unmapped input. Ogg files and tag-less files are left untouched.
		Integer id3Rating2 = id3RatingMapTo.get(id3Rating);
		
		if (id3Rating2==null) {
			id3Rating2 = id3Rating;	
		} 
		
		if (isMP3) {
			setRatingForMP3(id3Rating2);		
		} else if (isOGG) {
			return; // no rating tag for ogg
		} else if (isAAC) {
			setRatingForMP4(id3Rating2);
		} else if (isAsfTag()) {
			setRatingForASFTag(id3Rating); // for WMA give the original Rating to the writeRating verification method.
		}

	}

	/**
	 * For MP4 the stored value is mapped back through id3RatingMapFrom when it is one of its keys,
	 * otherwise returned as read. For the other formats the POPM frame is
	 * checked first and the ASF rating second. A POPM byte that is not exactly a key of
	 * id3RatingMapFrom, for example 200, gives NO_RATING_VALUE.
	 */
	@Override
	public Integer getRating() {
		Integer id3RatingResult = NO_RATING_VALUE; // default -> no rating
		
		if (isAAC) {
			
			id3RatingResult = getRatingForMP4();
			Integer mappedMp4Rating = id3RatingMapFrom.get(id3RatingResult);
			if (mappedMp4Rating != null) {
				id3RatingResult = mappedMp4Rating;
			}
			
		} else {				
			
			// note: there are different ways implemented in different software, how or whether the rating is stored...
			// e.g. 
			// in mp3 files we should use the POPM-tag, which stands for 'Popularimeter'
			
			// for WMA search the Asf fields for the rating.
			
			AbstractID3v2Frame frame = getRatingFrame();
			// The POPM frame is read whenever it is present, whatever the format flag; its byte
			// must be an exact key of id3RatingMapFrom, e.g. 128 gives 3.
			if (frame != null && frame.getBody() instanceof FrameBodyPOPM) {
				FrameBodyPOPM popmBody = (FrameBodyPOPM) frame.getBody();
				int id3Rating = (int)(popmBody.getRating());
				Integer mappedRating = id3RatingMapFrom.get(id3Rating);
				if (mappedRating!=null) {
					id3RatingResult = mappedRating;
				}
				
			} else if (isAsfTag()) {
				// ASF ratings are returned as stored, without mapping, matching setRating, which
				// writes the raw input for ASF.
				id3RatingResult = getRatingForAsfTag();
			}
			
		}
		
		return id3RatingResult;
	}
	
	@Override
	public void setMeter(MeterEnum meter) {
		// For MP3 a null meter removes the meter TXXX frame; MP4 ignores null; ASF ignores both
		// null and NO_METER_VALUE, leaving any stored field as it is.
		if(isMP3)
		{
			setUserDefinedInfoByDescriptionMP3("solvato_meter", meter == null ? null : meter.id3Value);
		}
		else if(isAAC)
		{
			setMeterForMP4(meter);
		}
		else if (isWMA)
		{
			setMeterForWMA(meter);
		}
		else
		{
			logger.info("not yet implemented for media type " + HC_Persistence.getExtension(getFile()));
		}							
	}

	private void setMeterForWMA(MeterEnum meter) {
		if (tag instanceof AsfTag) {	
			AsfTag asfTag = (AsfTag) tag;
			if (meter != null && meter != NO_METER_VALUE){
				asfTag.setField(new AsfTagTextField("solvato_meter", meter.id3Value));	
			}
			
		}
		else {logger.warning("Tag is not AsfTag! tag=" + tag);}
	}
	
	/**
	 * Reuses the field found through getUserDefinedMP4Field or creates one under CUSTOM_1 with
	 * issuer and descriptor set, then overwrites its content and puts it into the tag.
	 */
	private void setMeterForMP4(MeterEnum meter)
	{
		if (meter == null) {
			return;
		}
		Mp4TagReverseDnsField mp4TagReverseDnsField = getUserDefinedMP4Field("----:com.apple.iTunes:solvato_meter");
		if(mp4TagReverseDnsField == null)
		{
			mp4TagReverseDnsField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1,meter.id3Value);
			mp4TagReverseDnsField.setIssuer("com.apple.iTunes");
			mp4TagReverseDnsField.setDescriptor("----:com.apple.iTunes:solvato_meter");
		}
		mp4TagReverseDnsField.setContent(meter.id3Value);
		try {
			tag.setField(mp4TagReverseDnsField);		
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Replaces the frame for one description while keeping the other TXXX frames: all TXXX frames
	 * are collected, the matching one (found by lower-cased description) or a new frame is taken
	 * out, the rest are kept, and that frame is appended with the new value. A null value
	 * therefore deletes the entry. Only reached for MP3 files, where v2Tag is never null.
	 */
	private void setUserDefinedInfoByDescriptionMP3(String theDescription, String theValue)
	{
		// a collection for the fields, we want to keep -> we have to delete all TXXX-Fields and give them back except the description-wanted field
		ArrayList<AbstractID3v2Frame> fields = new ArrayList<AbstractID3v2Frame>();
		AbstractID3v2Frame frame1;	
		
		List fieldsFromTag = getUserDefinedInfoFrameList();
		frame1 = getUserDefinedInfoFrameByDescription(theDescription);
		if(null == frame1)
		{
			frame1 = v2Tag.createFrame("TXXX");
		}
		if(null != fieldsFromTag && fieldsFromTag.contains(frame1))
			fieldsFromTag.remove(frame1);
		if(null != fieldsFromTag)
			for (Object object : fieldsFromTag) 
				fields.add((AbstractID3v2Frame)object);
		
		if(null != frame1)
		{
			FrameBodyTXXX body = (FrameBodyTXXX) frame1.getBody();
			if(body == null)
				body = new FrameBodyTXXX();
			if(theValue != null)
			{
				// Writing the description back also normalises its case, since the lookup matched
				// the stored description in lower case.
				body.setDescription(theDescription);
				body.setText(theValue);
				frame1.setBody(body);
				
				fields.add(frame1);
			}
		}

		// Removing first and then setting the collected list leaves only the kept frames plus the
		// updated one.
		v2Tag.removeFrame("TXXX");
		v2Tag.setFrame("TXXX", fields);
	}

	/**
	 * Writes one TXXX frame with the meter description, storing NO_METER_VALUE as empty text;
	 * unlike setUserDefinedInfoByDescriptionMP3 it does not gather the other TXXX frames first.
	 */
	private void setMeterForMP3_old(MeterEnum meter)
	{
		AbstractID3v2Frame frame = v2Tag.createFrame(
		"TXXX");
		FrameBodyTXXX body = new FrameBodyTXXX();
		body.setDescription("solvato_meter");
		if (meter == NO_METER_VALUE)
		{
			body.setText("");
		}
		else
		{
			body.setText(meter.id3Value);
		}
		frame.setBody(body);
		
		v2Tag.setFrame(frame);
	}	

	/**
	 * The ID3 path falls back to NO_METER_VALUE when no frame exists or the stored text maps to no
	 * meter; the MP4 and ASF paths return the mapping result directly.
	 */
	@Override
	public MeterEnum getMeter() {
		if(isAAC)
		{
			return getMeterForMP4();
		}
		else if (isWMA)
		{
			return getMeterForWMA();
		}
		else
		{
			AbstractID3v2Frame frame = getUserDefinedInfoFrameByDescription("solvato_meter"); 
			if (frame != null)
			{
				FrameBodyTXXX body = (FrameBodyTXXX) frame.getBody();
				String meterString = body.getText();
				if (meterString != null){
					MeterEnum meterVal = MeterEnum.getMeterFromID3Value(meterString);
					if (meterVal != null) return meterVal;
				}
					
			}
		}
		// default-return
		return NO_METER_VALUE; 
	}
	
	/**
	 * Scans all ASF fields for the meter id and maps the first match's toString text.
	 */
	private MeterEnum getMeterForWMA()
	{
		Iterator it = ((AsfTag)tag).getAsfFields();
		while(it.hasNext())
		{
			AsfTagField field = (AsfTagField)it.next();
			if(field.getId().equals("solvato_meter"))
				return MeterEnum.getMeterFromID3Value(field.toString());
		}
		return NO_METER_VALUE;
	}
	
	private MeterEnum getMeterForMP4()
	{
		Mp4TagReverseDnsField mp4TagReverseDnsField = getUserDefinedMP4Field("----:com.apple.iTunes:solvato_meter");
		if(null != mp4TagReverseDnsField)
			return MeterEnum.getMeterFromID3Value(mp4TagReverseDnsField.getContent());
		return NO_METER_VALUE;
	}

	
	/**
	 * Any failure parsing the first rating, including a missing one, gives NO_RATING_VALUE.
	 */
	private int getRatingForAsfTag() {
		if (tag instanceof AsfTag) {	
			AsfTag asfTag = (AsfTag) tag;
			String firstRating = asfTag.getFirstRating();
			try {
				return Integer.valueOf(firstRating);			
			} catch (Exception e) {
				// no valid rating stored
			}
		}
		return FileArchiveFileMetaInfo_IF.NO_RATING_VALUE;
	}

	/**
	 * Commits every in-memory change to the file; any exception, such as a locked file, is logged
	 * and reported as false.
	 */
	@Override
	public boolean saveID3Tag() {
		try {
			audioFile.commit();
			return true;
		} catch (Exception e) {
			logger.info("Failed writing id3 tag of File " + filename + ". File maybe locked. ");
			return false;
		}
	}

	/**
	 * Reads TBPM straight from the ID3 frame; empty text or an unparseable value gives 0, without
	 * the comma and thousands handling of getBPM.
	 */
	private double getBPMForMP3() {

		TagField tagfield = tag.getFirstField("TBPM");
		
		if(tagfield != null && tagfield instanceof AbstractID3v2Frame){
			AbstractID3v2Frame f = (AbstractID3v2Frame) tagfield;
			
			if(f.getBody() instanceof FrameBodyTBPM){
				FrameBodyTBPM bpmBody = (FrameBodyTBPM) f.getBody();
				if (bpmBody.getText().length() > 0) {					
					try {
						return  Double.valueOf(bpmBody.getText());
						
					} catch (NumberFormatException nfe) {
						logger.log(Level.INFO, "bpmBody.getText() = " + bpmBody.getText(), nfe);
					}
				}		
			}			
		}	
		return 0;
	}

	/**
	 * MP4 BPM lives in a byte field whose text content is parsed as a double; a missing field or
	 * invalid text gives 0.
	 */
	private double getBPMForMP4() {

		Mp4TagByteField bpmField = getBPMMp4Field();
		if (bpmField != null) {
			String bpmStr = bpmField.getContent();
			if (bpmStr != null && bpmStr.length() > 0) {
				try {
					return  Double.valueOf(bpmStr);
				} catch (NumberFormatException nfe) {
					logger.log(Level.INFO, "bpmStr = " + bpmStr, nfe);
				}
			}
		}
		return 0;
	}

	private Mp4TagByteField getBPMMp4Field() {
		Mp4TagField tagfield = ((Mp4Tag)tag).getFirstField(Mp4FieldKey.BPM);

		if(tagfield != null){
				return  (Mp4TagByteField) tagfield;		
		}	
		return null;
	}

	
	/**
	 * Reads the first BPM Vorbis comment; a non-numeric value is logged and gives 0.
	 */
	public double getBPMForOGG() {
		final TagField bpmTField = tag.getFirstField(FieldKey.BPM);		

		if(bpmTField != null){

			VorbisCommentTagField commtfield = (VorbisCommentTagField) bpmTField;			
			try {
				return  Double.valueOf(commtfield.getContent());
			} catch (NumberFormatException nfe) {
				logger.log(Level.INFO, "", nfe);
			}
		}
		return 0;
	}	




	@Override
	public String getCopyrightInfo() {
		logger.info("getCopyrightInfo-not yet implemented");
		return "";
	}


	@Override
	public String getEncodedBy() {
		logger.info("getEncodedBy-not yet implemented");
		return "";
	}


	/**
	 * Splits seconds into minutes and seconds with no hours part, e.g. 245 gives "04:05" and 3725
	 * gives "62:05".
	 */
	@Override
	public String getLengthFormatted() {
		long length = getLength();
		return String.format("%02d:%02d", length/60, length%60);
	}


	/**
	 * 0 when the file has no audio header.
	 */
	@Override
	public long getLength() {
		long length = 0;
		AudioHeader audioHeader = audioFile.getAudioHeader();
		if (audioHeader != null) {
			length = audioHeader.getTrackLength();
		} 
		return length;
	}


	private MP3File getMP3File() {
		return (MP3File) audioFile;
	}








	/**
	 * Return 
	 * null if no picture found
	 * else the first Image-resource that was found 
	 */
	@Override
	public Image getPicture() {
		
		Artwork artwork = tag.getFirstArtwork();
		if (artwork != null) {
			try {
				// An image that cannot be read is logged and null is returned.
				return (java.awt.Image) artwork.getImage();
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		return null;
	}


	/**
	 * The Picture is set into the tag. After that the tag is saved and therefore
	 * written to the disk.
	 */
	@Override
	public void setPicture(File imgfile) {
		
		// An image file ArtworkFactory cannot read is logged and leaves the tag unchanged;
		// otherwise _setPicture also commits the file to disk.
		Artwork artwork = null;
		try {
			artwork = ArtworkFactory.createArtworkFromFile(imgfile);	
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		if (artwork != null) {
			_setPicture(artwork);	
		}		
	}
	
	  /**
	   * Because the return sits in finally, an IOException yields whatever bytes were written,
	   * possibly none; when ImageIO has no writer for the format the array is empty as well.
	   */
	  private static byte[] toBytes(BufferedImage bufferedImage, String format)
	  {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    try
	    {
	      ImageIO.write(bufferedImage, format, baos);
	    }
	    catch (IOException e)
	    { 
	      logger.log(Level.WARNING, "", e);
	    }
	    finally {
	    	return baos.toByteArray();
	    }
	  }

	/**
	 * Goes through a temporary PNG file because artwork is created from a file; the file is
	 * deleted right after, or on JVM exit if that fails. A failure to create or write it is logged
	 * and changes nothing.
	 */
	@Override
	public void setPicture(BufferedImage aImage) {
		try {
			File tempFile = File.createTempFile("solvato-", ".png");
			ImageIO.write(aImage, "png", tempFile);
			setPicture(tempFile);
			boolean deleted = tempFile.delete();
			if (!deleted) {
				tempFile.deleteOnExit();
			}
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);			
		}
	}
		
	/**
	 * Makes the given artwork the first picture, with picture type 5, keeps any further pictures
	 * and writes the file at once. The list is read before deleteArtworkField so the pictures to
	 * re-add survive the delete; they are then re-added in order. A FieldDataInvalidException
	 * stops re-adding at that picture, and a write failure is only logged.
	 */
	public void _setPicture(Artwork artwork) {
		artwork.setPictureType(5);
		
		List<Artwork> artwlist = tag.getArtworkList();
		if (artwlist.size() > 0) {
			artwlist.set(0, artwork);
		} else {
			artwlist.add(artwork);
		}
		//delete all artworks in current tag
		tag.deleteArtworkField();
		
		//re-add the modified artworklist
		try {
			for (Artwork artw : artwlist) {
				tag.addField(artw);
			}
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		//write the new tag to disk.
		audioFile.setTag(tag);
		try {
			audioFile.commit();
		} catch (CannotWriteException e) {
			logger.log(Level.WARNING, "", e);
		}		
	}
	
	/**
	 * Decodes the raw bytes of the first APIC frame for MP3 or Ogg, or of the first covr field for
	 * MP4, with ImageIO; null when nothing is found, ImageIO cannot decode the bytes, or the file
	 * is ASF.
	 */
	public Image getPicture_old() {
		BufferedImage artwImage = null;
		if (isMP3 || isOGG)
		{
			TagField tagfield = tag.getFirstField("APIC");
			
			if(tagfield != null && tagfield instanceof AbstractID3v2Frame){
				AbstractID3v2Frame f = (AbstractID3v2Frame) tagfield;
				
				if(f.getBody() instanceof FrameBodyAPIC){
					FrameBodyAPIC artwBody = (FrameBodyAPIC) f.getBody();
					byte[] bArtw = (byte[]) artwBody.getObjectValue("PictureData");
					
				    InputStream in = new ByteArrayInputStream(bArtw);
	
				    try {
				    	artwImage = ImageIO.read(in);
					} catch (IOException e) {
						logger.log(Level.WARNING, "", e);
					}
				}			
			}
		} 
		else if (isAAC)
		{
			TagField tagField = tag.getFirstField("covr");
			if(tagField != null){
					byte[] bytes = ((Mp4TagCoverField)tagField).getData();
				    InputStream in = new ByteArrayInputStream(bytes);
	
				    try {
				    	artwImage = ImageIO.read(in);
					} catch (IOException e) {
						logger.log(Level.WARNING, "", e);
					}
			}		
		} 
		return artwImage;
	}
	
	
	/**
	 * returns the counter for this file
	 * only for mp3 by now.
	 */
	@Override
	public double getPlayCounter() {
		// Returns the counter of the first PCNT frame, narrowed to int and then widened to double;
		// 0 when there is no such frame.
		AbstractID3v2Frame frame = (AbstractID3v2Frame)tag.getFirstField("PCNT"); 
		if (frame != null)
		{
			FrameBodyPCNT body = (FrameBodyPCNT)frame.getBody();
			return (int) body.getCounter();
		}
		return 0;
	}	
	
	
	/**
	 * A missing field, null content or non-numeric content, including the empty string
	 * setRatingForMP4 writes for no rating, gives NO_RATING_VALUE.
	 */
	private Integer getRatingForMP4()
	{
		Integer rating = UMID3Tag_IF.NO_RATING_VALUE;
		
		Mp4TagReverseDnsField mp4TagReverseDnsField = getRatingMp4Field();
		if(null != mp4TagReverseDnsField)
		{
			String ratingStr = mp4TagReverseDnsField.getContent();
			if (ratingStr != null) {
				try {
					rating = Integer.valueOf(ratingStr);
				} catch (NumberFormatException e) {
					// no rating-value is default
				}
			}
		}
		return rating;
	}	


    private AbstractID3v2Frame getReplayGainDescriptionField()
    {
        return getUserDefinedInfoFrameByDescription("replaygain_track_gain");
    }
    
    /**
     * Returns the user defined text frames of the tag (TXXX, or TXX for ID3v2.2 tags)
     */
    @SuppressWarnings("unchecked")
	private List<TagField> getUserDefinedInfoFrameList() {
    	List txxxlist;
    	if (tag instanceof ID3v22Tag) {

    		// in an ID3v2.2 tag the frame ids have length 3
    		txxxlist = 	tag.getFields("TXX"); 
		}
		else {
			txxxlist = 	tag.getFields("TXXX"); 
		}

		return txxxlist;
	}

	/**
     * Gets the TXXX frame for the given description
     * @param description
     * @return the frame with the given description or null, if it was not found.
     */
    @SuppressWarnings("unchecked")
	private AbstractID3v2Frame getUserDefinedInfoFrameByDescription(String description)
    {
    	List txxxlist = ((List)(getUserDefinedInfoFrameList()));
		  if(txxxlist != null){
		  	for (Object object2 : txxxlist) {
		  		TagField tagField=(TagField)object2;
		  		if(tagField instanceof AbstractID3v2Frame){
		  			AbstractID3v2Frame id3v23Frame = (AbstractID3v2Frame) tagField;
		  			if (id3v23Frame.getBody() instanceof FrameBodyTXXX) {
						FrameBodyTXXX txxxBody = (FrameBodyTXXX) id3v23Frame.getBody();

						// Only the stored description is lower-cased, so callers must pass a
						// lower-case description to get a match; the first matching frame wins.
						if ((txxxBody.getDescription()).toLowerCase().equals(description)) {						
		  					return id3v23Frame;
						}
		  			}
		  		}
		  	}	
		  }
        return null;
    }		
	
	
	/**
	 * 999.0 when no field is found; otherwise parseReplayGainString handles both bare numbers and
	 * values followed by a unit.
	 */
	@Override
	public double getReplayGainForMP4() {
		double replayGainValue = 999.0;
		Mp4TagReverseDnsField mp4TagReverseDnsField = getReplayGainMp4Field();
		if(null != mp4TagReverseDnsField)
		{
			String rgStr = mp4TagReverseDnsField.getContent();
			replayGainValue = parseReplayGainString(rgStr);			
		}
		return replayGainValue;
	}

	/**
	 * The first issuer is tried before the one setReplayGainForMP4 uses for new fields, so an
	 * existing field under the first issuer takes precedence.
	 */
	private Mp4TagReverseDnsField getReplayGainMp4Field() {
		TagField tagField = tag.getFirstField("----:com.apple.iTunes:replaygain_track_gain");
		if(tagField == null)
			tagField = tag.getFirstField("----:com.solvato:replaygain_track_gain");
		if(tagField != null)
			return (Mp4TagReverseDnsField) tagField;
		return null;
	}
	
	/**
	 * The key is the fixed prefix, the issuer and the given name joined by colons; whatever field
	 * is found under it is cast to a reverse-DNS field.
	 */
	private Mp4TagReverseDnsField getUserDefinedMP4Field(String name)
	{
		TagField tagField = tag.getFirstField(String.format("----:%s:%s", "com.apple.iTunes", name));
		if(tagField != null)
			return (Mp4TagReverseDnsField) tagField;
		return null;
	}
	
	/**
	 * Reading and writing the MP4 rating share this reverse-DNS key.
	 */
	private Mp4TagReverseDnsField getRatingMp4Field() {
		TagField tagField = tag.getFirstField("----:com.apple.iTunes:RATING WMP");
		if(tagField != null)
			return (Mp4TagReverseDnsField) tagField;
		return null;
	}
	
	/**
	 * Keeps only the text before the first space after trimming, so " -6.5 dB " becomes "-6.5" and
	 * parses to -6.5; null or unparseable text gives the 999.0 marker.
	 */
	private double parseReplayGainString(String rgString) {
		double rgValue = 999.0;
		if (rgString == null){
			return rgValue;
		}		
		rgString = rgString.trim();
		int index = rgString.indexOf(" ");
		if(index>0){
			rgString = rgString.substring(0,index);
		}
		try {
			rgValue = Double.valueOf(rgString);
		} catch (NumberFormatException e) {
			rgValue = 999.0;
		}
		return rgValue;
	}

	
	private float _getReplayGainFromApeTag(Object apetag) {
		return 999.0F;
	}
	
	private float getReplayGainForOgg() {
		return -1;
	}
	
	/**
	 * Reads the form written by setReplayGainForWMA_custom: the first CUSTOM field whose whole
	 * content matches patternRGForWMA decides, otherwise 999.0.
	 */
	private double getReplayGainForWMA_custom() {
		double rgVal = 999.0;
		
		Iterator it = ((AsfTag)tag).getAsfFields();
		while(it.hasNext())
		{
			AsfTagField field = (AsfTagField)it.next();
			if(field.getId().equals(AsfFieldKey.CUSTOM.getFieldName()))
			{
				String fieldContent = field.toString();
				Matcher m = patternRGForWMA.matcher(fieldContent);
				if (m.matches()) {
					String valueStr = m.group(1);
					return parseReplayGainString(valueStr);
				}
			}
		}
		return rgVal;
	}

	/**
	 * Returns the parsed text of the first ASF field with id replaygain_track_gain, or 999.0.
	 */
	private double getReplayGainForWMA() {
		double rgVal = 999.0;
		
		Iterator it = ((AsfTag)tag).getAsfFields();
		while(it.hasNext())
		{
			AsfTagField field = (AsfTagField)it.next();
			if(field.getId().equals("replaygain_track_gain"))
			{
				return parseReplayGainString(field.toString());
			}
		}
		return rgVal;
	}	
	
	
	
	


    /**
     * Returns null when the key has no field, or when the tag rejects the key with
     * UnsupportedOperationException (silently) or any other exception (logged); otherwise
     * getFirst's text, which may be empty. The null lets callers tell a missing field from an
     * empty one.
     */
    private String getTagFieldContent(Tag tag, FieldKey key) {

    	TagField firstfield = null; 
    	try {
			firstfield = tag.getFirstField(key);
    	} catch (UnsupportedOperationException e) {
    	} catch (Exception e) {
			logger.log(Level.WARNING, "", e);							
		}
		
    	if (firstfield != null) {    		
    		return tag.getFirst(key);  
    	} 
    	else {
    		return null;
    	}
	}
	
	
	/**
	 * Track number of the MP4 track field as text, "-1" when there is none.
	 */
	private String getTrackForMP4()
	{
		String returnStr = "-1";
		Mp4TagField frameField = ((Mp4Tag)tag).getFirstField(Mp4FieldKey.TRACK);
		if(frameField != null)
		{
			int trackNr = ((Mp4TrackField)frameField).getTrackNo();
			return String.valueOf(trackNr);	
		}
		return returnStr;
	}

	private void printFields()
	{
	}
	

	
	/**
	 * Writes BPM per format without the unchanged-check of setBPM: 0 becomes empty text for MP3
	 * and Ogg, MP4 truncates to int so 120.9 is stored as "120", and other formats only log.
	 */
	public void setBPM_old(final double aBPM) {
		String bpmBodyText = "";
		if (aBPM != 0) {
			bpmBodyText = String.valueOf(aBPM);						
		} 
		if (isMP3) {
			AbstractID3v2Frame eng = v2Tag.createFrame("TBPM");
			FrameBodyTBPM bpmBody = new FrameBodyTBPM();
			bpmBody.setText(bpmBodyText);
			
			eng.setBody(bpmBody);
			v2Tag.setFrame(eng);						
		} else if (isOGG){
			// find the vorbiscommenttag
			VorbisCommentTag vct = (VorbisCommentTag) tag;
						
			FieldKey bpmFieldKey = FieldKey.BPM;
			
			try {
				// create a vorbiscomment tagfield
				VorbisCommentTagField createField = 
					(VorbisCommentTagField) vct.createField(bpmFieldKey, "");
				createField.setContent(bpmBodyText);
				//put the vorbiscommentfield into the tag
				tag.setField(createField);
			} catch (FieldDataInvalidException e) {
				logger.log(Level.WARNING, "", e);
			}
		} else if (isAAC) {
			String bpmBodyText2 = String.valueOf((int)aBPM);
			try {						
				Mp4TagField bpmField = new Mp4TagByteField(Mp4FieldKey.BPM, bpmBodyText2);
				tag.setField(bpmField);
			} catch (FieldDataInvalidException e) {
				logger.log(Level.WARNING, "", e);
			}
		} else {
			logger.info("not yet implemented for mediatype " + HC_Persistence.getExtension(getFile()));		
		}		

		
	}




	/**
	 * Builds a new File on each call from the absolute path taken at construction.
	 */
	@Override
	public File getFile() {
		return new File(filename);
	}


	@Override
	public void setCopyrightInfo(String theCopyrightInfo) {
		logger.info("setCopyrightInfo-Not yet implemented");
	}


	@Override
	public void setEncodedBy(String encodedBy) {
		logger.info("setEncodedBy-Not yet implemented");
	}
	
	
	/**
	 * sets the rating in the POPM frame of the id3v2 tag; without a rating the frame is removed
	 * @param id3Rating
	 */
	private void setRatingForMP3(Integer id3Rating) {

		if (id3Rating==null || NO_RATING_VALUE.equals(id3Rating)) {
			// special case: no rating -> delete tag
			v2Tag.removeFrame("POPM");
			return;
		}
		
		FrameBodyPOPM popm = null;			

		// An existing POPM body is changed in place, so its other values are kept; an existing
		// frame with another body type gets a new POPM body.
		AbstractID3v2Frame popmFrame = getRatingFrame();
		if (popmFrame != null) {
			if (popmFrame.getBody() instanceof FrameBodyPOPM) {
				// the frame and the body exist -> we will modify it
				popm = (FrameBodyPOPM) popmFrame.getBody();
			}
		} else {
			// create a new Frame and we will add a body to it...
			popmFrame = v2Tag.createFrame("POPM");
		}
		
		
		if (popm == null) {
			// create a popm-tag
			popm = new FrameBodyPOPM("Windows Media Player 9 Series", id3Rating, 0);
			popmFrame.setBody(popm);
		}
		
		
		// set the rating
		popm.setRating(id3Rating);					

		// add the frame to the tag
		v2Tag.setFrame(popmFrame);

	}
	
	
	/**
	 * ASF stores the rating as text; null or NO_RATING_VALUE deletes the rating field, and non-ASF
	 * tags are ignored.
	 */
	private void setRatingForASFTag(Integer id3RatingOriginal) {
		if (tag instanceof AsfTag) {	
			AsfTag asfTag = (AsfTag) tag;
			if (id3RatingOriginal == null || NO_RATING_VALUE.equals(id3RatingOriginal)) {
				// delete field
				asfTag.deleteField(AsfFieldKey.RATING);
			} else {
				asfTag.setRating(String.valueOf(id3RatingOriginal));
			}
		}  
	}

	/**
	 * Tests the tag's class directly; for a file read with a tag this agrees with isWMA.
	 */
	private boolean isAsfTag() {
		return tag instanceof AsfTag;
	}

	/**
	 * First POPM field if it is an ID3v2 frame, otherwise null.
	 */
	private AbstractID3v2Frame getRatingFrame() {

		TagField ratingField = tag.getFirstField("POPM");
		
		if(ratingField != null && ratingField instanceof AbstractID3v2Frame){
			
			return (AbstractID3v2Frame) ratingField;
		}					
			
		return null;
	}
	
	/**
	 * No rating writes an empty string instead of deleting the field, and getRatingForMP4 reads
	 * that back as NO_RATING_VALUE. A missing field is created under CUSTOM_1 with the same issuer
	 * and descriptor the lookup uses.
	 */
	private void setRatingForMP4(Integer rating) {
		String str; 
		if(rating == null || NO_RATING_VALUE.equals(rating))
			str = "";
		else 
			str = String.valueOf(rating);
		
		Mp4TagReverseDnsField mp4RatingField = getRatingMp4Field();
		if(null == mp4RatingField)
		{
			mp4RatingField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1,str);
			mp4RatingField.setIssuer("com.apple.iTunes");
			mp4RatingField.setDescriptor("RATING WMP");
		}
		mp4RatingField.setContent(str);
		try {
			tag.setField(mp4RatingField);		
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Logs and returns without v2Tag; otherwise builds a TXXX frame with the gain plus " dB", but
	 * for 999.0 clears the text and leaves the body unattached, then sets the frame on v2Tag.
	 */
	private void setReplayGainForMP3_old(double replayGain) {
		
		if (this.v2Tag == null) {
			logger.warning("Failed setting replaygain value in id3 tag because there is no v2Tag available...");
			return;
		}
			
		AbstractID3v2Frame abstractID3v2Frame = v2Tag.createFrame(
				"TXXX");
		FrameBodyTXXX body = new FrameBodyTXXX();
		body.setDescription("replaygain_track_gain");
		body.setText(String.valueOf(replayGain) + " dB");
		if (replayGain == 999.0) {
			body.setText("");				
		} else {
			abstractID3v2Frame.setBody(body);
		}
		v2Tag.setFrame(abstractID3v2Frame);			

	}
	
	/**
	 * Stores the bare number, e.g. -6.5 as "-6.5"; 999.0 is stored too and reads back as no value.
	 * A new field uses the issuer getReplayGainMp4Field tries second, while an existing field
	 * under either issuer is updated in place.
	 */
	private void setReplayGainForMP4(double replayGain) {
		
		String str = String.valueOf(replayGain);
		
		Mp4TagReverseDnsField mp4RatingField = getReplayGainMp4Field();
		if(null == mp4RatingField)
		{
			mp4RatingField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1,str);
			mp4RatingField.setIssuer("com.solvato");
			mp4RatingField.setDescriptor("replaygain_track_gain");
		}
		mp4RatingField.setContent(str);
		try {
			tag.setField(mp4RatingField);		
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Stores description and value in one CUSTOM field joined by a pipe, e.g.
	 * "replaygain_track_gain|-6.5 dB", which getReplayGainForWMA_custom parses back.
	 */
	private void setReplayGainForWMA_custom(double rg) {
		if (tag instanceof AsfTag) {	
			AsfTag asfTag = (AsfTag) tag;
			String rgValStr = String.valueOf(rg) + " dB";
			String rgKeyStr = "replaygain_track_gain";						
			AsfTagTextField rgField = asfTag.createField(AsfFieldKey.CUSTOM, rgKeyStr);
			rgField.setContent(rgKeyStr + "|" + rgValStr);	
			asfTag.setField(rgField);
		}
		else {logger.warning("Tag is not AsfTag! tag=" + tag);}
		//TODO! case, where rg == 0?
	}

	private void setReplayGainForWMA(double rg) {
		// The gain is stored as text with a unit, e.g. -6.5 as "-6.5 dB", under the same id
		// getReplayGainForWMA scans for.
		if (tag instanceof AsfTag) {	
			AsfTag asfTag = (AsfTag) tag;
			// without a replay gain value an existing field is left unchanged
			if (rg != 999.0) {
				String rgValStr = String.valueOf(rg) + " dB";
				String rgKeyStr = "replaygain_track_gain";						
				AsfTagTextField rgField = new AsfTagTextField(rgKeyStr, rgValStr);						
				asfTag.setField(rgField);
			}
		}
		else {logger.warning("Tag is not AsfTag! tag=" + tag);}
	}	
	
	
	
	/*************************************************************************/
	public void showAllTags()
	{	
    	// Prints the three tag references, the TXXX list and its first value, then every field
    	// with details chosen by its class, all to standard output.
    	System.out.println("tag = " + tag);
    	System.out.println("v2Tag = " + v2Tag);
    	System.out.println("v1Tag = " + v1Tag);    	

        Iterator<TagField> iterator = tag.getFields();
    	// Printing the iterator does not advance it, so the loop below still sees every field.
    	System.out.println("fields = " + iterator);
    	
        List<TagField> fs = tag.getFields("TXXX");
    	System.out.println("txxxList = " + fs);   	

    	String first = tag.getFirst("TXXX");
    	System.out.println("txxxS = " + first);

    	
		System.out.println("fields.getClass() = " + iterator.getClass());
		while (iterator.hasNext())
		{			
			TagField field = iterator.next();
			System.out.println("#############");
			System.out.println("field-ID = " + field.getId());
			System.out.println("field-class = " + field.getClass());
			if(field instanceof Mp4Tag){
				Mp4Tag mineField = (Mp4Tag)field;				
				System.out.println("mp4Tag.getClass() = " + mineField.getClass());
			}
			else if(field instanceof Mp4TagReverseDnsField){
				Mp4TagReverseDnsField mineField = (Mp4TagReverseDnsField)field;				
				System.out.println("dns.getId() = " + mineField.getId());
				System.out.println("dns.getContent() = " + mineField.getContent());
			}
			else if(field instanceof Mp4TagTextField){
				Mp4TagTextField mineField = (Mp4TagTextField)field;				
				System.out.println("ttf.getId() = " + mineField.getId());
				System.out.println("ttf.getContent() = " + mineField.getContent());
			}
			else if(field instanceof AsfTagTextField)
			{
				AsfTagTextField mineField = (AsfTagTextField) field;
				System.out.println("asfField = " + mineField.getId());
				System.out.println("asfField.getContent() = " + mineField.getContent());
			}
			else if(field instanceof ID3v24Frame){
				ID3v24Frame mineField = (ID3v24Frame)field;
				System.out.println("f.getId() = " + mineField.getId());
				System.out.println("f.getIdentifier() = " + mineField.getIdentifier());
				System.out.println("f.getBody() = " + mineField.getBody());
				System.out.println("f.getClass() = " + mineField.getClass());
			}
			else if(field instanceof ID3v23Frame){
				ID3v23Frame mineField = (ID3v23Frame)field;
				System.out.println("f.getId() = " + mineField.getId());
				System.out.println("f.getIdentifier() = " + mineField.getIdentifier());
				System.out.println("f.getBody() = " + mineField.getBody());
				System.out.println("f.getContent() = " + mineField.getContent());
			}
			else {
				System.out.println("field = " + field);					
			}
		}	
	}

	/*************************************************************************/

	public void setLastPlayed(long lastPlayed)
	{
		// MP3 stores the number as TXXX text, and -1 is written too, reading back as -1; MP4
		// always writes; ASF skips -1; other formats only log.
		if (isMP3) {
			setUserDefinedInfoByDescriptionMP3("solvato_last_played", String.valueOf(lastPlayed));
		} else if (isAAC) {
			setLastPlayedForMP4(lastPlayed);
		} else if (isWMA) {
			setLastPlayedForWMA(lastPlayed);
		} else {
			logger.info("not yet implemented for media type " + HC_Persistence.getExtension(getFile()));
		}
		
		
	}
	private void setLastPlayedForWMA(long lastPlayed) { 
		if (tag instanceof AsfTag) {
			AsfTag asftag = (AsfTag) tag;
			if(lastPlayed != -1L)
			{
				asftag.setField(new AsfTagTextField("solvato_last_played", String.valueOf(lastPlayed)));
			}
		} else {
			logger.warning("Tag is not AsfTag! tag=" + tag);
		}
	}
	
	
	
	/**
	 * New last-played fields use CUSTOM_2, while the other MP4 custom values use CUSTOM_1; issuer
	 * and descriptor identify the field.
	 */
	private void setLastPlayedForMP4(long lastPlayed) {
		String str = String.valueOf(lastPlayed);
	
		Mp4TagReverseDnsField mp4tagReverseDnsField = getUserDefinedMP4Field("solvato_last_played");
		if(null == mp4tagReverseDnsField)
		{
			mp4tagReverseDnsField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_2,String.valueOf(lastPlayed));
			mp4tagReverseDnsField.setIssuer("com.apple.iTunes");
			mp4tagReverseDnsField.setDescriptor("solvato_last_played");
		}
		mp4tagReverseDnsField.setContent(str);
		try {
			tag.setField(mp4tagReverseDnsField);		
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}		
	}

	
	/**
	 * -1 means no value. Stored text that is not a whole number makes Long.valueOf throw
	 * NumberFormatException out of this method, on every path.
	 */
	public long getLastPlayed() {
		if (isAAC) {
			return getLastPlayedForMP4();
		} else if (isWMA) {
			return getLastPlayedForWMA();
		} else {
			AbstractID3v2Frame frame = getUserDefinedInfoFrameByDescription("solvato_last_played"); 
			if (frame != null)
			{
				FrameBodyTXXX body = (FrameBodyTXXX) frame.getBody();
				String lastPlayedStr = body.getText();

				if (lastPlayedStr == null) {
					return -1L;
				}
				else {
					return Long.valueOf(lastPlayedStr);
				}				
			}
		}		
		// default-return 
		return -1L; 
	}


	public long getLastPlayedForMP4()
	{
		Mp4TagReverseDnsField mp4tagReverseDnsField = getUserDefinedMP4Field("solvato_last_played");
		if(null != mp4tagReverseDnsField)
			return Long.valueOf((mp4tagReverseDnsField).getContent());
		return -1L;
	}

	
	private long getLastPlayedForWMA() {
		Iterator it = ((AsfTag)tag).getAsfFields();
		while(it.hasNext())
		{
			AsfTagField field = (AsfTagField)it.next();
			if(field.getId().equals("solvato_last_played"))
			{
				return Long.valueOf(field.toString());
			}
		}
		return -1L;
	}	
	
	/**
	 * null leaves everything unchanged for every format; any other text, including an empty
	 * string, is written for MP3 and MP4.
	 */
	public void setDanceStyle(String danceStyle)
	{
		if (danceStyle == null) {
			return; 
		}
		if (isMP3) {				
			setUserDefinedInfoByDescriptionMP3("solvato_dancestyle", danceStyle);
		} else if (isAAC) {
			setDanceStyleForMP4(danceStyle);
		} else if (isWMA) {
			setDanceStyleForWMA(danceStyle);
		} else {
			logger.info("not yet implemented for media type " + HC_Persistence.getExtension(getFile()));
		}	
	}
	
	private void setDanceStyleForWMA(String dancestyle) { 
		if (tag instanceof AsfTag) {	

			AsfTag asftag = (AsfTag) tag;
			// Compared by reference, so the write is skipped only when the NO_DANCESTYLE_VALUE
			// constant itself is passed.
			if(dancestyle != UMID3Tag_IF.NO_DANCESTYLE_VALUE)
			{
				asftag.setField(new AsfTagTextField("solvato_dancestyle", dancestyle));	
			}

		}
		else {logger.warning("Tag is not AsfTag! tag=" + tag);}
	}
	
	
	/**
	 * Updates an existing field or creates one under CUSTOM_1; either way the new value is set as
	 * content before the field goes into the tag.
	 */
	private void setDanceStyleForMP4(String danceStyle)
	{
		Mp4TagReverseDnsField mp4TagReverseDnsField = getUserDefinedMP4Field("solvato_dancestyle");
		if(null == mp4TagReverseDnsField)
		{
			mp4TagReverseDnsField = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1,danceStyle);
			mp4TagReverseDnsField.setIssuer("com.apple.iTunes");
			mp4TagReverseDnsField.setDescriptor("solvato_dancestyle");
		}
		mp4TagReverseDnsField.setContent(danceStyle);
		try {
			tag.setField(mp4TagReverseDnsField);		
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Writes a single dance-style TXXX frame through setFrame, without rebuilding the TXXX list.
	 */
	private void setDanceStyleForMP3_old(String danceStyle)
	{
		AbstractID3v2Frame frame = v2Tag.createFrame("TXXX");
		FrameBodyTXXX body = new FrameBodyTXXX();
		body.setDescription("solvato_dancestyle");
		body.setText(danceStyle);
		frame.setBody(body);
		v2Tag.setFrame(frame);
	}
	
	/**
	 * NO_DANCESTYLE_VALUE when nothing is stored; for ID3 the TXXX text is returned as written,
	 * and for ASF the first matching field's toString.
	 */
	public String getDanceStyle() {
		if(isAAC)
		{
			return getDanceStyleForMP4();
		}
		else if (isWMA)
		{
			return getDanceStyleForWMA();
		}
		else
		{
			AbstractID3v2Frame frame = getUserDefinedInfoFrameByDescription("solvato_dancestyle"); 
			if (frame != null)
			{
				FrameBodyTXXX body = (FrameBodyTXXX) frame.getBody();
				String danceStyleStr = body.getText();

				if (danceStyleStr == null) {
					return NO_DANCESTYLE_VALUE;
				}
				else {
					return danceStyleStr;
				}				
			}		
		}
		// default-return
		return NO_DANCESTYLE_VALUE; 
	}
	
	private String getDanceStyleForWMA()
	{
		Iterator it = ((AsfTag)tag).getAsfFields();
		while(it.hasNext())
		{
			AsfTagField field = (AsfTagField)it.next();
			if(field.getId().equals("solvato_dancestyle"))
				return field.toString();
		}
		return NO_DANCESTYLE_VALUE;
	}

	public String getDanceStyleForMP4()
	{
		Mp4TagReverseDnsField mp4TagReverseDnsField = getUserDefinedMP4Field("solvato_dancestyle");
		if(null != mp4TagReverseDnsField)
			return mp4TagReverseDnsField.getContent();
		return NO_DANCESTYLE_VALUE;
	}
}
