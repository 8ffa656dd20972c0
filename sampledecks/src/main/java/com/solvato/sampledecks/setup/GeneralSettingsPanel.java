/*
 * Hosts the general settings card. createContent adds one subnavigation button whose click builds
 * the card on first use and shows it. setupUI builds the card and clicks that button so it appears
 * at once. buildContent creates the language combo, the checkboxes and two spinners, each seeded
 * from SystemPreferences. populate reloads the boxes and the language, and isReady writes them
 * back through saveSettings. The slot corner and padding spinners skip that save, because their
 * listeners apply and store each change at once.
 */
package com.solvato.sampledecks.setup;

import com.evsatix.gui.Translator;
import com.solvato.main.progress.CardHostPanel;
import com.solvato.main.progress.CardPanel;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.transparent.TransparentCheckBox;
import com.solvato.util.UMLocale;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * buildContent creates the widgets lazily, so every widget field stays null until the card is
 * first built.
 */
public final class GeneralSettingsPanel extends CardHostPanel
{
	private Logger logger = Logger.getLogger( getClass().getName() );

    private Translator xmlLookup;
    private SystemPreferences preferences;
    private TransparentCheckBox showMenusCompletelyBox;
    private TransparentCheckBox alwaysOnTopBox;
    private TransparentCheckBox showTooltipsBox;
    private TransparentCheckBox checkForUpdatesBox;
    private AntialiasedComboBox localeComboBox;
    private TransparentCheckBox confirmOnQuitBox;
    private TransparentCheckBox errorReportDialogBox;
    private TransparentCheckBox liveSearchBox;
	private boolean initialized = false;
	private TransparentCheckBox showSampleNameBox;
	private TransparentCheckBox showSlotNumberBox;

    private SubnaviButton generalButton;
    /**
     * Package-private, so the slot listeners' panel reference can reach its siblings. It is
     * assigned near the end of buildContent, after every widget it stands for has been created.
     */
    CardPanel contentPanel;
    private TransparentCheckBox hotKeysBox;
    private TransparentCheckBox visualProgressBox;


    /**
     * Only the translator and preferences singletons are fetched here. No widgets exist yet, so
     * populate and saveSettings depend on buildContent having run.
     */
    public GeneralSettingsPanel()
    {
        super();
        xmlLookup = Translator.getInstance();
        preferences = SystemPreferences.getInstance();
    }

    /**
     * Saves on every call and returns false whether or not the save succeeded, so this result does
     * not show whether the save worked.
     */
    @Override
    public boolean isReady()
    {
        saveSettings();
        return false;
    }

    /**
     * Returns true when every setter ran and false when any step threw. An exception stops the
     * remaining setters, so a failure midway leaves the earlier preferences already written. If
     * buildContent has not run yet, the first box access throws NullPointerException, which is
     * logged here and yields false.
     */
    private boolean saveSettings()
    {
        try
        {
            preferences.setToolTipEnabled( showTooltipsBox.isSelected() );

            // The cast assumes the combo holds only UMLocale items, as buildContent fills it. A
            // null selection skips the language step, and an unchanged language skips the dialog.
            final UMLocale umLocale = (UMLocale)localeComboBox.getSelectedItem();
            if ( umLocale != null && !umLocale.getLocale().equals( preferences.getLocale() ) )
            {
                final String titel = xmlLookup.lookupText( "setup/dialogs/dialog[@id='restart_um']/title" , true);
                final String msg = xmlLookup.lookupText( "setup/dialogs/dialog[@id='restart_um']/message", true );
                // The dialog is shown before the new locale is stored, so its title and message
                // are looked up in the current language.
                UMJOptionPane.showMessageDialog( getParent() , msg, titel );
                
                preferences.g_setLocale( umLocale.getLocale() );
                // The translator is switched too, so later lookupText calls resolve in the chosen
                // locale. For example, with German stored and English selected, the dialog appears
                // in German, then both the preferences and the translator move to English.
                Translator.getInstance().setLocale( umLocale.getLocale() );
            }

            preferences.gui_setShowMenusCompletely( showMenusCompletelyBox.isSelected() );
            preferences.g_setShowConfirmationOnQuit( confirmOnQuitBox.isSelected() );
            preferences.g_setCheckForUpdatesOnStartup( checkForUpdatesBox.isSelected() );
            preferences.g_setShowErrorReportDialog( errorReportDialogBox.isSelected() );
            preferences.gui_setUseLiveSearch( liveSearchBox.isSelected() );
            preferences.gui_setAlwaysOnTop( this.alwaysOnTopBox.isSelected() );
            
            preferences.gui_setShowVisualProgress( this.visualProgressBox.isSelected() );
            
            preferences.g_setHotKeysEnable( this.hotKeysBox.isSelected() );
            return true;
        }
        catch ( Exception e )
        {
        	// Logged with an empty message, so the attached exception carries the only detail.
        	logger.log( Level.WARNING , "", e );
            return false;
        }
    }

