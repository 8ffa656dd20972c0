/*
 * Builds the MIDI settings page: a sub-navigation with two buttons, each building its card (input
 * device chooser, or SysEx extras) on first click and then showing it. setupUI builds the device
 * card and clicks its button, so the device card is shown first. readState rebuilds the device
 * list from the MidiController's input ports and loads the MidiPreferences singleton into the
 * widgets. saveState writes the chosen device, the SysEx text and, for manual devices, the list
 * index back to the preferences, then re-initialises the controller. The SysEx widgets stay null
 * until the Extras card exists, so both readState and saveState check them before use.
 */
package com.solvato.sampledecks.options;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.main.progress.BoxTaskPane;
import com.solvato.sampledecks.midi.MidiController;
import com.solvato.sampledecks.midi.MidiDevicesComboBoxModel;
import com.solvato.sampledecks.midi.MidiPreferences;
import com.solvato.sampledecks.midi.SDMidiReceiver_AC;
import com.solvato.sampledecks.midi.SetupMidiDeviceManual;
import com.solvato.sampledecks.midi.SetupMidiDevice_IF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * GUI for the MIDI settings.
 */
public class MidiOptions extends AbstractOptions
{
	/**
	 * Preferences singleton shared by readState, saveState and the after-start checkbox listener,
	 * which writes to it at once.
	 */
	private MidiPreferences prefs;

	/**
	 * Fetched in the constructor and again in setupUI; saveState calls init on it after storing a
	 * manual device.
	 */
	private MidiController midiController;
	private SwingFactory_HC sf = SwingFactory_HC.getInstance();
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Holds one "no midi" entry at index 0, then one entry per input port in the order
	 * getMidiInPorts returns them; the stored device index refers to this position.
	 */
	private AntialiasedComboBox cb_midiDevicesManual;
	private BoxTaskPane tp_midiDeviceManual;
	private SubnaviButton b_midiDevice;
	/**
	 * Null until the device button is first clicked or setupUI runs; the builder uses null to
	 * detect the first call.
	 */
	private CardPanel cardMidiDevice;
	
	private SubnaviButton b_additional;
	private CardPanel cardMidiAdditional;

	/**
	 * Like the checkbox below, this stays null until the Extras card is built, which is why
	 * readState and saveState test for null.
	 */
	private UMJTextField tf_sysexMessages;
	private UMJCheckBox cb_sendMessageSysexAfterStart;

	
	/**
	 * Only fetches the two singletons; no widgets are built here.
	 */
	public MidiOptions()
	{
		midiController = MidiController.getInstance();
		prefs = MidiPreferences.getInstance();
	}
	
