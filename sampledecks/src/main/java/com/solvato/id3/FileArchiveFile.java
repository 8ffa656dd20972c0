/*
 * Holds the metadata of one audio file: tag values such as title, artist, BPM, rating and track
 * number, plus the file path, silence bounds, and cue points and loop ranges stored in numbered
 * slots. Identity goes by path. equals and hashCode compare the lowercased path, and each path
 * change through setPathStr resets the cached hash and checks again whether the file exists. Track
 * numbers are kept as two ints and turned into text with a format shared by all instances.
 * setTrackOutputFormat compiles that format into String.format patterns at class load and on each
 * later call. Cover pictures are read and written through a tag object that is created on first
 * use and kept.
 */
package com.solvato.id3;

import com.evsatix.java.io.FileOperations_HC;
import com.evsatix.util.Stuff_HC;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

public class FileArchiveFile implements FileArchiveFileMetaInfo_IF,
		Item_IF, Serializable {

	/**
	 * Number of slots shared by cue points and loop ranges; setCuePoint and setLoopRange return
	 * false for any slot number of this value or more.
	 */
	public static final int CUE_LOOP_SLOTS = 6;

	public static final String defaultTrackOutputFormat = TrackFormat.TRACKFORMAT_1OF20_OPTIONALLY.pattern;
	/**
	 * Shared by every instance; assigning it directly does not rebuild the compiled patterns that
	 * getTrack uses, only setTrackOutputFormat does that.
	 */
	public static String trackOutputFormat = FileArchiveFile.defaultTrackOutputFormat;
	/**
	 * Read by getStartTime and getEndTime; when false they ignore the silence bounds and return 0
	 * and the length.
	 */
	public static boolean useSilenceDetection = true;

	/**
	 * Checked by the no-argument and File constructors; when false a new entry has a null ID until
	 * setID, setNewID or _createFrom sets one.
	 */
	public static boolean createGUIDOnConstruct = true;

	/**
	 * String.format pattern with both the %1$ (track) and %2$ (total) placeholders, used when the
	 * total is to be shown.
	 */
	private static String internalTrackOutputFormatTracksAndTotalTracks;

	/**
	 * Pattern with only the %1$ placeholder, used when the format has no total or when the
	 * optional total is missing.
	 */
	private static String internalTrackOutputFormatTracksOnly;

	/**
	 * Minimum digit count as last passed in; the static block sets it to 2, overriding this
	 * initializer.
	 */
	private static int trackOutputFormatNoZeros = 1;

	private static boolean showTracksOnly = false;

	private static boolean showTotalTracksWhenAvailalbe = false;

	static {
		// Compiles the default format at class load, so getFormattedTrack has patterns before any
		// caller sets one.
		setTrackOutputFormat(defaultTrackOutputFormat, 2);

	}
	public static boolean isUseSilenceDetection() {
		return useSilenceDetection;
	}
	
	public static void setUseSilenceDetection(boolean useSilenceDetection) {
		FileArchiveFile.useSilenceDetection = useSilenceDetection;
	}
	
	protected String name = "";

	protected String id;

	protected String title = "";

	protected FileArchiveGroup group;

	protected String artist = "";

	protected String album = "";

	protected String version = "";

	protected String year = "";

	protected String genre = "";

	protected String comments = "";

	protected MeterEnum meter = MeterEnum.METER_DEFAULT;

	protected String danceStyle = "";

	protected long lastPlayed = FileArchiveFile.NO_LAST_PLAYED_VALUE;

	protected long length = 0;

	protected double bpm = FileArchiveFile.NO_BPM_VALUE;

	protected int rating = FileArchiveFile.NO_RATING_VALUE;

	protected int hits = FileArchiveFile.NO_PLAYCOUNTER_VALUE;

	protected double replayGain = FileArchiveFile.NO_REPLAYGAIN_VALUE;

	protected int mediaType = FileArchiveFile.MEDIATYPE_MUSIC;

	protected String track = FileArchiveFile.NO_TRACK_NR_VALUE;

	/**
	 * Slot number to position; stays null until a cue point is first set, and _createFrom shares
	 * it rather than copying it.
	 */
	protected HashMap<Integer, Long> cuePoints;

	/**
	 * Slot number to a two-element {pointA, pointB} array; it is created lazily like cuePoints and
	 * shared the same way by _createFrom.
	 */
	protected HashMap<Integer, long[]> loopRanges;

	// NON-ID3TAG
	private String path;

	/**
	 * Cached hashCode value; 0 means not yet computed, and every setPathStr resets it.
	 */
	private int hash;

	/**
	 * Created on first picture access and reused; being transient, it is absent after
	 * deserialization and recreated on the next access.
	 */
	private transient UMID3Tag_jaudiotagger tag;

	private int bitrate = -1;

	private int trackNo = NO_TRACK_NR_VALUE_INT;

	private int tracksTotal = NO_TRACK_NR_VALUE_INT;

	// start-position of non-silence
	private long silenceBeginning = -1;

	// end-position of non-silence
	private long silenceEnd = -1;

	// position to jump to as defined in this object
	private Long position = null;
	
	/**
	 * Snapshot of File.exists() taken when the path was last set; exists() checks the disk again
	 * instead.
	 */
	private boolean fileExists = false;

	private Image cover;
	
	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	/**
	 * Set the way how the track-number-value is shown when calling
	 * {@link #getTrack()}.<br>
	 * You can use the following place holders:<br>
	 * <blockquote>$track='your track number'<br>
	 * $totaltracks='your total track number'</blockquote>
	 * <br>
	 * If you don't want to use $totaltracks, you don't need it. If you want to
	 * show $totaltracks only when available, you can enclose it in parentheses.
	 * <br>
	 * 
	 * For example:<br>
	 * <br>
	 * <blockquote>$track of $totaltracks</blockquote><br>
	 * shows "1 of 20" when track and totaltrack values are set<br>
	 * <br>
	 * <blockquote>$track( of $totaltracks)</blockquote><br>
	 * shows "1 of 20" when track and totaltrack values are set<br>
	 * or "1" when the totaltrack value is not set.
	 * 
	 * @param trackFormat
	 *            the track-format as decribed above
	 * @param trackOutputFormatNoZeros
	 *            the minimum number of digits, padded with leading zeros
	 */
	public static void setTrackOutputFormat(String trackFormat,
			int trackOutputFormatNoZeros) {
		FileArchiveFile.trackOutputFormat = trackFormat;
		FileArchiveFile.trackOutputFormatNoZeros = trackOutputFormatNoZeros;
		String s = FileArchiveFile.trackOutputFormat;
		// Builds %1$0Nd, where N is the digit count raised to at least 1; for example 2 gives
		// %1$02d, so track 1 prints as 01.
		String replacePattern = "%" + "1$0"
				+ (trackOutputFormatNoZeros < 1 ? 1 : trackOutputFormatNoZeros)
				+ "d";
		String replaceTotalTacksPattern = "%" + "2$0"
				+ (trackOutputFormatNoZeros < 1 ? 1 : trackOutputFormatNoZeros)
				+ "d";
		s = s.replace("$track", replacePattern);

		s = s.replace("$totaltracks", replaceTotalTacksPattern);
		// The flags are tested on the raw format rather than on s, because the placeholders in s
		// have already been replaced.
		showTracksOnly = !FileArchiveFile.trackOutputFormat
				.contains("$totaltracks");
		showTotalTracksWhenAvailalbe = FileArchiveFile.trackOutputFormat
				.matches(".*\\(.*\\$totaltracks.*\\).*");
		// Example: "$track( of $totaltracks)" with 2 digits becomes "%1$02d( of %2$02d)", and the
		// optional branch yields "%1$02d" and "%1$02d of %2$02d". Each branch leaves the pattern
		// it does not need unchanged, and getFormattedTrack never reads that pattern in that mode.
		if (showTracksOnly) {// show tracks only
			internalTrackOutputFormatTracksOnly = s;
		} else if (showTotalTracksWhenAvailalbe) {
			internalTrackOutputFormatTracksOnly = s.replaceAll("\\((.*?)\\)",
					"");
			internalTrackOutputFormatTracksAndTotalTracks = s.replaceAll(
					"\\((.*?)\\)", "$1");
		} else {
			internalTrackOutputFormatTracksAndTotalTracks = s;
		}

	}

	/**
	 * @return the trackOutputFormat
	 */
	public static String getTrackOutputFormat() {
		return trackOutputFormat;
	}

	/**
	 * @return the number of digits used for track numbers
	 */
	public static int getTrackOutputFormatNoZeros() {
		return trackOutputFormatNoZeros;
	}

	/**
	 * 
	 * @param f
	 *            the entry to copy
	 * @return a new entry with the values of f
	 */
	public static FileArchiveFile fromFileArchiveFile(FileArchiveFile f) {
		// The constructor's fresh GUID is replaced by f's ID inside _createFrom.
		FileArchiveFile pfe = new FileArchiveFile();
		pfe._createFrom(f);
		return pfe;
	}

	/**
	 * Copies tag values, path, track numbers and silence bounds from f. The cue and loop maps
	 * become the same objects, so slot changes on either entry show on both. Group, name and
	 * position are not copied, and f.path must not be null, since setPathStr builds a File from
	 * it.
	 */
	public void _createFrom(FileArchiveFile f) {
		this.id = f.getID();
		this.title = f.getTitle();
		this.artist = f.getArtist();
		this.rating = f.getRating();
		this.hits = f.getHits();
		this.album = f.getAlbum();
		this.year = f.getYear();
		this.genre = f.getGenreName();
		this.version = f.getVersion();
		this.bpm = f.getBPM();
		this.comments = f.getComments();
		this.cuePoints = f.cuePoints;
		this.loopRanges = f.loopRanges;
		this.length = f.getLength();
		setPathStr(f.path);
		this.replayGain = f.getReplayGain();
		this.track = f.getTrack();
		this.trackNo = f.getTrackNo();
		this.tracksTotal = f.getTracksTotal();
		this.bitrate = f.getBitrate();
		this.silenceBeginning = f.getSilenceBeginning();
		this.silenceEnd = f.getSilenceEnd();
		this.mediaType = f.getMediaType();
		this.meter = f.getMeter();
		this.danceStyle = f.getDanceStyle();
		this.lastPlayed = f.getLastPlayed();
	}

	public String getID() {
		return id;
	}

	public String getGenreName() {
		return genre;
	}

	public double getBPM() {
		return bpm;
	}

	/**
	 * Computed on each call from trackNo and tracksTotal with the current shared format, so it
	 * follows later setTrackOutputFormat calls.
	 */
	public String getTrack() {
		return FileArchiveFile
				.getFormattedTrack(getTrackNo(), getTracksTotal());
	}

	/**
	 * Returns "" only when both values are -1. With "$track( of $totaltracks)" and 2 digits, (3,
	 * -1) gives "03" and (3, 12) gives "03 of 12". With a format that always shows the total, a
	 * missing total prints as 0.
	 */
	public static String getFormattedTrack(int trackNo, int tracksTotal) {
		if ((trackNo == -1 && tracksTotal == -1))
			return "";
		if (showTracksOnly // overrules showTotalTracksWhenAvailalbe
				|| showTotalTracksWhenAvailalbe && tracksTotal == -1)
			return String.format(internalTrackOutputFormatTracksOnly, trackNo);
		return String.format(internalTrackOutputFormatTracksAndTotalTracks,
				trackNo, tracksTotal == -1 ? 0 : tracksTotal);
	}

	public FileArchiveFile() {
		super();
		if (createGUIDOnConstruct)
			this.id = Stuff_HC.createGUID();

	}

	public FileArchiveFile(String path) {
		this(new File(path));
	}

	public FileArchiveFile(File f) {
		this(f, true);
	}

	/**
	 * When resolveShortcutFile is true, f is replaced by the result of
	 * FileOperations_HC.resolveWindowsShortcutFiles before the path is stored.
	 */
	public FileArchiveFile(File f, boolean resolveShortcutFile) {
		super();
		if (createGUIDOnConstruct)
			this.id = Stuff_HC.createGUID();
		if (resolveShortcutFile)
			f = FileOperations_HC.resolveWindowsShortcutFiles(f);
		setPathStr(f);
	}

	/**
	 * Stores the absolute path, clears the cached hash so hashCode follows the new path, and
	 * records whether the file exists now.
	 */
	public void setPathStr(File file) {
		path = file.getAbsolutePath();
		hash = 0;
		fileExists = file.exists();
	}

	/**
	 * Same as the File overload but keeps s as given, relative or not; a null s fails in the File
	 * constructor.
	 */
	public void setPathStr(String s) {
		path = s;
		hash = 0;
		fileExists = new File(path).exists();
	}

	public String getAlbum() {
		return album;
	}

	public String getArtist() {
		return artist;
	}

	public int getBitrate() {
		return bitrate;
	}

	public String getComments() {
		return comments;
	}

	/**
	 * 
	 * @return the cue point positions keyed by slot index, or null if none
	 *         has been set
	 */
	public HashMap<Integer, Long> getCuePoints() {
		return cuePoints;
	}

	public String getDanceStyle() {
		return danceStyle;
	}

	public long getLastPlayed() {
		return lastPlayed;
	}

	public int getHits() {
		return hits;
	}

	public long getLength() {
		return length;
	}

	public HashMap<Integer, long[]> getLoopRanges() {
		return loopRanges;
	}

	public int getMediaType() {
		return mediaType;
	}

	public MeterEnum getMeter() {
		return meter;
	}

	public Integer getRating() {
		return rating;
	}

	public double getReplayGain() {
		return replayGain;
	}

	public long getSilenceBeginning() {
		return silenceBeginning;
	}

	public long getSilenceEnd() {
		return silenceEnd;
	}

	public String getTitle() {
		return title;
	}

	public int getTrackNo() {
		return trackNo;
	}

	public int getTracksTotal() {
		return tracksTotal;
	}

	public String getVersion() {
		return version;
	}

	public String getYear() {
		return year;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setDanceStyle(String danceStyle) {
		this.danceStyle = danceStyle;
	}

	public void setLastPlayed(long lastPlayed) {
		this.lastPlayed = lastPlayed;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setMeter(MeterEnum meter) {
		this.meter = meter;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setReplayGain(double replayGain) {
		this.replayGain = replayGain;
	}

	public void setSilenceBeginning(int silenceBeginning) {
		this.silenceBeginning = silenceBeginning;
	}

	public void setSilenceEnd(int silenceEnd) {
		this.silenceEnd = silenceEnd;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTrackNo(int trackNo) {
		this.trackNo = trackNo;
	}

	public void setTracksTotal(int tracksTotal) {
		this.tracksTotal = tracksTotal;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	protected FileArchiveFile clone() {
		// Builds the copy through _createFrom, so it keeps this entry's ID and shares its cue and
		// loop maps.
		FileArchiveFile r = new FileArchiveFile();
		r._createFrom(this);
		return r;
	}

	@Override
	public boolean equals(Object obj) {

		// Paths compare ignoring case, so "C:\Music\A.mp3" equals "c:\music\a.mp3"; if either path
		// is null, Object identity decides.
		if (obj instanceof FileArchiveFile) {
			if (path == null)
				return super.equals(obj);
			FileArchiveFile o = (FileArchiveFile) obj;
			if (o.path == null)
				return super.equals(obj);
			return path.toLowerCase().equals(o.path.toLowerCase());
		}
		return super.equals(obj);

	}

	@Override
	public String toString() {
		return "hashcode=" + hashCode() + " - Path=" + path + "\\n Artist="
				+ getArtist();
	}

	@Override
	public int hashCode() {
		if (path == null)
			return super.hashCode();
		// 0 doubles as the not-computed mark, so a path whose lowercased hash is 0 is rehashed on
		// every call; the value agrees with equals because both use the lowercased path.
		if (hash == 0)
			hash = path.toLowerCase().hashCode();
		return hash;
	}

	public File getFile() {
		return new File(path);
	}

	public String getBPMStr() {
		// A BPM of 0, the no-BPM value, shows as an empty string.
		return bpm == 0 ? "" : String.valueOf(bpm);
	}

	public void setGenreName(String genre) {
		this.genre = genre;
	}

	public void setTrack(String trackStr) {
		// Both values start at -1, so a null, empty or non-matching string, or a group that fails
		// to parse, leaves that value unset instead of keeping the old one.
		int trackNo = FileArchiveFile.NO_TRACK_NR_VALUE_INT;
		int tracksTotal = FileArchiveFile.NO_TRACK_NR_VALUE_INT;
		if (trackStr != null && trackStr.length() > 0) {
			// Group 1 holds the track number and group 2 the total; either may be absent.
			Matcher m = UMID3Tag_jaudiotagger.trackFormatPattern.matcher(trackStr);
			if(!m.matches())
			{
				Logger.getLogger(getClass().getName()).info("trackFormat wrong: "+trackStr);
			}else
			{
				String no = m.group(1);
				String total = m.group(2);
				if(no!=null && no.length()>0){
					try
					{
						trackNo = Integer.parseInt(no);
					}catch(NumberFormatException e){}
				}
				if(total!=null && total.length()>0){
					try
					{
						tracksTotal = Integer.parseInt(total);
					}catch(NumberFormatException e){}
				}
			}

		}

		setTrackNo(trackNo);
		setTracksTotal(tracksTotal);
	}

	public int getIndex() {
		// Requires a parent group, otherwise NullPointerException. indexOf uses equals, so the
		// first entry with the same path ignoring case is the one reported.
		return getParentGroup().indexOf(this);
	}

	public String getName() {
		String name = "";
		try {
			// The prefix is assigned before getPath runs, so when getPath throws, for example on a
			// null path, the result is "file:no title".
			name = "file:";
			name += getPath();
		} catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, "", e);
			name += "no title";
		}
		return name;
	}

	public FileArchiveGroup getParentGroup() {
		return group;
	}

	public void removeMySelf() {
		// Throws NullPointerException when no parent is set; the group removes the first item
		// equal to this one, i.e. the first with the same path ignoring case.
		getParentGroup().removeItem(this);
	}

	public void setParentGroup(FileArchiveGroup group) {
		this.group = group;
	}

	public boolean addCuePoint(long position) {
		initCuePoints();
		// The next slot is the lowest free slot number. Once six slots are used this returns false.
		int number = 0;
		// Gaps are reused: with slots 0, 1 and 3 taken, the new point goes to slot 2.
		while (cuePoints.containsKey(number))
			number++;
		return setCuePoint(number, position);
	}

	public boolean setCuePoint(int number, long position) {
		// Slot numbers of CUE_LOOP_SLOTS or more return false without creating the map; an
		// occupied slot is overwritten.
		if (number < FileArchiveFile.CUE_LOOP_SLOTS) {
			initCuePoints();
			cuePoints.put(number, position);
			return true;
		} else {
			return false;
		}
	}

	public void initCuePoints() {
		// getCuePoints returns null until this method or a cue setter has run.
		if (cuePoints == null)
			cuePoints = new HashMap<Integer, Long>(FileArchiveFile.CUE_LOOP_SLOTS);
	}

	public boolean exists() {
		// CD entries count as present without a disk check; other entries check the file system on
		// every call.
		if (isCD()) {
			return true;
		} else {
			return getPath().exists();
		}

	}

	public boolean isCD() {
		return path.contains("cd://") || path.endsWith("cda");
	}

	/**
	 * Return the bitrate, or an empty string for a 0-value
	 */
	public String getBitrateStr() {
		return bitrate != 0 ? String.valueOf(bitrate) : "";
	}

	/**
	 * 
	 * @param number
	 *            the number between 0 and {@link #CUE_LOOP_SLOTS}
	 */
	public long getCuePoint(int number) {

		// Returns NO_CUEPOINT_VALUE (-1) when no map exists or the slot is empty.
		return cuePoints != null && cuePoints.containsKey(number) ? cuePoints
				.get(number) : FileArchiveFile.NO_CUEPOINT_VALUE;
	}

	/**
	 * Return the start-time of the song<br/>
	 * note: either 0-value or silence-beginning is returned
	 */
	public long getStartTime() {
		// Negative silence bounds mean not detected, since both start at -1; silenceBeginning -1
		// gives 0, while 2500 gives 2500 when detection is on.
		return useSilenceDetection && silenceBeginning >= 0 ? silenceBeginning
				: 0;
	}

	/**
	 * Return the end-time of the song<br/>
	 * note: either song-length or silence-end is returned
	 */
	public long getEndTime() {
		// With silenceEnd at -1 or detection off, the full length is returned.
		return useSilenceDetection && silenceEnd >= 0 ? silenceEnd : length;
	}

	public String getLengthFormatted() {
		// Treats length as seconds: 185 gives "03:05".
		return String.format("%02d:%02d", length / 60, length % 60);
	}

	public String getLengthStr() {
		// Treats length as milliseconds: 185000 gives 185 seconds, then "03:05".
		long secs = length / 1000;
		long mins = secs / 60;
		secs = secs % 60;
		return String.format("%02d:%02d", mins, secs);
	}

	/**
	 * 
	 * @param number
	 *            the number between 0 and {@link #CUE_LOOP_SLOTS}
	 */
	public long[] getLoopRange(int number) {

		// Returns null when no map exists or the slot is empty; a found array is the stored one,
		// so writing to it changes the range.
		return loopRanges != null ? loopRanges.get(number) : null;
	}

	public File getPath() {
		return new File(path);
	}

	public String getPathStr() {
		return path;
	}

	public void setPicture(File pic) {
		// Skipped for CD entries and missing files; any failure, including when the tag is
		// created, is logged at INFO and dropped.
		if (getPath().exists() && !isCD())
			try {
				if (tag == null)
					tag = new UMID3Tag_jaudiotagger(path);
				tag.setPicture(pic);
			} catch (Exception e) {
				Logger.getLogger(getClass().getName()).log(Level.INFO, "", e);
			}
	}

	public void setPicture(BufferedImage img) {
		if (getPath().getAbsoluteFile().exists() && !isCD())
			try {
				if (tag == null)
					tag = new UMID3Tag_jaudiotagger(path);
				tag.setPicture(img);
			} catch (Exception e) {
				Logger.getLogger(getClass().getName()).log(Level.INFO, "", e);
			}
	}

	public Image getPicture() {
		// Returns null for CD entries, for missing files, or when creating or reading the tag
		// fails.
		if (getPath().exists() && !isCD())
			try {
				if (tag == null) {
					tag = new UMID3Tag_jaudiotagger(path);
				}
				return tag.getPicture();
			} catch (Exception e) {
				Logger.getLogger(getClass().getName()).log(Level.INFO, "", e);
			}

		return null;
	}

	public boolean hasRating() {
		// Integer.equals compares the boxed rating with the value 0, not the object reference.
		return !getRating().equals(FileArchiveFile.NO_RATING_VALUE);
	}

	public void incrementHits() {
		this.hits++;
	}

	public void setBPMByString(String bpm) {
		// An empty string sets the no-BPM value 0, an unparsable one leaves bpm unchanged, and
		// null throws NullPointerException.
		if (bpm.equals("")) {
			this.setBPM(0);
		} else {
			try {
				this.setBPM(Double.valueOf(bpm));
			} catch (NumberFormatException e) {
			}
		}
	}

	public void setBPM(double bpm) {
		this.bpm = bpm;
	}

	public void setID(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @param number
	 *            the number between 0 and {@link #CUE_LOOP_SLOTS}
	 * @param pointA
	 * @param pointB
	 */
	public boolean setLoopRange(int number, long pointA, long pointB) {
		// Stores a new {pointA, pointB} array, replacing any earlier range in that slot; the two
		// points are neither ordered nor checked.
		if (number < FileArchiveFile.CUE_LOOP_SLOTS) {
			initLoopRanges();
			loopRanges.put(number, new long[] { pointA, pointB });
			return true;
		} else {
			return false;
		}
	}

	public void initLoopRanges() {
		if (loopRanges == null)
			loopRanges = new HashMap<Integer, long[]>(FileArchiveFile.CUE_LOOP_SLOTS);
	}

	public void setNewID() {
		id = Stuff_HC.createGUID();
	}

	public void setPath(File newPath) {
		// Goes through the String overload with the absolute path, so the cached hash and the
		// existence flag are refreshed.
		setPathStr(newPath.getAbsolutePath());
	}

	public boolean isFileExists() {
		return fileExists;
	}

}
