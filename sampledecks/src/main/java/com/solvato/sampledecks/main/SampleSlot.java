/*
 * Holds the settings of one sample slot: file and cover paths, playback options, colors, font,
 * trim and position values. Paths are stripped of surrounding whitespace and line breaks before
 * use. A relative path is tried under the owning bank file's folder first, then as given. The tag
 * cover image is read lazily and cached. Playback ranges reach NativePlayer, keyed by slot index,
 * only once the slot is marked loaded. Colors are stored as hex strings and parsed on every read.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.evsatix.java.color.ColorUtils;
import com.solvato.id3.AudioFileTag;
import com.solvato.model.audio.NativePlayer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.ClosedByInterruptException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.commons.io.FilenameUtils;
import org.jaudiotagger.audio.exceptions.CannotReadException;

/**
 * Configuration of a single sample slot within a {@link SampleBank}
 *
 */
public class SampleSlot {

	/**
	 * Looked up once when the class loads, so default names use the translation active at that
	 * moment.
	 */
	private static String emptySlotText = Translator.getInstance().lookupText("dialog[@id='slot_configuration']/message[@id='empty']", true);
	/**
	 * (true/false) if trimming to {@link #trimLength} is enabled
	 */
	public boolean trimEnabled = true;

	public boolean active = false;
	/**
	 * getDisplayName returns this bracketed empty-slot text until name is replaced.
	 */
	public String name = "<" + emptySlotText + ">";
	/**
	 * Configuration: Path of the audio file, relative to the sample bank's folder or absolute
	 */
	public String filePath;
	/**
	 * True to loop audio file
	 */
	public boolean loop = false;
	public int mode = 2;
	public int volume = 100;
	/**
	 * (true/false) if sample is reversed
	 */
	public boolean reversed = false;
	/**
	 * (true/false) set true to autoplay
	 */
	public boolean autoPlay = false;
	public boolean autoStop = false;
	public boolean showName = true;
	public boolean showCover = true;
	public String coverPath;
	public transient String cacheKey;

	public long length = -1;
	/**
	 * Hex String Color for text (e.g. "0x980023").
	 */
	public String textColor = "0xFFFFFF";
	/**
	 * Hex String Color for background (e.g. "0x980023").
	 */
	public String backgroundColor = "0x777777";
	/**
	 * Hex String Color for highlight (e.g. "0x980023").
	 */
	public String highlightColor = "0xffc800";
	/**
	 * The SampleBank this object belongs to
	 */
	public SampleBank sampleBank;
	/**
	 * Button Index/Position
	 */
	public int index;
	/**
	 * Marked transient like cacheKey, coverImage and loaded, so serializers that honor the
	 * modifier skip it. Code below checks it for null before logging.
	 */
	private transient Logger logger = Logger.getLogger(getClass().getName());
	/**
	 * Start pos where to play from
	 */
	public int startPos = 0;
	private transient Image coverImage;
	/**
	 * Cue offset
	 */
	public int cueOffset;
	/**
	 * Trim length, applied when trimEnabled is set to true
	 */
	public int trimLength;
	public Font font;
	public long position = 0;
	public double gainDb = -42;
	public boolean muted = false;
	transient boolean loaded = false;

	/**
	 * This constructor sets the default bold 18-point Helvetica font. The bank-and-index
	 * constructor leaves font null, so copyToBank copies the font explicitly.
	 */
	public SampleSlot() {
		font = new Font("Helvetica", Font.BOLD, 18);
	}

	public SampleSlot(SampleBank sampleBank, int slotNr) {
		this.sampleBank = sampleBank;
		this.index = slotNr;
	}

	/**
	 * On first use the cover is read from the audio file's tag and cached. A missing, unreadable
	 * or interrupted file leaves the cache null, so the next call tries again. Any other exception
	 * is logged and yields null.
	 */
	public final Image getCoverImage() {
		if (coverImage == null) {
			try {
				if (getSampleFile() != null) {
					String loadedSample = getSampleFile().getAbsolutePath();
					AudioFileTag audioFileTag = null;
					try {
						audioFileTag = new AudioFileTag(loadedSample);
					} catch (FileNotFoundException | ClosedByInterruptException e) {
					} catch (CannotReadException e) {
					}
					if (audioFileTag != null) {
						coverImage = audioFileTag.getCover();
					}
				}
			} catch (Exception e) {
				if (logger != null) {
					logger.log(Level.WARNING, "", e);
				}
				return null;
			}
		}
		return coverImage;
	}

