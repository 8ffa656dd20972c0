/*
 * Hosts the grid of sample slot buttons and rebuilds it when the bank or its size changes.
 * changeLayoutInThread hides the panel, shows a loading pane and builds the grid in a SwingWorker.
 * It stores the buttons in slotButtons, where the list index equals the slot number, then runs the
 * caller's post tasks and shows the panel again. Selection is kept in the static selection model
 * of SlotButtonConfigModeLayerUI, which the MultiSelectionMaker attached here also writes. The
 * selection getters turn that model into slot numbers, buttons and bank slots. Player events
 * deselect a slot's button, and 64 per-slot keyboard actions are registered once at setup.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.profiling.ProfilerX;
import com.solvato.sampledecks.main.keymapping.EditSampleAction;
import com.solvato.sampledecks.main.keymapping.SamplePlayAction;
import com.solvato.sampledecks.main.keymapping.SamplePlayStopAction;
import com.solvato.sampledecks.main.keymapping.SampleStopAction;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXLabel;

/**
 * 
 * manages the SlotButtons. 
 * 
 *
 */
public class MainPanel extends MainPanel_IF {

	private SampleDecksMainPanel sampleDecksMainPanel;


	private Timer changeSlotPaneTimer;

	
	/**
	 * Null until the first layout build finishes and replaced on each rebuild; position i holds
	 * the button for slot number i, which getSamplePlayerSlotButton and getSelectedSlotButtons
	 * rely on.
	 */
	private ArrayList<SamplePlayerSlotButton> slotButtons;
	private Logger logger = Logger.getLogger(getClass().getName());

	public MainPanel(SampleDecksMainPanel sampleDecksMainPanel) {
		this.sampleDecksMainPanel = sampleDecksMainPanel;
		// setupUI runs before the selection maker is created, so this panel is already registered
		// as a player listener and its action map is filled before any mouse handling is attached.
		setupUI();
		createMultiSelectionMaker();
	}
	
	@Override
	protected void setupUI() {
		setOpaque(false);
		setLoadingMessage("Loading SampleBank...");
		setLoadingForeground(Color.white);		
		// Registers this panel so samplePlayerStateChanged receives slot events from the shared
		// event manager.
		SamplePlayerEventManager.getInstance().addPlayerListener(this);
		createActionMap();
		showLoadingPane(false);
	}

	
	/**
	 * creates a special mouse and mouse motion listener with
	 * a glasspane. 
	 */
	private void createMultiSelectionMaker() {
		MultiSelectionMaker multiSelectMaker = new MultiSelectionMaker(this);
		addMouseListener(multiSelectMaker);
		addMouseMotionListener(multiSelectMaker);		
	}
	

	/**
	 * creates a SamplePlayerSlotButton
	 * 
	 * @param sampleBankSlot
	 * @return SamplePlayerSlotButton
	 */
	private SamplePlayerSlotButton createSlotButton(SampleBankSlot sampleBankSlot) {
		return new SamplePlayerSlotButton(sampleBankSlot);
	}
	

	/**
	 * finds and returns a SamplePlayerSlotButton by 
	 * its position. Return NULL, if not found or index==-1
	 * 
	 * @param index int the position/index of the SamplePlayerSlotButton
	 * @return SamplePlayerSlotButton
	 */
	public SamplePlayerSlotButton getSamplePlayerSlotButton( int index ) {
		// Also returns null before any layout has been built, so callers such as the selection
		// getters may get null entries.
		if ( slotButtons != null && index >= 0 && index < slotButtons.size()) {
			return slotButtons.get(index); 
		} else {
			return null;
		}
	}
	
	/**
	 * creates InputActions and adds it to the ActionMap of this MainPanel.
	 * For each Slot a Action is created. 
	 */
	public void createActionMap() {
		ActionMap actionMap = getActionMap(); 
		// Actions are keyed by the action id with the slot index appended, so slot 5's play action
		// is the play id followed by "5"; only indices 0 to 63 get actions, whatever the grid
		// size.
		for (int i = 0; i < 64; i++) {
			actionMap.put(SampleDecksActions.ACTION_PLAY__STOP_SAMPLE.id+i, new SamplePlayStopAction(i));
			actionMap.put(SampleDecksActions.ACTION_PLAY_SAMPLE.id+i, new SamplePlayAction(i));
			actionMap.put(SampleDecksActions.ACTION_STOP_SAMPLE.id+i, new SampleStopAction(i));
			actionMap.put(SampleDecksActions.ACTION_SELECT_SLOT.id+i, new EditSampleAction(i));
		}
	}
	

