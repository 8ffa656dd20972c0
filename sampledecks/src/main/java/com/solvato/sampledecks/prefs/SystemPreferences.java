/*
 * Typed getters and setters over the inherited appPrefs key-value store, shared through one lazily
 * created instance returned by getInstance(). Most methods map one key to one value with a
 * default, and several turn stored ints into enums or clamp numbers into a range. A few hold state
 * in fields: a debug flag read once from a local properties file, a cached antialiasing flag, a
 * saved hotkey state, and an observable GUI mode property. init() applies the stored or derived
 * locale to the JVM and Swing defaults; the constructor does not do this.
 */
package com.solvato.sampledecks.prefs;

import com.solvato.model.audio.NativePlayer;
import com.solvato.model.audio.SampleRate;
import com.solvato.model.audio.MixerQuality;
import com.solvato.model.audio.SoundSystem;
import com.solvato.model.audio.TimeStretchingQuality;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.sampledecks.setup.GeneralSettingsPanel;
import com.solvato.sampledecks.main.Mode;
import com.solvato.sampledecks.main.SamplerSetup;
import com.solvato.sampledecks.util.CryptoLibrary;
import com.solvato.util.HC_OS;
import com.solvato.util.UMLocale;
import com.dravelia.ui.cache.BoundsFormat;
import com.evsatix.java.system.OsInfo;
import com.solvato.app.AppMetaData;
import com.solvato.sampledecks.main.LayoutStyle;
import com.solvato.sampledecks.main.switcher.SampleBankSwitcherButton;
import com.solvato.sampledecks.util.AppRestarter;
import com.solvato.util.file.PathFile;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.logging.Level;
import java.util.prefs.PreferenceChangeEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXTable;