	public final File getSampleFile() {
		String noCacheFile;
		if ((noCacheFile = getSampleFilePath()) != null) {
			return new File(noCacheFile);
		}
		return null;
	}

	public final String getSampleFilePath() {
		if (getFilePath() == null)
			return null;
		File file;
		String loadedSample;
		File originalFile;
		// For filePath samples/kick.wav in a bank at /decks/live.bank, the first candidate is
		// /decks/samples/kick.wav, with . and .. segments normalized. If nothing exists there, the
		// path is used as given: absolute, or relative to the working directory.
		loadedSample = FilenameUtils.normalize(sampleBank.file.getParent() + File.separator + getFilePath());
		file = new File(loadedSample);
		originalFile = file.getAbsoluteFile();
		if (!originalFile.exists()) {
			originalFile = new File(getFilePath());
		}
		loadedSample = originalFile.getAbsolutePath();
		// Convert backslashes to the platform separator
		try {
			// On Windows, File.separator is a lone backslash, which replaceAll rejects as a
			// replacement string. The exception is swallowed there and the path is returned
			// unchanged.
			loadedSample = loadedSample.replaceAll("\\\\", File.separator);
		} catch (Exception e) {
		}
		return loadedSample;
	}

	@Override
	public String toString() {
		// For example "3-Kick" for slot index 3 named Kick.
		return "" + index + "-" + getDisplayName();
	}

	/**
	 * A null name falls back to the file name of the cleaned path, or to the empty string when no
	 * path is set.
	 */
	public final String getDisplayName() {
		if (name == null) {
			if (getFilePath() != null) {
				return new File(getFilePath()).getName();
			} else {
				return "";
			}
		}
		return name;
	}

	public final String getFilePath() {
		if (filePath != null) {
			String replaceAll;
			// Trims the path, then removes every newline and carriage return, so " kick.wav\r\n"
			// becomes "kick.wav".
			return (replaceAll = (replaceAll = filePath.trim()).replaceAll("\n", "")).replaceAll("\r", "");
		} else {
			return filePath;
		}
	}

	public final String getCoverPath() {
		if (coverPath != null) {
			String path;
			path = (path = coverPath.trim()).replaceAll("\n", "");
			return path.replaceAll("\r", "");
		} else {
			return coverPath;
		}
	}

	/**
	 * Loads the BufferedImage from cover path
	 */
	public final BufferedImage loadCoverImage() {
		String coverPath;
		// Null is returned when no cover path is set or when it equals the SlotConfigPanel
		// no-image text. The value "<cover>" selects the tag cover, used only if it is a
		// BufferedImage.
		if ((coverPath = getCoverPath()) == null || coverPath.equals(com.solvato.sampledecks.slotconfig.SlotConfigPanel.noImageFileMessage))
			return null;
		BufferedImage bi = null;
		if (coverPath.equals("<cover>")) {
			Image coverImage;
			if ((coverImage = getCoverImage()) instanceof BufferedImage) {
				bi = (BufferedImage) coverImage;
			}
		} else {
			File ftmp;
			// A missing file gives null without logging. ImageIO.read also returns null for a
			// format it has no reader for.
			if ((ftmp = getCoverFile()) != null && ftmp.exists()) {
				try {
					bi = ImageIO.read(ftmp);
				} catch (IOException e) {
					if (logger != null)
						logger.log(Level.WARNING, "Failed reading image " + ftmp, e);
					return null;
				}
			}
		}
		return bi;
	}

	/**
	 * Copies object instance for usage in another configuration
	 */
	protected final SampleSlot copyToBank(SampleBank sampleBank) {
		// Copies the persisted settings into a new slot bound to the given bank. The cover image
		// cache and the loaded flag are not copied. The copy therefore rereads its cover, and
		// play(loop) only records the loop flag without calling NativePlayer.
		SampleSlot slot = new SampleSlot(sampleBank, this.index);
		slot.setBackgroundColor(getBackgroundColor());
		slot.setHighlightColor(getHighlightColor());
		slot.font = font;
		slot.reversed = reversed;
		slot.autoPlay = autoPlay;
		slot.setTextColor(getTextColor());
		slot.name = name;
		slot.position = position;
		slot.gainDb = gainDb;
		slot.play(loop);
		slot.length = length;
		slot.autoStop = autoStop;
		slot.mode = mode;
		slot.filePath = filePath;
		slot.sampleBank = sampleBank;
		slot.coverPath = coverPath;
		slot.cacheKey = cacheKey;
		slot.showName = showName;
		slot.index = index;
		slot.startPos = startPos;
		slot.cueOffset = cueOffset;
		slot.trimLength = trimLength;
		slot.showCover = showCover;
		slot.trimEnabled = trimEnabled;
		slot.volume = volume;
		slot.muted = muted;
		return slot;
	}

