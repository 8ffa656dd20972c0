/*
 * Recording settings page with a single "general" navigation button whose card is built once, on
 * first use. The card holds a volume slider (0 to 100, started from the stored record value) and a
 * recording device combo box. setupUI builds the card and clicks its button. readState fills the
 * combo box from PlayerFmod4's recorder devices and selects the stored index. saveState stores the
 * selected index in SystemPreferences and passes it to RecordManager.
 */
package com.solvato.sampledecks.options;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.sampledecks.components.RecordVolumeSlider;
import com.solvato.sampledecks.main.RecordManager;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.ButtonGroup;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Recording settings.
 */
public class RecordOptions extends AbstractOptions
{
	private SystemPreferences prefs;
	
	private SubnaviButton b_general;
	private CardPanel cardGeneral;
	private JSlider s_recordVolume;
	private Border txtBorder;
	private JXPanel p_recordVolume;
	/**
	 * Created only in createCardGeneral, so readState and saveState work only after that card
	 * exists.
	 */
	private AntialiasedComboBox cb_recording;
	
	public RecordOptions()
	{
		sf = SwingFactory_HC.getInstance();
		prefs = SystemPreferences.getInstance();
	}
	
	/**
	 * Builds its own navigation panel with one button instead of taking the superclass panel.
	 */
	protected SubnaviPanel createSubnavi()
	{
		SubnaviPanel imh = new SubnaviPanel();
		ButtonGroup group = new ButtonGroup();
		
		// TP General
		b_general = new SubnaviButton(sf.createMessageNew("setup/gui/section[@id='general']/jlabel[@id='general']/text"));//Sprachdatei
		b_general.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				createCardGeneral();
				setCardPanel(cardGeneral);
			}
		});
		group.add(b_general);

		imh.setLayout(new MigLayout("insets 0, gap 0", "[]", "[]"));
		imh.add(b_general);
		return imh;
	}
	
	private void createCardGeneral()
	{
		// Later calls keep the existing card and its widgets.
		if( cardGeneral != null)
			return;
		
		new RecordVolumeSlider(JSlider.HORIZONTAL, 0, 100, prefs.getRecordValue());
		// Starts at the stored record value; the slider clamps values outside 0 to 100.
		s_recordVolume = new JSlider(JSlider.HORIZONTAL, 0, 100, prefs.getRecordValue());
		s_recordVolume.setBackground(new Color(209,215,218));
		s_recordVolume.setPaintTicks(true);
		s_recordVolume.setPaintTrack(true);
		s_recordVolume.setPaintLabels(true);
		s_recordVolume.setMinorTickSpacing(5);
		s_recordVolume.setMajorTickSpacing(10);
		s_recordVolume.setOpaque(false);
		s_recordVolume.addMouseWheelListener(new MouseWheelListener() 
		{
			public void mouseWheelMoved(MouseWheelEvent e )
			{
				// Each wheel notch moves by the minor tick spacing; for example, a rotation of 1
				// adds 5 and a rotation of -2 subtracts 10, and the model clamps the result to 0
				// to 100.
				s_recordVolume.setValue( s_recordVolume.getValue() + (s_recordVolume.getMinorTickSpacing()*e.getWheelRotation()) );
			}});
		
		s_recordVolume.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ce)
			{ 
				// Updates the titled border text on every value change, including changes made by
				// the wheel.
				refreshVolumeDisplay(false);
			}});
		
		p_recordVolume = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
		p_recordVolume.setOpaque(false);
		p_recordVolume.add(s_recordVolume);
		refreshVolumeDisplay(true);

		JXPanel pTemp;

		pTemp = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
		pTemp.setOpaque(false);
		pTemp.setBorder(UMBorderFactory.createTitledBorder(sf.createMessageNew("setup/audio/jlabel[@id='record_device']/text"), pTemp));//Sprachdatei
		cb_recording = new AntialiasedComboBox();
		pTemp.add(cb_recording, "grow");
			
		// TP GENERAL
		cardGeneral = new CardPanel(this);
		cardGeneral.setLayout(new MigLayout("insets 0, flowx", "[grow,fill]", "[]"));
		
		
		// recording device
		cardGeneral.add(pTemp, "grow , wrap");
	}

	@Override
	protected void setupUI()
	{
		super.setupUI();
		createCardGeneral();
		// Runs the button's listener, which shows the general card by default.
		b_general.doClick();
	}


    public boolean applyChanges()
    {
        saveState();
        // Returns false whatever saveState does.
        return false;
    }

    public boolean saveState()
    {
        try
        {
            // The index goes to the preferences first, then to RecordManager. An exception from
            // either call is swallowed, so RecordManager may not be updated even though the
            // preference is. An empty selection passes -1.
            prefs.setRecordDevice( cb_recording.getSelectedIndex());
            RecordManager.getInstance().setRecordingDevice(cb_recording.getSelectedIndex() );
        }
        catch(Exception e) {}
        return false;
    }


    public void cancelChanges()
    {
    }

	@Override
    public void readState()
    {
		RecordManager.getInstance().getRecordPlayer();
		// Requires the General card to exist, since cb_recording is created there.
		// A stored index beyond the current device list is not applied.
		cb_recording.setModel( new SoundcardsComboBoxModel( PlayerFmod4.getRecorderDevices()));
		// A stored index equal to or above the current item count is not applied.
		if( prefs.getRecordDevice() < cb_recording.getItemCount())
			cb_recording.setSelectedIndex(prefs.getRecordDevice());
    }

	@Override
	public void showIt()
	{
	}
	
	private void refreshVolumeDisplay( boolean initial )
	{
		int v = s_recordVolume.getValue();
		
        // Inserts the current slider value into the localized label template as a format argument,
        // then replaces the panel's border with a new titled one.
        String s = String.format(sf.createMessageNew("setup/audio/jlabel[@id='record_volume']/label"), Integer.valueOf(v));
		p_recordVolume.setBorder(UMBorderFactory.createTitledBorder( s, p_recordVolume ));
	}
}
