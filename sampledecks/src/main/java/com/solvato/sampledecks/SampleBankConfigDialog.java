/*
 * A panel hosted in a UMJDialog creates a new sample bank or resizes the current one, taking name,
 * rows and columns from a SampleBankSettingsPanel. The constructor builds the dialog with ok and
 * cancel routed back here, then calls setupUI, which needs that dialog to register the default
 * button. Create checks the typed name against every known bank. If the name is unused, it builds
 * a bank with a default key map, saves it as name.sbk in the default sample bank directory and
 * selects it in the header combo. ok instead changes the grid of the manager's current bank,
 * adding or removing slots at the end.
 */
package com.solvato.sampledecks;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.main.SlotConfigDialog;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.sidebar.SampleBankSettingsPanel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SampleBankConfigDialog extends JXPanel  {
	

	/**
	 * Supplied by the caller; readSettings copies its name and grid into the fields when it is
	 * non-null.
	 */
	private SampleBank sampleBank;
	
	private UMJButton b_cancel;
	

    /**
     * Defaults to MODE_CREATE; setMode is the only place that changes it.
     */
    private int mode  = MODE_CREATE;
	
	private UMJDialog dialog;

	private UMJButton b_restore;
	
	private static boolean changeSettings = false; 


	private Logger logger = Logger.getLogger(this.getClass().getName());

	private SwingFactory_HC sf;
	
	public static final int MODE_CREATE = 0;
	public static final int MODE_EDIT = 1;
	private Vector<SampleBank> sampleBankList; 
	private SampleBankSettingsPanel p_sampleBankSettings;


	public SampleBankConfigDialog(Frame main, SampleBank sampleBank){
		super();
		this.sampleBank = sampleBank;
		sf = SwingFactory_HC.getInstance();
		
        if (dialog == null){
        	// The anonymous subclass sends the dialog's ok and cancel actions to this panel's
        	// methods.
        	dialog = new UMJDialog(main, " "){
    			@Override
    			public void cancel() {
    				SampleBankConfigDialog.this.cancel();
    			}

    			@Override
    			public void ok() {
    				SampleBankConfigDialog.this.ok();
    			}
        		
        	};
        	// The window button only hides the dialog; cancel, ok and a successful create dispose
        	// it.
        	dialog.setDefaultCloseOperation(UMJDialog.HIDE_ON_CLOSE);
        }
        dialog.setLocationRelativeTo(null);
        dialog.add(this);
        dialog.setSize(new Dimension(350, 300));
        
    	// Runs after the dialog exists because it sets the default button on the dialog's root
    	// pane.
    	setupUI();
    	
    	
	}


	private void setMode(int mode){
		this.mode = mode;
	}
	
	private void setSampleBank(SampleBank bank){
		sampleBank = bank;
	}
	
	public void cancel()
	{
		dialog.dispose();
	}
	
	
	public void ok()
	{
        save();
        SlotConfigDialog.setChangeSettings(true);
        dialog.dispose();
	}

	
	private void setupUI() {
		setBackground(SkinManager.colorGray);
		setOpaque(true);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// A single growing column holds the settings in row 0 and the buttons in row 1, which is
		// fixed at its preferred height by "pref!".
		setLayout(new MigLayout(
				"insets 0 ", // insets Top Left Bottom Right
				"[fill,grow]", // columns constraints
				"[][pref!]")); // rows
		
        JPanel p = new JPanel();
        p.setOpaque(false);
        
		final UMJButton b_create = new UMJButton();
		sf.updateJButtonNew(b_create, "samplebank/jbutton[@id='create']");
		b_create.addActionListener(new ActionListener(){

			public void actionPerformed(
					ActionEvent e) {
				create();
			}
			
		});
        p.add(b_create);
        // Pressing Enter in the dialog triggers create.
        dialog.getRootPane().setDefaultButton(b_create);

		b_cancel = new UMJButton();
		sf.updateJButtonNew(b_cancel, "samplebank/jbutton[@id='cancel']");
		b_cancel.addActionListener(new ActionListener(){

			public void actionPerformed(
					ActionEvent e) {
				cancel();
			}
			
		});
        p.add(b_cancel);
        
        p_sampleBankSettings = new SampleBankSettingsPanel(false);
        add(p_sampleBankSettings, "cell 0 0");
        
        add(p, "cell 0 1");
        
	}
	
	
	
    /**
     * Works on SampleBankManager's current bank, not the sampleBank field.
     */
    private void save() {
    	SampleBank sb = SampleBankManager.getInstance().sampleBank;
    	// The spinners' text is parsed with Integer.valueOf, so non-numeric text throws
    	// NumberFormatException before anything is changed.
    	int rows = Integer.valueOf(p_sampleBankSettings.getSp_rows().getTextField2().getText());
    	int cols = Integer.valueOf(p_sampleBankSettings.getSp_cols().getTextField2().getText());
    	// For example, 4 rows by 4 columns gives 16 slots.
    	int newSlot = cols * rows;
		int oldSlotCount = sb.samples.size();
    	sb.name = p_sampleBankSettings.getTf_sampleBankName().getText();
    			
    	sb.rows = rows;
    	sb.columns = cols;

    	// Growing from 4x4 (16) to 5x4 (20) adds slots at indices 16 through 19.
    	if(newSlot > oldSlotCount){
    		for(int i = oldSlotCount;i< newSlot;i++){
    			sb.addSlot(i);
    		}
    	}

    	
    	// Shrinking from 16 to 15 (3x5) starts at i=16, removes index 15 and stops, so slots are
    	// always trimmed from the end.
    	if(newSlot < oldSlotCount){
    		for(int i = oldSlotCount;i > newSlot;i--){
    			sb.samples.remove(i-1);
    		}
    	}

    	// Persists the bank first, then reloads it into the main panel so the grid shows the new
    	// size.
    	SampleBankManager.getInstance().saveCurrentSampleBank();
    	
    	
		SampleDecksMainPanel.getInstance().loadSampleBank(sb);


        SlotConfigDialog.setChangeSettings(true);
        SampleDecksMainPanel.getInstance().getMainPanel().repaint();
        dialog.dispose();

	}
    
    
    private void restore() {
    	
    	
	}
    
    
    private void create() {

		SwingFactory_HC sf = SwingFactory_HC.getInstance();
		String title = sf.createMessageNew(" samplebank/dialog[@id='samplebank_exist']/title" );
		String text = sf.createMessageNew("samplebank/dialog[@id='samplebank_exist']/message" );
		String name =p_sampleBankSettings.getTf_sampleBankName().getText();
	

		boolean exist = false;
		// The name is only formatted into the message when it is non-null.
		if (name != null){
			
			text = String.format(text, name);
		}
		
		// Iterates over a copy of the manager's bank list.
		sampleBankList = new Vector<SampleBank>(SampleBankManager.getTrackManager());
		
		for(SampleBank sb:sampleBankList){
			// The match is exact and case-sensitive, so "Drums" and "drums" do not count as
			// duplicates.
			if(sb.getDisplayName().equals(name)){
				
				exist = true;
			}
		}

		// On a duplicate the message is shown and the dialog stays open for another name; the OK
		// result changes nothing.
		if(exist){
	        int result = UMJOptionPane.showMessageDialog(dialog,text, title );
	
	        if ( result == JOptionPane.OK_OPTION ){
	        	

	        }
	        
		}else{
			
			createNewSamplebank();
		}

    }
    
    private void createNewSamplebank(){
    	
    	// The constructor takes columns first, then rows.
    	SampleBank newBank = new SampleBank(
    			p_sampleBankSettings.getSp_cols().getIntValue(), 
    			p_sampleBankSettings.getSp_rows().getIntValue());
        newBank.name = p_sampleBankSettings.getTf_sampleBankName().getText();
        
    	// A bank named "Drums" is saved as "Drums.sbk".
    	String filename = newBank.getDisplayName() + "."+"sbk";

    	try
    	{

    		String file = SystemPreferences.getInstance().getDefaultSampleBankDirectory().getAbsolutePath() + File.separator + filename;
    		// The path goes through a file URI, and outFile is built from that URI's decoded path.
    		URI uri = new File(file).toURI();


    		File outFile = new File(uri.getPath());
    		newBank.file = outFile;
        
			// generate default keymap
			newBank.keyBindings = SampleBank.createDefaultKeyMap(newBank.getSlotCount());

            // A false save result becomes an IOException carrying the path, so it reaches the same
            // log and message as any other failure.
            if (!SampleBankManager.getInstance().saveSampleBank(newBank, outFile))
            	throw new java.io.IOException(outFile.getPath());
            
            // Reloads the header's bank list first so the new bank is present when it is selected.
            SampleDecksMainPanel.getInstance().getHeaderPanel().readSampleBanks();
            SampleDecksMainPanel.getInstance().getHeaderPanel().getCb_sampleBank().setSelectedItem(newBank);
    	}
    	catch (Exception ex)
    	{
    		// Failures are logged and shown, and the dialog stays open.
    		logger.log(java.util.logging.Level.WARNING, "", ex);
    		UMJOptionPane.showMessageDialog(dialog, ex.toString(), dialog.getTitle());
    		return;
    	}

    	
    	
    	// Only reached after a successful save.
    	dialog.dispose();
    }
    
    private void readSettings(){
    	
    	
    	// With a null bank the fields keep their defaults.
    	if(sampleBank != null){
    	
    		p_sampleBankSettings.getTf_sampleBankName().setText(sampleBank.getDisplayName());
    		
    		p_sampleBankSettings.getSp_cols().setValue(sampleBank.columns);
    		p_sampleBankSettings.getSp_rows().setValue(sampleBank.rows);

    	}
    	
    }


	
	/**
	 * Standalone launch with a 4x4 bank, with the skin initialized first.
	 */
	public static void main(String[] args){
		SkinManager.getInstance().init();
		SampleBankConfigDialog dlg = new SampleBankConfigDialog(new JFrame(""), new SampleBank(4, 4));
		dlg.showDialog(true);
	}


	/**
	 * Delegates to the hosting UMJDialog.
	 */
	public void showDialog(boolean visible) {
		dialog.showDialog(visible);
	}



}