	/**
	 * Changes/recreates the PlayButton Layout in a SwingWorker.<br>
	 * Creates the Slots with its Buttons. 
	 * 
	 */
	@Override
	public void changeLayoutInThread( final SampleBank sampleBank, final int samplesCols, final int samplesRows, final int totalsamples, final Runnable ...postTasks ) {
		// Read once before the worker starts, so a padding change during the rebuild is not picked
		// up.
		final int slotPadding = SystemPreferences.getInstance().gui_getSlotPadding();
		
		
		
		SwingWorker<?,?> changeLayoutWorker = new SwingWorker<Object, Object>() {

			/**
			 * fetches and creates all SlotButtons, with the MigLayout. 
			 * Adds this Button to the main panel.
			 */
			private void createLayout() {
				ProfilerX profiler = new ProfilerX(true);
				profiler.start("creating sampler slots");				
				
				try {
					
					// Clearing is done on the event thread and waited for, so the old buttons are
					// gone before new ones are added; an interruption or failure is only logged
					// and the build goes on.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							removeAll();
							revalidate();
							repaint();
						}});
				
				} catch (InterruptedException e) {
					logger.log(Level.WARNING, "", e);
				} catch (InvocationTargetException e) {
					logger.log(Level.WARNING, "", e);
				} 
				
				// With a padding of 4 this gives "4[]4", a gap of 4 on both sides of the column
				// and row specs.
				String wCell = String.format("%s[]%s", slotPadding, slotPadding);
				String hCell = String.format("%s[]%s", slotPadding, slotPadding);
				MigLayout migLayout = new MigLayout("ins 0, fill", wCell, hCell);
				setLayout(migLayout);
				
				// Slots are numbered row by row: with 4 columns, row 1, column 2 gets slot 1*4+2 =
				// 6.
				int slotNr = 0;