    @Override
	public void populate()
	{
		// Cancel drops unsaved changes: the boxes and the language are reloaded from the
		// preferences once buildContent has made them (contentPanel is its guard).
		if( this.contentPanel != null )
		{
			// A fresh UMLocale is built from the stored Locale. Whether it matches a combo entry
			// depends on UMLocale equality.
			localeComboBox.setSelectedItem( new UMLocale( preferences.getLocale() ) );
			showMenusCompletelyBox.setSelected( preferences.gui_isShowMenusCompletely() );
			showTooltipsBox.setSelected( preferences.gui_isToolTipEnabled() );
			confirmOnQuitBox.setSelected( preferences.g_isShowConfirmationOnQuit() );
			checkForUpdatesBox.setSelected( preferences.g_isCheckForUpdatesOnStartup() );
			errorReportDialogBox.setSelected( preferences.g_isShowErrorReportDialog() );
			liveSearchBox.setSelected( preferences.gui_isUseLiveSearch() );
			alwaysOnTopBox.setSelected( preferences.gui_isAlwaysOnTop() );
			hotKeysBox.setSelected( preferences.gui_isHotKeysEnable() );
			visualProgressBox.setSelected( preferences.gui_isShowVisualProgress() );
		}
	}

	@Override
    public void refresh()
    {
    	if( this.initialized )
    	{
    	}
    }
	
	
	
	

    /**
     * The button is added to the subnavigation panel that super.createContent returns. Its click
     * swaps contentPanel in as the visible card.
     */
    @Override
	public SubnaviPanel createContent()
    {
        SubnaviPanel p = super.createContent();

        final String genTitle =
        	xmlLookup.lookupText( "setup/gui/section[@id='general']/jlabel[@id='general']/text" , true);
        generalButton = new SubnaviButton( "general" , genTitle );
        generalButton.addActionListener( new ActionListener()
        {
            @Override
			public void actionPerformed( ActionEvent e )
            {
                // Later clicks hit the guard in buildContent, so the same widgets, with any
                // unsaved edits, are shown again.
                buildContent();
                setCard( contentPanel );
            }
        } );
        p.addButton( generalButton );

        return p;
    }

