/*
 * Reads iTunes-style metadata from an MP4 file with mp4parser and exposes it through getters and
 * setters. The constructor walks the movie box, its first user data box, each meta box and each
 * item list inside it. It caches the first box of each item type: artist, title, album, comment,
 * composer, year, genre text, genre id, cover and tempo. Getters read those cached boxes and
 * return null or zero when a box is absent. Setters change only a box that already exists and log
 * a warning otherwise, and saveID3Tag only logs, so changes stay in memory. The cover image is
 * decoded on the first getPicture call and kept.
 */
package com.solvato.id3;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MetaBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.UserDataBox;
import com.coremedia.iso.boxes.apple.AppleItemListBox;
import com.googlecode.mp4parser.boxes.apple.AppleAlbumBox;
import com.googlecode.mp4parser.boxes.apple.AppleArtistBox;
import com.googlecode.mp4parser.boxes.apple.AppleCommentBox;
import com.googlecode.mp4parser.boxes.apple.AppleCoverBox;
import com.googlecode.mp4parser.boxes.apple.AppleGenreBox;
import com.googlecode.mp4parser.boxes.apple.AppleGenreIDBox;
import com.googlecode.mp4parser.boxes.apple.AppleNameBox;
import com.googlecode.mp4parser.boxes.apple.AppleRecordingYear2Box;
import com.googlecode.mp4parser.boxes.apple.AppleTempoBox;
import com.googlecode.mp4parser.boxes.apple.AppleTrackAuthorBox;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.jaudiotagger.tag.reference.GenreTypes;

import com.solvato.ui.ImageLoader;

public class UMID3Tag_IsoBoxMP4 implements Id3TagSource {
	/**
	 * Opened in the constructor and closed again before the constructor returns.
	 */
	private IsoFile					isoFile									= null;
	private Logger					logger									= Logger.getLogger(getClass().getName());
	private File					file;
	private AppleGenreBox			customGenreBox;
	private AppleGenreIDBox			genreBox;
	private AppleAlbumBox			albumBox;
	private AppleCommentBox			commentBox;
	private AppleArtistBox			artistBox;
	private AppleNameBox			titleBox;
	private AppleTrackAuthorBox		authorBox;
	private AppleRecordingYear2Box	recordingYearBox;
	private AppleCoverBox			coverBox;
	private Image					cover;
	private AppleTempoBox			bpmBox;

