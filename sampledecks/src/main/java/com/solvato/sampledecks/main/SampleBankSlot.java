/*
 * Holds the settings of one slot in a sample bank: the sample file, play options, silence
 * trimming, colours and font. Stored file and image paths are resolved against the directory of
 * the bank's file. When nothing exists there, the stored string itself is used as the path.
 * Colours are kept as hex strings and converted to and from Color on each access. A few members
 * reach outside the slot: setLoop passes the loop flag to PlayerFmod4 by slot number,
 * getSampleSlot indexes the bank's samples, and getSampleButtonUI finds the button at the same
 * index in the main panel.
 */
package com.solvato.sampledecks.main;

import com.evsatix.java.color.ColorUtils;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.id3.UMID3Tag_jaudiotagger;
import com.solvato.model.pn.PlayerFmod4;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

public class SampleBankSlot
{


	/**
	 * Values for playMode; the field starts at PLAYMODE_DIRECT_PLAY.
	 */
	public static final int PLAYMODE_CUE_PLAY = 0;

	public static final int PLAYMODE_DIRECT_PLAY = 1;

	public static final int PLAYMODE_START_STOP = 2;

	/** DON'T FORGET TO ADD 0x IN FRONT FOR CONVERSION!!!**/
	public static final String foregroundDefault = "0xFFFFFF";

	public static final String backgroundDefault =  "0x777777";

	public static final String backgroundPressedDefault = "0xffc800";

	/**
	 * Looked up once, when the class is initialised, and wrapped in angle brackets by the
	 * constructor to form the placeholder name.
	 */
	public static String i18n_empty = SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/message[@id='empty']");

	/**
	 * When false, getEndTime ignores silenceEnd and returns the full length.
	 */
	public boolean useSilenceDetection = true;

	/**
	 * No setter in this class changes it; callers mark the slot through setModified.
	 */
	boolean modified = false;

	private String name;

	private String sampleFile;

	private boolean loop = false;

	private int playMode = PLAYMODE_DIRECT_PLAY;

	private int volume = 100;

	private boolean fadeOutOnStop = false;

	private boolean fadeInOnStart = false;

	private boolean playOver = false;

	private boolean showRemainingTime = true;

	private boolean useFilenameAsSampleName = true;

	private String sampleImage;

	/**
	 * Stays -1 until setLength is called, and getEndTime can then return -1.
	 */
	private long length = -1;

	/**
	 * Colours are stored as strings so that the getters can fall back to the defaults when a field
	 * is null.
	 */
	private String foreground = foregroundDefault;

	private String background = backgroundDefault;

	private String backgroundPressed = backgroundPressedDefault;

	private SampleBank sampleBank;

	private int slotNr;

	private transient Logger logger = Logger.getLogger(getClass().getName());

	private int speed = 0;

	private transient SlotConfigDialog slotConfigDialog;

	private transient Image cover;
	/** silence at the beginning of the sample*/
	private int silenceBeginning;
	/** silence at the end of the sample */
	private int silenceEnd;

	private Font font;

	/**
	 * Starts at 0 and is only read back or copied by clone.
	 */
	private long lastFileModification = 0;

	private double silenceThreshold = -42.0;

	/** Creates a new sample bank slot with the given number inside the given sample bank. */
	public SampleBankSlot(SampleBank sampleBank, int slotNr)
	{
		super();
		// Because name is set here, getName returns this placeholder rather than the file name
		// until setName(null) is called.
		this.name = "<" + i18n_empty + ">";
		this.sampleBank = sampleBank;
		this.slotNr = slotNr;
	}

	public Image getCover()
	{


		// While cover is null, the tag of the sample file is read again on every call and the
		// picture is returned directly. It is not stored in cover.
		if(cover == null)
		{
			// read the picture from the tag of the sample file
			try
			{
				if(getSampleFileAsFile() != null)
				{
					String filename = getSampleFileAsFile().getAbsolutePath();
					UMID3Tag_jaudiotagger myTag = new UMID3Tag_jaudiotagger(filename);
					if(myTag != null)
					{
						Image img = myTag.getPicture();
						if(img != null)
							return img;
					}
				}
			}
			catch (Exception e)
			{
				if(logger != null)
					logger.log(Level.WARNING, "", e);
				return null;
			}

		}
		return cover;
	}