	@Override
	protected SubnaviPanel createSubnavi()
	{
		b_midiDevice = new SubnaviButton(sf.createMessageNew("setup/midi/jlabel[@id='midi_device']/label"));//Sprachdatei
		
		if(!PlayerFmod4.isfa(4))
		{
		}

		// On each click the builder returns early once the card exists, so the same card and its
		// unsaved edits are shown again.
		b_midiDevice.addActionListener ( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				createTPMidiDeviceAndSettings();
				setCardPanel(cardMidiDevice);
			}
		} );

		
		
		b_additional = new SubnaviButton("Extras");
		b_additional.addActionListener ( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				createCardAdditional();
				setCardPanel(cardMidiAdditional);
			}
		} );

		// Grouping makes the two navigation buttons mutually exclusive, so only the shown card's
		// button stays selected.
		final ButtonGroup bg_navi = new ButtonGroup();
		bg_navi.add(b_midiDevice);
		bg_navi.add(b_additional);

		// The buttons are added to the panel the superclass creates, in navigation order.
		final SubnaviPanel php = super.createSubnavi();
		php.add(b_midiDevice);
		php.add(b_additional);
		
		return php;
	}
	
	private void createCardAdditional()
	{
		// On later visits the existing card is kept with the values not yet applied.
		if( cardMidiAdditional != null)
		{
			return;
		}
		
		// A card built here is reused on later clicks; it is built only once.
		cardMidiAdditional = new CardPanel(this);

		JXPanel pTemp = new JXPanel();
		pTemp.setLayout(new MigLayout("insets 0", "[pref!][fill,grow]", "[]"));
		pTemp.setOpaque(false);
		pTemp.setBorder(UMBorderFactory.createTitledBorder("Sysex Message", pTemp));
		
		tf_sysexMessages = new UMJTextField();
		tf_sysexMessages.setEditable(true);
		tf_sysexMessages.setColumns(13);
		UMJButton sendSysexMessage = new UMJButton("Send SysexMessage");//Sprachdatei
		sf.updateJButtonNew(sendSysexMessage, "setup/midi/jbutton[@id='send_sysex_message']");
		sendSysexMessage.addActionListener ( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// Sends the field text as typed without storing it; it reaches the preferences
				// only through saveState.
				MidiController.getInstance().sendSysexMessage(tf_sysexMessages.getText());
			}
		} );
		cb_sendMessageSysexAfterStart = new UMJCheckBox("send after Start");//Sprachdatei
		sf.updateJCheckBoxNew(cb_sendMessageSysexAfterStart, "setup/midi/jcheckbox[@id='send_sysex_message_after_start']");
		cb_sendMessageSysexAfterStart.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ce) 
			{
				// Runs on every change, including the setSelected call in readState, so the
				// preference is stored at once rather than on apply.
				prefs.setSendSysexMessageAfterStart( cb_sendMessageSysexAfterStart.isSelected());
			}});
		
		pTemp.add(tf_sysexMessages, "grow, spanx 2");
		pTemp.add(sendSysexMessage, "newline");
		pTemp.add(cb_sendMessageSysexAfterStart, "newline, spanx 2");
		
		cardMidiAdditional.setLayout(new MigLayout("insets 0, flowx", "[fill,grow]", "[]"));
		cardMidiAdditional.add(pTemp, "");
		
		// Fills the new SysEx widgets from the preferences. It also rebuilds the device list,
		// which needs cb_midiDevicesManual, so the device card must already exist; setupUI creates
		// it first.
		readState();
	}
	
	private void createTPMidiDeviceAndSettings()
	{
		if( cardMidiDevice != null)
			return;

		// The combo box created below stays empty until refreshMidiDevices sets its model.
		cardMidiDevice = new CardPanel(this);

		cb_midiDevicesManual = new AntialiasedComboBox();
		
		final UMJButton bRefresh_ManualDevice = new UMJButton();
		sf.updateJButtonNew(bRefresh_ManualDevice, "setup/midi/jbutton[@id='refresh']");
		
		bRefresh_ManualDevice.addActionListener ( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// Rebuilds the list and selects the stored index again, so an unsaved choice in
				// the combo box is replaced.
				refreshMidiDevices();
			}
		} );
		final JXPanel pDevicesManual = new JXPanel(new MigLayout("insets 0 0 0 0", "[fill,grow][]", ""));
		pDevicesManual.setOpaque(false);
		pDevicesManual.setBorder(UMBorderFactory.createTitledBorder(sf.createMessageNew("setup/midi/jlabel[@id='midi_device']/label"), pDevicesManual));//Sprachdatei
		
		pDevicesManual.add(cb_midiDevicesManual, "grow");
		pDevicesManual.add(bRefresh_ManualDevice);

		cardMidiDevice.setLayout(new MigLayout("insets 0 0 0 0",
				"[fill,grow]", ""));
		
		cardMidiDevice.add(pDevicesManual);
	}

	@Override
	protected void setupUI()
	{
		super.setupUI();
		midiController = MidiController.getInstance();

		// Builds the device card before the click below, whose listener shows it.
		createTPMidiDeviceAndSettings();
		
		// default panel on start
		b_midiDevice.doClick();
	}


	/**
	 * Returns the combo box's selected item, or null when nothing is selected. The cast holds
	 * because refreshMidiDevices fills the model only with SetupMidiDeviceManual entries.
	 */
	public SetupMidiDevice_IF getSelectedMidiDevice()
	{
		SetupMidiDevice_IF sm = null;
		
		if( sm == null)
			sm = (SetupMidiDevice_IF) cb_midiDevicesManual.getSelectedItem();
		
		return sm;
	}

	/**
	 * Returns a reference to this options object.
	 *
	 * @return reference of this MidiOptions object
	 */
	public MidiOptions getMySelf()
	{
		return this;
	}

	public boolean applyChanges()
	{
		// Reports whatever saveState returns.
		return saveState();
	}

	public void cancelChanges()
	{
		// Discards edits by reloading every widget from the preferences.
		readState();
	}

	/**
	 * Refresh the midi devices combo box.
	 *
	 * Builds a new list with a "no midi" entry followed
	 * by one entry for each available midi input device.
	 */
	public void refreshMidiDevices()
	{
		// Writes the refresh and each port's device info to standard output.
		System.out.println("refresh");
		ArrayList<MidiDevice> mdil = MidiController.getInstance().getMidiInPorts();

		for (MidiDevice md : mdil)
		{
			System.out.println("md = "+md.getDeviceInfo());
		}
		// create all midi devices entries

		ArrayList<SetupMidiDeviceManual> midiDevicesList = new ArrayList<SetupMidiDeviceManual>(mdil.size());
		
		// The first entry has a null device and means no MIDI input; for example, two ports give
		// three entries: index 0 is none, and indices 1 and 2 are the ports.
		SetupMidiDeviceManual md1 = new SetupMidiDeviceManual(SDMidiReceiver_AC.DEVICE_UM_ID_MANUAL);
		md1.setName( sf.createMessageNew("setup/midi/message[@id='no_midi']" )); //Sprachdatei 
		md1.setMidiDevice((MidiDevice) null);
		midiDevicesList.add(md1);
		
		
		for (MidiDevice md : mdil)
		{
			SetupMidiDeviceManual md2 = new SetupMidiDeviceManual(SDMidiReceiver_AC.DEVICE_UM_ID_MANUAL);
			md2.setMidiDevice(md);

			midiDevicesList.add(md2);
		}


		// A fresh model replaces the old list completely, then the stored index is selected again.
		cb_midiDevicesManual.setModel( new com.solvato.sampledecks.midi.MidiDevicesComboBoxModel( midiDevicesList ));
		setSelectedMidiDevice(prefs.midi_getManualMidiDeviceIndex());
	}

	/**
	 * Sets the selected  midi device.
	 *
	 * @param regdeviceIdx index of the device in the combo box
	 */
	public void setSelectedMidiDevice(int regdeviceIdx)
	{
		// The bound is checked against the stored preference index, which is the value callers in
		// this class pass. For example, a stored 3 with three entries is skipped, leaving the
		// model's default selection.
		if( prefs.midi_getManualMidiDeviceIndex() < cb_midiDevicesManual.getItemCount() )
		{
			cb_midiDevicesManual.setSelectedIndex(regdeviceIdx);
		}
	}
	
	@Override
	public void readState()
	{
		refreshMidiDevices();
		setSelectedMidiDevice(prefs.midi_getManualMidiDeviceIndex());
		// Skipped while the Extras card has not been built.
		if( tf_sysexMessages != null)
			tf_sysexMessages.setText(prefs.getSysexMessage());
		if( cb_sendMessageSysexAfterStart != null)
			cb_sendMessageSysexAfterStart.setSelected(prefs.isSendSysexMessageAfterStart());
	}
	
	/**
	 * Stores the selected options.
	 *
	 */
	public boolean saveState()
	{

		SetupMidiDevice_IF m = getSelectedMidiDevice();

		// With no selection both preferences are cleared and false is returned, so the SysEx text
		// is not stored.
		if ( m == null)
		{
			prefs.setMidiInputDevice(null);
			prefs.setMidiController(null);
			return false;
		}

		// For the "no midi" entry this device is null, so a null input device is stored.
		MidiDevice md = m.getMidiDevice();
		prefs.setMidiInputDevice(md);
		
		if( tf_sysexMessages != null)
			prefs.setSysexMessage(tf_sysexMessages.getText());

		m.getDeviceID();
		String midiDeviceUMID = m.getDeviceUMID();
		boolean changed = false;

		// String.matches treats the constant as a regular expression and must match the whole
		// UMID. In this branch the combo index is saved and init runs after the input device was
		// stored above.
		if( midiDeviceUMID.matches(SDMidiReceiver_AC.DEVICE_UM_ID_MANUAL))
		{
			prefs.midi_setManualMidiDeviceIndex(cb_midiDevicesManual.getSelectedIndex());
			midiController.init();
		}
		else if( midiDeviceUMID.matches(SDMidiReceiver_AC.DEVICE_UM_ID))
		{
			prefs.setMidiController(null);
		}
		else
		{
			prefs.setMidiController(null);
		}

		return changed;
	}

	/**
	 * Stand-alone launcher: puts a new instance in a 400×400 frame at (50,50); closing the frame
	 * ends the JVM.
	 */
	public static void main(String[] args)
	{
		JFrame f = new JFrame("MidiOptions");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setBounds(50, 50, 400, 400);
		f.add(new MidiOptions());
		f.setVisible(true);
	}

	@Override
	public void showIt()
	{
	}
}
