/*
 * Builds the slot configuration panel: play-mode radio buttons, play-setting checkboxes, and
 * volume and speed sliders in four titled sub-panels. Each control's listener writes its new value
 * straight into every slot currently selected in MainFrame's slot panel. Volume and speed go
 * through SampleBankManager, and looping goes through applyLooping, which picks the trimmed or the
 * full range. refresh does the reverse: it copies one selected slot's settings back into the
 * controls. Those setters fire the same listeners, so the values are written back to that slot.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.sampledecks.MapDictionary;
import com.solvato.sampledecks.components.SmallComponent;
import com.solvato.sampledecks.components.SmallRadioButton;
import com.solvato.sampledecks.components.SmallRoundButton;
import com.solvato.sampledecks.components.StateAwareCheckBox;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.BasePanel;
import com.solvato.sampledecks.main.EventDispatcher;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.PlayerListener;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SolvaToEvent;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import com.evsatix.gui.Translator;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Dictionary;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * 
 * A panel that controls what happens when you press a slot button. Use this panel to control play mode, fade in, 
 * fade out, looping, silence detection, volume and speed settings of the slot.
 *
 */
public final class SlotConfigPanel2 extends BasePanel implements PlayerListener, ItemListener {

	/**
	 * Groups the three play-mode radio buttons so that only one of them is selected at a time.
	 */
	private ButtonGroup playModeGroup;
	private Translator translator = Translator.getInstance();
	/**
	 * The action commands of the three mode buttons ("0", "1", "2") are parsed into
	 * SampleSlot.mode by their item listeners, and refresh maps mode back to a button by the same
	 * numbers.
	 */
	SmallRadioButton startStopButton;
	SmallRadioButton directPlayButton;
	SmallRadioButton cuePlayButton;
	StateAwareCheckBox loopCheckBox;
	StateAwareCheckBox fadeInCheckBox;
	StateAwareCheckBox fadeOutCheckBox;
	StateAwareCheckBox silenceDetectionCheckBox;
	SmallComponent volumeSlider;
	private JXPanel volumePanel;
	SmallComponent speedSlider;
	private JXPanel speedPanel;
	StateAwareCheckBox stopAllOnPlayCheckBox;