	/** Returns the file, pointing to the location of real file or null if no sample file is set.*/
	public File getSampleFileAsFile()
	{
		String absolutePath = getSampleFileAbsolutePath();
		if(absolutePath != null)
			return new File(absolutePath);
		return null;
	}
	/** Returns the absolute path of the sample file.*/
	public String getSampleFileAbsolutePath()
	{
		if(getSampleFile() == null)
			return null;
		// Example: bank file /decks/bank.xml and sample "sounds/../a.wav" give /decks/a.wav after
		// normalizing.
		String parentPath = getSampleBank().file.getParent();
		String sampleFilePath =  FilenameUtils.normalize(parentPath + File.separator + getSampleFile());
		File sampleFile = new File(sampleFilePath).getAbsoluteFile();

		// If the file is missing there, the stored string is used as it is, which is resolved
		// against the working directory when it is relative.
		if(false == sampleFile.exists()) //might be an complete path
		{
			sampleFile = new File(getSampleFile());
		}
		String absolutePath = sampleFile.getAbsolutePath();
		try
		{
			// The regex matches one backslash. On Windows the separator is a backslash, and a lone
			// backslash is not a valid replacement string, so replaceAll throws and the catch
			// keeps the path unchanged. Elsewhere backslashes become "/".
			absolutePath = absolutePath.replaceAll("\\\\",File.separator);
		}
		catch (Exception e)
		{
			// replace failed, just return the other one...
		}
		return absolutePath;
	}

	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public long getLength()
	{
		return length;
	}

	public String getName()
	{
		// With no name, the last path element of the sample file is used, e.g. "sounds/a.wav"
		// gives "a.wav", and "" when no file is set.
		if(name == null)
		{
			if(getSampleFile() != null)
			{
				return new File(getSampleFile()).getName();
			}
			return ""; // no sample FILE
		}
		return name;
	}

	public int getPlayMode()
	{
		return playMode;
	}

	public SampleBank getSampleBank()
	{
		return this.sampleBank;
	}

	public String getSampleFile()
	{
		if(this.sampleFile != null)
		{
			// The field keeps the raw string, but every reader here gets it trimmed and without CR
			// or LF characters.
			return this.sampleFile.trim().replaceAll("\n","").replaceAll("\r","");
		}
		return this.sampleFile;
	}

	public String getSampleImage()
	{
		if(this.sampleImage != null)
		{
			String str =  this.sampleImage.trim();

			str = str.replaceAll("\n","");
			return str.replaceAll("\r","");

		}
		return this.sampleImage;
	}

	public int getSilenceBeginning()
	{
		return silenceBeginning;
	}

	public void setSilenceBeginning(int silenceStart)
	{
		this.silenceBeginning = silenceStart;
	}

	public int getSilenceEnd()
	{
		return silenceEnd;
	}

	public  void setSilenceEnd(int silenceEnd)
	{
		this.silenceEnd = silenceEnd;
	}

	public SlotConfigDialog getSlotConfigDialog()
	{
		return slotConfigDialog;
	}

	public void setSlotConfigDialog(SlotConfigDialog slotConfigDialog)
	{
		this.slotConfigDialog = slotConfigDialog;
	}

	public int getSlotNr()
	{
		return slotNr;
	}

	/** The slot of the same number in the bank, as the player handles it. */
	public SampleSlot getSampleSlot()
	{
		// Uses the slot number as the list index in the bank's samples.
		return getSampleBank().samples.get(slotNr);
	}

	public int getSpeed()
	{
		return this.speed;
	}

	/** Returns the volume of this sample 0-100*/
	public int getVolume()
	{
		return volume;
	}

