/*
 * Extras page of the setup dialog, whose subnavigation shows a support card built on first click;
 * setupUI clicks that button so the card exists before readState runs. readState fills the support
 * form's e-mail and purchase ID from the shared SystemPreferences, and applyChanges returns
 * saveState's result, which is always false, so this page never asks for a restart. A separate
 * card holds a streaming file-length spinner that writes the preference directly on each change.
 */
package com.solvato.sampledecks.options;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.controls.SupportPanel;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.util.UMLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class ExtraOptions extends AbstractOptions implements ActionListener {
    private SystemPreferences prefs;

    public ExtraOptions() {
        prefs = SystemPreferences.getInstance();
    }


    public void actionPerformed(ActionEvent e) {
    }

    @Override
    public boolean applyChanges() {
        // saveState always returns false, so applying this page never requests a restart.
        return saveState();
    }

    public boolean saveState() {
        return false;
    }

    @Override
    public void cancelChanges() {
        // Cancelling reloads the e-mail and order number from prefs, overwriting whatever was
        // typed.
        readState();
    }

    @Override
    public void showIt() {
    }


    @Override
    public void readState() {
        // supportPanel is null until createTPSupport runs, which setupUI ensures through doClick.
        supportPanel.setEMail(SystemPreferences.getInstance().getUserEmail());
        supportPanel.setOrderNumber(SystemPreferences.getInstance().getPurchaseID());
    }

    private SwingFactory_HC sf = SwingFactory_HC.getInstance();
    private SupportPanel supportPanel;
    private CardPanel cardSupport;
    private SubnaviButton b_supportPanel;
    private CardPanel cardAdditional;
    private NumericSpinner sp_fileSize;
    private SubnaviButton b_additionalPanel;

    @Override
    protected SubnaviPanel createSubnavi() {
        b_supportPanel = new SubnaviButton(sf.createMessageNew("setup/extras/jbutton[@id='support']/text"));
        if (PlayerFmod4.isfa(4) == false) {
        }
        b_supportPanel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createTPSupport();
                setCardPanel(cardSupport);
            }
        });

        b_additionalPanel = new SubnaviButton(sf.createMessageNew("setup/extras/additional/jbutton[@id='additional']/text"));
        b_additionalPanel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createTPAdditional();
                setCardPanel(cardAdditional);
            }
        });

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(b_supportPanel);

        SubnaviPanel subnavi = super.createSubnavi();
        subnavi.add(b_supportPanel);

        return subnavi;
    }

    private void createTPSupport() {
        // Built only once; later clicks reuse the same support panel.
        if (cardSupport != null) {
            return;
        }

        cardSupport = new CardPanel(this);
        cardSupport.setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]",
                "[]"));

        supportPanel = new SupportPanel(SystemPreferences.getInstance().getAppNameAndVersion());

        // The user's e-mail is persisted only when the support panel fires "after sending", not
        // through applyChanges.
        supportPanel.addPropertyChangeListener("after sending", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                SystemPreferences.getInstance().setUserEMail(supportPanel.getEMail());
            }
        });
        supportPanel.setEMail(SystemPreferences.getInstance().getUserEmail());
        // The panel is given the log files listed by UMLogger.
        supportPanel.setLogfiles(UMLogger.getLogfiles());

        cardSupport.add(supportPanel);


    }

    public void createTPAdditional() {
        // When the card already exists, only the spinner is reloaded from the shared pref, which
        // the audio page writes too.
        if (cardAdditional != null) {
            setFileSizeSpinnerValue();
            return;
        }

        cardAdditional = new CardPanel(this);
        cardAdditional.setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]", "[]"));

        //---- sp_fileSize ----
        sp_fileSize = new NumericSpinner(new SpinnerNumberModel(30, 1, 500000, 1));
        // Range 1 to 500000 in steps of 1; each change is written to prefs immediately.
        sp_fileSize.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                prefs.setStreamingFileLength(sp_fileSize.getIntValue());
            }
        });
        sp_fileSize.getTextField2().setEditable(true);
        JXPanel panelFileSize = new JXPanel();
        panelFileSize.setBorder(UMBorderFactory.createTitledBorder(sf.createMessageNew("setup/extras/additional/jlabel[@id='filesize']/text"), panelFileSize));
        panelFileSize.setLayout(new MigLayout("insets 0", "[]", "[]"));
        panelFileSize.add(sp_fileSize);
        panelFileSize.add(new AntialiasedLabel("s"));
        // Runs after the listener is attached, so loading the stored value also writes it back to
        // prefs.
        setFileSizeSpinnerValue();

        cardAdditional.add(panelFileSize);
    }

    /**
     * Does nothing until createTPAdditional has built the spinner.
     */
    public void setFileSizeSpinnerValue() {
        if (sp_fileSize == null)
            return;
        sp_fileSize.setValue(prefs.getStreamingFileLength());
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The click builds the support card and shows it.
        b_supportPanel.doClick();
    }
}