	/**
	 * Constructor.
	 */
	public SlotConfigPanel2() {
		// Registers this panel for SolvaToEvents. onEvent does nothing with them.
		EventDispatcher.getInstance().addListener(this);
		JXPanel playModePanel = new JXPanel();
		playModePanel.setOpaque(false);
		playModePanel.setLayout(new BoxLayout(playModePanel, BoxLayout.Y_AXIS));

		// The border colour is light gray on systems other than Mac OS X and AppTheme.accentBlue
		// on Mac OS X; the play settings panel below follows the same rule.
		if(!HC_OS.isMacOSX()) {
			playModePanel.setBorder(UMBorderFactory.createTitledBorder(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/playback/message[@id='play_mode']", true), playModePanel, Color.lightGray));
		} else {
			playModePanel.setBorder(UMBorderFactory.createTitledBorder(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/playback/message[@id='play_mode']", true), playModePanel, AppTheme.accentBlue));
		}
		playModeGroup = new ButtonGroup();
		cuePlayButton = new SmallRadioButton();
		translator.translateRadioButton(cuePlayButton, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']");
		cuePlayButton.setToolTipText(translator.lookupText("dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']/tt", true));
		// Cue play stores mode 0; the listener reads this string back with Integer.valueOf, so it
		// must stay a decimal number.
		cuePlayButton.setActionCommand("0");
		playModeGroup.add(cuePlayButton);
		playModePanel.add(cuePlayButton);
		directPlayButton = new SmallRadioButton();
		translator.translateRadioButton(directPlayButton, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='direct_play']");
		directPlayButton.setToolTipText(translator.lookupText("dialog[@id='slot_configuration']/playback/jcheckbox[@id='direct_play']/tt", true));
		directPlayButton.setOpaque(false);
		// Direct play stores mode 1.
		directPlayButton.setActionCommand("1");
		playModeGroup.add(directPlayButton);
		playModePanel.add(directPlayButton);
		startStopButton = new SmallRadioButton();
		translator.translateRadioButton(startStopButton, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='start_stop']");
		startStopButton.setToolTipText(translator.lookupText("dialog[@id='slot_configuration']/playback/jcheckbox[@id='normal_play']/tt", true));
		startStopButton.setOpaque(false);
		// Start/stop stores mode 2, the last case handled in refresh.
		startStopButton.setActionCommand("2");
		playModeGroup.add(startStopButton);
		playModePanel.add(startStopButton);
		stopAllOnPlayCheckBox = new StateAwareCheckBox();
		translator.translateCheckBox(stopAllOnPlayCheckBox, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='stop_all_samples_on_play']");
		stopAllOnPlayCheckBox.setOpaque(false);
		stopAllOnPlayCheckBox.setActionCommand("1");
		playModePanel.add(stopAllOnPlayCheckBox);

		JXPanel playSettingsPanel = new JXPanel();
		playSettingsPanel.setOpaque(false);
		if(!HC_OS.isMacOSX()) {
			playSettingsPanel.setBorder(UMBorderFactory.createTitledBorder(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/playback/message[@id='play_settings']", true), playSettingsPanel, Color.lightGray));
		} else {
			playSettingsPanel.setBorder(UMBorderFactory.createTitledBorder(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/playback/message[@id='play_settings']", true), playSettingsPanel, AppTheme.accentBlue));
		}
		playSettingsPanel.setLayout(new BoxLayout(playSettingsPanel, BoxLayout.Y_AXIS));
		fadeInCheckBox = new StateAwareCheckBox();
		translator.translateCheckBox(fadeInCheckBox, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_in']");
		fadeInCheckBox.setToolTipText(translator.lookupText("dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_in']/tt", true));
		fadeInCheckBox.setOpaque(false);
		playSettingsPanel.add(fadeInCheckBox);
		fadeOutCheckBox = new StateAwareCheckBox();
		translator.translateCheckBox(fadeOutCheckBox, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_out']");
		fadeOutCheckBox.setToolTipText(translator.lookupText("dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_out']/tt", true));
		fadeOutCheckBox.setOpaque(false);
		playSettingsPanel.add(fadeOutCheckBox);
		loopCheckBox = new StateAwareCheckBox();
		translator.translateCheckBox(loopCheckBox, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='loop']");
		loopCheckBox.setOpaque(false);
		playSettingsPanel.add(loopCheckBox);

		silenceDetectionCheckBox = new StateAwareCheckBox();
		translator.translateCheckBox(silenceDetectionCheckBox, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='silence_detection']");
		silenceDetectionCheckBox.setToolTipText(translator.lookupText("dialog[@id='slot_configuration']/playback/jcheckbox[@id='silence_detection']/tt", true));
		silenceDetectionCheckBox.setOpaque(false);
		// The checkbox is always created, enabled or disabled by setControlsEnabled, and set by
		// refresh, but it is shown only when the isSD_20 preference is on.
		if (SystemPreferences.getInstance().isSD_20())
			playSettingsPanel.add(silenceDetectionCheckBox);

		// We override the entire slider to be able to dynamically adjust 
		// the tooltip text.
		volumeSlider = new SmallComponent() {
			// Reports the current value as the tooltip text, so a value of 75 gives "75" and the
			// text follows the slider as it moves.
			@Override
			public String getToolTipText() {
				return String.valueOf(getValue());
			}// getToolTipText
		};
		// Volume runs from 0 to 100, with minor ticks every 5 and major ticks every 10.
		volumeSlider.setMinimum(0);
		volumeSlider.setMaximum(100);
		volumeSlider.setOrientation(SwingConstants.HORIZONTAL);
		volumeSlider.setOpaque(false);
		volumeSlider.setFocusable(false);
		volumeSlider.setPaintLabels(false);
		volumeSlider.setPaintTicks(true);
		volumeSlider.setPaintTrack(true);
		volumeSlider.setMinorTickSpacing(5);
		volumeSlider.setMajorTickSpacing(10);

		volumePanel = new JXPanel();
		// The empty title is replaced by updateVolumeLabel once the value is known.
		volumePanel.setBorder(UMBorderFactory.createTitledBorder("", volumePanel, AppTheme.accentBlue));
		volumePanel.setOpaque(false);
		volumePanel.setLayout(new BoxLayout(volumePanel, BoxLayout.Y_AXIS));
		volumePanel.add(volumeSlider);

		// We override the entire slider to be able to dynamically adjust 
		// the tooltip text.
		speedSlider = new SmallComponent() {
			@Override
			public String getToolTipText() {
				return String.valueOf(getValue());
			}// getToolTipText
		};
		// Speed is centred on zero and runs from -100 to 100.
		speedSlider.setMinimum(-100);
		speedSlider.setMaximum(100);
		// Set before the change listener is added, so building the panel pushes no speed to any
		// slot.
		speedSlider.setValue(0);
		speedSlider.setOrientation(SwingConstants.HORIZONTAL);
		speedSlider.setOpaque(false);
		speedSlider.setFocusable(false);
		speedSlider.setPaintLabels(false);
		speedSlider.setPaintTicks(true);
		speedSlider.setPaintTrack(true);
		
		speedSlider.setMinorTickSpacing(5);
		speedSlider.setMajorTickSpacing(10);

		Dictionary labelTextDict = new MapDictionary();
		SmallRoundButton zeroPercentButton = new SmallRoundButton("0 %");
		zeroPercentButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// Going through setValue fires the speed change listener, so the reset to 0
				// reaches every selected slot and the border title.
				speedSlider.setValue(0);
			}// actionPerformed
		});

		labelTextDict.put(0, zeroPercentButton);

		// One filling column with two rows: the slider grows across the first row, and the button
		// sits centred in the second without stretching.
		speedPanel = new JXPanel(new MigLayout("ins 0", "[fill,grow]", "[][]"));
		speedPanel.setBorder(UMBorderFactory.createTitledBorder("", speedPanel, AppTheme.accentBlue));
		speedPanel.setOpaque(false);
		speedPanel.add(speedSlider, "grow");
		speedPanel.add(zeroPercentButton, "newline, center, grow 0");

		// Update the labels of the two sliders
		updateVolumeLabel();
		// Both titles are set before any listener exists, so they show the sliders' starting
		// values.
		updateSpeedLabel();

		setOpaque(false);
		// flowy stacks the four sub-panels in one column that fills the width; wmin 10 lets each
		// one shrink to 10 pixels wide.
		setLayout(new MigLayout("flowy", "[fill,grow]", "[]"));
		this.add(playModePanel, "wmin 10");
		this.add(playSettingsPanel, "wmin 10");
		this.add(volumePanel, "wmin 10");
		this.add(speedPanel, "wmin 10");
		// add listeners

		final SlotConfigPanel2 owner = this;
		owner.volumeSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent changeEvent) {

				// Fires on each value change. With no slots selected the loop does nothing, but
				// the title still updates.
				int volume = owner.volumeSlider.getValue();

				MainFrame mainFrame = MainFrame.getInstance();
				ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();

				for (SampleSlot selSlot : selectedSlots) {
					int finalVolume = volume;
					SampleBankManager selectedBank = SampleBankManager.getInstance();
					// The volume is stored on the slot and also passed to
					// SampleBankManager.setSlotVolume.
					selSlot.volume = finalVolume;
					selectedBank.setSlotVolume(selSlot, finalVolume);
				}// for selectedSlots

				owner.updateVolumeLabel();

			}
		});
		
		owner.speedSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				
				// Only SampleBankManager.setSlotSpeed gets the speed; no slot field is written
				// here, and refresh sets this slider from the slot's startPos.
				int speed = owner.speedSlider.getValue();
				
				MainFrame mf = MainFrame.getInstance();
				ArrayList<SampleSlot> arr = mf.slotPanel.getSelectedSampleBankSlots();
				// Apply the settings
				for(SampleSlot selSlot : arr) {
					SampleBankManager.getInstance().setSlotSpeed(selSlot, speed);
				}// for arr
				// Update the label
				owner.updateSpeedLabel();
			}// stateChanged
		});

		// Play mode has changed [cue play]
		owner.cuePlayButton.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent itemEvent) {
				// Switching buttons in the group also fires DESELECTED on the previous button;
				// that event is ignored, so each switch writes the mode exactly once.
				if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
					MainFrame mainFrame = MainFrame.getInstance();
					ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
					for(SampleSlot selSlot : selectedSlots) {
						// For example, choosing cue play sets mode to Integer.valueOf("0"), which
						// is 0, on every selected slot.
						selSlot.mode = Integer.valueOf(owner.cuePlayButton.getActionCommand());
					}// for selectedSlots
				}// if SELECTED
			}// itemStateChanged
		});

		owner.startStopButton.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
					MainFrame mainFrame = MainFrame.getInstance();
					ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
					for(SampleSlot selSlot : selectedSlots) {
						selSlot.mode = Integer.valueOf(owner.startStopButton.getActionCommand());
					}
				}// if SELECTED
			}// itemStateChanged
		});

		owner.directPlayButton.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
					MainFrame mainFrame = MainFrame.getInstance();
					ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
					for(SampleSlot selSlot : selectedSlots) {
						selSlot.mode = Integer.valueOf(owner.directPlayButton.getActionCommand());
					}// for selectedSlots
				}// if SELECTED
			}// itemStateChanged
		});

		// Reacts to both checking and unchecking by copying the box state into each selected
		// slot's muted field.
		owner.stopAllOnPlayCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				MainFrame mainFrame = MainFrame.getInstance();
				ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
				for(SampleSlot selSlot : selectedSlots) 
					selSlot.muted = owner.stopAllOnPlayCheckBox.isSelected();
			}// itemStateChanged
		});

		// Uses applyLooping so that the play range follows the slot's silence detection setting.
		owner.loopCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				MainFrame mainFrame = MainFrame.getInstance();
				ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
				for(SampleSlot selSlot : selectedSlots) {
					SlotConfigPanel2.applyLooping(selSlot, owner.loopCheckBox.isSelected());
				}
			}// itemStateChanged
		});

		owner.fadeInCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				MainFrame mainFrame = MainFrame.getInstance();
				ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
				for(SampleSlot selSlot : selectedSlots) {
					// The fade-in box state is copied into autoPlay on each selected slot.
					selSlot.autoPlay = owner.fadeInCheckBox.isSelected();				}// for selectedSlots
			}// itemStateChanged
		});

		owner.fadeOutCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				MainFrame mainFrame = MainFrame.getInstance();
				ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
				for(SampleSlot selSlot : selectedSlots) {
					// The fade-out box state is copied into reversed on each selected slot.
					selSlot.reversed = owner.fadeOutCheckBox.isSelected();					
				}
			}// itemStateChanged
		});

		// The silence detection checkbox was changed
		owner.silenceDetectionCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				MainFrame mainFrame = MainFrame.getInstance();
				ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
				// Apply to each slot
				for(SampleSlot selSlot : selectedSlots) {
					// trimEnabled has to be set before applyLooping runs, because applyLooping
					// reads it to choose between the trimmed and the full range; the slot's
					// current loop flag is passed back unchanged.
					selSlot.trimEnabled = owner.silenceDetectionCheckBox.isSelected();
					// Update Looping...of course
					SlotConfigPanel2.applyLooping(selSlot, selSlot.loop);
				}// for selectedSlots
			}// itemStateChanged
		});

	}// Constructor


	/**
	 * Applies the looping flag to a slot. With silence detection enabled the trimmed
	 * range is played, otherwise the whole sample from the start.
	 * @param selSlot
	 * @param isLooping
	 */
	static void applyLooping(SampleSlot selSlot, boolean isLooping) {
		// With silence detection on, cueOffset 1000 and trimLength 5000 give playRange(isLooping,
		// 1000, 5000); with it off and length 8000.9, the cast truncates and gives
		// playRange(isLooping, 0, 8000).
		int range2 = (selSlot.trimEnabled) ? selSlot.trimLength : (int)selSlot.length;
		int offset2 = (selSlot.trimEnabled) ? selSlot.cueOffset : 0;
		selSlot.playRange(isLooping, offset2, range2);
	}// applyLooping

	/**
	 * Method to update the value of volume in the titled border.
	 */
	void updateVolumeLabel() {
		int volume = volumeSlider.getValue();
		// The looked-up text is a format pattern that receives the volume as an int, so it needs
		// an integer conversion; a floating one would make String.format throw.
		String title = String.format(translator.lookupText("dialog[@id='slot_configuration']/playback/slider[@id='slot_volume']/label", true), volume);
		UMBorderFactory.updateTitledBorder(volumePanel, title);
	}// updateVolumeLabel

	/**
	 * Method to update the value of speed in the titled border.
	 */
	void updateSpeedLabel() {
		int speed = speedSlider.getValue();
		// Here the speed is passed as a double, so -25 arrives as -25.0, and the pattern needs a
		// floating-point conversion.
		String title = String.format(translator.lookupText("dialog[@id='slot_configuration']/playback/slider[@id='slot_speed']/label", true), (double)speed);
		UMBorderFactory.updateTitledBorder(speedPanel, title);
	}// updateSpeedLabel

	/**
	 * Enables/disables controls.
	 * @param enabled true = controls are enabled, false = disabled.
	 */
	public final void setControlsEnabled(boolean enabled) {
		// Toggles the three mode buttons, the loop, fade and silence-detection boxes, and both
		// sliders; the stop-all box and the zero-percent button keep their state.
		startStopButton.setEnabled(enabled);
		directPlayButton.setEnabled(enabled);
		cuePlayButton.setEnabled(enabled);
		loopCheckBox.setEnabled(enabled);
		fadeOutCheckBox.setEnabled(enabled);
		fadeInCheckBox.setEnabled(enabled);
		silenceDetectionCheckBox.setEnabled(enabled);
		volumeSlider.setEnabled(enabled);
		speedSlider.setEnabled(enabled);
	}// setControlsEnabled

	@Override
	public final void onEvent(SolvaToEvent playerEvent) {
	}// onEvent

	/**
	 * Refresh the panel.
	 */
	@Override
	public final void refresh() {
		// Get relevant values from the selected pad
		MainFrame mainFrame = MainFrame.getInstance();
		// Does nothing when no slot is selected or the first entry is null; with several slots
		// selected, the controls keep their previous state.
		ArrayList<SampleSlot> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();

		if((selectedSlots.size() <= 0) || selectedSlots.get(0) == null) 
			return;

		if(selectedSlots.size() == 1 && selectedSlots.get(0) != null) {
			SampleSlot settings = selectedSlots.get(0);

			// A mode outside 0 to 2 leaves the group's current selection as it is.
			switch(settings.mode) {
			case 0:
				cuePlayButton.setSelected(true);
				break;
			case 1:
				directPlayButton.setSelected(true);
				break;
			case 2:
				startStopButton.setSelected(true);
				break;
			}// switch
			// Each setter fires the matching listener, which writes the same value back to this
			// slot; volume also reaches setSlotVolume and speed reaches setSlotSpeed.
			stopAllOnPlayCheckBox.setSelected(settings.muted);
			loopCheckBox.setSelected(settings.loop);
			fadeInCheckBox.setSelected(settings.autoPlay);
			fadeOutCheckBox.setSelected(settings.reversed);
			silenceDetectionCheckBox.setSelected(settings.trimEnabled);
			volumeSlider.setValue(settings.volume);
			// The speed slider shows startPos; values outside -100 to 100 are left to the slider's
			// own range handling.
			speedSlider.setValue(settings.startPos);
		}// single slot
	}// refresh

	/**
	 * The constructor wires separate anonymous listeners to each control, and this class-level
	 * handler has an empty body.
	 */
	@Override
	public final void itemStateChanged(ItemEvent itemEvent) {

	}//itemStateChanged
}// SlotConfigPanel2
