/*
 * Panel for editing the name and grid size of the current sample bank. refresh copies the bank
 * held by SampleBankManager into the name field and two spinners, and onEvent calls it for events
 * of type 8. While refresh runs, the updating flag makes stateChanged ignore the spinner changes
 * it causes. When liveChanges is true, name edits go to the bank and to its switcher button. Size
 * edits add or remove slots and rebuild the slot panel layout.
 */
package com.solvato.sampledecks.slotconfig;

import com.evsatix.gui.Translator;
import com.solvato.gui.components.WidgetChooserButton;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.sampledecks.components.SampleSpinner;
import com.solvato.sampledecks.components.SmallLabel;
import com.solvato.sampledecks.main.BasePanel;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.EventDispatcher;
import com.solvato.sampledecks.main.SolvaToEvent;
import com.solvato.sampledecks.main.PlayerListener;
import com.solvato.sampledecks.main.switcher.SampleBankSwitcher;
import com.solvato.sampledecks.main.switcher.SampleBankSwitcherButton;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The SampleBankPanel displays name and size configuration for the current SampleBank.
 */
public final class SampleBankPanel
		extends BasePanel
		implements PlayerListener, ChangeListener {

	// objects that need translation
	private Translator translator;
	public ResettableTextField sampleBankNameField;
	private JXPanel nameBorderPanel;
	private JXPanel sizePanel;
	public SampleSpinner rowsSpinner;
	public SampleSpinner colsSpinner;

	// attributes
	SampleBank sampleBank;
	/**
	 * When false, edits only change the widgets and the bank is left untouched.
	 */
	boolean liveChanges; // are changes immediately applied to sampleBank
	/**
	 * Set only inside refresh, so spinner values written by code are not treated as user edits.
	 */
	private boolean updating = false;
	
	public SampleBankPanel(boolean liveChanges) {
		super();
		
		this.liveChanges = liveChanges;
		this.translator = Translator.getInstance();
		
		nameBorderPanel = new JXPanel(new MigLayout("ins 0 ", "[fill,grow][grow 0]", "[]") );
		nameBorderPanel.setOpaque(false);
		// Titled borders use light gray, except on Mac OS X, where they use the theme's accent
		// blue.
		if (HC_OS.isMacOSX() == false) {
			nameBorderPanel.setBorder(UMBorderFactory.createTitledBorder(this.translator.lookupText("dialog[@id='slot_configuration']/generalsamplebank/jlabel[@id='samplebank_name']/text", true), nameBorderPanel, Color.lightGray));
		}
		else {
			nameBorderPanel.setBorder(UMBorderFactory.createTitledBorder(this.translator.lookupText("dialog[@id='slot_configuration']/generalsamplebank/jlabel[@id='samplebank_name']/text", true), nameBorderPanel, AppTheme.accentBlue));
		}
		
		this.sampleBankNameField = new ResettableTextField();
		this.sampleBankNameField.setShowResetButton(true);
		this.sampleBankNameField.setPrompt("no Samplebank");

		nameBorderPanel.add(this.sampleBankNameField);
		
		//////////////////////////////////////////
		// sample bank size
		//////////////////////////////////////////
		
		sizePanel = new JXPanel();
		sizePanel.setForeground(Color.lightGray);
		sizePanel.setOpaque(false);
		if (HC_OS.isMacOSX() == false) {
			sizePanel.setBorder(UMBorderFactory.createTitledBorder(this.translator.lookupText("dialog[@id='slot_configuration']/generalsamplebank/banksize/jlabel[@id='size']/text", true), sizePanel, Color.lightGray));
		}
		else {
			sizePanel.setBorder(UMBorderFactory.createTitledBorder(this.translator.lookupText("dialog[@id='slot_configuration']/generalsamplebank/banksize/jlabel[@id='size']/text", true), sizePanel, AppTheme.accentBlue));
		}
		
		SmallLabel l_size1 = new SmallLabel(this.translator.lookupText("samplebank/jlabel[@id='layout']/l_cols", true));
		SmallLabel l_size2 = new SmallLabel(this.translator.lookupText("samplebank/jlabel[@id='layout']/l_rows", true));
		// Each spinner allows 1 to 16, but stateChanged also caps their product at 64: 16x4 is
		// allowed, 16x5 is not.
		this.rowsSpinner = new SampleSpinner(new SpinnerNumberModel(4, 1, 16, 1));
		this.rowsSpinner.addChangeListener(this);
		SmallLabel l_size3 = new SmallLabel("x");
		this.colsSpinner = new SampleSpinner(new SpinnerNumberModel(4, 1, 16, 1));
		this.colsSpinner.addChangeListener(this);
		
		this.sizePanel.setLayout(new MigLayout("ins 0 ", "push[][][]push", "[]"));
		// The second label skips the middle column. Both labels then sit above the two spinners,
		// and the "x" goes in the gap between the spinners on the next row.
		this.sizePanel.add(l_size1, "");
		this.sizePanel.add(l_size2, "skip 1");
		this.sizePanel.add(this.rowsSpinner, "newline, w 0:pref:pref ");
		this.sizePanel.add(l_size3, "");
		this.sizePanel.add(this.colsSpinner, "w 0:pref:pref");
		
		//////////////////////////////////////////
		// assemble
		//////////////////////////////////////////

		this.setLayout(new MigLayout("flowy , hidemode 2","[fill,grow]","[]"));
		this.setOpaque(false);
		this.add(nameBorderPanel, "wmin 10");
		this.add(sizePanel, "wmin 10 ,");
		
		//////////////////////////////////////////
		// set action listeners
		//////////////////////////////////////////
		
		// event listener
		EventDispatcher.getInstance().addListener(this);
		
		// Works on the bank stored by the last refresh, not on the manager's current bank.
		this.sampleBankNameField.addTextFieldChangeListener(new TextChangeListener() {

			@Override
			public void textChanged() {
				// we need a sample bank
				if (sampleBank == null) return;
				
				if (liveChanges == true) {
					String newName = SampleBankPanel.this.sampleBankNameField.getText();
					
					SampleBankPanel.this.sampleBank.name = newName;
					
					// Echoes the new name in the main frame's bottom bar.
					MainFrame.getInstance().bottomBar.setMessage(newName);
					
					// update the label of the matching bank switcher button
					SampleBankSwitcher switcher = MainFrame.getInstance().bankList;
					SampleBank bank = SampleBankPanel.this.sampleBank;
					if (bank != null && switcher.switchers != null) {
						Iterator<?> iterator = switcher.switchers.iterator();
						while (iterator.hasNext()) {
							WidgetChooserButton button = (SampleBankSwitcherButton) iterator.next();
							SampleBank buttonBank;
							// Only buttons whose widget equals this bank are relabelled, using the
							// bank's display name.
							if ((buttonBank = ((SampleBank)button.widget)) != null && buttonBank.equals(bank)) {
								button.setText(bank.getDisplayName());
							}
						}
					}
				}
			}
			
		});
	}

	/******************************************
	 * Action handlers
	 *****************************************/
	
	@Override
	public final void stateChanged(ChangeEvent e) {
		// we dont want to run when we are updating
		if (this.updating == true) return;

		// check size
		NumericSpinner sp = (NumericSpinner) e.getSource();
		// Over 64 slots, the spinner that fired is stepped back by one. For example, with 16 x 4
		// shown, raising the other spinner to 5 gives 80 and it is set back to 4.
		if ((this.colsSpinner.getIntValue().intValue() * this.rowsSpinner.getIntValue().intValue()) > 64) {
			sp.setValue((sp.getIntValue().intValue() - 1));
			return;
		}
		
		SampleBankManager controller = SampleBankManager.getInstance();
		SampleBank bank;
		// Nothing is applied when the manager has no current bank.
		if ((bank = controller.sampleBank) == null) return;
		
		int numSamplesNew = SampleBankPanel.this.colsSpinner.getIntValue().intValue()
				* SampleBankPanel.this.rowsSpinner.getIntValue().intValue();
		int numSamplesOld = bank.rows * bank.columns;
		// check wether something changed
		if (bank.rows == SampleBankPanel.this.colsSpinner.getIntValue().intValue()) {
			if (bank.columns == SampleBankPanel.this.rowsSpinner.getIntValue().intValue()) {
				return;
			}
		}

		if (SampleBankPanel.this.liveChanges) {
			// check wether current sampleBank should be changed
			int spi = SampleBankPanel.this.colsSpinner.getIntValue();
			bank.rows = spi;

			bank.columns = SampleBankPanel.this.rowsSpinner.getIntValue(); // change layout

			// check wether we need to add/remove buttons
			for (int i = numSamplesOld; i < numSamplesNew; i++) {
				bank.addSlot(i);
			}

			// Shrinking removes slots from the end. For example, going from 20 to 16 slots removes
			// indexes 19 down to 16.
			for (int i = numSamplesOld; i > numSamplesNew; i--) {
				bank.samples.remove(i - 1);
			}

			// The slot grid is rebuilt from the bank's updated columns and rows.
			MainFrame.getInstance().slotPanel.createLayout(bank, bank.columns, bank.rows);
		}
	}
	
	/**
	 * On refresh update our values
	 */
	@Override
	public final void refresh() {
		// set flag to indicate that we want to ignore interaction with GUI components
		// i.e. value changes by us
		this.updating = true;
		
		SampleBankManager controller = SampleBankManager.getInstance();
		// Stored for the name listener, which has no other way to reach the bank.
		this.sampleBank = controller.sampleBank;
		
		if (this.sampleBank == null) {
			// With no bank, only the name is cleared and the spinners keep their old values. The
			// flag is reset before the early return so later edits are not ignored.
			this.sampleBankNameField.setText(null);
			this.updating = false;
			return;
		} else {
			// set values
			this.sampleBankNameField.setText(this.sampleBank.getDisplayName());
			// rowsSpinner shows bank.columns and colsSpinner shows bank.rows, matching the pairing
			// in stateChanged.
			this.rowsSpinner.setValue(this.sampleBank.columns);
			this.colsSpinner.setValue(this.sampleBank.rows);
		}
		
		// reset updating flag
		this.updating = false;
	}

	/**
	 * Refreshes the panel on events of type 8
	 */
	@Override
	public final void onEvent(SolvaToEvent samplePlayerEvent) {
		if (samplePlayerEvent.type == 8) {
			this.refresh();
		}
	}
	
}
