/*
 * Holds one bank of samples: a grid of columns by rows slots, display settings, key, MIDI and
 * mouse binding maps, and a preview image kept as text-encoded PNG. The two-argument constructor
 * creates each slot through addSlot. copy rebuilds the bank by having every slot copy itself into
 * the new bank, while the binding maps stay shared. The file field drives identity: equals and
 * hashCode compare absolute paths, getTitle shows the path, and assignDefaultFile derives the path
 * from the name.
 */
package com.solvato.sampledecks.main;

import com.evsatix.codec.TextCodec;
import com.solvato.gui.components.NamedWidget;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_Persistence;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Represents a set of source samples
 */
public class SampleBank implements NamedWidget, Comparable {

	static {
		SimpleDateFormat.getDateTimeInstance();
	}

	/*
	 * @param mapCount the number of slots to map
	 * 
	 * @return the default key map
	 */
	public static HashMap<String, String> createDefaultKeyMap(int mapCount) {

		HashMap<String, String> keyMap = new HashMap<String, String>();
		for (int i = 0; i < mapCount; i++) {

			// Only indices 0 to 17 get bindings, and larger mapCount values add nothing. Each
			// value is the action id string with the slot index appended, so i = 4 maps "pressed
			// 5" to the play id followed by 4.
			if (i >= 0 && i < 9) {
				keyMap.put("pressed " + ((i + 1)),
						ControlAction.ACTION_PLAY_SAMPLE.actionId + i);
				keyMap.put("released " + ((i + 1)),
						ControlAction.ACTION_STOP_SAMPLE.actionId + i);

			} else if (i >= 9 && i < 18) {
				// Slots 9 to 17 restart the key numbering on the numeric pad, so i = 9 becomes
				// "pressed NUMPAD1" while the action id still carries 9.
				keyMap.put("pressed NUMPAD" + ((i - 9 + 1)),
						ControlAction.ACTION_PLAY_SAMPLE.actionId + i);
				keyMap.put("released NUMPAD" + ((i - 9 + 1)),
						ControlAction.ACTION_STOP_SAMPLE.actionId + i);
			}
		}
		return keyMap;
	}

	public String name = "untitled";

	public String description = "";

	/**
	 * List of {@link SampleSlot} objects configured for this set
	 */
	public ArrayList<SampleSlot> samples; 

	/**
	 * Number of columns of the slot matrix
	 */
	public int columns = 0; 

	/**
	 * Number of rows of the slot matrix
	 */
	public int rows = 0; 

	public int maxVoices = 15; 

	public float fontSize = 12f;

	public float rowHeight = 20f; 

	public transient File file; 

	public HashMap<String, String> keyBindings;

	public HashMap<String, String> midiBindings;

	public HashMap<String, String> mouseBindings;

	/** Encoded PNG data of the preview image */
	public String previewData;

	public int defaultVolume = 3; 

	// Transient fields
	private transient Logger logger = Logger.getLogger(this.getClass().getName());

