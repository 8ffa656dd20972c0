/*
 * Builds a sidebar of six collapsible sections (sample bank, general, playback, colors, shortcut
 * and MIDI) stacked in a scrolling container under a header that holds a revert button and a
 * select-by-trigger checkbox. Each section listens for its own "collapsed" property so that its
 * config panel is enabled and refreshed only while expanded. Slot selection changes from
 * SlotButtonConfigModeLayerUI's selection model switch the five slot sections against a
 * no-selection label. Showing the panel, or an event of type 8, backs up the sample bank state.
 * Hiding it saves the current bank, and revert restores the backup and then refreshes whichever
 * sections are open.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.main.progress.BoxTaskPane;
import com.solvato.main.progress.BoxTaskPaneContainer;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.UMJScrollPane;
import com.solvato.sampledecks.components.SideBarTaskPane;
import com.solvato.sampledecks.components.SmallRoundButton;
import com.solvato.sampledecks.components.StateAwareCheckBox;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.EventDispatcher;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.PlayerListener;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SlotButtonConfigModeLayerUI;
import com.solvato.sampledecks.main.SolvaToEvent;
import com.solvato.sampledecks.prefs.SystemPreferences;

import com.evsatix.gui.Translator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

public final class SlotConfigPanel3 extends JXPanel implements PlayerListener, ItemListener, ListSelectionListener {
	private MainFrame sampleDecksMainPanel;
	public AntialiasedComboBox slotComboBox;
	BoxTaskPaneContainer contentPanel;
	public SideBarTaskPane generalSection;
	private SideBarTaskPane playbackSection;
	private SideBarTaskPane colorsSection;
	private SideBarTaskPane shortcutSection;
	private SideBarTaskPane midiSection;
	MidiPanel midiPanel;
	SlotConfigPanel2 playbackPanel;
	ShortcutPanel shortcutPanel;
	public SlotConfigPanel generalPanel;
	SlotAppearancePanel colorsPanel;
	SampleBankPanel sampleBankPanel;
	public SideBarTaskPane sampleBankSection;
	private Translator uiConfig;
	
	private JXLabel noSelectionLabel;
	StateAwareCheckBox selectByTriggerButton;
	private Logger logger = Logger.getLogger(getClass().getName());
	public SlotConfigPanel3(MainFrame sampleDecksMainPanel) {
		this.sampleDecksMainPanel = sampleDecksMainPanel;
		// Registering with the dispatcher is what routes events to onEvent.
		EventDispatcher.getInstance().addListener(this);
		uiConfig = Translator.getInstance();
		
		// Alias used by the anonymous listeners, where this would mean the listener itself.
		final SlotConfigPanel3 panel = this;
		setBackground(AppTheme.transparentColor);
		// A single painter instance is shared by this panel and the content panel, so both draw
		// the same background.
		FurleyBackgroundPainter furleyPainter = new FurleyBackgroundPainter();
		setBackgroundPainter(furleyPainter);
	
		// Clearing the border after every UI update keeps a look-and-feel change from leaving a
		// border on the container.
		contentPanel = new BoxTaskPaneContainer(){
			@Override
			public final void updateUI(){
				super.updateUI();
				setBorder(null);
			}
		};
		
		contentPanel.setBackgroundPainter(furleyPainter);
		// On each appearance change, both panels get one fresh painter: a blank one for dark
		// appearance and the furley one otherwise.
		AppTheme.addAppearanceListener(panel,new ChangeListener(){
			
			@Override
			public void stateChanged(ChangeEvent e) {
				if (AppTheme.isDarkAppearance(panel)){
					BlankBackgroundPainter painter = new BlankBackgroundPainter();
					panel.setBackgroundPainter(painter);
					contentPanel.setBackgroundPainter(painter);
				} else {
					FurleyBackgroundPainter painter = new FurleyBackgroundPainter();
					panel.setBackgroundPainter(painter);
					contentPanel.setBackgroundPainter(painter);
				}
			}
		});
		slotComboBox = new AntialiasedComboBox();

		slotComboBox.addItemListener(this);
		sampleBankPanel = new SampleBankPanel(true);
		sampleBankSection = new SideBarTaskPane(contentPanel);
		
		sampleBankSection.setTitle(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/generalsamplebank/message[@id='tab_samplebank_general']", true));
		sampleBankSection.addConfigPanel(sampleBankPanel);
		
		// A new value of Boolean.FALSE on "collapsed" means the section was expanded. Null values
		// and other property names are ignored, so the panel reacts only to real expand and
		// collapse changes.
		sampleBankSection.addPropertyChangeListener( new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue()==null)
					return;
				if (!evt.getPropertyName().equals("collapsed"))
					return;
				final boolean show = evt.getNewValue().equals(Boolean.FALSE);
				sampleBankPanel.sampleBankNameField.setEnabled(show); 
				sampleBankPanel.rowsSpinner.setEnabled(show);
				sampleBankPanel.colsSpinner.setEnabled(show);
				// Refreshing only on expand keeps a collapsed panel from reloading data nobody can
				// see.
				if (show) sampleBankPanel.refresh();
				
			}
		});
		sampleBankSection.setOpaque(false);
		// A zero minimum size lets MigLayout shrink the section freely instead of forcing the
		// scroll area to widen.
		sampleBankSection.setMinimumSize(new Dimension(0,0));
		
		
		generalPanel = new SlotConfigPanel();
		generalSection = new SideBarTaskPane(contentPanel);
		generalSection.setTitle(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/general/message[@id='tab_general']", true));
		generalSection.addConfigPanel(generalPanel);
		generalSection.addPropertyChangeListener( new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue()==null)
					return;
				if (!evt.getPropertyName().equals("collapsed"))
					return;
				final boolean show = evt.getNewValue().equals(Boolean.FALSE);
				
				// The general panel follows the same pattern: controls are enabled only while
				// expanded, and the panel is refreshed on expand.
				generalPanel.setControlsEnabled( show);
				if (show) generalPanel.refresh();
				
			}
		});
		generalSection.setOpaque(false);
		generalSection.setMinimumSize(new Dimension(0,0));
		
		playbackPanel = new SlotConfigPanel2();
		playbackSection = new SideBarTaskPane( contentPanel);
		playbackSection.setTitle(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/playback/message[@id='tab_play_mode']", true));
		playbackSection.addPropertyChangeListener( new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue()==null)
					return;
				if (!evt.getPropertyName().equals("collapsed"))
					return;
				final boolean b = evt.getNewValue().equals(Boolean.FALSE);
	
				playbackPanel.setControlsEnabled( b);
				if (b) playbackPanel.refresh();
			}
		});
		playbackSection.addConfigPanel(playbackPanel);
		playbackSection.setBackground(getBackground());
		playbackSection.setMinimumSize(new Dimension(0,0));
		
		colorsPanel = new SlotAppearancePanel();
		
		colorsSection = new SideBarTaskPane(contentPanel);
		colorsSection.setTitle(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/message[@id='tab_colors']", true));
		colorsSection.addPropertyChangeListener( new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue()==null)
					return;
				if (!evt.getPropertyName().equals("collapsed"))
					return;
				final boolean b = evt.getNewValue().equals(Boolean.FALSE);
				// The colors section has no enable toggle; it only refreshes when expanded.
				if (b) colorsPanel.refresh();
			}
		});
		colorsSection.addConfigPanel(colorsPanel);
		colorsSection.setBackground(getBackground());
		colorsSection.setMinimumSize(new Dimension(0,0));
		
		shortcutPanel = new ShortcutPanel();
		shortcutSection = new SideBarTaskPane(contentPanel);
		shortcutSection.setTitle(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/keyboard/message[@id='tab_shortcut']", true));
		shortcutSection.addPropertyChangeListener( new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue()==null)
					return;
				if (!evt.getPropertyName().equals("collapsed"))
					return;
				final boolean b = evt.getNewValue().equals(Boolean.FALSE);
				// onPanelShown receives both expand (true) and collapse (false), unlike the
				// refresh, which runs only on expand.
				shortcutPanel.onPanelShown(b);
				if (b) shortcutPanel.refresh();
			}
		});
		shortcutSection.addConfigPanel(shortcutPanel);
		shortcutSection.setBackground(getBackground());
		shortcutSection.setMinimumSize(new Dimension(0,0));
		
		midiPanel = new MidiPanel();
		midiSection = new SideBarTaskPane(contentPanel);
		midiSection.setTitle(Translator.getInstance().lookupText("dialog[@id='slot_configuration']/midi/message[@id='tab_midi']", true));
		
		midiSection.addPropertyChangeListener( new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue()==null)
					return;
				if (!evt.getPropertyName().equals("collapsed"))
					return;
				final boolean b = evt.getNewValue().equals(Boolean.FALSE);
				midiPanel.setPanelEnabled( b);
				// Collapsing the MIDI section also clears manualCheckBox, just as hiding the whole
				// panel does in setVisible.
				if (b) 
					midiPanel.refresh();
				else 
					midiPanel.manualCheckBox.setSelected(false);
			}
		});
		midiSection.addConfigPanel(midiPanel);
		midiSection.setBackground(getBackground());
		midiSection.setMinimumSize(new Dimension(0,0));
		
		// The layout stacks vertically (flowy) with seven rows: one per task pane in the order
		// they are added, and a last growing row for the no-selection label. hidemode 2 gives
		// hidden sections zero size and zero gaps, so they leave no empty space.
		contentPanel.setLayout(new MigLayout("hidemode 2, ins 0,gap 5, flowy,fill","[fill,grow]", "0![][][][][][][grow]"));
		contentPanel.setBorder(null);
		
		
		
		// The English text is only a starting value; translateLabel is then given a lookup key for
		// this label.
		noSelectionLabel= new JXLabel("Please select one or more slot(s)");
		uiConfig.translateLabel(noSelectionLabel, "sidebar/jlabel[@id='no_selection']");
		noSelectionLabel.setFont(noSelectionLabel.getFont().deriveFont(Font.PLAIN, 20f));
		noSelectionLabel.setForeground(AppTheme.midGray);
		noSelectionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		noSelectionLabel.setTextAlignment(JXLabel.TextAlignment.CENTER);
		noSelectionLabel.setLineWrap(true);

		// The override reapplies the white foreground after every look-and-feel update, which
		// would otherwise reset it.
		selectByTriggerButton = new StateAwareCheckBox("Select Slot by Trigger") {
			@Override
			public final void updateUI() {
				super.updateUI();
				setForeground(AppTheme.whiteColor);
			}
		};
		uiConfig.translateCheckBox(selectByTriggerButton, "dialog[@id='slot_configuration']/jbutton[@id='select_slot_by_trigger']");
		selectByTriggerButton.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Every toggle is written straight into the system preferences.
				SystemPreferences.getInstance().g_setSelectSlotByTrigger(selectByTriggerButton.isSelected());
			}
		});
		// The listener is already attached, so if this changes the state it writes the same value
		// back to the preferences.
		selectByTriggerButton.setSelected(SystemPreferences.getInstance().g_isSelectSlotByTrigger());
		SmallRoundButton revertButton = new SmallRoundButton();
		uiConfig.translateButton(revertButton, "dialog[@id='slot_configuration']/jbutton[@id='revert']");
		revertButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The restore must come before the refresh so that expanded panels show the
				// reverted values.
				SampleBankManager.getInstance().restoreSavedState();
				refreshOpenSections();
			}
		});
		
		// "[]push[]" pushes the revert button to the left edge and the checkbox to the right.
		SidebarHeaderPanel headerPanel = new SidebarHeaderPanel(new MigLayout("ins 7","[]push[]","[]"));
		headerPanel.add(revertButton, "");
		headerPanel.add(selectByTriggerButton,"wmin 10");
		
		// The order of addTaskPane calls sets both the row order in the layout and the order of
		// taskPanes used by findExpandedBox and refreshOpenSections.
		contentPanel.addTaskPane(sampleBankSection);
		contentPanel.addTaskPane(generalSection);
		contentPanel.addTaskPane(playbackSection);
		contentPanel.addTaskPane(colorsSection);
		contentPanel.addTaskPane(shortcutSection);
		contentPanel.addTaskPane(midiSection);
		contentPanel.add(noSelectionLabel,"grow,center, gap 10 10 10 10");
	
		UMJScrollPane scrollPane = new UMJScrollPane(contentPanel);
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		
		// The header is docked to the top and the scroll pane fills the remaining growing row.
		setLayout(new MigLayout(" ins 0","[fill,grow]","0![pref]0![fill,grow]"));
		add(headerPanel,"dock north,grow");
		add(scrollPane,"cell 0 1, grow ");
		// The panel starts with every section shown, whatever the current selection is.
		setSectionsVisible(true);
		// Subscribing last ensures valueChanged cannot run before all the sections exist.
		SlotButtonConfigModeLayerUI.selectionModel.addListSelectionListener(this);
		
		
	}


	/**
	 * The sample bank section is never hidden here; the label takes the place of the other five.
	 * Whenever the sample bank section is expanded, the general section is expanded too, whether b
	 * is true or false.
	 */
	public final void setSectionsVisible(boolean b){
		noSelectionLabel.setVisible(!b);
		generalSection.setVisible(b);
		playbackSection.setVisible(b);
		colorsSection.setVisible(b);
		shortcutSection.setVisible(b);
		midiSection.setVisible(b);
		if (!sampleBankSection.isCollapsed()) {
			generalSection.setCollapsed(false);
		}
	}
	
	
	/**
	 * Returns the first expanded pane in container order, skipping null entries, or null when
	 * every pane is collapsed.
	 */
	public final BoxTaskPane findExpandedBox(){
		for (BoxTaskPane pane : contentPanel.taskPanes){
			if (pane!=null && pane.isCollapsed()==false){
				return pane;
			}
		}
		return null;
	}
	
	
	@Override
	public final void itemStateChanged(java.awt.event.ItemEvent e) {
		// A selection change fires both a DESELECTED and a SELECTED event; only the SELECTED one
		// is handled.
		if (e.getStateChange() != java.awt.event.ItemEvent.SELECTED) return;
		onItemSelected();
	}
		
	public void onItemSelected() {
		SampleSlot selected = (SampleSlot) slotComboBox.getSelectedItem();
	}
	
	@Override
	public final void onEvent(SolvaToEvent samplePlayerEvent) {
		// Type 8 takes the same backup that showing the panel does, so a later revert returns to
		// the state as of that event.
		if (samplePlayerEvent.type == 8) {
			SampleBankManager.getInstance().backupSavedState();
		}
	}
	
	@Override
	public final void setVisible(final boolean b) {
		// Calls made while the panel's place is not on screen are ignored entirely. Neither the
		// backup nor the save runs, and the visibility is left unchanged.
		if (getParent() == null || getParent().isShowing() == false) return;
		// The show path backs up the state before refreshing, so revert can return to what was
		// there when the panel opened. The hide path clears manual MIDI mode before saving.
		// super.setVisible runs last in both cases.
		if (b == true) { // show
			SampleBankManager.getInstance().backupSavedState();
			refreshOpenSections();
		} else { // hide
			midiPanel.manualCheckBox.setSelected(false);
			SampleBankManager.getInstance().saveCurrentSampleBank();
		}
		super.setVisible(b);
	}


	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// While the panel is hidden, selection changes are ignored; the open sections are
		// refreshed again by setVisible(true), but section visibility stays as it was last set.
		if (!isVisible())
			return;

		MainFrame mainFrame = MainFrame.getInstance();
		// Only the number of selected slots matters here; it is read from the main frame's slot
		// panel, not from the event.
		ArrayList<?> selectedSlots = mainFrame.slotPanel.getSelectedSampleBankSlots();
	
			
		
		
		// With, say, two slots selected, open sections are refreshed and the five slot sections
		// are shown. With none selected, they are hidden and the label appears.
		if (selectedSlots.size() > 0)  {

			refreshOpenSections();
			setSectionsVisible(true);
		} else {
			
			setSectionsVisible(false);
		}
		

		
	}
	
	/**
	 * Calls refresh on the config panel of every expanded pane. Each entry in taskPanes is cast to
	 * SideBarTaskPane to reach its configPanel, and collapsed panes are skipped, matching the
	 * refresh-on-expand rule used by the section listeners.
	 */
	void refreshOpenSections(){
		
		for (BoxTaskPane pane : contentPanel.taskPanes){
			boolean isCollapsed = pane.isCollapsed();
			if (!isCollapsed){
			((SideBarTaskPane)pane).configPanel.refresh();
			}
		}
	}

}
