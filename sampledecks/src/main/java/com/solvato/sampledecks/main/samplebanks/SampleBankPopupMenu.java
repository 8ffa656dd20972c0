/*
 * A lazily created singleton popup whose items the Translator builds from the add menu definition,
 * with the menu itself passed as their listener. The action command picks the behaviour: "new"
 * opens the main frame's settings. "import" runs a single-file open dialog for .sbkz sample banks,
 * starting at the last import folder, then saves the chosen file's folder and hands the files to
 * the main frame.
 */
package com.solvato.sampledecks.main.samplebanks;

import com.evsatix.gui.Translator;
import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JPopupMenu;

public final class SampleBankPopupMenu extends JPopupMenu implements ActionListener {
    private static SampleBankPopupMenu instance;

    private SampleBankPopupMenu() {
        Translator.getInstance().buildPopupMenu(
                "popupmenu[@id='add']", this, this);
    }

    public static SampleBankPopupMenu getInstance() {
        if (instance == null) {
            instance = new SampleBankPopupMenu();
        }
        return instance;
    }

    @Override
    public final void show(Component invoker, int x, int y) {
        super.show(invoker, x, y);
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String id = e.getActionCommand();
        // Commands other than new and import do nothing.
        if ("new".equals(id)) {
            MainFrame.getInstance().showSettings();
        } else if ("import".equals(id)) {
            // show import-filechooser
            final MainFrame mainFrame = MainFrame.getInstance();

            File lastSampleBankImportLocation = SystemPreferences.getInstance().getLastSampleBankImportLocation();
            // Starts in the folder of the previous import, as kept in SystemPreferences.
            JNativeFileChooser chooser = new JNativeFileChooser(mainFrame, lastSampleBankImportLocation, false, false);
            chooser.setDialogTitle(Translator.getInstance().lookupText("samplebank/message[@id='import_samplebank']", true));
            chooser.setExtensions(new FC_Extension("SampleBank", "sbkz"));
            chooser.setMultiSelectionEnabled(false);
            // A null or empty result, such as a cancelled dialog, leaves the stored folder
            // unchanged and imports nothing.
            File[] files = chooser.showOpenDialog();
            if (files != null && files.length > 0) {
                // store new location
                SystemPreferences.getInstance().setLastSampleBankImportLocation(files[0].getParentFile());
                mainFrame.importSampleBank(files);
            }
        }
    }
}