	/**
	 * Parse failures are logged instead of thrown, leaving the boxes not yet found as null; the
	 * IsoFile is closed in finally in every case.
	 */
	public UMID3Tag_IsoBoxMP4(final File file) throws Exception {
		this.file = file;
		try {
			isoFile = new IsoFile(file.getAbsolutePath());
			MovieBox mBox = isoFile.getMovieBox();
			
			// only the first user data box is read
			List<UserDataBox> boxes = mBox.getBoxes(UserDataBox.class);
			// Without a user data box there is no metadata, and all boxes stay null.
			if (boxes == null || boxes.size() < 1) {
				return;
			}
			UserDataBox udtbx = boxes.get(0);
			if (udtbx == null || udtbx.getBoxes() == null) {
				return;
			}
			
			for (Box mbox : udtbx.getBoxes()) {
				if (mbox == null || !(mbox instanceof MetaBox)) {
					continue;
				}
				MetaBox metaBox = (MetaBox) mbox;
				// A meta box without children ends the whole scan, not just this meta box.
				if (metaBox.getBoxes() == null) {
					return;
				}
				// Each item list found reassigns every cached box, so with several item lists the
				// last one wins, and types it lacks become null.
				for (Object obj : metaBox.getBoxes()) {
					if (obj == null || !(obj instanceof AppleItemListBox)) {
						continue;
					}
					AppleItemListBox ilst = (AppleItemListBox) obj;
					artistBox = (AppleArtistBox) _getBox(ilst, AppleArtistBox.class);
					commentBox = (AppleCommentBox) _getBox(ilst,
							AppleCommentBox.class);
					titleBox = (AppleNameBox) _getBox(ilst,
							AppleNameBox.class);
					albumBox = (AppleAlbumBox) _getBox(ilst, AppleAlbumBox.class);
					authorBox = (AppleTrackAuthorBox) _getBox(ilst, AppleTrackAuthorBox.class);
					recordingYearBox = (AppleRecordingYear2Box) _getBox(ilst, AppleRecordingYear2Box.class);
					customGenreBox = (AppleGenreBox) _getBox(ilst, AppleGenreBox.class);
					genreBox = (AppleGenreIDBox) _getBox(ilst, AppleGenreIDBox.class);
					coverBox = (AppleCoverBox) _getBox(ilst, AppleCoverBox.class);
					bpmBox = (AppleTempoBox) _getBox(ilst, AppleTempoBox.class);
					if (customGenreBox != null) {
						int i = 0;
					}
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			IOUtils.closeQuietly(isoFile);
		}
	}

	/**
	 * Returns the first child of the given class, or null when there is none; the raw Class lets
	 * one helper serve every box type, with the caller casting the result.
	 */
	private Box _getBox(final AppleItemListBox appleItemListBox,
			@SuppressWarnings("rawtypes") final Class klass) {
		@SuppressWarnings("unchecked")
		List<? extends Box> boxes = appleItemListBox.getBoxes(klass);
		if (boxes != null && boxes.size() > 0) {
			return boxes.get(0);
		}
		return null;
	}

	public boolean saveID3Tag() {
		logger.info("Saving MP4 tags not yet implemented.");
		return true;
	}

	public File getFile() {
		return null;
	}

	public String getAlbum() {
		if (albumBox == null) {
			return null;
		}
		return albumBox.getValue();
	}

	public void setAlbum(final String album) {
	}

	public String getArtist() {
		if (artistBox == null) {
			return null;
		}
		return artistBox.getValue();
	}

	public void setArtist(final String artist) {
		if (artistBox != null) {
			artistBox.setValue(artist);
		} else {
			logger.warning("not yet implemented....artist box is null....todo: create new one");
		}
	}

	/**
	 * Returns 0 both when no tempo box exists and when its value cannot be parsed as a number.
	 */
	public double getBPM() {
		if (bpmBox != null) {
			try {
				return bpmBox.getValue();
			} catch (NumberFormatException e) {
				logger.log(Level.INFO, "", e);
				return 0;
			}
		} else {
			return 0;
		}
	}

	public void setBPM(final double bpm) {
	}

	/**
	 * Zero maps to an empty string; any other value is printed as a double, so 120 becomes
	 * "120.0".
	 */
	public String getBPMStr() {
		double bpm = getBPM();
		if (bpm != 0) {
			return String.valueOf(bpm);
		} else {
			return "";
		}
	}

	public String getComments() {
		if (commentBox != null) {
			return commentBox.getValue();
		} else {
			return null;
		}
	}

	public void setComments(final String comments) {
		if (commentBox != null) {
			commentBox.setValue(comments);
		} else {
			logger.warning("not yet implemented....comment box is null....todo: create new one");
		}
	}

	/**
	 * A text genre wins over a numeric one. The stored number is one above the GenreTypes index,
	 * so a stored 18 looks up index 17. If reading the number fails, -1 is looked up instead.
	 */
	public String getGenreName() {
		long genreId = -1;

		if (customGenreBox != null) {
			return customGenreBox.getValue();
		} else if (genreBox != null) {
			try {
				genreId = genreBox.getValue() - 1;
			} catch (Exception e) {
				logger.log(Level.WARNING, "Genre not a number", e);
			}
			return GenreTypes.getInstanceOf()
					.getValueForId((int) genreId);
		} else {
			return null;
		}
	}

	/**
	 * Only the text genre box is written; a file with just a numeric genre box gets a warning and
	 * no change.
	 */
	public void setGenreName(final String genre) {
		if (customGenreBox != null) {
			customGenreBox.setValue(genre);
		} else {
			logger.warning("not yet implemented....genre box is null....todo: create new one");
		}
	}

	public long getLength() {
		return 0;
	}

	public void setLength(final long length) {
	}

	public String getTitle() {
		if (titleBox != null) {
			return titleBox.getValue();
		}
		return null;
	}

	public void setTitle(final String title) {
		if (titleBox != null) {
			titleBox.setValue(title);
		} else {
			logger.warning("not yet implemented....artist box is null....todo: create new one");
		}
	}

	public String getYear() {
		if (recordingYearBox != null) {
			return recordingYearBox.getValue();
		} else {
			return null;
		}
	}

	public void setYear(final String year) {
		if (recordingYearBox != null) {
			recordingYearBox.setValue(year);
		} else {
			logger.warning("not yet implemented....year box is null....todo: create new one");
		}
	}

	public String getVersion() {
		return null;
	}

	public void setVersion(final String version) {
	}

	public double getReplayGain() {
		logger.info("not yet implemented");
		return 999.0f;
	}

	public void setReplayGain(final double gain) {
	}

	public int getBitrate() {
		return 0;
	}

	public void setBitrate(final int bitrate) {
	}

	public String getTrack() {
		return null;
	}

	public void setTrack(final String track) {
	}

	public int getTrackNo() {
		return 0;
	}

	public void setTrackNo(final int trackNo) {
	}

	public int getTracksTotal() {
		return 0;
	}

	public void setTracksTotal(final int tracksTotal) {
	}

	public Integer getRating() {
		return DefaultValues.defaultRating;
	}

	public void setRating(final int rating) {
	}

	public MeterEnum getMeter() {
		return null;
	}

	public void setMeter(final MeterEnum value) {
	}

	public String getDanceStyle() {
		return null;
	}

	public void setDanceStyle(final String dance) {
	}

	public long getLastPlayed() {
		return -1;
	}

	public void setLastPlayed(final long lastPlayed) {
	}

	public String getComposer() {
		if (authorBox != null) {
			return authorBox.getValue();
		} else {
			return null;
		}
	}

	public void setComposer(final String composer) {
		if (authorBox != null) {
			authorBox.setValue(composer);
		} else {
			logger.warning("not yet implemented....author box is null....todo: create new one");
		}
	}

	public String getKey() {
		return null;
	}

	public void setKey(final String key) {
	}

	/**
	 * The decoded cover is kept in cover; if decoding fails, cover stays null and the next call
	 * tries again.
	 */
	public Image getPicture() {
		if (coverBox != null) {
			if (cover == null) {
				_readCover();
			}
			return cover;
		} else {
			return null;
		}
	}

	/**
	 * ImageIO.read returns null for formats it cannot decode, and then nothing is changed.
	 */
	public void setPicture(final File picture) {
		try {
			Image image = ImageIO.read(picture);
			if (image != null) {
				setPicture(image);
			}
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * ImageIO.write takes a RenderedImage, so any Image that is not a BufferedImage is first
	 * copied through ImageLoader.copyImage. The result is encoded as JPEG and replaces the cover
	 * box data; an encoding failure is logged and leaves the box untouched.
	 */
	public void setPicture(final Image picture) {
		if (coverBox == null) {
			logger.warning("not yet implemented....cover box is null....todo: create new one");
			return;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedImage img = null;
		if (picture instanceof BufferedImage) {
			img = (BufferedImage) picture;
		} else {
			img = ImageLoader.copyImage(picture);
		}

		try {
			ImageIO.write(img, "jpg", baos);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return;
		}
		final byte[] iData = baos.toByteArray();
		coverBox.setJpg(iData);
		IOUtils.closeQuietly(baos);
	}

	/**
	 * Returns the raw cover bytes as held by the box, without decoding them.
	 */
	public byte[] getPictureData() {
		if (coverBox != null) {
			return coverBox.getCoverData();
		} else {
			return null;
		}
	}

	/**
	 * Decodes the cover bytes into cover; any failure is logged and leaves cover unchanged.
	 */
	private void _readCover() {
		InputStream is = null;
		try {
			is = new ByteArrayInputStream(coverBox.getCoverData());
			cover = ImageIO.read(is);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
	}
}
