/*
 * Loads an audio file through jaudiotagger and settles which Tag object the instance works on. The
 * constructor reads the file and then picks or builds that tag. A missing tag, or an AIFF file
 * without an embedded ID3 tag, gets a new ID3v2.3 tag filled with artist and title derived from
 * the file path. MP3 files are moved onto an ID3v2 tag, converting an ID3v1 tag when that is all
 * there is. An MP3 whose v2 tag has no comment text receives the v1 comment. Format flags record
 * what was detected, and getCover reads artwork from the chosen tag.
 */
package com.solvato.id3;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;
import org.jaudiotagger.tag.TagField;
import org.jaudiotagger.tag.aiff.AiffTag;
import org.jaudiotagger.tag.asf.AsfTag;
import org.jaudiotagger.tag.flac.FlacTag;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.AbstractTagFrame;
import org.jaudiotagger.tag.id3.ID3v1Tag;
import org.jaudiotagger.tag.id3.ID3v23Tag;
import org.jaudiotagger.tag.id3.framebody.FrameBodyCOMM;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.mp4.Mp4Tag;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag;

public class AudioFileTag implements Id3TagSource {

	/**
	 * Set only in the MP3 branch; a non-null value here together with id3v2Tag enables the comment
	 * copy at the end of the constructor.
	 */
	private ID3v1Tag								id3v1Tag;
	private AbstractID3v2Tag						id3v2Tag;
	private AudioFile								audioFile;
	private String									filePath;
	/**
	 * At most one of these format flags becomes true, chosen in the constructor's else branch by
	 * file class or tag type; an early return leaves all of them false.
	 */
	private boolean									isMp3						= false;
	private boolean									isAsf						= false;
	private boolean									isVorbis					= false;
	private boolean									isMp4						= false;
	@SuppressWarnings("unused")
	private boolean									isFlac						= false;

	private Tag										tag;
	/**
	 * Captures whatever follows the literal prefix "replaygain_track_gain|", e.g.
	 * "replaygain_track_gain|-6.5 dB" yields "-6.5 dB".
	 */
	private static Pattern							replaygainFormat			= Pattern
			.compile("replaygain_track_gain\\|(.*)");
	/**
	 * Captures the digits inside parentheses, e.g. "(1234)" yields "1234".
	 */
	private static Pattern							replaygainFormatASF			= Pattern
			.compile("\\((\\d+)\\)");
	private static DecimalFormat					decimalFormat				= null;
	/**
	 * Captures the first signed integer and an optional second one, skipping non-digits around
	 * them: "3/12" gives "3" and "12", while "Track 7" gives "7" and an empty second group.
	 */
	private static Pattern							patternColonTrackOfTrackNo	= Pattern
														.compile("\\D*?(-?\\d+)\\D*?(-?\\d*)\\D*");

	/**
	 * indexToValue and valueToIndex are mutual inverses over the same six pairs, e.g. index 3 maps
	 * to 128 and 128 maps back to 3; values not listed have no entry in either map.
	 */
	private static HashMap<Integer, Integer>		indexToValue				= new HashMap<Integer, Integer>(
														6);
	private static HashMap<Integer, Integer>		valueToIndex				= new HashMap<Integer, Integer>(
														6);
	static {
		// The ".00" pattern always prints two decimals, and the separator is forced to '.', so
		// output does not depend on the default locale: 1.5 prints as "1.50" and 0.5 as ".50",
		// since no integer digit is required.
		decimalFormat = new DecimalFormat(".00");
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setDecimalSeparator('.');
		decimalFormat.setDecimalFormatSymbols(symbols);

		indexToValue.put(0, 0);
		indexToValue.put(1, 1);
		indexToValue.put(2, 64);
		indexToValue.put(3, 128);
		indexToValue.put(4, 196);
		indexToValue.put(5, 255);

		valueToIndex.put(0, 0);
		valueToIndex.put(1, 1);
		valueToIndex.put(64, 2);
		valueToIndex.put(128, 3);
		valueToIndex.put(196, 4);
		valueToIndex.put(255, 5);
	}

	private static Logger	logger	= Logger.getLogger(AudioFileTag.class
											.getName());

