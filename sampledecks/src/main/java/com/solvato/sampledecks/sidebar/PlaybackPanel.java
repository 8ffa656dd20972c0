/*
 * Sidebar panel that edits playback settings (play mode, fades, loop, silence detection, volume,
 * speed) for the sample bank slots selected in the main panel. Each control has a listener that
 * writes its new value to the current selection right away, and applySettings pushes every
 * control's value to a given slot list in one pass. updateSlotInfos goes the other way, copying
 * one selected slot's state into the controls. Because those setters fire the same listeners,
 * loading a slot writes its own values back to the selection. The constructor must build the
 * widgets before wiring listeners, since every listener reads fields that setupUI creates.
 */
package com.solvato.sampledecks.sidebar;

import com.evsatix.javax.swing.JSliderXInt;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudSliderUI;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.sampledecks.MapDictionary;
import com.solvato.sampledecks.components.SDCheckBox;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerEvent;
import com.solvato.sampledecks.main.SamplePlayerEventListener;
import com.solvato.sampledecks.main.SamplePlayerEventManager;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.main.UMSideBarCheckBoxUI;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Dictionary;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class PlaybackPanel extends SampleDecksConfigPanel_AC implements SamplePlayerEventListener, ItemListener {

	/**
	 * Holds the three play-mode boxes so at most one is selected; its selected model's action
	 * command ("0", "1" or "2") is the mode number that applySettings stores.
	 */
	private ButtonGroup bg_playmode;
	private SDCheckBox cb_cuePlay;
	private SwingFactory_HC sf = SwingFactory_HC.getInstance(); 
	private SDCheckBox cb_directPlay;
	private SDCheckBox cb_startStopPlay;
	private SDCheckBox cb_loop;
	private SDCheckBox cb_fadeOutOnStop;
	private SDCheckBox cb_fadeInOnStart;
	private SDCheckBox cb_useSilenceDetection;
	private JXPanel p_volume;
	private JSliderXInt volumeSlider;
	private JSliderXInt speedSlider;
	private JXPanel p_speed;

	private ArrayList<SampleBankSlot> selectedSlots;

	


	/**
	 * Order matters: addListeners dereferences the sliders and check boxes, so calling it before
	 * setupUI would throw NullPointerException.
	 */
	public PlaybackPanel() {
		SamplePlayerEventManager.getInstance().addPlayerListener(this);
		setupUI();
		addListeners();
	}
	
	
	private void addListeners() {
		// The selection is fetched anew on every event, so the slider always targets whatever is
		// selected at that moment rather than a cached list.
		volumeSlider.addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent arg0) {
				int val = volumeSlider.getValue();
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
						.getInstance().getMainPanel().getSelectedSampleBankSlots();
				// On a null selection the method returns before refreshVolumeDisplay, so the
				// border title keeps its old value; an empty list skips the loop but still
				// relabels.
				if (selectedSlots == null) {
					return;
				}
				for (SampleBankSlot s : selectedSlots) {
					SampleBankManager.getInstance().setSlotVolume(s.getSampleSlot(), val);
				}
				refreshVolumeDisplay(false);
			}
		});
		
		// Same flow as the volume slider, except the speed is set through a static
		// SampleBankManager call; the range is -100 to 100, with 0 in the middle.
		speedSlider.addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent arg0) {
				int val = speedSlider.getValue();
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
						.getInstance().getMainPanel().getSelectedSampleBankSlots();
				if (selectedSlots == null) {
					return;
				}
				for (SampleBankSlot s : selectedSlots) {
					SampleBankManager.setSlotSpeed(s.getSampleSlot(), val);
				}
				refreshSpeedDisplay(false);	
				
			}
		});
		
		cb_cuePlay.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// Only SELECTED is handled because the button group also fires DESELECTED on the
				// box being cleared; acting on both would write the old mode as well.
				if (arg0.getStateChange() == ItemEvent.SELECTED) {
					ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
							.getInstance().getMainPanel().getSelectedSampleBankSlots();
					for (SampleBankSlot s : selectedSlots) {
						// The action command set in setupUI is the mode number, so this box stores
						// mode 0, matching case 0 in readState_OneSelected.
						s.setPlayMode(Integer.valueOf(cb_cuePlay.getActionCommand()));
					}
				}
			}
			
		});
		cb_startStopPlay.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if (arg0.getStateChange() == ItemEvent.SELECTED) {
					ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
							.getInstance().getMainPanel().getSelectedSampleBankSlots();
					for (SampleBankSlot s : selectedSlots) {
						s.setPlayMode(Integer.valueOf(cb_startStopPlay.getActionCommand()));
					}
				}
				
			}
			
		});
		cb_directPlay.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if (arg0.getStateChange() == ItemEvent.SELECTED) {
					ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
							.getInstance().getMainPanel().getSelectedSampleBankSlots();
					for (SampleBankSlot s : selectedSlots) {
						s.setPlayMode(Integer.valueOf(cb_directPlay.getActionCommand()));
					}
				}
			}
			
		});
		// Unlike the play-mode boxes, this reacts to both selection and deselection and stores
		// isSelected(), so unchecking writes false to every selected slot.
		cb_loop.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
						.getInstance().getMainPanel().getSelectedSampleBankSlots();
				for (SampleBankSlot s : selectedSlots) {
					s.setLoop(cb_loop.isSelected());
				}			
			}
			
		});
		
		cb_fadeInOnStart.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
						.getInstance().getMainPanel().getSelectedSampleBankSlots();
				for (SampleBankSlot s : selectedSlots) {
					s.setFadeInOnStart(cb_fadeInOnStart.isSelected());
				}
			}
			
		});
		
		cb_fadeOutOnStop.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
						.getInstance().getMainPanel().getSelectedSampleBankSlots();
				for (SampleBankSlot s : selectedSlots) {
					s.setFadeOutOnStop(cb_fadeOutOnStop.isSelected());
				}				
			}
			
		});
		
		
		cb_useSilenceDetection.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent arg0) {
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
						.getInstance().getMainPanel().getSelectedSampleBankSlots();
				for (SampleBankSlot s : selectedSlots) {
					s.setUseSilenceDetection(cb_useSilenceDetection.isSelected());
				}				
			}
			
		});
		
	
	}
	

	private void setupUI() {

		JXPanel p_playMode = new JXPanel();
		p_playMode.setOpaque(false);
		p_playMode.setLayout(new BoxLayout(p_playMode,BoxLayout.Y_AXIS));
		// On Mac OS X the titled border uses the skin's foreground color; elsewhere it uses light
		// gray. The same choice is repeated for the settings panel below.
		if (!HC_OS.isMacOSX())
			p_playMode.setBorder(UMBorderFactory.createTitledBorder(
				SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/playback/message[@id='play_mode']"),
				p_playMode, Color.lightGray));
		else
			p_playMode.setBorder(UMBorderFactory.createTitledBorder(
					SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/playback/message[@id='play_mode']"),
					p_playMode, SkinManager.slotConfigDialogBoxForeground));
			

		bg_playmode = new ButtonGroup();

		// Overriding updateUI keeps UMSideBarCheckBoxUI in place whenever Swing reinstalls the UI,
		// for example after a look-and-feel change.
		cb_cuePlay = new SDCheckBox() {
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}
		};
		sf.updateJCheckBoxNew(cb_cuePlay, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']");
		cb_cuePlay.setToolTipText(sf.createMessageNew("dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']/tt"));
		// Codes "0", "1" and "2" on the three mode boxes must stay in step with the switch in
		// readState_OneSelected and with Integer.valueOf in the listeners and applySettings.
		cb_cuePlay.setActionCommand("0");
		bg_playmode.add(cb_cuePlay);
		p_playMode.add(cb_cuePlay);


		cb_directPlay = new SDCheckBox() {
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}
		};
		sf.updateJCheckBoxNew(cb_directPlay, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='direct_play']");
		cb_directPlay.setToolTipText(sf.createMessageNew("dialog[@id='slot_configuration']/playback/jcheckbox[@id='direct_play']/tt"));
		cb_directPlay.setOpaque(false);
		cb_directPlay.setActionCommand("1");
		bg_playmode.add(cb_directPlay);
		p_playMode.add(cb_directPlay);


		cb_startStopPlay = new SDCheckBox() {
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}
		};
		sf.updateJCheckBoxNew(cb_startStopPlay, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='start_stop']");
		cb_startStopPlay
				.setToolTipText(sf.createMessageNew("dialog[@id='slot_configuration']/playback/jcheckbox[@id='normal_play']/tt"));
		cb_startStopPlay.setOpaque(false);
		cb_startStopPlay.setActionCommand("2");
		bg_playmode.add(cb_startStopPlay);
		p_playMode.add(cb_startStopPlay);

		JXPanel p_playSettings = new JXPanel();
		p_playSettings.setOpaque(false);
		if (!HC_OS.isMacOSX())
			p_playSettings.setBorder(UMBorderFactory.createTitledBorder(
				SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/playback/message[@id='play_settings']"),
				p_playSettings, Color.lightGray));
		else
			p_playSettings.setBorder(UMBorderFactory.createTitledBorder(
					SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/playback/message[@id='play_settings']"),
					p_playSettings, SkinManager.slotConfigDialogBoxForeground));
		p_playSettings.setLayout(new BoxLayout(p_playSettings,BoxLayout.Y_AXIS));

		cb_fadeInOnStart = new SDCheckBox() {
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}
		};
		sf.updateJCheckBoxNew(cb_fadeInOnStart, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_in']");
		cb_fadeInOnStart.setToolTipText(sf.createMessageNew("dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_in']/tt"));
		cb_fadeInOnStart.setOpaque(false);
		p_playSettings.add(cb_fadeInOnStart);

		cb_fadeOutOnStop = new SDCheckBox() {
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}
		};
		sf.updateJCheckBoxNew(cb_fadeOutOnStop, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_out']");
		cb_fadeOutOnStop.setToolTipText(sf.createMessageNew("dialog[@id='slot_configuration']/playback/jcheckbox[@id='fade_out']/tt"));
		cb_fadeOutOnStop.setOpaque(false);
		p_playSettings.add(cb_fadeOutOnStop);

		cb_loop = new SDCheckBox() {
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}
		};
		sf.updateJCheckBoxNew(cb_loop, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='loop']");
		cb_loop.setOpaque(false);
		p_playSettings.add(cb_loop);

		cb_useSilenceDetection = new SDCheckBox() {
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}
		};
		sf.updateJCheckBoxNew(cb_useSilenceDetection,
				"dialog[@id='slot_configuration']/playback/jcheckbox[@id='silence_detection']");
		cb_useSilenceDetection.setToolTipText(sf
				.createMessageNew("dialog[@id='slot_configuration']/playback/jcheckbox[@id='silence_detection']/tt"));
		cb_useSilenceDetection.setOpaque(false);
		// The silence-detection box is only placed on screen when this preference is set, but it
		// is still created, so enablePanelElements, applySettings and readState_OneSelected can
		// use it either way.
		if (SystemPreferences.getInstance().isSD_20())
			p_playSettings.add(cb_useSilenceDetection);
		

		// Volume Slider
		volumeSlider = new JSliderXInt() {
			
			// readState and saveState are overridden to do nothing; the slider's value comes only
			// from the selected slot via readState_OneSelected.
			public void readState() {}
			public void saveState() {}
			// The tooltip shows the raw slider value, e.g. "75" for volume 75.
			public String getToolTipText() {
				return String.valueOf(getValue());
			}
			public void updateUI() {
				this.setUI(new HudSliderUI(this));
			};
		};
		
		// Volume spans 0 to 100, ticks every 5 with major ticks every 10, and no numeric labels
		// are painted.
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

		p_volume = new JXPanel();
		p_volume.setBorder(UMBorderFactory.createTitledBorder("", p_volume, SkinManager.slotConfigDialogBoxForeground));
		p_volume.setOpaque(false);
		p_volume.setLayout(new BoxLayout(p_volume, BoxLayout.Y_AXIS));
		p_volume.add(volumeSlider);

		
		speedSlider = new JSliderXInt() {
			
			public void readState() {}
			public void saveState() {}
			
			public String getToolTipText() {
				return String.valueOf(getValue());
			}
			public void updateUI() {
				this.setUI(new HudSliderUI(this));
			};
		};
		
		// Speed is signed: -100 to 100, starting at 0 so a fresh panel shows no speed change.
		speedSlider.setMinimum(-100);
		speedSlider.setMaximum(100);
		speedSlider.setValue(0);
		speedSlider.setOrientation(SwingConstants.HORIZONTAL);
		speedSlider.setOpaque(false);
		speedSlider.setFocusable(false);
		speedSlider.setPaintLabels(false);
		speedSlider.setPaintTicks(true);
		speedSlider.setPaintTrack(true);
		speedSlider.setMinorTickSpacing(5);
		speedSlider.setMajorTickSpacing(10);

		Dictionary labelTable = new MapDictionary();
		// Button that resets the speed to 0 %
		UMJButton b1 = new UMJButton("0 %") {
			public void updateUI() {
				setUI(new HudButtonUI());
			};

		};
		b1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// setValue fires the slider's change listener, so this reset also writes speed 0
				// to every selected slot and updates the border title.
				speedSlider.setValue(0);
				
			}
		});		
		labelTable.put(0, b1);

		p_speed = new JXPanel(new MigLayout("ins 0","[fill,grow]", "[][]"));

		p_speed.setBorder(UMBorderFactory.createTitledBorder("", p_speed, SkinManager.slotConfigDialogBoxForeground));
		p_speed.setOpaque(false);
		
		p_speed.add(speedSlider, "grow");
		// MigLayout puts the slider on the first row, growing to fill the width, and the reset
		// button on a second row, centered at its natural size.
		p_speed.add(b1, "newline, center, grow 0");
		
		// Both titles are filled once here so the borders show the initial values (volume 0, speed
		// 0) before any slot is loaded.
		refreshVolumeDisplay(true);
		refreshSpeedDisplay(true);

		setOpaque(false);
		// flowy stacks the four sections vertically; "wmin 0" on each lets them shrink below their
		// preferred width when the sidebar is narrow.
		setLayout(new MigLayout("flowy", "[fill,grow]","[]"));
		
		add(p_playMode, "wmin 0");
		add(p_playSettings, "wmin 0");
		add(p_volume, "wmin 0");
		add(p_speed, "wmin 0");
	}

	private void refreshVolumeDisplay(boolean deflt) {
		int val = volumeSlider.getValue();
		// The localized label is used as a String.format pattern with the int volume, so it needs
		// an integer conversion such as %d; a floating one would throw
		// IllegalFormatConversionException.
		String displayMessage = String.format(
				sf.createMessageNew("dialog[@id='slot_configuration']/playback/slider[@id='slot_volume']/label"),
				val);
		UMBorderFactory.updateTitledBorder(p_volume, displayMessage);
	}

	private void refreshSpeedDisplay(boolean deflt) {
		int val = speedSlider.getValue();
		String displayMessage = String.format(
				sf.createMessageNew("dialog[@id='slot_configuration']/playback/slider[@id='slot_speed']/label"),
				(double) val);
		UMBorderFactory.updateTitledBorder(p_speed, displayMessage);
	}


	@Override
	public void enablePanelElements(boolean enable) {
		cb_startStopPlay.setEnabled(enable);
		cb_directPlay.setEnabled(enable);
		cb_cuePlay.setEnabled(enable);
		cb_loop.setEnabled(enable);
		cb_fadeOutOnStop.setEnabled(enable);
		cb_fadeInOnStart.setEnabled(enable);
		cb_useSilenceDetection.setEnabled(enable);
		volumeSlider.setEnabled(enable);
		speedSlider.setEnabled(enable);

	}

	@Override
	public void updateSlotInfos() {
		ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel
				.getInstance().getMainPanel().getSelectedSampleBankSlots();
		// A null or empty selection, or a null first entry, leaves the controls as they are.
		if (selectedSlots == null || selectedSlots.size() <= 0
				|| selectedSlots.get(0) == null)
			return;
		// Only a single selection is loaded; with two or more slots the controls keep their
		// previous values, because there is no single state to show.
		if (selectedSlots.size() == 1 && selectedSlots.get(0) != null)
			readState_OneSelected(selectedSlots.get(0));
	}

	
	
	private void readState_OneSelected(SampleBankSlot ss) {

		// Each setter below that changes a control's state fires its listener, which writes the
		// value back to the current selection. Since that selection is this same slot, the stored
		// values come back unchanged.
		switch (ss.getPlayMode()) {
		case 0:
			cb_cuePlay.setSelected(true);
			break;
		case 1:
			cb_directPlay.setSelected(true);
			break;
		case 2:
			cb_startStopPlay.setSelected(true);
			break;
		// A mode outside 0 to 2 leaves the button group as it was, so the previously checked mode
		// stays visible.
		default:
			break;
		}

		cb_loop.setSelected(ss.isLoop());
		cb_fadeInOnStart.setSelected(ss.isFadeInOnStart());
		cb_fadeOutOnStop.setSelected(ss.isFadeOutOnStop());
		cb_useSilenceDetection.setSelected(ss.isUseSilenceDetection());
		// setValue clamps to the slider's range, so a stored volume outside 0 to 100 is displayed
		// and then written back at the clamped value.
		volumeSlider.setValue(ss.getVolume());
		speedSlider.setValue(ss.getSpeed());

	}

	@Override
	public void samplePlayerStateChanged(SamplePlayerEvent e) {
		
	}

	
	@Override
	public void itemStateChanged(ItemEvent arg0) {
		
	}

	@Override
	public void applySettings(ArrayList<SampleBankSlot> selectedSlots) {
		// Unlike the selection-driven listeners, this writes every setting at once, including the
		// silence-detection flag even when that box is not shown.
		if (selectedSlots == null)
			return;
		for (SampleBankSlot s : selectedSlots) {
			s.setLoop(cb_loop.isSelected());
			// The play mode is written only when a box in the group is checked; with none checked,
			// each slot keeps its current mode.
			if (bg_playmode.getSelection() != null)
				s.setPlayMode(Integer.valueOf(bg_playmode.getSelection().getActionCommand()));
			s.setFadeOutOnStop(cb_fadeOutOnStop.isSelected());
			s.setFadeInOnStart(cb_fadeInOnStart.isSelected());
			s.setUseSilenceDetection(cb_useSilenceDetection.isSelected());

			// Volume goes through the manager instance and speed through a static call, matching
			// how the slider listeners apply them.
			int val = volumeSlider.getValue();
			SampleBankManager.getInstance().setSlotVolume(s.getSampleSlot(), val);

			val = speedSlider.getValue();
			SampleBankManager.setSlotSpeed(s.getSampleSlot(), val);
		}

	}

	
	/**
	 * Shows the panel alone in a frame that exits the JVM on close.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		
		f.add(new PlaybackPanel());
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		f.setLocation(650,300);
		f.pack();
		f.setVisible(true);
	}
}
