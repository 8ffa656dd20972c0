/*
 * Holds the grid of sample buttons for a bank and keeps it in step with player events.
 * createLayout rebuilds the grid on a SwingWorker, synchronized on the panel. It replaces
 * slotButtons and applies the saved button layout, then on the event thread runs the caller's
 * tasks and shows the panel again. onEvent finds buttons by slot index through getSlotButton to
 * update selection, edit-mode layers, names and covers. The selection queries read the static
 * selection model on SlotButtonConfigModeLayerUI. showEmptyState replaces the grid with a
 * clickable message.
 */
package com.solvato.sampledecks.main;

import com.evsatix.timing.Stopwatch;
import com.evsatix.gui.Translator;
import com.solvato.sampledecks.main.actions.SlotDeselectAction;
import com.solvato.sampledecks.main.actions.SlotPlayAction;
import com.solvato.sampledecks.main.actions.SlotPressAction;
import com.solvato.sampledecks.main.actions.SlotReleaseAction;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXLabel;

/**
 * The sample button-panel containing all the instances of slot button.
 */
public final class SlotButtonRegistry extends SampleGridUpdater {

    /**
     * The main panel where this panel lies in.
     */
    private MainFrame mainPanel;

    /**
     * Buttons for the last grid built, in row-major slot order. The field stays null until the
     * first createLayout worker reaches its loop, and each rebuild replaces the whole list, so
     * references taken earlier go stale.
     */
    public ArrayList<SampleButton> slotButtons;

    /**
     * Logger
     */
	Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Worker for the most recent createLayout call. The next call cancels it with interruption so
	 * its loop can stop early.
	 */
	@SuppressWarnings("rawtypes")
	SwingWorker layoutTask;

	/**
     * Creates the slot button panel.
     *
     * @param sampleDecksMainPanel the main window containing all the panel.
     */
    public SlotButtonRegistry(final MainFrame sampleDecksMainPanel) {
        super();

        this.mainPanel = sampleDecksMainPanel;

        // setupUI runs inside the constructor, so the panel is registered for events before the
        // mouse handler is attached.
        setupUI();

		SlotSelectionHandler slotSelectionHandler = new SlotSelectionHandler(SlotButtonRegistry.this);

		addMouseListener(slotSelectionHandler);
		addMouseMotionListener(slotSelectionHandler);
	}



	/*-------------------------------------------------------------------------*/



    /**
     * Setup panel layout and loading pane.
     */
    @Override
    public final void setupUI() {
        setOpaque(false);

    	setLoadingMessage(Translator.getInstance().lookupText("samplebank/message[@id='loading_samplebank']", true));
        setLoadingForeground(Color.white);




		// This registration is what routes player events to onEvent.
		EventDispatcher.getInstance().addListener(this);



		ActionMap actionMap = this.getActionMap();

		// Binds four actions for each slot index from 0 to 63, each keyed by a control action's id
		// combined with the index. Indices above 63 get no bindings.
		for (int i=0; i<64; i++) {
			actionMap.put(ControlAction.ACTION_PLAY__STOP_SAMPLE.actionId+i, new SlotReleaseAction(i));
			actionMap.put(ControlAction.ACTION_PLAY_SAMPLE.actionId+i, new SlotPressAction(i));
			actionMap.put(ControlAction.ACTION_STOP_SAMPLE.actionId+i, new SlotDeselectAction(i));
			actionMap.put(ControlAction.ACTION_SELECT_SLOT.actionId+i, new SlotPlayAction(i));

		}

        showLoadingPane(false);
    }




    /**
     * Creates the slot's button. A simplified way of creating slot buttons.
     *
     * @param slot the slot.
     * @return a button instance of the slot.
     */
    static SampleButton createSlotButton(SampleSlot slot) {
    	SampleButton slotButton = new SampleButton(slot);
        return slotButton;
    }


	/**
	 * Returns nullable
	 */
	public SampleButton getSlotButton(int slotIndex) {
		// Returns null when no grid has been built yet or the index lies past the built buttons,
		// for example index 20 on a 4 by 4 grid of 16 buttons.
		if ((slotButtons == null || slotIndex >= slotButtons.size())) {
			return null;
		}
		return slotButtons.get(slotIndex);
	}



