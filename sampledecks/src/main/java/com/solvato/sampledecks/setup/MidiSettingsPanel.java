/*
 * Hosts the MIDI settings as two subnavigation cards: one to pick an input device and one for a
 * sysex message. Each card is built on its first button click. setupUI builds the device card and
 * clicks its button. refresh, also run by populate, rebuilds the device list from MidiManager and
 * restores the stored selection, sysex text and send-after-start flag. isReady writes the chosen
 * device and the sysex text into MidiPreferences and returns false on every path, while the
 * send-after-start box writes its flag on each change.
 */
package com.solvato.sampledecks.setup;

import com.evsatix.gui.Translator;
import com.solvato.main.progress.CardHostPanel;
import com.solvato.main.progress.CardPanel;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.midi.MidiActionReceiver;
import com.solvato.sampledecks.midi.MidiDeviceComboModel;
import com.solvato.sampledecks.midi.MidiDeviceItem;
import com.solvato.sampledecks.midi.MidiDeviceWrapper;
import com.solvato.sampledecks.midi.MidiManager;
import com.solvato.sampledecks.midi.MidiPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public final class MidiSettingsPanel extends CardHostPanel
{
	
    private Translator xmlLookup = Translator.getInstance();
    
    private Logger logger = Logger.getLogger( getClass().getName() );
    
    MidiPreferences midiPreferences;

    private MidiManager midiManager;

	private AntialiasedComboBox deviceCombo;

	private SubnaviButton deviceButton;
	private SubnaviButton extrasButton;
	

	/**
	 * Both cards stay null until their build method runs. The null check at the start of each
	 * build makes it happen only once.
	 */
	CardPanel deviceContent;
	CardPanel extrasContent;
	
	/**
	 * Null until buildExtrasPanel runs, which is why refresh and isReady test them before use.
	 */
	UMJTextField sysexText;
	UMJCheckBox sendAfterStartBox;
	
    public MidiSettingsPanel()
    {
        super();
        this.midiManager = MidiManager.getInstance();
        this.midiPreferences = MidiPreferences.getInstance();
    }

    
    
    /**
     * The buttons are added in this order, device first and extras second, to the panel that
     * super.createContent returns.
     */
    @Override
    public SubnaviPanel createContent()
    {
    	final String deviceText =
    		xmlLookup.lookupText( "setup/midi/jlabel[@id='midi_device']/label" , true);
    	deviceButton = new SubnaviButton( "mididevice" , deviceText );

    	NativePlayer.isFeatureAvailable( 4 );
    	deviceButton.addActionListener( new ActionListener()
    	{
    		@Override
			public void actionPerformed( ActionEvent e )
    		{
    			buildDevicePanel();
    			setCard( deviceContent );
    		}
    	} );
    	
    	this.extrasButton = new SubnaviButton( "extras", "Extras" );
    	this.extrasButton.addActionListener(new ActionListener() {

			
			public void actionPerformed( final ActionEvent e )
			{
				buildExtrasPanel();
				setCard( MidiSettingsPanel.this.extrasContent );
			}
    		
    	});
    	

    	final SubnaviPanel p = super.createContent();

    	
    	p.addButton( deviceButton );
    	p.addButton( this.extrasButton );

    	return p;
    } 
    
    /**
     * Later calls keep the card as it is, with the values not yet applied, like buildDevicePanel.
     */
    void buildExtrasPanel()
    {
    	if (this.extrasContent != null)
    	{
    		return;
    	}
    	
    	this.extrasContent = new CardPanel( this );
    	
    	final JXPanel p_sysexMessages = new JXPanel();
    	p_sysexMessages.setLayout(new MigLayout("insets 0", "[pref!][fill,grow]", "[]"));
    	p_sysexMessages.setOpaque(false);
    	
    	
    	p_sysexMessages.setBorder(UMBorderFactory.createTitledBorder("Sysex Message" , p_sysexMessages ));

    	
    	this.sysexText  = new UMJTextField();
    	this.sysexText.setEditable( true );
    	this.sysexText.setColumns( 13 );
    	
    	final UMJButton b_sendSysexMessages = new UMJButton( "Send SysexMessage" );
    	this.xmlLookup.translateButton( b_sendSysexMessages,
    			"setup/midi/jbutton[@id='send_sysex_message']" );
    	b_sendSysexMessages.addActionListener(new ActionListener() {
    		@Override
			public void actionPerformed( final ActionEvent e )
    		{
    			// Sends whatever the field holds at click time. The text itself is stored only
    			// when isReady runs.
    			MidiManager.getInstance().sendSysex(MidiSettingsPanel.this.sysexText.getText());
    		}
    	});
    	
    	
    	
    	this.sendAfterStartBox = new UMJCheckBox( "send after Start" );
    	this.xmlLookup.translateCheckBox( sendAfterStartBox,
    			"setup/midi/jcheckbox[@id='send_sysex_message_after_start']" );
    	// A ChangeListener on a check box fires on every button-model change, such as rollover and
    	// press, not only on selection. It also fires when refresh calls setSelected, so the
    	// preference is rewritten with the current state each time.
    	this.sendAfterStartBox.addChangeListener(new ChangeListener() {
			
			public void stateChanged( final ChangeEvent e )
			{
				midiPreferences.setSendSysexMessageAfterStart( MidiSettingsPanel.this.sendAfterStartBox.isSelected() );
			}
		});
    	
    	
    	
    	// Row one holds the text field across both columns, row two the send button, and row three
    	// the check box across both columns.
    	p_sysexMessages.add( this.sysexText, "grow, spanx 2" );
    	p_sysexMessages.add( b_sendSysexMessages, "newline" );
    	p_sysexMessages.add( sendAfterStartBox, "newline, spanx 2" );
    	
    	
    	
    	this.extrasContent.setLayout(new MigLayout("insets 0, flowx", "[fill,grow]", "[]"));
    	this.extrasContent.add(p_sysexMessages , "");
    	
    	
    	// Fills the new field and box from the preferences. refresh also rebuilds the device list,
    	// so deviceCombo must already exist, which setupUI ensures by building the device card
    	// first.
    	this.refresh();
    	
    	
    }
    
    /**
     * The combo starts empty. Its items come from refreshDevices, reached through refresh and the
     * refresh button, not from this method.
     */
    void buildDevicePanel()
    {
    	if (deviceContent != null)
    		return;
    	deviceContent = new CardPanel( this );
    	deviceCombo = new AntialiasedComboBox();
    	final UMJButton b_refresh = new UMJButton();
    	xmlLookup.translateButton( b_refresh , "setup/midi/jbutton[@id='refresh']" );
    	b_refresh.addActionListener( new ActionListener()
    	{
    		@Override
			public void actionPerformed( ActionEvent e )
    		{
    			refreshDevices();
    		}
    	} );
    	// The first column grows to fill the width with the combo, and the second holds the
    	// refresh button at its preferred size.
    	final JXPanel panelMidiDevice = new JXPanel( new MigLayout( "insets 0 0 0 0" , "[fill,grow][]" , "" ) );
    	panelMidiDevice.setOpaque( false );
    	final String midi_dev_text = 
    		xmlLookup.lookupText( "setup/midi/jlabel[@id='midi_device']/label" , true);
    	panelMidiDevice.setBorder( UMBorderFactory.createTitledBorder( midi_dev_text , panelMidiDevice ) );
    	panelMidiDevice.add( deviceCombo, "grow" );
    	panelMidiDevice.add( b_refresh );
    	
    	deviceContent.setLayout( new MigLayout( "insets 0 0 0 0" , "[fill,grow]" , "" ) );
    	deviceContent.add( panelMidiDevice );
    
    }
    
    /**
     * Builds the device card before clicking, so deviceButton's listener finds it ready.
     * deviceButton must already exist from createContent.
     */
    @Override
	public void setupUI()
    {
    	super.setupUI();
    	midiManager = MidiManager.getInstance();
    	
    	buildDevicePanel();
    	
    	
    	this.deviceButton.doClick();
    	
    }

	/**
	 * A null selection clears the input device. Otherwise the item's device is stored, which is
	 * null for the first "no MIDI" entry, along with the sysex text once the extras card exists.
	 * An item whose UMID matches the manual device pattern also stores its index and starts MIDI,
	 * returning before the controller is cleared. Every other path clears the controller.
	 */
	@Override
	public boolean isReady()
	{
		final MidiDeviceItem item =
			(MidiDeviceItem)this.deviceCombo.getSelectedItem();
		if( item == null )
		{
			this.midiPreferences.setMidiInputDevice( null );
		}
		else
		{
			final MidiDevice midiDevice = item.getDevice();
			this.midiPreferences.setMidiInputDevice( midiDevice );
			
			if (this.sysexText != null)
			{
				this.midiPreferences.setSysexMessage(this.sysexText.getText());
			}
			item.getSortKey();
			final String deviceName = item.getUMID();
			// String.matches treats manualDeviceName as a regular expression that must match the
			// whole name.
			if (deviceName.matches(MidiActionReceiver.manualDeviceName))
			{
				// refresh later reselects this combo index. For example, with one input device the
				// items are [no MIDI, device], and picking the device stores 1.
				this.midiPreferences.midi_setManualMidiDeviceIndex( this.deviceCombo.getSelectedIndex() );
				this.midiManager.startMidi();
				return false;
			}
			deviceName.matches( MidiActionReceiver.noDeviceName );
		}
		this.midiPreferences.setMidiController( null );

		return false;
	}

	@Override
	public void populate()
	{
		this.refresh();
	}
	
	/**
	 * Index 0 always holds the translated "no MIDI" placeholder with a null device. It is followed
	 * by one wrapper per input device, in the order listInputDevices returns them. Each device's
	 * info is also printed to standard output.
	 */
	public void refreshDevices()
	{
		System.out.println( "refresh" );
		MidiManager.getInstance();
		
		final ArrayList<MidiDevice> mds = MidiManager.listInputDevices();
		for ( MidiDevice md : mds )
		{
			System.out.println( "md = " + md.getDeviceInfo() );
		}

		final ArrayList<MidiDeviceWrapper> wrappedDevices = new ArrayList<MidiDeviceWrapper>(mds.size());
		
		MidiDeviceWrapper smd_nomidi =
			new MidiDeviceWrapper( MidiActionReceiver.manualDeviceName );
		smd_nomidi.displayName = this.xmlLookup.lookupText( "setup/midi/message[@id='no_midi']" , true);
		smd_nomidi.device = null;
		wrappedDevices.add( smd_nomidi );

		for( final MidiDevice md : mds )
		{
			final MidiDeviceWrapper smd_nodevice = 
				new MidiDeviceWrapper(MidiActionReceiver.manualDeviceName);
			smd_nodevice.device = md;
			wrappedDevices.add(smd_nodevice);
		}

		// Replacing the model discards the old items and any selection among them, so the stored
		// index is applied again right after.
		this.deviceCombo.setModel(new MidiDeviceComboModel(wrappedDevices));
	
		this.selectManualDevice(this.midiPreferences.midi_getManualMidiDeviceIndex());
	}

	/**
	 * Changes the selection only when the stored manual index is below the item count. For
	 * example, a stored 2 with two items leaves the selection as the new model set it.
	 */
	private void selectManualDevice(int index)
	{
		if (this.midiPreferences.midi_getManualMidiDeviceIndex() < this.deviceCombo.getItemCount())
			this.deviceCombo.setSelectedIndex(index);
	}

	@Override
	public void refresh()
	{
		refreshDevices();
		this.selectManualDevice(this.midiPreferences.midi_getManualMidiDeviceIndex());
		// The sysex field and box are filled only after the extras card has been built.
		if (this.sysexText != null)
			this.sysexText.setText(this.midiPreferences.getSysexMessage());
		
		if (this.sendAfterStartBox != null)
			this.sendAfterStartBox.setSelected(this.midiPreferences.isSendSysexMessageAfterStart());
	}

}