				slotButtons = new ArrayList<SamplePlayerSlotButton>(samplesRows * samplesCols);
				for (int y = 0; y < samplesRows; y++) {
					for (int x = 0; x < samplesCols; x++) {						
						SamplePlayerSlotButton samplePlayerSlotButton = null;
						// Both branches create the same kind of slot, so a slot with no sample
						// still gets a button and slot numbers stay contiguous.
						if (sampleBank.samples.get(slotNr) != null ) {
							
							samplePlayerSlotButton = createSlotButton(new SampleBankSlot(sampleBank, slotNr));
						} else {
							// no sample in this slot, create an empty one
							samplePlayerSlotButton = createSlotButton(new SampleBankSlot(sampleBank, slotNr));
						}
						// "grow" fills the cell, "sg" puts all buttons in one size group so they
						// get equal sizes, and the zero minimums let buttons shrink when the panel
						// is small.
						String gridPosition = "grow, sg , wmin 0 , hmin 0";
						// The first cell of every row after the first starts a new MigLayout row,
						// which turns the flat sequence into samplesRows by samplesCols.
						if (x == 0 && y > 0) {
							gridPosition+=",newline";
						}
						add(samplePlayerSlotButton.getLayer(), gridPosition);
						slotButtons.add(samplePlayerSlotButton);
						slotNr++;
					}
				}
				profiler.stop("finished creating sampler slots");				
			}			
			
			@Override
			protected Object doInBackground() throws Exception {
				try {
					createLayout();
					// Maps the preference enum to ButtonLayoutEnum by name, so both enums must
					// share constant names or valueOf throws; that throw is caught and logged
					// below.
					ButtonLayoutEnum buttonLayout = ButtonLayoutEnum.valueOf(SystemPreferences.getInstance().getSampleButtonLayout().name());
					for (SamplePlayerSlotButton b : slotButtons) b.changeLayout(buttonLayout);
					SampleDecksMainPanel.getInstance().getHeaderPanel().changeButtonLayoutIcon(buttonLayout);
					
				} catch (Throwable e) {
					// Any failure is logged and swallowed, so done() still runs and the panel
					// becomes visible again even with a partial grid.
					logger.log(Level.WARNING, "", e);
				}
				return true;
			}
			
			@Override
			protected void done() {
				revalidate();
				if (postTasks != null) {
					for (Runnable task : postTasks) {
						task.run();
					}
				}
				showLoadingPane(false);
				setVisible(true);
			}
			
		};
		// The panel stays hidden and the loading pane shown until done() reverses both.
		setVisible(false);
		showLoadingPane(true);
		changeLayoutWorker.execute();
	}	
	
	/**
	 * removes all Slots/Buttons and creates a 
	 * JXLabel to the Middle of this MainPanel where the user
	 * can click the Label and a CreateNewSampleBank dialog pops up.
	 */
	public void showNoSampleBankAvailable() {
		removeAll();
		revalidate();
		repaint();
		showLoadingPane(false);
		MigLayout mig = new MigLayout("ins 0, fill", "[]", "[]");
		JXLabel jLabel = new JXLabel("Please select one or more slot(s)");
		SwingFactory_HC.getInstance().updateJLabelNew(jLabel, "samplebank/jlabel[@id='no_samplebank_available_create_new']");
		jLabel.setFont(jLabel.getFont().deriveFont(Font.PLAIN, 20f));
		jLabel.setForeground(new Color(0x444444));
		jLabel.setHorizontalAlignment(JXLabel.CENTER);
		jLabel.setLineWrap(true);
		jLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				SampleDecksMainPanel.getInstance().showCreateNewSampleBankDialog();
			}
		});
		
		// The MigLayout is set before adding the label, so the "center" constraint is read by that
		// layout.
		setLayout(mig);
		add(jLabel, "center");
	}


	public ArrayList<SamplePlayerSlotButton> getSlotButtons() {
		return slotButtons;
	}
	

	public void readState() {
	}
	

	/**
	 * Changes/set the distance between the SlotButtons <br> 
	 * @param slotSpacing
	 */
	public void changeSlotSpace(int slotSpacing) {
		// Assumes the current layout is a MigLayout, as set by changeLayoutInThread or
		// showNoSampleBankAvailable; any other layout makes this cast throw.
		MigLayout mainPanelLayout = (MigLayout) getLayout();
		String wCell = String.format("%s[]%s", slotSpacing, slotSpacing);
		String hCell = String.format("%s[]%s", slotSpacing, slotSpacing);
		mainPanelLayout.setColumnConstraints(wCell);
		mainPanelLayout.setRowConstraints(hCell);
		
		revalidate();
	}

	@Override
	public void samplePlayerStateChanged(SamplePlayerEvent playerEvent) {
		SampleBankSlot sampleBankSlot = playerEvent.getSampleBankSlot();
		// Only events of type 2 are handled: the button for the event's slot is deselected, and a
		// slot with no button is skipped.
		if (playerEvent.getEventType() == 2) {
			SamplePlayerSlotButton samplePlayerSlotButton = getSamplePlayerSlotButton(sampleBankSlot.getSlotNr());
			if (samplePlayerSlotButton != null) {
				samplePlayerSlotButton.setSelected(false);
			}
		}
	}
	

	public void saveState() {
	}
	

	/**
	 * returns the selected SampleBankSlotNr's.
	 * 
	 * @return int[]
	 */
	public int[] getSelectedIndices() {
		// Reads the static model shared with MultiSelectionMaker, so this reflects the last
		// rubber-band or other selection.
		ListSelectionModel selectionModel = SlotButtonConfigModeLayerUI.selectionModel;
		
		int min = selectionModel.getMinSelectionIndex();
		int max = selectionModel.getMaxSelectionIndex();
		
		if (min >= 0 && max >= 0) {
			// The array is sized for every index between min and max and trimmed afterwards: with
			// min 2, max 5 and only 2 and 5 selected, four slots are allocated, counter ends at 2
			// and [2, 5] is returned.
			int[] ranges = new int[1 + ( (max - min) )];
			
			int counter = 0; 			
			for (int i = min; i <= max; i++) {
				if (selectionModel.isSelectedIndex(i)) {
					ranges[counter++] = i;
				}
			}
			int[] correctedRanges = new int[counter];
			System.arraycopy(ranges, 0, correctedRanges, 0, counter);
			return correctedRanges;
		}
		// An empty selection makes the model report negative bounds, which yields an empty array
		// instead of a null.
		return new int[0];
	}

	/**
	 * @return the selectedSlotButtons
	 */
	public ArrayList<SamplePlayerSlotButton> getSelectedSlotButtons() {
		 int[] ranges = getSelectedIndices();
		 ArrayList<SamplePlayerSlotButton> selectedSlotButtons = new ArrayList<SamplePlayerSlotButton>(ranges.length);
			for (int i : ranges) {
				// May add null for an index with no button; getSelectedSampleBankSlots filters
				// those out.
				selectedSlotButtons.add(getSamplePlayerSlotButton(i));
			}
		return selectedSlotButtons;
	}
	
	/**
	 * @return ArrayList<SampleBankSlot>
	 * 
	 */
	public ArrayList<SampleBankSlot> getSelectedSampleBankSlots() {
		ArrayList<SamplePlayerSlotButton> selectedSlotButtons = getSelectedSlotButtons();
		ArrayList<SampleBankSlot> selectedSampleBankSlots = new ArrayList<SampleBankSlot>(selectedSlotButtons.size());
		for (SamplePlayerSlotButton samplePlayerSlotButton : selectedSlotButtons) {
			if (samplePlayerSlotButton != null && samplePlayerSlotButton.getSampleBankSlot() != null) { 
				selectedSampleBankSlots.add(samplePlayerSlotButton.getSampleBankSlot());
			}
		}
		return selectedSampleBankSlots;
	}

	
	
	public void clearSelection() {
		// Clears the same static model MultiSelectionMaker fills, so it also drops a rubber-band
		// selection.
		SlotButtonConfigModeLayerUI.selectionModel.clearSelection();
	}
}