	public AudioFileTag(final String path) throws Exception {

		// Resolving to an absolute path first means both the log messages and createTagFromPath
		// see the full path.
		File inFile = new File(path);
		filePath = inFile.getAbsolutePath();

		// Read failures are passed on to the caller, so construction ends without an object.
		try {
			audioFile = AudioFileIO.read(inFile);
		} catch (CannotReadException e) {
			logger.log(
					Level.WARNING,
					String.format(
							"file could not be loaded: %s\n DetailMessages: %s",
							inFile.getAbsolutePath(), e.getMessage()));
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (TagException e) {
			throw e;
		} catch (ReadOnlyFileException e) {
			throw e;
		} catch (InvalidAudioFrameException e) {
			throw e;
		}

		// A NullPointerException from getTag is treated as a corrupted file, and the constructor
		// returns with tag, id3v2Tag and every format flag still unset.
		try {
			tag = audioFile.getTag();
		} catch (NullPointerException e) {
			logger.log(
					Level.FINE,
					"the file is corrupted: " + inFile.getAbsolutePath());
			return;
		}

		// An AIFF tag without an embedded ID3 chunk gets one built from the path, and from then on
		// that embedded ID3 tag itself is the working tag.
		if (tag instanceof AiffTag) {
			AbstractID3v2Tag id3Tag = ((AiffTag) tag).getID3Tag();
			if (null == id3Tag) {
				((AiffTag) tag).setID3Tag(createTagFromPath(filePath));
				tag = ((AiffTag) tag).getID3Tag();
				audioFile.setTag(tag);
			}
		}

		// With no tag at all, the path-derived ID3v2.3 tag becomes both the working tag and
		// id3v2Tag, and the format flags stay false.
		if (tag == null) {
			tag = createTagFromPath(filePath);
			id3v2Tag = (ID3v23Tag) tag;
			audioFile.setTag(tag);
		} else {
			// For MP3 files the working tag is always switched to ID3v2. An existing v2 tag wins;
			// otherwise the v1 fields are converted into a v2.3 tag; otherwise an empty v2.3 tag
			// is used.
			if (audioFile instanceof MP3File) {
				isMp3 = true;
				id3v1Tag = ((MP3File) audioFile).getID3v1Tag();
				id3v2Tag = ((MP3File) audioFile).getID3v2Tag();
				if (id3v2Tag == null) {
					if (id3v1Tag != null) {
						id3v2Tag = new ID3v23Tag(id3v1Tag);
					} else {
						id3v2Tag = new ID3v23Tag();
					}
				}
				audioFile.setTag(id3v2Tag);
				// Re-reading makes tag the same object the file now holds.
				tag = audioFile.getTag();
			} else if (tag instanceof VorbisCommentTag) {
				isVorbis = true;
			} else if (tag instanceof Mp4Tag) {
				isMp4 = true;
			} else if (tag instanceof AsfTag) {
				isAsf = true;
			} else if (tag instanceof FlacTag) {
				isFlac = true;
			}

			// Only the MP3 branch sets id3v1Tag, so this merge runs just for MP3 files that also
			// carry a v1 tag.
			if (id3v2Tag != null && id3v1Tag != null) {
				String aValue = id3v1Tag.getFirstComment();
				List<TagField> commentFields = tag
						.getFields(FieldKey.COMMENT);
				String comment = new String();
				if (commentFields != null) {
					// A comment frame with a non-empty description is skipped when it is an iTunes
					// or MediaMonkey frame or its description starts with "iTun". The first frame
					// with an empty description supplies the comment and ends the scan. Any other
					// field that is not skipped falls back to its toString text while no comment
					// has been found.
					for (TagField currentTagField : commentFields) {
						if (currentTagField instanceof AbstractTagFrame) {
							AbstractTagFrame currentFrame = (AbstractTagFrame) currentTagField;
							if (currentFrame.getBody() instanceof FrameBodyCOMM) {
								FrameBodyCOMM frameBody = (FrameBodyCOMM) currentFrame
										.getBody();
								if (frameBody.getDescription() != null
										&& frameBody.getDescription()
												.length() > 0) {
									if (frameBody.isItunesFrame()
											|| frameBody.isMediaMonkeyFrame()
											|| frameBody
													.getDescription()
													.startsWith(
															"iTun")) {
										continue;
									}
								} else {
									comment = frameBody.getText();
									break;
								}
							}
						}
						if (comment == null || comment.length() <= 0) {
							comment = currentTagField.toString();
						}
					}
				}
				// The v1 comment is written when the scan produced null text, or empty text while
				// the v1 comment is non-empty, so non-empty v2 comment text is left as it is.
				if (comment == null
						|| (comment.isEmpty()
								&& (aValue != null && !aValue.isEmpty()))) {
					setTagField(tag, FieldKey.COMMENT, aValue);
				}
			}
		}
	}

	/**
	 * Writes a field with null turned into an empty string; every failure is logged and swallowed,
	 * so callers get no signal when the write did not happen.
	 */
	private static void setTagField(final Tag aTag, final FieldKey key,
			final String value) {
		try {
			aTag.setField(key,
					value == null ? "" : value);
		} catch (NullPointerException e) {
			logger.log(Level.FINE, "the file is corrupted: " + "");
		} catch (UnsupportedOperationException e) {
			logger.log(Level.WARNING, "", e);
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Builds a fresh ID3v2.3 tag holding only artist and title taken from FileNameTrackInfo for
	 * the path; a field the tag rejects is logged and left out.
	 */
	private static ID3v23Tag createTagFromPath(final String path) {
		FileNameTrackInfo trackValues = new FileNameTrackInfo(path);

		ID3v23Tag newTag = new ID3v23Tag();
		try {
			newTag.setField(FieldKey.ARTIST,
					trackValues.artist);
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}
		try {
			newTag.setField(FieldKey.TITLE,
					trackValues.title);
		} catch (FieldDataInvalidException e) {
			logger.log(Level.WARNING, "", e);
		}

		return newTag;
	}

	/**
	 * Returns the first artwork of the working tag as an Image, or null when there is none or its
	 * image data cannot be read.
	 */
	public final Image getCover() {
		Artwork artwork;
		artwork = tag.getFirstArtwork();
		if (artwork != null) {
			try {
				return (Image) artwork.getImage();
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
				return null;
			}
		} else {
			return null;
		}
	}

}
