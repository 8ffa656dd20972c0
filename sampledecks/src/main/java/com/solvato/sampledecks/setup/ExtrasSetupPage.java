/*
 * Extras settings page whose support card wraps a LogfileSupportPanel, prefilled with the user's
 * email and the application's log files. The card is built on the first click of the support
 * button. setupUI performs that click, so feedbackPanel exists before populate and refresh push
 * the stored email and purchase ID into it. When a report is sent, the email typed into the panel
 * is saved back to preferences. isReady always reports no change.
 */
package com.solvato.sampledecks.setup;

import com.evsatix.gui.Translator;
import com.solvato.main.progress.CardHostPanel;
import com.solvato.main.progress.CardPanel;
import com.solvato.main.progress.LogfileSupportPanel;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.util.UMLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * this panel holds the extras settings
 */
public final class ExtrasSetupPage extends CardHostPanel implements ActionListener {


	SystemPreferences preferences;

	public ExtrasSetupPage() {
		this.preferences = SystemPreferences.getInstance();
	}

	Translator labels = Translator.getInstance();

	public final void actionPerformed(ActionEvent e) {
	}

	/**
	 * Always false: nothing on this page asks for a restart or reinitialisation.
	 */
	@Override
	public final boolean isReady() {
		// no action necessary
		return false;
	}

	/**
	 * Null until the support button is first clicked; refresh dereferences it.
	 */
	LogfileSupportPanel feedbackPanel;
	CardPanel supportPanel;
	private SubnaviButton supportButton;
	private SubnaviButton additionalButton;
	CardPanel additionalPanel;
	NumericSpinner fileSizeSpinner;
	@Override
	public final void populate() {
		refresh();
	}
	
	/**
	 * Copies the stored email and purchase ID into the feedback panel; it needs the support card
	 * to be built first.
	 */
	@Override
	public final void refresh() {
		feedbackPanel.setMail(SystemPreferences.getInstance().getUserEmail());
		feedbackPanel.setOrderNumber(SystemPreferences.getInstance().getPurchaseID());
		
	}

	@Override
	public final SubnaviPanel createContent() {
		
		supportButton = new SubnaviButton("support", labels.lookupText("setup/extras/jbutton[@id='support']/text", true));
		NativePlayer.isFeatureAvailable(4);
		

		supportButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				// Built once; later clicks only switch back to the existing card.
				if(supportPanel == null) {
					supportPanel = new CardPanel(ExtrasSetupPage.this);
					supportPanel.setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]", "[]"));
					
					feedbackPanel = new LogfileSupportPanel(SystemPreferences.getInstance().getAppNameAndVersion());
					// After a report is sent, the email the user entered becomes the stored email.
					feedbackPanel.addPropertyChangeListener("after sending", new PropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent evt) {
							SystemPreferences.getInstance().setUserEMail(feedbackPanel.getMail());
						}

					});
					feedbackPanel.setMail(SystemPreferences.getInstance().getUserEmail());
					feedbackPanel.logFiles = UMLogger.getLogfiles();
					supportPanel.add(feedbackPanel);
				}
				setCard(supportPanel);			
			}			
		});
		
		additionalButton = new SubnaviButton("additional", labels.lookupText("setup/extras/additional/jbutton[@id='additional']/text", true));		
		
		additionalButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				// A repeat click only reloads the file length, since the audio page writes the
				// same preference.
				if(additionalPanel!=null) {
					refreshFileSize();
				} else {
					additionalPanel = new CardPanel(ExtrasSetupPage.this);
					additionalPanel.setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]", "[]"));
					// The range is 1 to 500000 seconds; the initial 30 is replaced by
					// refreshFileSize, and each change is written to preferences at once.
					fileSizeSpinner = new NumericSpinner(new SpinnerNumberModel(30, 1, 500000, 1));
					fileSizeSpinner.addChangeListener(new ChangeListener() {
						public final void stateChanged(ChangeEvent e) {
							preferences.setStreamingFileLength(fileSizeSpinner.getIntValue());
						}
					});
					fileSizeSpinner.getTextField2().setEditable(true);
					
					Border fileSizeBorder = null;
					JXPanel fileSizePanel = new JXPanel();
					fileSizeBorder = UMBorderFactory.createTitledBorder(labels.lookupText("setup/extras/additional/jlabel[@id='filesize']/text", true), fileSizePanel);
					fileSizePanel.setBorder(fileSizeBorder);		
					fileSizePanel.setLayout(new MigLayout("insets 0", "[]", "[]"));

					fileSizePanel.add(fileSizeSpinner);
					fileSizePanel.add(new AntialiasedLabel("s"));
					
					refreshFileSize();
					additionalPanel.add(fileSizePanel);
				}
				
				setCard(additionalPanel);
			}
		});
		
		
		
		
		SubnaviPanel rc_obj = super.createContent();
		rc_obj.addButton(supportButton);
		
		return rc_obj;
	}


	
	/**
	 * Does nothing until the spinner exists; setting the value fires its listener, which writes
	 * the same value back.
	 */
	public final void refreshFileSize() {
		if(this.fileSizeSpinner==null) return;
		this.fileSizeSpinner.setValue(this.preferences.getStreamingFileLength());		
	}


	/**
	 * Clicking the support button builds the support card and the feedbackPanel that refresh
	 * needs.
	 */
	@Override
	public final void setupUI() {
		super.setupUI();
		
		supportButton.doClick();
		
	}
}
