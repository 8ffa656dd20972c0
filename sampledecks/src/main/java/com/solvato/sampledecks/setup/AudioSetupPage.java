/*
 * Audio settings page with two cards: a general card for sound system, ASIO driver and soundcard,
 * and an audio engine card for latency, mixer quality, silence threshold and streaming file
 * length. Subnavigation buttons switch between the cards, and each card is built on first use.
 * setupUI builds both cards up front, because refresh and isReady reach into their controls.
 * refresh loads every control from the shared SystemPreferences and snapshots the loaded values.
 * isReady writes the controls back, compares them with that snapshot to decide whether the audio
 * setup changed, and rebuilds the sampler when the soundcard differs.
 */
package com.solvato.sampledecks.setup;

import com.evsatix.gui.SimpleSlider;
import com.evsatix.gui.Translator;
import com.solvato.main.progress.CardHostPanel;
import com.solvato.main.progress.CardPanel;
import com.solvato.main.progress.LinkLabel;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.model.audio.MixerQuality;
import com.solvato.model.audio.NativePlayer;
import com.solvato.model.audio.SoundSystem;
import com.solvato.model.audio.TimeStretchingQuality;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.transparent.TransparentLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * this page is for audio settings
 */
public final class AudioSetupPage extends CardHostPanel implements ChangeListener {
	
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private Translator translator;
	/**
	 * Shared preferences singleton: refresh reads it, while isReady and several listeners write to
	 * it.
	 */
	SystemPreferences preferences;

	/*
	 *  true if the user changed some settings on this page
	 */
	boolean changed = false;
	
	private AntialiasedComboBox soundSystemBox;
	
	private AntialiasedComboBox soundcardBox;
	
	private SubnaviButton generalButton;
	CardPanel generalPanel;
	
	private SubnaviButton audioEngineButton;
	CardPanel audioEnginePanel;
	
	SimpleSlider latencySlider;

	private JPanel latencyPanel;
	
	private AntialiasedComboBox mixerQualityBox;
	
	private AntialiasedComboBox timeStretchBox;
	
	/**
	 * Snapshot taken by refresh and compared in isReady; the values stay -1 or null until the
	 * first refresh.
	 */
	private int originalLatency = -1;
	private int originalMixerQuality = -1;
	private int originalTimeStretch = -1;
	private SoundSystem originalSoundSystem = null;

	private AntialiasedComboBox asioDriverBox;

	private int originalAsioDriver = -1;
	
	NumericSpinner fileLengthSpinner;
	private NumericSpinner silenceThresholdSpinner;
	
	/**
	 * Compared on its own in isReady: a different soundcard rebuilds the sampler instead of
	 * setting changed.
	 */
	private int originalSoundcard = -1;

	public AudioSetupPage() {
		translator=Translator.getInstance();
		preferences=SystemPreferences.getInstance();
	}
	
	/**
	 * Marks the page as edited; setVisible clears the flag and isReady returns it.
	 */
	@Override
	public final void stateChanged(ChangeEvent e) {
		changed=true;
	}
	

	/**
	 * When isInitialized2() holds, this writes the controls to preferences, then reads them back
	 * to compare with the snapshot. It refreshes in every case and returns the changed flag, which
	 * stays true until the next setVisible.
	 */
	@Override
	public final boolean isReady() {
		// store all setups that the dropdowns contain:
				
		if(isInitialized2()) {
			// Values are written before the comparison below, so the comparison sees what
			// preferences now hold. For example, with an original latency of 20 and the slider at
			// 30, the preferences return 30, and 20 != 30 sets changed.
			preferences.audio_setLatency(latencySlider.getValue());
			preferences.audio_setMixerQuality((MixerQuality)this.mixerQualityBox.getSelectedItem());
			preferences.audio_setTimeStretchingQuality((TimeStretchingQuality)this.timeStretchBox.getSelectedItem());
			preferences.audio_setPreferredASIODriver(this.asioDriverBox.getSelectedIndex());
			preferences.setSoundcard(this.soundcardBox.getSelectedIndex());
			
			// check if the latency, qualities, sound system or ASIO driver have changed:
			if(	originalLatency != preferences.audio_getLatency()					
				||
				originalMixerQuality != preferences.audio_getMixerQuality().qualityLevel				
				||
				originalTimeStretch != preferences.audio_getTimeStretchingQuality().level
				||
				originalSoundSystem != preferences.audio_getSoundSystem()
				||
				originalAsioDriver != preferences.audio_getPreferredASIODriver()
				)
			{
				changed = true;
			}
			
			// A new soundcard index does not set changed; it passes the index to
			// NativePlayer.setupSampler instead.
			if(originalSoundcard != preferences.getSoundcard()) {
				// invoke creation of a new sampler:
				NativePlayer.setupSampler(preferences.getSoundcard());
			}
			
			this.preferences.audio_setSilenceDetectionThreshold(this.silenceThresholdSpinner.getDoubleValue());
			
		}
		// Re-snapshots the originals, so a later isReady with no edits finds no differences. It
		// also dereferences controls from both cards, so the cards must already be built.
		refresh();
		
		return changed;
	}
	
	
	/**
	 * this panel has static contents, so no need for implementation
	 */
	@Override
	public final void populate() {
		
	}


