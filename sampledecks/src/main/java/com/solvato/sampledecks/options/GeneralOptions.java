/*
 * Provides a "general" options page with an audio silence-detection threshold spinner and a hotkey
 * checkbox. The card is built once, either lazily from the subnavigation button's listener or from
 * setupUI, which then clicks that button to show it. Both controls start with values from
 * SystemPreferences; saveState writes them back, readState reloads them, and cancelChanges leaves
 * them untouched.
 */
package com.solvato.sampledecks.options;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.NumericSpinner;
import com.solvato.sampledecks.main.setup.SetupJCheckBox;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.util.OS;

public class GeneralOptions extends AbstractOptions {
    private SystemPreferences prefs;
    private SubnaviButton b_general;
    private CardPanel cardGeneral;
    private NumericSpinner sp_silenceThreshold;
    private SetupJCheckBox cb_useHotkeys;

    public GeneralOptions() {
        this.sf = SwingFactory_HC.getInstance();
        this.prefs = SystemPreferences.getInstance();
    }

    @Override
    protected SubnaviPanel createSubnavi() {
        SubnaviPanel subnavi = new SubnaviPanel();

        ButtonGroup subnaviGroup = new ButtonGroup();

        this.b_general = new SubnaviButton(
                this.sf.createMessageNew("setup/gui/section[@id='general']/jlabel[@id='general']/text"));
        b_general.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                createCardGeneral();
                setCardPanel(cardGeneral);
            }
        });
        subnaviGroup.add(this.b_general);
        subnavi.add(this.b_general);

        subnavi.setLayout(new MigLayout("insets 0, gap 0", "[]", "[]"));

        return subnavi;
    }

    private void createCardGeneral() {
        // One-time build guard, so repeated button clicks reuse the same card and controls.
        if (this.cardGeneral != null)
            return;

        JXPanel pSilence = new JXPanel();
        pSilence.setLayout(new MigLayout("insets 0", "[]", "[]"));
        pSilence.setOpaque(false);
        pSilence.setBorder(UMBorderFactory.createTitledBorder(
                this.sf.createMessageNew("dialog[@id='slot_configuration']/jlabel[@id='silence']/text"), pSilence));

        AntialiasedLabel ljSilence = new AntialiasedLabel();
        sf.updateJLabelNew(ljSilence, "dialog[@id='slot_configuration']/jlabel[@id='silenceThreshold']");
        pSilence.add(ljSilence, "");

        // The threshold is a double in dB, from -95 to -10 in steps of 0.5, starting at the stored
        // value.
        SpinnerNumberModel spSilenceModel = new SpinnerNumberModel(
                SystemPreferences.getInstance().audio_getSilenceDetectionThreshold(), -95d, -10d, 0.5d);
        sp_silenceThreshold = new NumericSpinner();

        sp_silenceThreshold.setModel(spSilenceModel);
        sp_silenceThreshold.setValue(SystemPreferences.getInstance().audio_getSilenceDetectionThreshold());
        pSilence.add(sp_silenceThreshold, "");

        pSilence.add(new AntialiasedLabel("(default: -42.0 dB)"));

        this.cardGeneral = new AbstractOptions.CardPanel(this);
        // Two columns; "wrap" after the silence panel puts the checkbox on the following row.
        this.cardGeneral.setLayout(new MigLayout("insets 0, flowx", "[][]", "[]"));
        this.cardGeneral.add(pSilence, "wrap");

        this.cb_useHotkeys = new SetupJCheckBox();
        sf.updateJCheckBoxNew(this.cb_useHotkeys, "setup/gui/section[@id='general']/jcheckbox[@id='use_hotkeys']");
        this.cb_useHotkeys.setSelected(this.prefs.gui_isHotKeysEnable());

        // The checkbox is always created but only added to the card on Windows. Elsewhere it stays
        // hidden, yet saveState still writes its state.
        if (OS.isWindows()) {
            this.cardGeneral.add(this.cb_useHotkeys);
        }

    }

    @Override
    protected void setupUI() {
        super.setupUI();
        createCardGeneral();

        // Runs the button listener, which finds the card already built and displays it.
        b_general.doClick();

    }

    @Override
    public boolean applyChanges() {
        // Unlike the GUI page, this passes saveState's result on to the caller.
        return this.saveState();
    }

    /**
     * The hotkey flag is written before the threshold, so a failure on the second write leaves the
     * first saved. Exceptions give false and are not logged.
     */
    public boolean saveState() {

        try {

            this.prefs.g_setHotKeysEnable(this.cb_useHotkeys.isSelected());

            this.prefs.audio_setSilenceDetectionThreshold(this.sp_silenceThreshold.getDoubleValue());

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void cancelChanges() {
    }

    @Override
    public void readState() {
        // Both fields are assigned in createCardGeneral, so this relies on the card having been
        // built.
        this.cb_useHotkeys.setSelected(this.prefs.gui_isHotKeysEnable());

        this.sp_silenceThreshold.setValue(this.prefs.audio_getSilenceDetectionThreshold());

    }

    @Override
    public void showIt() {
    }

}
