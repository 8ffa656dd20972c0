/*
 * Builds a preferences page for interface settings: one subnavigation button that builds a single
 * "general" card on first use and shows it. Each control on the card starts with its value from
 * SystemPreferences. saveState copies the checkbox states back and handles a locale change, while
 * readState reloads the controls once the card exists. The corner-size and padding spinners do not
 * go through save or cancel: every change is clamped, applied to the main panel and stored
 * straight away.
 */
package com.solvato.sampledecks.options;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.setup.SetupJCheckBox;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.UMLocale;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class GUIOptions extends AbstractOptions {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private SwingFactory_HC sf;
	private SystemPreferences prefs;
	// GUI Components
	private UMJCheckBox cb_showMenusCompletely;
	private UMJCheckBox cb_alwaysOnTop;
	private UMJCheckBox cb_showTooltips;
	private UMJCheckBox cb_checkForUpdatesOnStartup;
	private JComboBox cb_locale;
	private UMJCheckBox cb_showConfirmationOnQuit;
	private UMJCheckBox cb_showDialogOnFrameClosing;
	private UMJCheckBox cb_showErrorReportDialog;
	private UMJCheckBox cb_useLiveSearch;
	/**
	 * Becomes true only at the end of createCardGeneral, after every control field has been
	 * assigned; readState checks it because the fields are null until then.
	 */
	private boolean guiCreated = false;
	private SetupJCheckBox cb_showSampleName;
	private SetupJCheckBox cb_showSlotNumber;
	private SubnaviButton b_general;
	private CardPanel cardGeneral;
	private SetupJCheckBox cb_useHotkeys;
	private UMJCheckBox cb_showVisualProgress;
	private NumericSpinner sp_cornerSize;
	private NumericSpinner sp_slotPadding;

	/**
	 * Inclusive bounds used twice: as the SpinnerNumberModel limits and again as clamps in the
	 * change listeners. Corner size and padding both run from 0 to 50.
	 */
	public static int MAX_CORNERSIZE = 50;
	public static int MIN_CORNERSIZE = 0;
	public static int MAX_PADDINGSIZE = 50;
	public static int MIN_PADDINGSIZE = 0;

	public GUIOptions() {
		this.sf = SwingFactory_HC.getInstance();
		this.prefs = SystemPreferences.getInstance();
	}

	@Override
	public boolean applyChanges() {
		// Delegates to saveState, but saveState's success flag is not passed on; this method
		// returns false whatever saveState returned.
		this.saveState();
		return false;
	}

	/**
	 * Needs the card to exist, since every control is dereferenced. Any exception is logged at
	 * WARNING and yields false. Preferences written before the failing line stay written.
	 */
	public boolean saveState() {
		try {
			this.prefs.setToolTipEnabled(this.cb_showTooltips.isSelected());

			UMLocale selectedItem = (UMLocale) this.cb_locale.getSelectedItem();
			// A null selection, or one equal to the stored locale, skips both the dialog and the
			// write. The restart notice is built and shown before changeLocale switches the
			// factory, so its text comes from the locale in use at that moment.
			if (selectedItem != null && !selectedItem.getLocale().equals(this.prefs.getLocale())) {
				String title = this.sf.createMessageNew("setup/dialogs/dialog[@id='restart_um']/title");
				String message = this.sf.createMessageNew("setup/dialogs/dialog[@id='restart_um']/message");
				UMJOptionPane.showMessageDialog(this.getParent(), message, title);
				this.prefs.g_setLocale(selectedItem.getLocale());
				SwingFactory_HC.getInstance().changeLocale(selectedItem.getLocale());
			}

			// Plain copies of checkbox state. Corner size and padding are not written here,
			// because their listeners have already stored them.
			this.prefs.gui_setShowMenusCompletely(this.cb_showMenusCompletely.isSelected());
			this.prefs.g_setShowConfirmationOnQuit(this.cb_showConfirmationOnQuit.isSelected());
			this.prefs.g_setCheckForUpdatesOnStartup(this.cb_checkForUpdatesOnStartup.isSelected());
			this.prefs.g_setShowErrorReportDialog(this.cb_showErrorReportDialog.isSelected());
			this.prefs.gui_setUseLiveSearch(this.cb_useLiveSearch.isSelected());
			this.prefs.gui_setAlwaysOnTop(cb_alwaysOnTop.isSelected());
			this.prefs.gui_setShowVisualProgress(cb_showVisualProgress.isSelected());
			this.prefs.g_setHotKeysEnable(this.cb_useHotkeys.isSelected());

			return true;

		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	@Override
	public void cancelChanges() {
		// Discards unsaved checkbox and locale edits by reloading from preferences. Spinner values
		// were already stored on change, so they are not reverted.
		this.readState();
	}

	@Override
	public void readState() {
		// Called before the card is built, this returns without doing anything rather than
		// touching null fields.
		if (!this.guiCreated) {
			return;
		}

		// Only the locale and checkboxes are refreshed; the spinners keep their current values.
		this.cb_locale.setSelectedItem(new UMLocale(prefs.getLocale()));

		this.cb_showConfirmationOnQuit.setSelected(this.prefs.g_isShowConfirmationOnQuit());
		this.cb_checkForUpdatesOnStartup.setSelected(this.prefs.g_isCheckForUpdatesOnStartup());
		this.cb_showErrorReportDialog.setSelected(this.prefs.g_isShowErrorReportDialog());
		this.cb_showMenusCompletely.setSelected(this.prefs.gui_isShowMenusCompletely());
		this.cb_showTooltips.setSelected(this.prefs.gui_isToolTipEnabled());
		this.cb_showVisualProgress.setSelected(this.prefs.gui_isShowVisualProgress());
		this.cb_useLiveSearch.setSelected(this.prefs.gui_isUseLiveSearch());
		this.cb_alwaysOnTop.setSelected(this.prefs.gui_isAlwaysOnTop());
		this.cb_useHotkeys.setSelected(this.prefs.gui_isHotKeysEnable());

	}

	@Override
	protected SubnaviPanel createSubnavi() {
		SubnaviPanel subnavi = new SubnaviPanel();

		ButtonGroup subnaviGroup = new ButtonGroup();

		b_general = new SubnaviButton(sf.createMessageNew("setup/gui/section[@id='general']/jlabel[@id='general']/text"));
		// Each click calls createCardGeneral, which builds the card only the first time, and then
		// displays the card.
		b_general.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createCardGeneral();
				setCardPanel(cardGeneral);
			}
		});
		subnaviGroup.add(b_general);
		subnavi.add(b_general);

		subnavi.setLayout(new MigLayout("insets 0, gap 0", "[]", "[]"));

		return subnavi;
	}

	private void createCardGeneral() {
		// Lazy, one-time build: later calls return at once, so controls and listeners are never
		// created twice.
		if (this.cardGeneral != null) {
			return;
		}

		// Language/Locale
		this.cb_locale = new AntialiasedComboBox(this.prefs.getAvailableLocales());
		this.cb_locale.setSelectedItem(new UMLocale(prefs.getLocale()));

		AntialiasedLabel l_locale = new AntialiasedLabel(sf.createMessageNew("setup/gui/section[@id='general']/l_locale/label"));
		l_locale.setLabelFor(this.cb_locale);
		l_locale.setLabelFor(this.cb_locale);

		AntialiasedLabel l_locale_hint = new AntialiasedLabel(sf.createMessageNew("setup/gui/section[@id='general']/l_locale_hint/label"));
		// The hint text is shown at a smaller size of 10.
		l_locale_hint.setFont(l_locale_hint.getFont().deriveFont(10f));

		JXPanel pLocale = new JXPanel(new MigLayout("ins 0", "", ""));
		pLocale.setOpaque(false);
		pLocale.add(l_locale, "");
		pLocale.add(cb_locale, "");
		pLocale.add(l_locale_hint, "");

		// Show Menus
		this.cb_showMenusCompletely = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_showMenusCompletely, "setup/gui/section[@id='general']/jcheckbox[@id='cb_showMenusCompletely']");
		this.cb_showMenusCompletely.setSelected(this.prefs.gui_isShowMenusCompletely());

		// Tooltips
		this.cb_showTooltips = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_showTooltips, "setup/gui/section[@id='general']/cb_showTooltips");
		this.cb_showTooltips.setSelected(this.prefs.gui_isToolTipEnabled());

		// Show Confirmation Dialog on Quit
		this.cb_showConfirmationOnQuit = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_showConfirmationOnQuit, "setup/gui/section[@id='general']/jcheckbox[@id='showConfirmationOnQuit']");
		this.cb_showConfirmationOnQuit.setSelected(this.prefs.g_isShowConfirmationOnQuit());

		// Check For Updates On Startup
		this.cb_checkForUpdatesOnStartup = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_checkForUpdatesOnStartup, "setup/gui/section[@id='general']/jcheckbox[@id='checkForUpdatesOnStartup']");
		this.cb_checkForUpdatesOnStartup.setSelected(this.prefs.g_isCheckForUpdatesOnStartup());

		this.cb_showErrorReportDialog = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_showErrorReportDialog, "setup/gui/section[@id='general']/jcheckbox[@id='showErrorReportDialog']");
		this.cb_showErrorReportDialog.setSelected(this.prefs.g_isShowErrorReportDialog());

		this.cb_useLiveSearch = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_useLiveSearch, "setup/gui/section[@id='general']/jcheckbox[@id='useLiveSearch']");
		this.cb_useLiveSearch.setSelected(this.prefs.gui_isUseLiveSearch());

		this.cb_alwaysOnTop = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_alwaysOnTop, "setup/gui/section[@id='general']/jcheckbox[@id='alwaysOnTop']");
		this.cb_alwaysOnTop.setSelected(this.prefs.gui_isAlwaysOnTop());

		this.cb_showSampleName = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_showSampleName, "setup/gui/section[@id='general']/jcheckbox[@id='show_sample_name']");
		this.cb_showSampleName.setSelected(this.prefs.isShowSampleName());

		this.cb_showSlotNumber = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_showSlotNumber, "setup/gui/section[@id='general']/jcheckbox[@id='show_slot_number']");
		this.cb_showSlotNumber.setSelected(this.prefs.isShowSlotNumber());

		this.cb_useHotkeys = new SetupJCheckBox();
		sf.updateJCheckBoxNew(this.cb_useHotkeys, "setup/gui/section[@id='general']/jcheckbox[@id='use_hotkeys']");
		this.cb_useHotkeys.setSelected(this.prefs.gui_isHotKeysEnable());

		this.cb_showVisualProgress = new SetupJCheckBox("Show Visual Progress");
		sf.updateJCheckBoxNew(this.cb_showVisualProgress, "setup/gui/section[@id='general']/jcheckbox[@id='showVisualProgress']");
		this.cb_showVisualProgress.setSelected(this.prefs.gui_isShowVisualProgress());

		// Corner size is applied to the main panel and stored immediately on change
		AntialiasedLabel l_cornersize = new AntialiasedLabel("Slot Corner Size");
		sf.updateJLabelNew(l_cornersize, "setup/gui/section[@id='general']/jlabel[@id='slotCornerSize']");
		// The model starts at the stored corner size, is bounded by MIN_CORNERSIZE..MAX_CORNERSIZE
		// and steps by 1.
		sp_cornerSize = new NumericSpinner(new SpinnerNumberModel(SystemPreferences.getInstance().gui_getSlotCornerSize(), MIN_CORNERSIZE, MAX_CORNERSIZE, 1));
		sp_cornerSize.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Integer value = sp_cornerSize.getIntValue();
				// Clamps out-of-range input and writes the clamped number back to the spinner. For
				// example, 60 becomes 50, and 50 is what reaches the panel and the preferences.
				if (value < MIN_CORNERSIZE) {
					value = MIN_CORNERSIZE;
					sp_cornerSize.setValue(value);
				}
				if (value > MAX_CORNERSIZE) {
					value = MAX_CORNERSIZE;
					sp_cornerSize.setValue(value);
				}
				if (value != null) {
					// Applied live to the main panel and persisted at once, independent of
					// applyChanges and cancelChanges.
					SampleDecksMainPanel.getInstance().setSlotCornerSize(value);
					SystemPreferences.getInstance().gui_setSlotCornerSize(value);
				}
			}
		});
		JXPanel jp_cornersize = new JXPanel(new MigLayout("ins 0", "[]", "[]"));
		jp_cornersize.setOpaque(false);
		jp_cornersize.add(sp_cornerSize, "");
		jp_cornersize.add(l_cornersize, "");

		// Slot padding is applied to the main panel and stored immediately on change
		AntialiasedLabel l_padding = new AntialiasedLabel("Slot Padding");
		sf.updateJLabelNew(l_padding, "setup/gui/section[@id='general']/jlabel[@id='slotPadding']");
		// Same pattern as corner size: the start value comes from preferences, the range is 0..50
		// and the step is 1.
		sp_slotPadding = new NumericSpinner(new SpinnerNumberModel(SystemPreferences.getInstance().gui_getSlotPadding(), MIN_PADDINGSIZE, MAX_PADDINGSIZE, 1));
		sp_slotPadding.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Integer value = sp_slotPadding.getIntValue();
				// Clamps like the corner-size listener; for example, -5 becomes 0 before it is
				// applied and stored.
				if (value < MIN_PADDINGSIZE) {
					value = MIN_PADDINGSIZE;
					sp_slotPadding.setValue(value);
				}
				if (value > MAX_PADDINGSIZE) {
					value = MAX_PADDINGSIZE;
					sp_slotPadding.setValue(value);
				}
				if (value != null) {
					SampleDecksMainPanel.getInstance().setSlotPadding(value);
					SystemPreferences.getInstance().gui_setSlotPadding(value);
				}
			}
		});
		JXPanel jp_padding = new JXPanel(new MigLayout("ins 0", "[]", "[]"));
		jp_padding.setOpaque(false);
		jp_padding.add(sp_slotPadding, "");
		jp_padding.add(l_padding, "");

		// A single growing, filling column; each "newline" constraint starts a new row below the
		// locale row.
		this.cardGeneral = new AbstractOptions.CardPanel(this);
		this.cardGeneral.setLayout(new MigLayout("insets 0", "[grow,fill]", "[]"));
		this.cardGeneral.add(pLocale, "");

		this.cardGeneral.add(this.cb_showMenusCompletely, "newline");
		this.cardGeneral.add(cb_alwaysOnTop, "newline");
		this.cardGeneral.add(cb_showVisualProgress, "newline");
		this.cardGeneral.add(cb_useHotkeys, "newline");

		this.cardGeneral.add(jp_cornersize, "newline");
		this.cardGeneral.add(jp_padding, "newline");
		// Set last, so readState can only run once every field it reads is assigned.
		this.guiCreated = true;

	}

	@Override
	protected void setupUI() {
		// Order matters: the superclass setup runs first, then the card is built, then doClick
		// runs the button listener to display it. b_general must already be assigned by
		// createSubnavi at this point.
		super.setupUI();
		this.createCardGeneral();

		this.b_general.doClick();
	}

	@Override
	public void showIt() {
	}

}