	/**
	 * Each button builds its card on first click and then shows it; both buttons go onto the
	 * subnavigation panel from the superclass.
	 */
	@Override
	public final SubnaviPanel createContent() {
		
		generalButton = new SubnaviButton("general", translator.lookupText("setup/audio/jlabel[@id='soundcards']/label", true));
		generalButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				// Building comes before setCard because generalPanel is null until the first
				// build.
				AudioSetupPage.this.buildGeneralPanel();
				AudioSetupPage.this.setCard(AudioSetupPage.this.generalPanel);
			}
		});
		
		audioEngineButton = new SubnaviButton("audioengine", translator.lookupText("setup/audio/jlabel[@id='audioengine']/label", true));		
		audioEngineButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				AudioSetupPage.this.buildAudioEnginePanel();
				AudioSetupPage.this.setCard(AudioSetupPage.this.audioEnginePanel);
			}
		});	


		SubnaviPanel rc_obj = super.createContent();		
		rc_obj.addButton(generalButton);
		rc_obj.addButton(audioEngineButton);
				
		return rc_obj;
	}
	
	
	/**
	 * Returns at once after the first call, so the controls are created only once and keep their
	 * listeners.
	 */
	void buildGeneralPanel() {
		if(generalPanel!=null) return; // its already built
		
		generalPanel = new CardPanel(this);
		
		AntialiasedLabel l = new AntialiasedLabel();
		translator.translateLabel(l, "setup/audio/jlabel[@id='sound_system']");
		
		
		/*
		 * Sound system
		 */
		
		SoundSystem[] sound_systems = SoundSystem.availableSystems();
		this.soundSystemBox = new AntialiasedComboBox(sound_systems);
		// The sound system is written to preferences as soon as it is selected, not deferred to
		// isReady; isReady only compares it with the snapshot.
		soundSystemBox.addItemListener(new ItemListener() {
			public final void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					SoundSystem s = (SoundSystem) e.getItem();
					preferences.audio_setSoundSystem(s.systemId);
				}
			}
		});
		
		
		// sanity test for ASIO support
		boolean showKillASIOButton = false;
		// isAsioSupported can throw UnsatisfiedLinkError when the native library is not linked;
		// the flag then stays false, which hides the ASIO link and label.
		try {
			showKillASIOButton = NativePlayer.isAsioSupported();
		} catch (java.lang.UnsatisfiedLinkError ule) {
			logger.log(Level.WARNING, "", ule);
			System.out.println("UnsatisfiedLinkError = " + ule);
		}
		
		// ASIO button: LinkLabel with MouseListener
		LinkLabel b;
		b = new LinkLabel() ;
		b.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		b.addMouseListener(new MouseAdapter() {
			public final void mouseClicked(MouseEvent e) {
				// The native ASIO panel opens on its own thread, so the click does not block the
				// Swing event thread while the native call runs.
				Thread t = new Thread(
						new Runnable() {
							public final void run() {
								NativePlayer.openAsioPanel();
							}
						}
				);
				t.start();
			}
		});
		b.setText(translator.lookupText("setup/audio/jbutton[@id='show_asiocontrolpanel']/text", true));
		b.setVisible(showKillASIOButton);
		
		/*
		 * Preferences ASIO device label
		 */
		AntialiasedLabel asioLabel = new AntialiasedLabel();
		translator.translateLabel(asioLabel, "setup/audio/jlabel[@id='pref_asio_device']");
		asioLabel.setVisible(showKillASIOButton);
		
		/*
		 * preferences ASIO device dropdown
		 */
		this.asioDriverBox = new AntialiasedComboBox();
		// A user's driver choice counts as an edit; refresh restores changed around its own
		// programmatic selection.
		this.asioDriverBox.addItemListener(new ItemListener() {

			public final void itemStateChanged(ItemEvent e) {
				if(e.getStateChange() == ItemEvent.SELECTED) {
					changed = true;
				}
			}
		});
		
		// The dropdown's visibility is decided by a second support check; if that check throws,
		// the box keeps its default visibility.
		try {
			this.asioDriverBox.setVisible(NativePlayer.isAsioSupported());
		} catch (Exception e1) {
			logger.log(Level.WARNING, "", e1);
		} catch (java.lang.UnsatisfiedLinkError ule) {
			logger.log(Level.WARNING, "", ule);
		}
		
		
		
		/*
		 * Sound system panel
		 */
		
		final JXPanel soundsystemPanel = new JXPanel(new MigLayout("hidemode 2, ins 0", "[right, 100::]10![fill,grow]", "[]"));
		soundsystemPanel.setOpaque(false);		
		soundsystemPanel.setBorder(UMBorderFactory.createTitledBorder(translator.lookupText("setup/audio/jlabel[@id='sound_system']/text", true), soundsystemPanel));		
		soundsystemPanel.add(l, "");
		soundsystemPanel.add(this.soundSystemBox, "grow");
		// hidemode 2 in this panel's layout gives hidden components zero size and no gaps, so when
		// ASIO is unsupported the label, dropdown and link take no room.
		soundsystemPanel.add(asioLabel, "newline");		
		soundsystemPanel.add(this.asioDriverBox, "grow");
		soundsystemPanel.add(b, "newline,cell 1 2, grow");
		
		
		/*
		 * Soundcard dropdown
		 */
		
		JLabel samplerLabel = new TransparentLabel();
		translator.translateLabel(samplerLabel, "setup/audio/jlabel[@id='sampler']");
		// Stays empty until refresh installs a model built from NativePlayer.getSoundcards().
		this.soundcardBox = new AntialiasedComboBox();
		
		/*
		 * Soundcard panel
		 */
		final JXPanel soundcardsPanel = new JXPanel(new MigLayout("ins 0", "[][fill,grow]", "[]"));
		soundcardsPanel.setOpaque(false);
		soundcardsPanel.setBorder(UMBorderFactory.createTitledBorder(translator.lookupText("setup/audio/jlabel[@id='soundcards']/label", true), soundcardsPanel));
		soundcardsPanel.add(samplerLabel, "");
		soundcardsPanel.add(this.soundcardBox, "grow");
		
		generalPanel.setLayout(new MigLayout("insets 0, hidemode 2", "[fill,grow]", "[]"));
		
		generalPanel.add(soundsystemPanel, "grow");
		generalPanel.add(soundcardsPanel, "newline,grow");
		
	}
	
	/**
	 * On repeat calls this only reloads the file length, because ExtrasSetupPage writes the same
	 * streaming-file-length preference.
	 */
	void buildAudioEnginePanel() {
		if(this.audioEnginePanel!=null) {
			loadFileLength();
			return; // its already built
		}
		
		audioEnginePanel = new CardPanel(this);
				
		this.latencySlider = new SimpleSlider(SwingConstants.HORIZONTAL);		
		latencySlider.setOpaque(false);
		// The slider covers 2 to 100; the title shows the value in ms.
		this.latencySlider.setMinimum(2);
		this.latencySlider.setMaximum(100);
		this.latencySlider.setSnapToTicks(false);
		this.latencySlider.setPaintTicks(true);
		this.latencySlider.setPaintTrack(true);
		this.latencySlider.setPaintLabels(true);
		this.latencySlider.setMinorTickSpacing(4);
		this.latencySlider.setMajorTickSpacing(10);
		
		// make the slider react on mousewheel events
		latencySlider.addMouseWheelListener(new MouseWheelListener() {
			public final void mouseWheelMoved(MouseWheelEvent e) {
				// A positive wheel rotation increases the value; zero or a negative rotation
				// decreases it.
				if(e.getWheelRotation()>0) {
					latencySlider.increaseValueByMinorTickSpacing();
				} else {
					latencySlider.decreaseValueByMinorTickSpacing();
				}
			}			
		});
		
		// make the slider reset to defaultvalue on rightclick		
		latencySlider.addMouseListener(new MouseAdapter() {
				public final void mouseClicked(MouseEvent e) {
					if(SwingUtilities.isRightMouseButton(e)) {
						// A right-click restores the default from preferences; the change listener
						// then updates the title.
						latencySlider.setValue(preferences.audio_getLatencyDefault());
					}
				}
		});
		
		latencySlider.addChangeListener(new ChangeListener() {
			public final void stateChanged(ChangeEvent e) {				
				updateLatencyLabel();
			}
		});
		
		// updateLatencyLabel dereferences latencyPanel, so the panel must exist before the first
		// explicit update below.
		latencyPanel = createTitledPanel(translator.lookupText("setup/audio/jlabel[@id='latency']/text", true), latencySlider);
		updateLatencyLabel();
		
		mixerQualityBox = new AntialiasedComboBox(MixerQuality.values());
		final JPanel panelMixerQuality = createTitledPanel(translator.lookupText("setup/audio/message[@id='mixer_quality']", true), mixerQualityBox);
		
		timeStretchBox = new AntialiasedComboBox(TimeStretchingQuality.values());
		
		JXPanel silencePanel = new JXPanel();
		silencePanel.setLayout(new MigLayout("insets 0", "[]", "[]"));
		silencePanel.setOpaque(false);
		silencePanel.setBorder(UMBorderFactory.createTitledBorder(
				translator.lookupText("setup/gui/section[@id='general']/border[@id='silenceDetection']", true), silencePanel));
		AntialiasedLabel lab = new AntialiasedLabel();
		translator.translateLabel(lab, "setup/gui/section[@id='general']/jlabel[@id='silenceThreshold']");
		
		silencePanel.add(lab, "");		
		
		// The threshold runs from -95 to -10 in steps of 0.5, starting at the stored value.
		// SpinnerNumberModel rejects a stored value outside that range with
		// IllegalArgumentException.
		SpinnerNumberModel silendeDetectionSpinmodel = new SpinnerNumberModel(preferences.audio_getSilenceDetectionThreshold(), -95.0, -10.0, 0.5);
		silenceThresholdSpinner = new NumericSpinner();
		silenceThresholdSpinner.setModel(silendeDetectionSpinmodel);
		silenceThresholdSpinner.setValue(preferences.audio_getSilenceDetectionThreshold());
		
		silencePanel.add(silenceThresholdSpinner, "");
		silencePanel.add(new AntialiasedLabel("(default: -42.0 dB)"));
		
		
		// The range is 1 to 3600 seconds; the initial 30 is replaced by loadFileLength. Each
		// change is written to preferences at once.
		this.fileLengthSpinner = new NumericSpinner(new SpinnerNumberModel(30, 1, 3600, 1));
		this.fileLengthSpinner.addChangeListener(new ChangeListener() {
			public final void stateChanged(ChangeEvent e) {
				preferences.setStreamingFileLength(fileLengthSpinner.getIntValue());
			}
		});
		this.fileLengthSpinner.getTextField2().setEditable(true);
		
		Border fileLengthBorder = null;
		JXPanel fileLengthPanel = new JXPanel();
		fileLengthPanel.setOpaque(false);
		fileLengthBorder = UMBorderFactory.createTitledBorder(translator.lookupText("setup/audio/jlabel[@id='filelength']/text", true), fileLengthPanel);
		fileLengthPanel.setBorder(fileLengthBorder);		
		fileLengthPanel.setLayout(new MigLayout("insets 0", "[]", "[]"));

		fileLengthPanel.add(this.fileLengthSpinner);
		fileLengthPanel.add(new AntialiasedLabel("s"));
		loadFileLength();
		
		audioEnginePanel.setLayout(new MigLayout("insets 0, flowx", "[fill,grow]", "[]"));
		
		audioEnginePanel.add(this.latencyPanel, "");
		audioEnginePanel.add(panelMixerQuality, "newline");
		// The silence panel is shown only when isSD_20() holds, but the spinner is created either
		// way, so refresh and isReady can always use it.
		if(this.preferences.isSD_20()) {
			audioEnginePanel.add(silencePanel, "newline, spanx 3 , grow");
		}
		
		audioEnginePanel.add(fileLengthPanel, "newline");		
		
		
	}
	
	/**
	 * Does nothing until the audio engine card has created the spinner; setting the value fires
	 * its listener, which writes the same value back.
	 */
	private void loadFileLength() {
		if(this.fileLengthSpinner==null) return;
		this.fileLengthSpinner.setValue(this.preferences.getStreamingFileLength());
	}

	void updateLatencyLabel() {
		// The translated title gets the slider value and the default appended. For example, at 24
		// with a default of 20 it reads "…: 24 ms (default 20 ms)".
		UMBorderFactory.updateTitledBorder(this.latencyPanel, String.format(translator.lookupText("setup/audio/jlabel[@id='latency']/text", true)+": %d ms (default %d ms)", latencySlider.getValue(), preferences.audio_getLatencyDefault()));
		this.latencyPanel.repaint();
	}
	
	/**
	 * Wraps one component in a transparent, full-width panel with a titled border.
	 */
	private static JPanel createTitledPanel(String title, JComponent c) {
		JPanel rc_obj;
		
		rc_obj = new JPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
		rc_obj.setOpaque(false);
		rc_obj.setBorder(UMBorderFactory.createTitledBorder(title, rc_obj));
		rc_obj.add(c);

		return rc_obj;
	}
	
	
	/**
	 * Reloads the soundcard list from the native player on every call, fills both dropdowns,
	 * selects the stored values, and records the originals that isReady compares against.
	 */
	@Override
	public final void refresh() {
		this.originalSoundSystem = this.preferences.audio_getSoundSystem();
		this.originalAsioDriver = this.preferences.audio_getPreferredASIODriver();
		System.out.println("originalPrefASIODriver = "+this.originalAsioDriver);
		/* get the available soundcard mappings */
		String ass[] = NativePlayer.getSoundcards();

		
		//sound system
		this.soundSystemBox.setSelectedItem(this.originalSoundSystem);
		
		/* and insert them into the comboboxes: */
		this.soundcardBox.setModel(new SoundcardComboModel(ass));
		// The ASIO driver box gets its own model over the same soundcard names, so the driver
		// preference is an index into that list.
		this.asioDriverBox.setModel(new SoundcardComboModel(ass));
		
		// JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or
		// beyond the list, so the stored soundcard must fit the current native list.
		this.soundcardBox.setSelectedIndex(this.preferences.getSoundcard());
		
		/* store all setups that the sliders and dropdowns contain:             */
		this.originalLatency = this.preferences.audio_getLatency();
		this.originalMixerQuality = this.preferences.audio_getMixerQuality().qualityLevel;
		this.originalTimeStretch = this.preferences.audio_getTimeStretchingQuality().level;
		this.originalAsioDriver = this.preferences.audio_getPreferredASIODriver();
		this.originalSoundcard = this.preferences.getSoundcard();
		
		latencySlider.setValue(this.originalLatency);
		this.mixerQualityBox.setSelectedItem(this.preferences.audio_getMixerQuality());
		this.timeStretchBox.setSelectedItem(this.preferences.audio_getTimeStretchingQuality());
		// The programmatic selection fires the driver box's item listener, which sets changed;
		// saving and restoring the flag keeps refresh from counting as a user edit.
		boolean restart = this.changed;
		this.asioDriverBox.setSelectedIndex(this.originalAsioDriver);
		this.changed = restart;
		this.silenceThresholdSpinner.setValue(this.preferences.audio_getSilenceDetectionThreshold());
		
		
	}
	
	
	/**
	 * Runs on every show and hide, so each opening starts with no recorded edits.
	 */
	@Override
	public final void setVisible(boolean flag) {
		// reset this variable to false each time this panel is opened, and 
		// we set it to true, when the user changes something
		this.changed = false;
		
		super.setVisible(flag);
	}


	/**
	 * Builds both cards eagerly so refresh finds every control, then clicks the general button so
	 * its card is shown first.
	 */
	@Override
	public final void setupUI() {
		super.setupUI();
		
		buildGeneralPanel();
		buildAudioEnginePanel();
		
		this.generalButton.doClick();
	}

	

}