	/**
	 * Rebuilds the grid of slot buttons for the sample bank in the background
	 * and runs the given tasks when done.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void createLayout(final SampleBank sampleBank, final int numColumns, final int numRows, final Runnable...tasks) {
		// slot components for sample slots

		final int padding = SystemPreferences.getInstance().gui_getSlotPadding();

		// Cancelling with interruption makes the old worker's loop see isInterrupted and stop. A
		// worker already inside the synchronized block holds the lock until it leaves, so the new
		// worker waits for it.
		if (layoutTask != null)
			layoutTask.cancel(true);




		// create grid of buttons


		final SwingWorker task = new SwingWorker() {

			@SuppressWarnings("unchecked")
			@Override
			protected Object doInBackground() throws Exception {


				try {
					// synchronized so that layout updates don't run simultaneously
					synchronized (SlotButtonRegistry.this) {
		    			Stopwatch p = new Stopwatch(true);
		    			p.start("Start: createLayout");
		    			System.out.println("lastLayoutSW.isDone() = " + layoutTask.isDone());
						// The previous buttons are cleared before the new layout and the new list
						// replace them.
						removeAll();
		    			revalidate();

            			// recreate panel
						MigLayout panelLayout = new MigLayout("ins 0, fill",
								String.format("%s[]%s",padding, padding),
								String.format("%s[]%s",padding, padding));
						// The padding becomes the gaps around the column and row specs; padding 4
						// gives "4[]4".
						SlotButtonRegistry.this.setLayout(panelLayout);



		            	// slotIndex advances once per cell, so it equals rowIndex * numColumns +
		            	// columnIndex. With 4 columns, row 1 column 2 reads slot 6.
		            	int slotIndex = 0;

		        		slotButtons = new ArrayList<SampleButton>(numRows*numColumns);

						// create grid
		            	OUTER:
		            	for (int rowIndex = 0; rowIndex < numRows && !Thread.currentThread().isInterrupted(); rowIndex++) {
		            		for (int columnIndex = 0; columnIndex < numColumns; columnIndex++) {
		            			if (Thread.currentThread().isInterrupted())
		            				break OUTER;

								// The bank's samples list must hold at least numRows * numColumns
								// entries. A null entry gets a fresh slot bound to this bank and
								// index, so every cell has a button.
								SampleSlot slot = sampleBank.samples.get(slotIndex);
		            			SampleButton slotButton;
		            			if (slot != null) {
		            				slotButton = createSlotButton(slot);
		            			} else {
		            				slotButton = createSlotButton(new SampleSlot(sampleBank, slotIndex));
		            			}




		            			// sg puts all buttons in one size group so they stay equal, and
		            			// wmin 0 and hmin 0 let them shrink below their preferred size.
		            			// newline is added at column 0 of every row after the first to
		            			// start the next grid row.
		            			String contraints = "grow, sg , wmin 0 , hmin 0";
		    					if (columnIndex == 0 && rowIndex>0) {
			            			contraints += ",newline";
		            			}
				            	add(slotButton.layer, contraints);

				            	slotButtons.add(slotButton);

								slotIndex++;
							}
						}
		            	p.report("End:   createLayout");
		            	// Once the grid exists, the saved style is applied to the bank's buttons
		            	// and to the bank panel, as the layout popup does on selection.
		            	LayoutStyle layout = SystemPreferences.getInstance().getSampleButtonLayout();
		            	SampleBankManager.getInstance().applyButtonLayout(layout, sampleBank);

		            	MainFrame.getInstance().sampleBankPanel.applyButtonLayout(layout);
					}
				} catch (ConcurrentModificationException e) {
					logger.log(Level.WARNING, "", e);
				} catch (Throwable t){
					logger.log(Level.WARNING, "", t);
				}


				return true;
			}


			@Override
			protected void done() {
				// done runs on the event dispatch thread. It revalidates the new grid, runs the
				// tasks in the order given, then swaps the loading pane back for the panel.
				revalidate();

				if (tasks != null) {
					for (Runnable r : tasks) {
						r.run();
					}
				}

				showLoadingPane(false);
				setVisible(true);

			}
		};
		// The panel stays hidden behind the loading pane until done makes it visible again.
		SlotButtonRegistry.this.setVisible(false);
		showLoadingPane(true);
		// set before the worker starts, which reads it
		layoutTask = task;
		task.execute();
	}





	@Override
	public void onEvent(SolvaToEvent samplePlayerEvent) {
		SampleSlot sampleSlot = samplePlayerEvent.slot;
		// Event types 2 (deselected), 3 (loaded), 4 (unloaded) and 5 (mode) are handled; others are ignored.
		switch (samplePlayerEvent.type) {
			case 2: // slot deselected
				// getSlotButton gives null for slots outside the current grid, so events for those
				// slots change nothing.
				SampleButton sButton = getSlotButton(sampleSlot.index);
				if (sButton != null) {
					sButton.setSelected(false);
				}
				break;
			case 5: // mode changed: in Edit mode the edit layers lock and show the selection
				for (int i = 0; slotButtons != null && i < slotButtons.size(); i++) {
					// Any payload other than Mode.MODE_EDIT disables the layer on every button.
					slotButtons.get(i).configModeLayerUi.setEnabled(samplePlayerEvent.payload == Mode.MODE_EDIT);
				}
				break;
			case 3: // slot loaded or unloaded: name and cover come from the slot's file
			case 4:
				SampleButton lButton = getSlotButton(sampleSlot.index);
				if (lButton != null) {
					// The name and cover are reread from the slot, so the same code serves both
					// load and unload.
					lButton.setSampleName(sampleSlot.getDisplayName());
					lButton.setImage(sampleSlot.getCoverPath());
				}
				break;
		}
	}


	public ArrayList<SampleButton> getSelectedSlotButtons() {
		int[] indices;
		// The model is a static field, so every registry reads the same selection of grid slot
		// indices.
		ListSelectionModel selectionModel = SlotButtonConfigModeLayerUI.selectionModel;
		int first = selectionModel.getMinSelectionIndex();
		int last = selectionModel.getMaxSelectionIndex();
		if ((first < 0) || (last < 0)) {
			indices = new int[0];
		} else {
			int i, iMin, iMax;
			int count;

			// Only the range from the lowest to the highest selected index is scanned. A selection
			// of {2, 3, 7} gives a temp array of 6, a count of 3 and indices [2, 3, 7]. An empty
			// model reports -1 and yields no indices.
			int[] temp = new int[(last - first) + 1];
			iMin = first;
			iMax = last;
			for(i = iMin, count = 0; i <= iMax; i++) {
				if (selectionModel.isSelectedIndex(i)) {
					temp[count++] = i;
				}
			}
			indices = new int[count];  // Set the return value.
			System.arraycopy(temp, 0, indices, 0, count);
		}


		ArrayList<SampleButton> slotButtons = new ArrayList<SampleButton>(indices.length);

		for (int i : indices) {
			// Indices past the built grid add null entries, which getSelectedSampleBankSlots
			// drops.
			SampleButton s = getSlotButton(i);
			slotButtons.add(s);
		}

		return slotButtons;
	}


	public ArrayList<SampleSlot> getSelectedSampleBankSlots() {
		ArrayList<SampleButton> slotButtons = getSelectedSlotButtons();

		ArrayList<SampleSlot> sampleSlots = new ArrayList<SampleSlot>(slotButtons.size());

		for (SampleButton b : slotButtons) {
			// Null buttons and buttons without a slot are skipped.
			if (b != null &&  b.slot != null) {
				sampleSlots.add(b.slot);
			}
		}
		return sampleSlots;
	}


	public static void clearSelection() {
		ListSelectionModel selectionModel = SlotButtonConfigModeLayerUI.selectionModel;
		// Because the model is static, this clears the selection that every registry shares.
		selectionModel.clearSelection();
	}




	public void showEmptyState() {
		// The grid is removed and a centred, wrapping message is shown in its place.
		removeAll();
		revalidate();
		repaint();
		showLoadingPane(false);


		// create message layer
		MigLayout layout = new MigLayout("ins 0, fill", "[]","[]");
		JXLabel l = new JXLabel("Please select one or more slot(s)");
		Translator.getInstance().translateLabel(l, "samplebank/jlabel[@id='no_samplebank_available_create_new']");

		l.setFont(l.getFont().deriveFont(Font.PLAIN, 20));
		l.setForeground(new Color(0x444444));
		l.setHorizontalAlignment(SwingConstants.CENTER);
        l.setLineWrap(true);

		l.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// go to settings
				MainFrame.getInstance().showSettings();
				// Clicking the message opens the settings and passes null to activateSampleBank.
				SampleBankManager.getInstance().activateSampleBank(null);
			}});

		setLayout(layout);
	    add(l, "center");
	}
}