	public boolean isFadeInOnStart()
	{
		return fadeInOnStart;
	}

	public boolean isFadeOutOnStop()
	{
		return fadeOutOnStop;
	}

	public boolean isLoop()
	{
		return loop;
	}

	public boolean isModified()
	{
		return this.modified;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
	}

	public boolean isPlayOver()
	{
		return playOver;
	}

	public boolean isShowRemainingTime()
	{
		return showRemainingTime;
	}

	public boolean isUseSilenceDetection()
	{
		return this.useSilenceDetection;
	}

	public boolean isUseFilenameAsSampleName()
	{
		return useFilenameAsSampleName;
	}

	public void setUseFilenameAsSampleName(boolean useIt)
	{
		this.useFilenameAsSampleName = useIt;
	}

	public String toString()
	{
		// Example: slot 3 named "Intro" gives "3-Intro".
		return getSlotNr() + "-" + getName();
	}
	
	/** Returns a clone of this instance belonging to the given sample bank.*/
	protected SampleBankSlot clone(SampleBank targetBank)
	{
		// Copies through the setters, so setLoop also calls PlayerFmod4 for this slot number. The
		// name is copied raw, so a null name stays null. File and image go through the cleaning
		// getters, and colours go through Color and back.
		SampleBankSlot clone = new SampleBankSlot(targetBank, this.slotNr);
		clone.setSampleFile(this.getSampleFile());
		clone.setLoop(this.loop);
		clone.setPlayMode(this.playMode);
		clone.setVolume(volume);
		clone.setFadeOutOnStop(this.fadeOutOnStop);
		clone.setFadeInOnStart(this.fadeInOnStart);
		clone.setPlayOver(this.playOver);
		clone.setSampleImage(this.getSampleImage());
		clone.setLength(this.length);
		clone.setUseSilenceDetection(this.useSilenceDetection);
		clone.setSilenceBeginning(this.silenceBeginning);
		clone.setSilenceEnd(this.silenceEnd);
		clone.setName(this.name);
		clone.setForegroundColor(this.getForegroundColor());
		clone.setBackgroundColor(this.getBackgroundColor());
		clone.setBackgroundPressedColor(this.getBackgroundPressedColor());

		clone.setSampleBank(targetBank);
		clone.setSlotNr(this.slotNr);
		clone.setSpeed(this.speed);
		clone.setFont(this.font);
		clone.setShowRemainingTime(isShowRemainingTime());
		clone.setLastFileModification(lastFileModification);
		clone.setLastSilenceThreshold(silenceThreshold);

		return clone;
	}


	public void setSampleFile(String sampleFile)
	{
		this.sampleFile = sampleFile;
	}

	public void setLoop(boolean loop)
	{
		this.loop = loop;
		// The player is told at once, addressed by slot number only.
		PlayerFmod4.SetSampleMode(getSlotNr(), loop);
	}

	public void setPlayMode(int playMode)
	{
		this.playMode = playMode;
	}

	public void setVolume(int volume)
	{
		this.volume = volume;
	}

	public void setFadeOutOnStop(boolean fadeOutOnStop)
	{
		this.fadeOutOnStop = fadeOutOnStop;
	}

	public void setFadeInOnStart(boolean fadeInOnStart)
	{
		this.fadeInOnStart = fadeInOnStart;
	}

	public void setPlayOver(boolean playOver)
	{
		this.playOver = playOver;
	}


	public void setSampleImage(String sampleImage)
	{
		this.sampleImage = sampleImage;
	}

