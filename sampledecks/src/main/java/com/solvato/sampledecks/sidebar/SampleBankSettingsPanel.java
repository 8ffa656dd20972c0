/*
 * Builds a sidebar panel for editing the current sample bank's name and its grid size, using
 * column and row spinners that each range from 1 to 16. updateSlotInfos loads the bank held by
 * SampleBankManager into the controls, and the updateValues flag mutes the spinner listener while
 * it does so. That reload runs whenever SamplePlayerEventManager delivers an event of type 8. Name
 * and size edits reach the bank only if the panel was built with liveChanges true. A size change
 * then adds or removes slots at the end of the bank and asks the active main panel to rebuild its
 * layout.
 */
package com.solvato.sampledecks.sidebar;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerEvent;
import com.solvato.sampledecks.main.SamplePlayerEventListener;
import com.solvato.sampledecks.main.SamplePlayerEventManager;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SampleBankSettingsPanel extends SampleDecksConfigPanel_AC implements SamplePlayerEventListener, ChangeListener{

	private SwingFactory_HC sf;
	
	private UMJTextField tf_sampleBankName;
	private JXPanel p_sampleBankName;
	private JXPanel p_sampleBankSize;
	private NumericSpinner sp_cols;
	private NumericSpinner sp_rows;
	
	private SampleBank currentSampleBank;
	/**
	 * When false, the controls still show the bank but neither name nor size edits are written
	 * back to it.
	 */
	private boolean liveChanges;
	/**
	 * Set while updateSlotInfos writes spinner values so that stateChanged ignores those
	 * programmatic changes. If no bank is found, the method returns with the flag still true, and
	 * spinner edits stay ignored until a later call loads a bank.
	 */
	private boolean updateValues = false;
	
	
	public SampleBankSettingsPanel(boolean a_liveChanges){
		
		liveChanges = a_liveChanges;
		
		sf = SwingFactory_HC.getInstance();
		
		setupUI();
				
		addListeners();
				
	}

	private void setupUI() {
		
		p_sampleBankName = new JXPanel(new MigLayout("ins 0 ", "[fill,grow][grow 0]","[]"));
		p_sampleBankName.setForeground(Color.lightGray);		
		p_sampleBankName.setOpaque(false);
		
		if(!HC_OS.isMacOSX()){
			p_sampleBankName.setBorder(UMBorderFactory
				.createTitledBorder(
					SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/generalsamplebank/jlabel[@id='samplebank_name']/text"),
					p_sampleBankName, 
					Color.lightGray));
		}else{
			p_sampleBankName.setBorder(UMBorderFactory
					.createTitledBorder(
						SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/generalsamplebank/jlabel[@id='samplebank_name']/text"),
						p_sampleBankName, 
						SkinManager.slotConfigDialogBoxForeground));		
		}
		
		tf_sampleBankName = new SideBarTextField();
		tf_sampleBankName.setShowResetButton(true);
		tf_sampleBankName.setPrompt("no Samplebank");
		
		p_sampleBankName.add(tf_sampleBankName);
		
		p_sampleBankSize = new JXPanel(new MigLayout("ins 0 ", "[fill,grow]","[]"));
		p_sampleBankSize.setForeground(Color.lightGray);		
		p_sampleBankSize.setOpaque(false);
		
		if(!HC_OS.isMacOSX()){
			p_sampleBankSize.setBorder(UMBorderFactory
				.createTitledBorder(
					SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/generalsamplebank/banksize/jlabel[@id='size']/text"),
					p_sampleBankSize, 
					Color.lightGray));
		}else{
			p_sampleBankSize.setBorder(UMBorderFactory
					.createTitledBorder(
						SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/generalsamplebank/banksize/jlabel[@id='size']/text"),
						p_sampleBankSize, 
						SkinManager.slotConfigDialogBoxForeground));		
		}
		
		AntialiasedLabel l_cols = new AntialiasedLabel(SwingFactory_HC.getInstance().createMessageNew("samplebank/jlabel[@id='layout']/l_cols"));
		l_cols.setForeground(Color.white);
		p_sampleBankSize.add(l_cols,"");
		
		AntialiasedLabel l_rows = new AntialiasedLabel(SwingFactory_HC.getInstance().createMessageNew("samplebank/jlabel[@id='layout']/l_rows"));
		l_rows.setForeground(Color.white);
		// "skip 1" leaves the column under the x label empty, so the rows label lines up over the
		// rows spinner.
		p_sampleBankSize.add(l_rows,"skip 1");

		// Starts at 4, stays within 1 to 16 and steps by 1.
		sp_cols = new NumericSpinner(new SpinnerNumberModel(4, 1, 16, 1));
		if(!HC_OS.isMacOSX()){
			sp_cols.getTextField2().setBackground(SkinManager.colorGray.brighter().brighter());
			sp_cols.getTextField2().setForeground(Color.white);
		}
		// Both spinners report to this panel's stateChanged, which reads both values and not only
		// the event source.
		sp_cols.addChangeListener(this);			
		p_sampleBankSize.add(sp_cols,"newline, w 0:pref:pref ");
		 
		AntialiasedLabel l_x = new AntialiasedLabel("x");
		l_x.setForeground(Color.white);
		p_sampleBankSize.add(l_x,"");
		
		sp_rows = new NumericSpinner(new SpinnerNumberModel(4, 1, 16, 1));
		if(!HC_OS.isMacOSX()){
			sp_rows.getTextField2().setBackground(SkinManager.colorGray.brighter().brighter());
			sp_rows.getTextField2().setForeground(Color.white);
		}
		sp_rows.addChangeListener(this);
		p_sampleBankSize.add(sp_rows,"w 0:pref:pref");
		
		setLayout(new MigLayout("flowy , hidemode 2","[fill,grow]","[]"));		
		setOpaque(false);
		add(p_sampleBankName,"wmin 0");
		add(p_sampleBankSize,"wmin 0 , width pref!");	
						
	}
	
	private void addListeners(){
		
		// Registers for player events so that samplePlayerStateChanged can reload the controls.
		SamplePlayerEventManager.getInstance().addPlayerListener(this);
		
		tf_sampleBankName.addTextFieldChangeListener(new TextChangeListener() {			
			public void textChanged() {
				
				// Name edits are ignored until a bank has been loaded, and also when live changes
				// are off.
				if(currentSampleBank==null){
					return;
				}
				
				if(!liveChanges){
					return;
				}
				
				String tf_text = tf_sampleBankName.getText();
				
				currentSampleBank.name = tf_text;				
				// The new name is also echoed in the footer status line.
				SampleDecksMainPanel.getInstance().getFooterPanel().setStatusMessage(tf_text);
			}
		});
	}
	
	public void stateChanged(ChangeEvent e) {
		if(updateValues){
			return;
		}
		NumericSpinner l_spinner = (NumericSpinner) e.getSource();
		
		// - A bank holds at most 64 slots; step the changed spinner back
		if(sp_rows.getIntValue()*sp_cols.getIntValue()>64){
			l_spinner.setValue(l_spinner.getIntValue()-1);
			return;
		}
		
		// Uses the bank currently held by SampleBankManager, not the one cached in
		// currentSampleBank.
		final SampleBank l_sampleBank = SampleBankManager.getInstance().sampleBank;
		
		if(l_sampleBank==null){
			return;
		}
		
		int currentSlotCount = sp_rows.getIntValue()*sp_cols.getIntValue();
		int oldSlotCount = l_sampleBank.rows*l_sampleBank.columns;
		
		// Dimensions equal to the bank's end the call, which covers the re-entrant call after a
		// step-back.
		if (l_sampleBank.rows == sp_rows.getIntValue() && l_sampleBank.columns == sp_cols.getIntValue()) {
			return;
		}
		
		if(!liveChanges){
			return;
		}
		// - Updating all layout relevant properties
		l_sampleBank.rows = sp_rows.getIntValue();
		l_sampleBank.columns = sp_cols.getIntValue();
				
		// Growing adds slots at the new indices. Going from 4×4 to 4×5 adds slots 16 to 19.
		if(currentSlotCount>oldSlotCount){
			for (int i=oldSlotCount; i< currentSlotCount; i++){
				l_sampleBank.addSlot(i);
			}
		}
		if(currentSlotCount<oldSlotCount){
			// Shrinking removes from the end. Going from 16 to 12 slots removes indices 15, 14, 13
			// and 12 in that order.
			for (int i=oldSlotCount; i > currentSlotCount; i--){
				l_sampleBank.samples.remove(i-1);
			}
		}		
		
		// The active main panel rebuilds its layout with the new columns and rows and the bank's
		// existing maxVoices.
		SampleDecksMainPanel.getInstance().getActiveMainPanel().changeLayoutInThread(l_sampleBank, l_sampleBank.columns, l_sampleBank.rows, l_sampleBank.maxVoices);		
		
	}

	public void applySettings(ArrayList<SampleBankSlot> a_slots) {}

	public void enablePanelElements(boolean a_enable) {
		tf_sampleBankName.setEnabled(a_enable);
		sp_cols.setEnabled(a_enable);
		sp_rows.setEnabled(a_enable);
	}

	public void updateSlotInfos() {
		// Raised before the setValue calls below so that the change events they fire are skipped
		// in stateChanged.
		updateValues = true;
		currentSampleBank = SampleBankManager.getInstance().sampleBank;
		if(currentSampleBank==null){
			return;
		}
		
		tf_sampleBankName.setText(currentSampleBank.getDisplayName());
		sp_cols.setValue(currentSampleBank.columns);
		sp_rows.setValue(currentSampleBank.rows);
		
		updateValues = false;
	}

	public UMJTextField getTf_sampleBankName() {
		return tf_sampleBankName;
	}

	public NumericSpinner getSp_cols() {
		return sp_cols;
	}

	public NumericSpinner getSp_rows() {
		return sp_rows;
	}
	
	public void samplePlayerStateChanged(SamplePlayerEvent spe) {
		switch (spe.getEventType()) {
		// Only event type 8 reloads the controls; every other type is ignored.
		case 8: {
			updateSlotInfos();
		}
			break;

		default:
			break;
		}
		
	}

	
	
}
