/*
 * Builds a form inside its own JDialog for creating a sample bank. The panel puts itself into the
 * dialog and lays out the SampleBankPanel form above a row with Create and Cancel buttons, then
 * packs the dialog. The caller still has to show the public dialog. Create rejects a name already
 * in use, builds a SampleBank from the form's row and column spinners, gives it default key
 * bindings and saves it. A completion callback then selects the new bank in the main frame's deck
 * panel.
 */
package com.solvato.sampledecks;

import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.slotconfig.SampleBankPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public final class SampleBankEditPanel extends JXPanel {
	private int counter = 0;
	private SampleBank  sampleBank;
	private UMJButton cancelButton;

	ArrayList<SampleBank> sampleBanks;
	Logger logger = Logger.getLogger(getClass().getName());
	private Translator      textResources;
	
	SampleBankPanel form;
	public JDialog dialog;
	
	/**
	 * The dialog is owned by the frame, and the dialog is packed but not shown here; callers make
	 * it visible through the dialog field.
	 */
	public SampleBankEditPanel(MainFrame frame, final SampleBank sampleBank  ){
	
		this.sampleBank = sampleBank;
		textResources = Translator.getInstance();
		dialog = new JDialog(frame);
		dialog.getContentPane().add(this);

		
		// Row two is fixed at its preferred height, so extra height goes to the form row.
		this.setLayout(new MigLayout(
				"", // Layout Constraints 
				"[fill,grow]", // Column constraints
				"[][pref!]")); // Row constraints
		
		/*
		 * The Buttons
		 */
		JPanel buttonRow = new JPanel();
		buttonRow.setOpaque(false);
		
		// Create/Open button
		UMJButton createButton = new UMJButton();
		textResources.translateButton(createButton, "samplebank/jbutton[@id='create']");
		createButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				Translator textfactory = Translator.getInstance();
				String messagetitle = "samplebank/dialog[@id='samplebank_exist']/title";
				String msg = textfactory.lookupText(messagetitle, true);
				String messagebody = "samplebank/dialog[@id='samplebank_exist']/message";
				String msg1 =  textfactory.lookupText(messagebody, true); 
				// form is assigned later in the constructor, which works because this listener
				// only runs after construction.
				String name = form.sampleBankNameField.getText();
				
				boolean exist = false; 
				if (name != null){
					msg1 = String.format(msg1, name);
				}
				sampleBanks =  SampleBankManager.getInstance().getTrackManager();
				
				// The comparison is exact and case-sensitive: "Drums" does not clash with "drums".
				// There is no break, so the loop checks every bank.
				for (SampleBank sampleBank : sampleBanks) {
					if(sampleBank.getDisplayName().equals(name)){
						exist = true;
					} 
				}
				if(exist){
					UMJOptionPane.showMessageDialog(dialog, msg1, msg);
					// Returning keeps the dialog open so that the user can change the name.
					return;
				}
				
				// create the new sample bank from the form values
				final SampleBank sampleBank = new SampleBank(
						form.rowsSpinner.getIntValue().intValue(),
						form.colsSpinner.getIntValue().intValue()
				);
				
				sampleBank.name = form.sampleBankNameField.getText();
				sampleBank.assignDefaultFile();
				try{
					sampleBank.keyBindings = SampleBank.createDefaultKeyMap(sampleBank.getSlotCount());
					
					// save new file
					Runnable completionRunnable = new Runnable() {
						public void run() {
							MainFrame.getInstance().deckPanel.setSelectedSampleBank(sampleBank);
						}
					};
					// A failed save becomes an IOException carrying the file path, which the catch
					// block shows as its toString, for example "java.io.IOException: " followed by
					// the path.
					if (!SampleBankManager.getInstance().saveSampleBank(sampleBank, sampleBank.file, completionRunnable))
						throw new java.io.IOException(sampleBank.file.getPath());
					
				} catch (Exception ex){
					logger.log(Level.WARNING, "", ex);
					UMJOptionPane.showMessageDialog(dialog, ex.toString(), dialog.getTitle());
					// On any failure the dialog stays open and the error is logged at WARNING
					// level.
					return;
				}
				
				dialog.dispose();
			}
		});
		buttonRow.add(createButton);
		// Pressing Enter in the dialog triggers Create.
		dialog.getRootPane().setDefaultButton(createButton);
		
		// Cancel Button
		cancelButton = new UMJButton();
		textResources.translateButton(cancelButton, "samplebank/jbutton[@id='cancel']");
		cancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}	
		});
		buttonRow.add(cancelButton);

		
		// the form:
		form = new SampleBankPanel(false);
		this.add(form, "cell 0 0, w :300:");
		
		// the buttons
		this.add(buttonRow, "cell 0 1");
		
		// Packs the dialog to the preferred sizes, with the form preferring a width of 300 pixels.
		dialog.pack();
	
	}


}