	public final void play(boolean loop) {
		// Plays the whole sample. The end position is length cast to int, so it is -1 while the
		// length is unset.
		playRange(loop, 0, (int) length);
	}

	public final void playRange(boolean loop, int fromPosition, int endPosition) {
		this.loop = loop;

		// Until the slot is loaded, only the loop flag is stored.
		if (loaded) {
			NativePlayer.setSampleMode(this.index, loop, fromPosition, endPosition);
		}
	}

	public final void setTextColor(Color color) {
		// A null color leaves the stored text color unchanged. The background and highlight
		// setters below have no such check.
		if (color != null)
			textColor = ColorUtils.toHex(color, true);
	}

	public final Color getTextColor() {
		if (textColor == null) {
			textColor = "0xFFFFFF";
		}
		Color color;
		// An unparseable string falls back to white. The background and highlight getters return
		// whatever parseColor gives.
		if ((color = ColorUtils.parseColor(textColor)) == null) {
			color = Color.white;
		}
		return color;
	}

	public final void setBackgroundColor(Color color) {
		backgroundColor = ColorUtils.toHex(color, true);
	}

	public final Color getBackgroundColor() {
		// A null field is reset to the default string and written back before parsing.
		if (backgroundColor == null) {
			backgroundColor = "0x777777";
		}
		return ColorUtils.parseColor(backgroundColor);
	}

	public final void setHighlightColor(Color color) {
		highlightColor = ColorUtils.toHex(color, true);
	}

	public final Color getHighlightColor() {
		if (highlightColor == null) {
			highlightColor = "0xffc800";
		}
		return ColorUtils.parseColor(highlightColor);
	}

	/**
	 * Returns the length. If trimming is enabled and a trim length is set, this method returns the smaller of trimLength and length. Otherwise the entire track length
	 */
	public final long getEffectiveLength() {
		// With trimLength 5000 and length 8000 the result is 5000. With trimLength 0 or trimming
		// disabled it is 8000. While length is -1 the result is -1 either way.
		if (trimLength > 0 && trimEnabled)
			return Math.min(trimLength, length);
		else
			return length;
	}

	public final SampleButtonUI getButtonUI() {
		SampleButton samplePlayerSlotButton;
		if ((samplePlayerSlotButton = getSlotButton()) == null)
			return null;
		return samplePlayerSlotButton.getSampleButtonUi();
	}

	/**
	 * Reads the main frame's button list at this slot's index through a raw list, hence the cast.
	 * An index beyond the list throws.
	 */
	private SampleButton getSlotButton() {
		MainFrame instance;
		ArrayList buttons = (instance = MainFrame.getInstance()).slotPanel.slotButtons;
		return (SampleButton) buttons.get(index);
	}

	public final String getCoverAbsolutePath() {
		File file;
		if (getCoverPath() == null)
			return null;

		// Resolves like getCoverFile, first under the bank file's folder, then as given, but
		// returns the absolute path. Unlike the sample path, it is not normalized.
		File f2 = new File(sampleBank.file.getParent() + File.separator + getCoverPath());
		if (!(file = f2).exists()) {
			f2 = new File(getCoverPath());
			file = f2;
		}
		return file.getAbsolutePath();
	}

	public final File getCoverFile() {
		File file;
		if (getCoverPath() == null)
			return null;

		File f2 = new File(sampleBank.file.getParent() + File.separator + getCoverPath());
		if (!(file = f2).exists()) {
			f2 = new File(getCoverPath());
			file = f2;
		}
		return file;
	}

	public final boolean hasFile() {
		if (getFilePath() == null)
			return false;
		// True only when the resolved sample file exists on disk.
		File file = new File(getSampleFilePath());
		return file.exists();
	}
}