	public void setLength(long length)
	{
		this.length = length;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setForegroundColor(Color foregroundColor)
	{
		// A null colour is ignored and the previous value stays.
		if(foregroundColor != null)
			this.foreground = ColorUtils.toHex(foregroundColor, true);
	}

	public Color getForegroundColor()
	{
		// A null field is reset to the default before it is parsed, so later reads see the default
		// string.
		if(this.foreground == null)
			this.foreground = foregroundDefault;
		return ColorUtils.parseColor(this.foreground);
	}

	public void setBackgroundColor(Color backgroundColor)
	{
		this.background = ColorUtils.toHex(backgroundColor, true);
	}

	public Color getBackgroundColor()
	{
		if(background == null)
			background = backgroundDefault;
		return ColorUtils.parseColor(this.background);
	}

	public void setBackgroundPressedColor(Color backgroundPressedColor)
	{
		this.backgroundPressed = ColorUtils.toHex(backgroundPressedColor, true);
	}

	public Color getBackgroundPressedColor()
	{
		if(this.backgroundPressed == null)
			this.backgroundPressed = backgroundPressedDefault;
		return ColorUtils.parseColor(this.backgroundPressed);
	}

	public void setSampleBank(SampleBank sampleBank)
	{
		this.sampleBank = sampleBank;
	}

	public void setSlotNr(int slotNr)
	{
		this.slotNr = slotNr;
	}



	public void setSpeed(int speed)
	{
		this.speed = speed;
	}

	public void setShowRemainingTime(boolean showRemainingTime)
	{
		this.showRemainingTime = showRemainingTime;
	}

	public long getEndTime()
	{
		// Examples with length 4000: silenceEnd 0 or detection off gives 4000, silenceEnd 3000
		// gives 3000, and silenceEnd 5000 gives 4000 through Math.min.
		if(silenceEnd <= 0 || false == useSilenceDetection)
		{
			return length;
		}
		if(silenceEnd > length)
		{
		}
		return Math.min(silenceEnd, length);
	}

	public String getSampleImageAbsolutePath()
	{
		if(getSampleImage() == null)
			return null;
		String parentPath = getSampleBank().file.getParent();
		// Same lookup as for the sample file, but without normalizing the path or replacing
		// backslashes.
		File sampleImageFile = new File(parentPath + File.separator + getSampleImage());

		if(false == sampleImageFile.exists()) //might be an complete path
		{
			sampleImageFile = new File(getSampleImage());
		}
		return sampleImageFile.getAbsolutePath();
	}

	/** Either returns the file of the sample image or null*/
	public File getSampleImageAsFile()
	{

		if(getSampleImage() == null)
			return null;
		String parentPath = getSampleBank().file.getParent();
		// The returned File may not exist; only the fallback choice depends on existence.
		File sampleImageFile = new File(parentPath + File.separator + getSampleImage());

		if(false == sampleImageFile.exists()) //might be an complete path
		{
			sampleImageFile = new File(getSampleImage());
		}
		return sampleImageFile;
	}

	public boolean isSampleFileExists()
	{
		if(getSampleFile() == null)
			return false;
		// Checks the path produced by getSampleFileAbsolutePath, including its fallback to the raw
		// string.
		File file = new File(getSampleFileAbsolutePath());
		return file.exists();
	}


	public void setUseSilenceDetection(boolean use)
	{
		this.useSilenceDetection = use;
	}

	/**
	 * Gives back the currently visible GUI representation in context of this Slot
	 * or null if it doesn't exist.
	 */
	public SampleButtonUI getSampleButtonUI()
	{
		// Returns null when no button is registered for this slot.
		SamplePlayerSlotButton sampleButton = getSamplePlayerSlotButton();
		if(sampleButton == null)
			return null;
		return sampleButton.getSampleButtonUI();
	}

	private SamplePlayerSlotButton getSamplePlayerSlotButton()
	{

		// Goes through the main panel singleton and treats the list position as the slot number.
		return SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons().get(this.getSlotNr());
	}

	public void setLastFileModification(long lastFileModification)
	{
		this.lastFileModification = lastFileModification;
	}

	public long getLastFileModification()
	{
		return this.lastFileModification;
	}

	public void setLastSilenceThreshold(double threshold)
	{
		silenceThreshold = threshold;

	}
	public double getLastSilenceThreshold()
	{
		return silenceThreshold;
	}

}