	/**
	 * Decodes previewData back to bytes and reads them with ImageIO. Returns null when no preview
	 * is stored, when reading fails (logged as a warning) or when ImageIO finds no reader for the
	 * data.
	 */
	public final BufferedImage getPreviewImage() {
		BufferedImage image = null; 
		if (previewData == null) {
			image = null;
		} else {
			
			byte[] buf = TextCodec.decode(previewData);		
			try {
				image = ImageIO.read(new ByteArrayInputStream(buf));
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		return image;
	}

	public final void setPreviewImage(BufferedImage previewImage) {
		this.previewData = encodePreview(previewImage);
	}

	/**
	 * Writes the image as PNG into memory and turns the bytes into text with TextCodec. A null
	 * image or a write failure yields null, so setPreviewImage then clears previewData.
	 */
	private String encodePreview(BufferedImage img) {

		String value = null;

		if (img != null) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				ImageIO.write(img, "png", baos);
				byte[] buf = baos.toByteArray();
				value = TextCodec.encode(buf);
				baos.flush();
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			} finally {
				try {
					if (baos != null) {
						baos.close();
					}
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
		return value;
	}

	public SampleBank() {
	}

	/**
	 * @param columns
	 *            Number of columns to define
	 * @param rows
	 *            Number of rows to define
	 */
	public SampleBank(final int columns, final int rows) {
		this.columns = columns;
		this.rows = rows;

		// One slot per grid cell, numbered 0 to count - 1; a 4 by 3 bank gets slots 0 to 11.
		int count = columns * rows;

		samples = new ArrayList<SampleSlot>(count);

		for (int i = 0; i < count; i++) {
			addSlot(i);
		}
	}

	/**
	 * Appends a new slot that refers back to this bank. The samples list must already exist, and
	 * the no-argument constructor leaves it null.
	 */
	public final void addSlot(final int slot) {
		final SampleSlot sampleSlot = new SampleSlot(this, slot);
		samples.add(sampleSlot);
	}

	/**
	 * This getter and the two below create their map on first use, so they never return null. They
	 * return the live field, so changes go straight into the bank.
	 */
	public final HashMap<String, String> getKeyBindings() {
		if (keyBindings == null) {
			keyBindings = new HashMap<String, String>();
		}
		return keyBindings;
	}

	public final HashMap<String, String> getMidiBindings() {
		if (midiBindings == null) {
			midiBindings = new HashMap<String, String>();
		}
		return midiBindings;
	}

	public final HashMap<String, String> getMidiOutMap() {
		if (mouseBindings == null) {
			mouseBindings = new HashMap<String, String>();
		}
		return mouseBindings;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	/**
	 * Without a file, this falls back to the hash code, which is then the identity hash from
	 * Object.
	 */
	@Override
	public String getTitle() {
		if (file != null) {
			return file.getAbsolutePath();
		} else {
			return hashCode() + "";
		}
	}

	/**
	 * @return a copy of this sample bank set; the binding maps are shared
	 * @see SampleSlot
	 */
	protected final SampleBank copy() {
		// The constructor fills the copy with fresh slots. These are then replaced by slot copies
		// built through copyToBank, so each copied slot belongs to the new bank.
		SampleBank copy = new SampleBank(columns, rows);
		copy.columns = columns;
		copy.description = description;
		// Because the file is shared, the copy is equal to this bank and hashes alike whenever a
		// file is set.
		copy.file = file;
		copy.fontSize = fontSize;

		copy.keyBindings = getKeyBindings();
		copy.midiBindings = getMidiBindings();
		copy.mouseBindings = getMidiOutMap();
		copy.name = getDisplayName();
		copy.rowHeight = rowHeight;
		copy.setPreviewImage(getPreviewImage());
		copy.rows = rows;
		copy.defaultVolume = defaultVolume;
		copy.maxVoices = maxVoices;

		ArrayList<SampleSlot> list = new ArrayList<SampleSlot>(columns * rows);

		for (SampleSlot sp : samples) {
			list.add(sp.copyToBank(copy));
		}
		copy.samples = list;
		return copy;
	}

	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {

		// A bank with no file is equal only to itself. Otherwise equality compares absolute
		// paths.
		boolean result = true;

		if (obj == this) {
			result = true;
		} else if (obj == null || !(obj instanceof SampleBank)) {
			result = false;
		} else if (file == null || ((SampleBank) obj).file == null) {
			result = false;
		} else if (file != null && ((SampleBank) obj).file != null
				&& ((SampleBank) obj).file.getAbsolutePath() != null
				&& file != null
				&& file.getAbsolutePath() != null) {

			result = ((SampleBank) obj).file.getAbsolutePath().equals(
					file.getAbsolutePath());
		} else {
			// Fall back to the last modified date
			if (file.lastModified() == ((SampleBank) obj).file.lastModified()) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	/*
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Banks with the same file hash alike, as equals compares them by their paths.
		return file == null ? super.hashCode() : file.getAbsolutePath().hashCode();
	}

	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getDisplayName();
	}

	/**
	 * Computed from the grid size, not from the length of samples.
	 */
	public final int getSlotCount() {
		return columns * rows;
	}

	/**
	 * Builds the display name plus ".sbk", sanitized by HC_Persistence, inside the default sample
	 * bank directory from SystemPreferences; "untitled" gives "untitled.sbk". Setting file also
	 * changes equals and hashCode for this bank.
	 */
	public final void assignDefaultFile() {
		String filename = getDisplayName() + ".sbk";
		File file = new File(SystemPreferences.getInstance().getDefaultSampleBankDirectory(),
				HC_Persistence.sanitizeFilename(filename));
		this.file = file;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	/**
	 * Compares display names case-insensitively. The unchecked cast makes any argument that is not
	 * a SampleBank fail with ClassCastException.
	 */
	public int compareTo(Object o) {
		SampleBank collection = (SampleBank) o;
		return getDisplayName().toLowerCase().compareTo(collection.getDisplayName().toLowerCase());
	}
}