public class SystemPreferences
	extends SDPreferences
{
	/**
	 * Created on the first getInstance() call and reused for every later call.
	 */
	private static SystemPreferences instance = null;
	private Attributes manifestAttributes;

	/**
	 * Filled by init() from a JVM system property; false until init() runs.
	 */
	private Boolean skinningDebug = false;
	/**
	 * Null means the stored value has not been read yet. isAntialiased() caches the first read, so
	 * later writes to "g.antialiasing" are not seen by this instance.
	 */
	private Boolean antialiased;
	/**
	 * Read once in the constructor from an optional properties file; false when that file is
	 * absent or cannot be read.
	 */
	private boolean debugMode = false;
	/**
	 * The hotkey setting captured by disableHotkeyMode(), which revertHotkeyMode() restores.
	 */
	private boolean temporaryHotkeyState = false;
	
	/**
	 * Holds the last mode passed to gui_setGUIMode(); it is not loaded from the store, while
	 * gui_getGUIMode() reads the store directly.
	 */
	private ObjectProperty<Mode> guiMode;

	/**
	 * Creates the property on first use and returns the same object afterwards, so listeners
	 * attached once keep receiving every later set().
	 */
	public ObjectProperty<Mode> modeProperty() {
		if (guiMode == null) {
			guiMode = new SimpleObjectProperty<Mode>();
		}
		return guiMode;
	}

	/**
	 * The method is synchronized so that concurrent first calls build only one instance.
	 */
	public static synchronized SystemPreferences getInstance()
	{
		if (instance == null)
			instance = new SystemPreferences(SampleDecksAppMeta.getInstance()); 
		return instance;
	}

	private SystemPreferences(AppMetaData appMetaData) {
		super( appMetaData );
		Properties props = new Properties( );
		File file = null;
		// The relative name resolves against the current working directory. If the file is
		// missing, the debug flag keeps its false default.
		if( (file = new File( "sampledecks.properties" )).exists( ) )
		{
			try{
				props.load( new FileInputStream( file ) );
				// Boolean.valueOf(String) yields true only for "true" in any letter case; every
				// other value gives false.
				debugMode = Boolean.valueOf( props.getProperty( "sampledecks.debug", "false" ) );
			}catch (Exception e) {}
		}
	}

	public void init( )
	{
		Locale locale = getLocale( );
		// Calling g_setLocale also writes the resolved locale back to "g.locale". A locale derived
		// from the UI default is therefore stored and returned by later getLocale() calls.
		g_setLocale( locale );
		try{
			skinningDebug = Boolean.valueOf( System.getProperty( "sampledecks.skinning.debug", "false" ) );
		}catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Stores locale.toString(), for example "de", then sets the JVM default and the default locale
	 * of several Swing component classes, so components created afterwards pick it up.
	 */
	public void g_setLocale(Locale locale) {
		appPrefs.put("g.locale", locale.toString());
		java.util.Locale.setDefault(locale);
		JLabel.setDefaultLocale(locale);
		JPopupMenu.setDefaultLocale(locale);
		JComponent.setDefaultLocale(locale);
		JMenuItem.setDefaultLocale(locale);
		JMenu.setDefaultLocale(locale);
		JCheckBox.setDefaultLocale(locale);
		JTable.setDefaultLocale(locale);
		JXTable.setDefaultLocale(locale);
		UIManager.getDefaults().setDefaultLocale(locale);
		JColorChooser.setDefaultLocale(locale);
	}

	/**
	 * Returns a constant true, so audio_isUseSilenceDetection() always reads the stored flag.
	 */
	public boolean isSD_20()
	{
		return true;
	}
	
	/**
	 * A missing or empty "g.locale" falls back to only the language of the UIManager default
	 * locale. Otherwise the whole stored string becomes the language argument, so "de" gives
	 * German and no country part is split off.
	 */
	public Locale getLocale()
	{
		String localeStr;
		Locale locale;
		if (((localeStr = appPrefs.get("g.locale", null)) == null) || (localeStr.equals(""))) {
			locale = new Locale(UIManager.getDefaults().getDefaultLocale().getLanguage());
		} else {
			locale = new Locale(localeStr);
		}
		return locale;
	}

	/**
	 * Only English and German pass through; any other language, such as "fr", yields
	 * Locale.ENGLISH.
	 */
	public Locale getAvailableLocale() {
		Locale locale = getLocale();
		return (locale.getLanguage().equals("en") || (locale.getLanguage().equals("de"))) ? locale : Locale.ENGLISH;
	}

	public boolean isAntialiased()
	{
		if (antialiased == null) {
			antialiased = appPrefs.getBoolean("g.antialiasing", false);
		}
		return antialiased;
	}

	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
	}

	/**
	 * Looks up the enum constant whose hz equals the stored int. A missing key reads as 44100, and
	 * a stored value matching no constant, such as 12345, also falls back to FREQUENCY_44100.
	 */
	public SampleRate audio_getFrequency() 
	{
		int sR = appPrefs.getInt("audio.frequency", 44100);
		for( SampleRate r: SampleRate.values( ) )
			if( r.hz == sR )
				return r;
		return SampleRate.FREQUENCY_44100;
	}

	/**
	 * Defaults to audio_getLatencyDefault(), which is 15, when nothing is stored; audio_setLatency
	 * names its argument in milliseconds.
	 */
	public int audio_getLatency() {
		return appPrefs.getInt("audio.latency", audio_getLatencyDefault());
	}

	public int audio_getLatencyDefault() {
		return 15;
	}

	public MixerQuality audio_getMixerQuality() {
		MixerQuality mixerQuality = audio_getMixerQualityDefault();
		// The default's level serves as the lookup default, so a missing key resolves back to
		// MIXER_QUALITY_NORMAL through the loop. A stored level that no constant has also ends at
		// the default after the loop.
		int qLevel = appPrefs.getInt("audio.mixer_quality", mixerQuality.qualityLevel);
		for (MixerQuality mq : MixerQuality.values()) {
			if (mq.qualityLevel == qLevel) {
				return mq;
			}
		}
		return audio_getMixerQualityDefault();
	}
	
	public MixerQuality audio_getMixerQualityDefault() {
		return MixerQuality.MIXER_QUALITY_NORMAL;
	}

	public SoundSystem audio_getSoundSystem() {
		int soundSystem = appPrefs.getInt("audio.soundsystem", 0);
		// A missing key reads as 0, and SoundSystem.fromSystemId does the mapping.
		return SoundSystem.fromSystemId(soundSystem);
	}

	public TimeStretchingQuality audio_getTimeStretchingQuality() {
		TimeStretchingQuality timeStretchingQuality = audio_getTimeStretchingQualityDefault();
		// The key is spelled "time_strech_quality" here and in the setter. Both must keep the same
		// spelling or stored values stop being found.
		int sLevel = appPrefs.getInt("audio.time_strech_quality",  timeStretchingQuality.level);
		for (TimeStretchingQuality tsq : TimeStretchingQuality.values()) {
			if (tsq.level == sLevel) {
				return tsq;
			}
		}
		return audio_getTimeStretchingQualityDefault();
	}

	public TimeStretchingQuality audio_getTimeStretchingQualityDefault() {
		return TimeStretchingQuality.TIMESTRETCHING_QUALITY_COMPROMISE;
	}

	public void audio_setFrequency(SampleRate frequency) {
		appPrefs.putInt("audio.frequency", frequency.hz);
	}


	public void audio_setLatency(int latencyInMS) {
		// Synchronized on this instance, like audio_isUseSilenceDetection,
		// audio_setSilenceDetectionThreshold and getRecordValue; the other accessors are not.
		synchronized( this )
		{
			appPrefs.putInt("audio.latency", latencyInMS);
		}
	}

	public void audio_setMixerQuality(MixerQuality mixerQuality) {
		appPrefs.putInt("audio.mixer_quality", mixerQuality.qualityLevel);
	}

	public void audio_setTimeStretchingQuality(TimeStretchingQuality timeStretchingQuality) {
		appPrefs.putInt("audio.time_strech_quality", timeStretchingQuality.level);
	}

	@Override
    public void createDefaultPreferences()
	{
	}

	public String getActivationID()
	{
		// Returns an empty string when no activation ID has been stored.
		return appPrefs.get("acid", "");
	}

	@Override
	public String getAppNameAndVersion() {
		return getAppName() + " " + getAppVersion();
	}

	@Override
	public Vector<UMLocale> getAvailableLocales() 
	{
		// Builds one UMLocale per translation file in the relative directory "res/locales". The
		// result is an empty vector when the directory does not exist.
		Vector<UMLocale> locales = new Vector<UMLocale>(10);
		File i18nDir = new File( "res/locales" );
		FilenameFilter ffXML = new FilenameFilter( ){
			@Override
			public boolean accept(File dir, String name) {
				// This coarse filter only checks the suffix; the regex below checks the full
				// "i18n…xml" shape.
				return name.endsWith( "xml" );
			}
		};
		if( i18nDir.exists( ) )
		{
			File[] i18nsF = i18nDir.listFiles( ffXML );
			// Group 3 is the text after the optional underscore. "i18n.xml" gives an empty group
			// and so English, and "i18n_de.xml" gives "de".
			Pattern pat = Pattern.compile("(i18n)(_?)(.*)(.xml)");
			Matcher mat = null;
			String s = null;
			UMLocale loc;
			for( File i18nFile: i18nsF )
				if( (mat = pat.matcher( i18nFile.getName( ) )).matches( ) )
				{
					if( (s = mat.group( 3 )).length( ) <= 0 )
						loc = new UMLocale( Locale.ENGLISH );
					else
						loc = new UMLocale( new Locale( s ) );
					try
					{
						// A locale is offered only if LocaleLoader loads its file successfully; a
						// malformed URL is logged and that file is skipped.
						if( LocaleLoader.getInstance( ).loadXml( i18nFile.toURL( ) ) )
							locales.add( loc );
					}
					catch (MalformedURLException e)
					{
						logger.log(Level.WARNING, "Error while reading i18n-file", e );
					}
				}
		}
		return locales;
	}

	public PathFile getDefaultSampleBankDirectory()
	{
		PathFile defDir = null;
		// Creates the "samplebanks" folder, with any missing parents, inside the app data
		// directory on first use.
		if( !(defDir = new PathFile( getAppDataDirectory( ) + File.separator  + "samplebanks" )).exists( ) )
			defDir.mkdirs( );
		return defDir;
	}

	@Override
	public File getAppDataDirectory()
	{
		// Returns the app user directory followed by a "data" subfolder.
		return new File(getAppUserDirectory().concat(File.separator).concat("data"));
	}

	public String getImagesDirName()
	{
		return "images";
	}

	@Override
	public int getKeyCount() {
		return 0;
	}

	public File getLastDirectory()
	{
		// Returns entry 0 of the five-entry history kept by setLastLoadDirectory(File).
		return getLastDirectory( 0 );
	}

	public long getLastInstallationTime()
	{
		// Returns 0 when no installation time has been stored.
		return appPrefs.getLong("g.lit", 0);
	}

	public File getLastKeyMapping() 
	{
		// Returns null when no key mapping file has been saved.
		String tmpKM = appPrefs.get("setup.keymap", null);
		if( tmpKM != null )
			return new File( tmpKM );
		else
			return null;
	}

	public File getLastSampleFile()
	{
		// Defaults to the default samples directory when no sample file has been remembered.
		String f = appPrefs.get("last_sample_file", getDefaultSamplesDirectory( ).getAbsolutePath( ));
		if( f == null )
			return getDefaultSamplesDirectory( );
		else
			return new File( f );
	}

	public File getDefaultSamplesDirectory()
	{
		// Resolves to data/samplebanks/samples under the app user directory.
		return new File(String.valueOf(getAppDataDirectory()) + File.separator + "samplebanks" + File.separator + "samples");
	}

	public String getLastSampleBankName() {
		return appPrefs.get("last_samplebank", null);
	}

	public String getLastSampleBankFile()
	{
		return appPrefs.get("last_samplebank_file", null);
	}

	public void setLastSampleBankFile(String file) {
		appPrefs.put("last_samplebank_file", file);
	}

	public void setLastSampleBankName(String sampleBankName) {
		appPrefs.put("last_samplebank", sampleBankName);
	}

	public int getLastSlotConfigDialogTabIndex() {
		// Defaults to 0, the first tab.
		return appPrefs.getInt("gui.scd.tabindex", 0);
	}

	public File getLastSlotImage()
	{
		// Defaults to the "images" folder under the app data directory.
		String f = appPrefs.get("last_slot_image", getDefaultSlotImagesDir( ).getAbsolutePath( ));
		if( f == null )
			return getDefaultSlotImagesDir( );
		else
			return new File( f );
	}

	public File getDefaultSlotImagesDir() {
		return new File(getAppDataDirectory().getAbsolutePath() + File.separator + "images");
	}

	public int getPitchSliderMode() {
		// This key is also written by setKnobMode(int); it defaults to 1.
		return appPrefs.getInt("gui.pitchslidermode", 1);
	}

	public String getPurchaseID()
	{
		// Returns "0" when no purchase ID has been stored.
		return appPrefs.get("puid", "0");
	}

	public String getPurchaseURL()
	{
		return "http://www.vendor.example";
	}


	public String getSamplePlayerLastSampleBank() {
		return appPrefs.get("sp.last_sample_bank", "");
	}

	public int getSamplePlayerVolume()
	{
		// Defaults to 10000 when no volume has been stored.
		return appPrefs.getInt("audio.volume", 10000);
	}

	public double getSidebarDividerLocation()
	{
		// The value is a divider fraction. A value outside 0 to 1, for example 1.3, or NaN (which
		// fails both comparisons) is replaced by 0.7, not by the 0.75 read default.
		double loc = appPrefs.getDouble("last_sidebar_divloc", 0.75);
		if (!((loc >= 0.0) && (loc <= 1.0)))
			loc = 0.7;
		return loc;
	}

	public String getSamplesDirName()
	{
		return "samples";
	}

	public String getSetupCard( )
	{
		return appPrefs.get("setup.card", null);
	}

	public int getSoundcard()
	{
		int sc = appPrefs.getInt("audio.soundcard",  0);
		// Checks the stored index against the current soundcard list. With two cards a stored 3
		// becomes 0, and with no cards any stored index becomes 0.
		int l = SamplerSetup.listSoundcards().length;
		if ((sc >= l) || (sc < 0))
			sc = 0;
		return sc;
	}

	public boolean audio_isUseSilenceDetection()
	{
		synchronized ( this )
		{
			if( !isSD_20( ) )
				return false;
			else
				return appPrefs.getBoolean("audio.sd.enabled", true);
		}
	}

	public void audio_setUseSilenceDetection(boolean useSilenceDetection)
	{
		appPrefs.putBoolean("audio.sd.enabled", useSilenceDetection);
	}

	public void audio_setSilenceDetectionThreshold( double dB )
	{
		synchronized( this )
		{
			appPrefs.putDouble("audio.sd.trh", dB );
		}
	}

	public double audio_getSilenceDetectionThreshold()
	{
		double trh;
		// Clamps the stored threshold to the range -95 to -10. For example, -120 becomes -95, -5
		// becomes -10, and a missing key gives -42.
		return Math.min( Math.max( trh = appPrefs.getDouble("audio.sd.trh", -42D), -95 ), -10 );
	}

	public String getMixRecordingOutputDirectory() 
	{
		// Defaults to a "recordings" folder under the app user directory.
		return appPrefs.get("audio.recording.output_dir", getAppUserDirectory( ).concat( File.separator ).concat( "recordings" ));
	}

	public void setMixRecordingOutputDirectory( File dir )
	{
		appPrefs.put("audio.recording.output_dir", dir.getAbsolutePath( ));
	}

	public void setMixRecordingOutputFormat( MixdownFormat mixdownFormat )
	{
		// A null format is ignored, so the previous stored format stays in place.
		if( mixdownFormat == null )
			return;
		appPrefs.putInt( "audio.record.output_format", mixdownFormat.getId( ) );
	}

	public MixdownFormat getMixRecordingOutputFormat()
	{
		// A missing key reads as id 0.
		return NativePlayer.findMixdownFormat( appPrefs.getInt( "audio.record.output_format", 0 ), true );
	}

	public String getMixRecordingSuggestedOutputName( )
	{
		// Builds "record_" plus a yyyyMMdd_HHmmss timestamp, a dot, and the format name. It uses
		// "wav" when the format or its name is null, and re-reads the stored format for each
		// check.
		java.text.DateFormat df = new java.text.SimpleDateFormat( "yyyyMMdd_HHmmss" );
		String format = "wav";
		if( getMixRecordingOutputFormat( ) != null )
			if( getMixRecordingOutputFormat( ).getName( ) != null )
				format = getMixRecordingOutputFormat( ).getName( );
		return "record_" + df.format( new java.util.Date( ) ).toString( ) + "." + format;
	}

	public String getMixRecordingOutputName()
	{
		// Falls back to the suggested name when none is stored. The extension check compares
		// without a dot, so stored "mix" with format "mp3" becomes "mix.mp3", while "mix.mp3" is
		// returned unchanged. If the format or its name is null, the stored name is dropped and a
		// fresh timestamped name is returned.
		String name = appPrefs.get("audio.record.output_name", null);
		if( name == null || name.length( ) <= 0 )
			name = getMixRecordingSuggestedOutputName( );
		if( getMixRecordingOutputFormat( ) != null )
			if( getMixRecordingOutputFormat( ).getName( ) != null )
				if( !name.endsWith( getMixRecordingOutputFormat( ).getName( ) ) && name.length( ) > 0 )
					name += ( "." + getMixRecordingOutputFormat( ).getName( ) );
				else
					return name;
			else
				return getMixRecordingSuggestedOutputName( );
		else
			return getMixRecordingSuggestedOutputName( );
		return name;
	}

	public void setMixRecordingUserOutputName( String userOutputName)
	{
		appPrefs.put("audio.record.output_name", userOutputName);
	}

	public int getMixRecordingOutputBitrate( MixdownFormat format ) 
	{
		// The bitrate key is shared by all formats; only the default comes from the given format,
		// which must be non-null.
		return appPrefs.getInt( "audio.record.output_bitrate", format.getDefaultBitrate( ) );
	}

	public int getRecordValue()
	{
		synchronized( this )
		{
			// Reads the same "audio.rec_volume" key as getRecordingVolume(), with the same default
			// of 100.
			return appPrefs.getInt("audio.rec_volume", 100);
		}
	}

	public int getRecordDevice()
	{
		return appPrefs.getInt("audio.record_soundcard",  0);
	}

	public File getTmpDir()
	{
		return new File( System.getProperty( "java.io.tmpdir" ) );
	}

	public String getUserEmail()
	{
		// The store holds the encrypted form written by setUserEMail(String), which is decrypted
		// here on every read.
		return CryptoLibrary.getInstance( ).decrypt( appPrefs.get( "uem", "" ) );
	}

	public String getUserName()
	{
		return appPrefs.get( "username", "" );
	}

	public String getWebsite( )
	{
		// Appends the URL-encoded OS name to a fixed address. The one-argument URLEncoder.encode
		// uses the platform default charset.
		return "http://www.vendor.example?ref=SampleDecks" + URLEncoder.encode( OsInfo.getOsName() );
	}

	public boolean gui_isAlwaysOnTop()
	{
		return appPrefs.getBoolean("aot", false);
	}
	
	public boolean isAskOnFrameClosing(){
		return false;
	}


	public boolean g_isCheckForUpdatesOnStartup()
	{
		return appPrefs.getBoolean("g.check_for_updates", true);
	}

	public boolean isDebugMmode() {
		return debugMode;
	}

	public boolean isDeleteFilesToTrash() {
		return appPrefs.getBoolean("g.delete_files_to_trash", true);
	}

	public boolean isFullscreen()
	{
		return appPrefs.getBoolean("gui.fullscreen", false);
	}

	public void disableHotkeyMode()
	{
		// Captures the current setting and writes false only if hotkeys were on. For example, on →
		// saved true, store false; revertHotkeyMode then writes true back. Calling this twice
		// without reverting saves false, after which revert leaves hotkeys off.
		temporaryHotkeyState = gui_isHotKeysEnable();
		if (temporaryHotkeyState)
			g_setHotKeysEnable(false);
	}
	
	public void revertHotkeyMode() {
		// Skips the write when the stored value already equals the saved state.
		if (temporaryHotkeyState == gui_isHotKeysEnable()) return;
		g_setHotKeysEnable(temporaryHotkeyState);
	}

	public boolean gui_isHotKeysEnable() {
		return appPrefs.getBoolean("gui.use_hotkeys", true);
	}

	public boolean isTemporaryHotkeyState() {
		return temporaryHotkeyState;
	}

	public boolean isReadFromCDDB() {
		return appPrefs.getBoolean("player.read_from_cddb", true);
	}

	public boolean isShowAudioEngineParams() {
		return false;
	}

	public boolean g_isShowConfirmationOnQuit() {
		return appPrefs.getBoolean("g.show_confirmation_on_quit", false);
	}

	public boolean g_isShowErrorReportDialog()
	{
		return appPrefs.getBoolean("g.show_error_report_dialog", false);
	}

	public boolean gui_isShowMenusCompletely() {
		return appPrefs.getBoolean("gui.show_menus_completely", false);
	}

	public boolean isShowSampleName() {
		return appPrefs.getBoolean("gui.show_sample_name", true);
	}

	public boolean isShowSlotNumber() {
		return appPrefs.getBoolean("gui.show_slot_number", true);
	}

	public boolean gui_isToolTipEnabled() {
		return appPrefs.getBoolean("g.showTooltips", true);
	}

	public boolean gui_isUseLiveSearch() {
		return appPrefs.getBoolean("gui.use_quick_search", false);
	}

	public boolean isMuteAllSamples() {
		return appPrefs.getBoolean("audio.mute_all_samples", false);
	}

	public void setActivationID(String puid) 
	{
		appPrefs.put("acid", puid);
	}
	
	public void gui_setAlwaysOnTop(boolean onTop) 
	{
		this.appPrefs.putBoolean("aot", onTop);
	}

	public void setAppVersion(String version) 
	{
		logger.warning("can't set attribut Program-Version because of can't find Manifest-File");
	}

	public void audio_setSoundSystem(int audioSystem) {
		appPrefs.putInt("audio.soundsystem", audioSystem);
	}

	public void g_setCheckForUpdatesOnStartup(boolean checkForUpdates) {
		appPrefs.putBoolean("g.check_for_updates", checkForUpdates);
	}

	public boolean setDeleteFilesToTrash(boolean toTrash) {
		appPrefs.putBoolean("g.delete_files_to_trash", toTrash);
		// Returns its argument unchanged after storing it.
		return toTrash;
	}

	public void setFullscreen(boolean fullscreen)
	{
		appPrefs.putBoolean("gui.fullscreen", fullscreen);
	}

	public void g_setHotKeysEnable(boolean s)
	{
		appPrefs.putBoolean("gui.use_hotkeys", s);
	}

	public void setKnobMode(int knobMode) {
		appPrefs.putInt("gui.pitchslidermode", knobMode);
	}

	public void setLastInstallationTime(long time)
	{
		appPrefs.putLong("g.lit", time);
	}

	public void setLastKeyMapping(File file) 
	{
		appPrefs.put("setup.keymap", file.getAbsolutePath( ));
	}

	public void setLastLoadDirectory(File dir)
	{
		// Keeps a five-entry history, indices 0 to 4. Entries 0 to 3 shift to 1 to 4, the old
		// entry 4 is dropped, and dir goes to 0, so A,B,C,D,E plus X becomes X,A,B,C,D. A
		// directory already in the history is not removed, so reopening A gives A,A,B,C,D. The dir
		// argument must be non-null because its absolute path is stored.
		File ld[] = new File[4 + 1];
		for( int i = 0; i < ld.length-1; i++ )
			ld[i + 1] = getLastDirectory( i );
		ld[0] = dir;
		for( int i = 0; i < ld.length; i++ )
			setLastLoadDirectory( i, ld[i] );
	}

	public File getLastDirectory( int dirNumber )
	{
		String f = "";
		// The default is the absolute path of new File(""), which is the current working
		// directory, so unset slots return that directory.
		f = appPrefs.get("g.lastloaddir." + dirNumber, new File( f ).getAbsolutePath( ));
		if( f != null )
			return new File( f );
		else
			return null;
	}

	public void setLastLoadDirectory( int dirNumber, File file )
	{
		appPrefs.put("g.lastloaddir." + dirNumber, file.getAbsolutePath( ));
	}

	public void setLastSampleFile(File file)
	{
		if( file == null )
			return;
		appPrefs.put("last_sample_file", file.getAbsolutePath( ));
	}

	public void setLastSlotConfigDialogTabIndex(int index) {
		appPrefs.putInt("gui.scd.tabindex", index);
	}

	public void setLastSlotImage(File file)
	{
		if( file == null )
			return;
		appPrefs.put("last_slot_image", file.getAbsolutePath( ));
	}

	public void setPID(int pid)
	{
		appPrefs.putInt( "pid", pid );
	}

	/**
	 * Accepts its argument but stores nothing; the mode behind getPitchSliderMode() is written by
	 * setKnobMode(int).
	 */
	public void setPitchSliderMode( Object selectedIndex ) {
	}

	public void setPurchaseID( String puid )
	{
		appPrefs.put("puid", puid);
	}

	public void setSamplePlayerLastSampleBank(File file) {
		appPrefs.put("sp.last_sample_bank", file.getAbsolutePath());
	}

	public void setSamplePlayerVolume(int value) {
		appPrefs.putInt("audio.volume", value);
	}

	public void setSidebarDividerLocation(double value)
	{
		appPrefs.putDouble("last_sidebar_divloc", value);
	}

	public void setSetupCard( String index )
	{
		appPrefs.put("setup.card", index);
	}

	public void setShowAudioEngineParams( boolean show )
	{
		appPrefs.putBoolean("setup.audio.show_audioengine_params", show);
	}

	public void g_setShowConfirmationOnQuit(boolean on) {
		appPrefs.putBoolean("g.show_confirmation_on_quit", on);
	}

	public void g_setShowErrorReportDialog(boolean show) {
		appPrefs.putBoolean("g.show_error_report_dialog", show);
	}

	public void gui_setShowMenusCompletely(boolean show) {
		appPrefs.putBoolean("gui.show_menus_completely", show);
	}

	public void setShowSampleName(boolean s) {
		appPrefs.putBoolean("gui.show_sample_name", s);
	}

	public void setShowSlotNumber(boolean s) {
		appPrefs.putBoolean("gui.show_slot_number", s);
	}

	public void setSoundcard(int id)
	{
		appPrefs.putInt("audio.soundcard",  id);
	}

	public void setRecordDevice(int id)
	{
		appPrefs.putInt("audio.record_soundcard",  id);
	}

	public void setToolTipEnabled(boolean state) {
		appPrefs.putBoolean("g.showTooltips", state);
	}

	public void gui_setUseLiveSearch(boolean useQuickSearch) {
		appPrefs.putBoolean("gui.use_quick_search", useQuickSearch);
	}
	
	public void setUserEMail(String mail)
	{
		appPrefs.put( "uem", CryptoLibrary.getInstance( ).encrypt( mail ) );
	}

	public void setUserName(String userName)
	{
		appPrefs.put( "username", userName );
	}

	public void setMuteAllSamples(boolean mute) {
		appPrefs.putBoolean("audio.mute_all_samples", mute);
	}

	public void gui_setFrameBounds(Rectangle bounds)
	{
		// BoundsFormat turns the rectangle into a string that gui_getFrameBounds() parses back.
		String boundsStr = BoundsFormat.formatBounds(bounds);
		appPrefs.put("gui.framesize", boundsStr);
	}

	public Rectangle gui_getFrameBounds()
	{
		// Returns null when no bounds have ever been saved.
		String bounds = appPrefs.get("gui.framesize", null);
		if (bounds != null)
		{
			return BoundsFormat.parseBounds(bounds);
		} else {
			return null;
		}
	}

	/**
	 * Returns the file that is currently running as an executable.
	 * Uses {@link AppRestarter#findAppFile()} to lookup the file.
	 * @return the application executable file.
	 */
	public File getApplicationExecutableFile()
	{
		return AppRestarter.findAppFile();
	}

	public int audio_getPreferredASIODriver()
	{
		return appPrefs.getInt("audio.pref_asio_driver", 0);
	}

	public void audio_setPreferredASIODriver(int id)
	{
		appPrefs.putInt("audio.pref_asio_driver", id);
	}

	public boolean gui_isShowButtonFooter() {
		return appPrefs.getBoolean("gui.show_button_footer", true);
	}
	
	public void gui_setShowButtonFooter(boolean showFooter) {
		appPrefs.putBoolean("gui.show_button_footer", showFooter);
	}

	public LayoutStyle getSampleButtonLayout() {
		return LayoutStyle.fromId(appPrefs.getInt("gui.samplebutton_Layout", 2));
	}

	public void setSampleButtonLayout(LayoutStyle buttonLayoutEnum) {
		appPrefs.putInt("gui.samplebutton_Layout", buttonLayoutEnum.id);
	}

	public boolean isShowRemainingTime() {
		return appPrefs.getBoolean("gui.show_remaining_time", true);
	}

	public void setShowRemainingTime(boolean showRemainingTime) {
		appPrefs.putBoolean("gui.show_remaining_time", showRemainingTime);
	}

	public int getStreamingFileLength() {
		return appPrefs.getInt("audio.sfilelength", 180);
	}

	public void setStreamingFileLength(int streamingFileSize) {
		appPrefs.putInt("audio.sfilelength", streamingFileSize);
	}

	public int getRecordingVolume() {
		return appPrefs.getInt("audio.rec_volume", 100);
	}

	public void setRecordingVolume(int recordingVolume) {
		appPrefs.putInt("audio.rec_volume", recordingVolume);
	}

	public boolean gui_isShowVisualProgress() {
		return appPrefs.getBoolean("gui.show_visual_progress", true);
	}
	
	public void gui_setShowVisualProgress(boolean show) {
		appPrefs.putBoolean("gui.show_visual_progress", show);
	}

	public void setMidiLearn(boolean midiLearn) {
		appPrefs.putBoolean("midi.ModeLearn", midiLearn);
	}

	public boolean isMidiLearn() {
		return appPrefs.getBoolean("midi.ModeLearn", false);
	}

	public boolean g_isSelectSlotByTrigger() {
		return appPrefs.getBoolean("g.select_slot_by_trigger", true);
	}
	
	public void g_setSelectSlotByTrigger(boolean select) {
		appPrefs.putBoolean("g.select_slot_by_trigger", select);
	}

	public int gui_getSlotCornerSize() {
		int currentCornerSize = 0;
		// The default depends on HC_OS.isMacOSX(): 2 when it is true, otherwise 10. A value
		// outside GeneralSettingsPanel's min and max is replaced by the minimum, not by the
		// default.
		if (!HC_OS.isMacOSX())
			currentCornerSize = appPrefs.getInt("gui.slot_corner_size", 10);
		else
			currentCornerSize = appPrefs.getInt("gui.slot_corner_size", 2);
		
		if (GeneralSettingsPanel.minCornerSize <= currentCornerSize && currentCornerSize <= GeneralSettingsPanel.maxCornerSize)
			return currentCornerSize;
		else
			return GeneralSettingsPanel.minCornerSize;
	}
	
	public void gui_setSlotCornerSize(int cornerSize) {
		appPrefs.putInt("gui.slot_corner_size", cornerSize);
	}

	public int gui_getSlotPadding() {
		int currentPaddingSize = 0;
		// Uses the same pattern as the corner size, with defaults of 10 and 2, range checks
		// against GeneralSettingsPanel's padding limits, and the minimum as the fallback.
		if (!HC_OS.isMacOSX())
			currentPaddingSize = appPrefs.getInt("gui.slot_padding", 10);
		else
			currentPaddingSize = appPrefs.getInt("gui.slot_padding", 2);

		if (GeneralSettingsPanel.minSlotPadding <= currentPaddingSize && currentPaddingSize <= GeneralSettingsPanel.maxSlotPadding)
			return currentPaddingSize;
		else
			return GeneralSettingsPanel.minSlotPadding;
	}
	
	public void gui_setSlotPadding(int slotPadding) {
		appPrefs.putInt("gui.slot_padding", slotPadding);
	}
	
	public void gui_setCurrentSampleBankSwitcher(int switcherNumber) {
		appPrefs.putInt("gui.samplebank_switcher", switcherNumber);
	}

	public int gui_getCurrentSampleBankSwitcher() {
		return appPrefs.getInt("gui.samplebank_switcher", 0);
	}

	public void gui_setSampleBankSwitcherSlots(ArrayList<SampleBankSwitcherButton> switcherButtons) {
		// Joins one field per button, each followed by "|". The field is the widget title, or "-"
		// when there is no widget, so buttons titled "Drums" and empty give "Drums|-|". A null
		// list stores an empty string.
		String s = "";
		if (switcherButtons != null)
			for (SampleBankSwitcherButton tmp : switcherButtons) {
				String widgetID = "-";
				if (tmp.widget != null)
					widgetID = tmp.widget.getTitle();

				s += String.format("%s|", new Object[] { widgetID });
			}
		appPrefs.put("gui.samplebankswitcher.slots", s);
	}

	public String gui_getSampleBankSwitcherSlots() {
		return appPrefs.get("gui.samplebankswitcher.slots", null);
	}

	public File getLastSampleBankImportLocation() {
		String f = appPrefs.get("gui.last_samplebank_import_location", null);
        if (f != null) {
            return new File(f);
        } else {
            return null;
        }
	}

	public void setLastSampleBankImportLocation(File file) 
	{
		if( file == null )
			return;
		// A path naming an existing regular file is replaced by its parent, so a chosen file
		// remembers its folder.
		if( file.isFile( ) )
			file = file.getParentFile( );
		appPrefs.put("gui.last_samplebank_import_location", file.getAbsolutePath( ));
	}

	public void gui_setGUIMode(Mode sampleDecksMode)
	{
		// Writes the numeric mode value first, then sets the observable property so that listeners
		// fire after the store already holds the new mode.
		appPrefs.putInt("gui.mode", sampleDecksMode.value);
		modeProperty().set(sampleDecksMode);
	}

	public Mode gui_getGUIMode() 
	{
		// Passes -1 to Mode.fromValue when no mode has been stored.
		return Mode.fromValue(appPrefs.getInt("gui.mode", -1));
	}

	public long getAppVersionInstallationTime()
	{
		System.out.println("\"it.\"+this.getAppVersion() = it." + getAppVersion());
		
		// The key includes the app version, so each version keeps its own installation time; -1
		// means none is recorded. The line before prints that key to standard output.
		return appPrefs.getLong("it." + getAppVersion(), -1L);
	}

	public void setAppVersionInstallationTime(long time)
	{
		appPrefs.putLong("it." + getAppVersion(), time);
	}

	public void setSetupCardID(String id) {
		appPrefs.put("setup.card.id", id);
	}

	public String getSetupCardID() {
		// Defaults to "naviItemAudio" when no setup card ID has been stored.
		return appPrefs.get("setup.card.id", "naviItemAudio");
	}
	
}