    /**
     * Builds the widgets once and returns early on later calls. Every box is seeded from
     * SystemPreferences here, and populate repeats that seeding when the card is reopened.
     */
    void buildContent()
    {
    	if( this.contentPanel != null )
    		return;



        // The combo's items come straight from getAvailableLocales, and the stored locale is
        // preselected the same way populate does it.
        localeComboBox = new AntialiasedComboBox( preferences.getAvailableLocales() );
        localeComboBox.setSelectedItem( new UMLocale( preferences.getLocale() ) );

        final String locales = xmlLookup.lookupText( "setup/gui/section[@id='general']/l_locale/label" , true);
        final AntialiasedLabel l_locale = new AntialiasedLabel( locales );
        l_locale.setLabelFor( localeComboBox );
        l_locale.setLabelFor( localeComboBox );
        final String locale_hint = xmlLookup.lookupText( "setup/gui/section[@id='general']/l_locale_hint/label" , true);
        final AntialiasedLabel l_locale_hint = new AntialiasedLabel( locale_hint );
        // deriveFont with a float keeps the label's face and style and changes only the size, to
        // 10 point.
        l_locale_hint.setFont( l_locale_hint.getFont().deriveFont( 10f ) );
        final JXPanel p_locale = new JXPanel( new MigLayout( "ins 0" , "" , "" ) );
        p_locale.setOpaque( false );
        p_locale.add( l_locale , "" );
        p_locale.add( localeComboBox , "" );
        p_locale.add( l_locale_hint , "" );

        showMenusCompletelyBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( showMenusCompletelyBox , "setup/gui/section[@id='general']/jcheckbox[@id='cb_showMenusCompletely']" );
        showMenusCompletelyBox.setSelected( preferences.gui_isShowMenusCompletely() );


        showTooltipsBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( showTooltipsBox , "setup/gui/section[@id='general']/cb_showTooltips" );
        showTooltipsBox.setSelected( preferences.gui_isToolTipEnabled() );




        confirmOnQuitBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( confirmOnQuitBox , "setup/gui/section[@id='general']/jcheckbox[@id='showConfirmationOnQuit']" );
        confirmOnQuitBox.setSelected( preferences.g_isShowConfirmationOnQuit() );

        checkForUpdatesBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( checkForUpdatesBox , "setup/gui/section[@id='general']/jcheckbox[@id='checkForUpdatesOnStartup']" );
        checkForUpdatesBox.setSelected( preferences.g_isCheckForUpdatesOnStartup() );

        errorReportDialogBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( errorReportDialogBox , "setup/gui/section[@id='general']/jcheckbox[@id='showErrorReportDialog']" );
        errorReportDialogBox.setSelected( preferences.g_isShowErrorReportDialog() );

        liveSearchBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( liveSearchBox , "setup/gui/section[@id='general']/jcheckbox[@id='useLiveSearch']" );
        liveSearchBox.setSelected( preferences.gui_isUseLiveSearch() );
        
        
        alwaysOnTopBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( alwaysOnTopBox , "setup/gui/section[@id='general']/jcheckbox[@id='alwaysOnTop']" );
        alwaysOnTopBox.setSelected( preferences.gui_isAlwaysOnTop() );
        
        
        showSampleNameBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( showSampleNameBox , "setup/gui/section[@id='general']/jcheckbox[@id='show_sample_name']" );
        showSampleNameBox.setSelected( preferences.isShowSampleName() );
        
        showSlotNumberBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( showSlotNumberBox , "setup/gui/section[@id='general']/jcheckbox[@id='show_slot_number']" );
        showSlotNumberBox.setSelected( preferences.isShowSlotNumber() );
        
        
        
        
        hotKeysBox = new TransparentCheckBox();
        xmlLookup.translateCheckBox( hotKeysBox , "setup/gui/section[@id='general']/jcheckbox[@id='use_hotkeys']" );
        hotKeysBox.setSelected( preferences.gui_isHotKeysEnable() );
        
        visualProgressBox = new TransparentCheckBox( "Show Visual Progress" );
        xmlLookup.translateCheckBox( visualProgressBox , "setup/gui/section[@id='general']/jcheckbox[@id='showVisualProgress']" );
    	visualProgressBox.setSelected( preferences.gui_isShowVisualProgress() );
        

    	AntialiasedLabel l_cornerSize = new AntialiasedLabel( "Slot Corner Size" );
    	xmlLookup.translateLabel( l_cornerSize , "setup/gui/section[@id='general']/jlabel[@id='slotCornerSize']" );
    	// SpinnerNumberModel throws IllegalArgumentException when the stored size lies outside
    	// minCornerSize..maxCornerSize (0..50 by default), so the preference must stay within
    	// those bounds. The step is 1.
    	slotCornerSpinner = new NumericSpinner( new SpinnerNumberModel(
                SystemPreferences.getInstance().gui_getSlotCornerSize() , minCornerSize , maxCornerSize , 1 ) );
    	
    	// The listener applies every change to the slot buttons and stores it immediately, outside
    	// isReady and saveSettings.
    	slotCornerSpinner.addChangeListener( new SlotCornerSizeListener( this ) );
    	final JXPanel p_cornerSize = new JXPanel( new MigLayout( "ins 0" , "[]" , "[]" ) );
    	p_cornerSize.setOpaque( false );
    	p_cornerSize.add( slotCornerSpinner, "" );
    	p_cornerSize.add( l_cornerSize, "" );
    	
    	
    	AntialiasedLabel l_slotPadding = new AntialiasedLabel( "Slot Padding" );
    	xmlLookup.translateLabel( l_slotPadding , "setup/gui/section[@id='general']/jlabel[@id='slotPadding']" );
    	int currentPadding = SystemPreferences.getInstance().gui_getSlotPadding();
    	// The same bounds rule as the corner spinner applies: a stored padding outside
    	// minSlotPadding..maxSlotPadding makes the model constructor throw.
    	slotPaddingSpinner = new NumericSpinner( new SpinnerNumberModel(
                currentPadding , minSlotPadding , maxSlotPadding , 1 ) );
    	
    	slotPaddingSpinner.addChangeListener( new SlotPaddingListener( this ) );
    	final JXPanel p_slotPadding = new JXPanel( new MigLayout( "ins 0" , "[]" , "[]" ) );
    	p_slotPadding.setOpaque( false );
    	p_slotPadding.add( slotPaddingSpinner, "" );
    	p_slotPadding.add( l_slotPadding, "" );
        

        contentPanel = new CardPanel( this );
        // One growing, filling column. Each "newline" constraint starts a new row, so the pieces
        // stack vertically with the language row first.
        contentPanel.setLayout( new MigLayout( "insets 0" , "[grow,fill]" , "[]" ) );

        contentPanel.add( p_locale , "" );
        
        
        
        contentPanel.add( showMenusCompletelyBox , "newline" );
        
        contentPanel.add( alwaysOnTopBox , "newline" );
        
        contentPanel.add( visualProgressBox , "newline" );


        

        contentPanel.add( hotKeysBox, "newline" );
        
        
        contentPanel.add( p_cornerSize, "newline" );
        contentPanel.add( p_slotPadding, "newline" );
    }

    
    /**
     * Package-private so the listeners in this package can read these spinners and reset their
     * values.
     */
    NumericSpinner slotCornerSpinner;
    NumericSpinner slotPaddingSpinner;
    
    /**
     * Public, static and mutable. buildContent reads them once for the spinner models, while the
     * listeners read them on every change. Changing them after the card is built therefore alters
     * the clamping but not the spinner bounds.
     */
    public static int maxCornerSize = 50;
    public static int minCornerSize = 0;
    public static int maxSlotPadding = 50;
    public static int minSlotPadding= 0;
    
    /**
     * generalButton is made in createContent, which must have run before this, or doClick throws
     * NullPointerException. The click then calls buildContent again, which does nothing, and shows
     * the card.
     */
    @Override
    public void setupUI()
    {
        super.setupUI();
        buildContent();
        generalButton.doClick();
        
       
    }
    
}
