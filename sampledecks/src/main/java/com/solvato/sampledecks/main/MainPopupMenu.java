/*
 * Main context menu whose items the Translator builds from the popup menu definition with id main,
 * with this object as their action listener. On macOS the quit item is hidden. The activate item
 * is also hidden when the sandbox check reports true. Each chosen item is dispatched by its action
 * command.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.sampledecks.ActivationDialog;
import com.solvato.sampledecks.setup.SetupDialog;
import com.solvato.util.HC_OS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

public final class MainPopupMenu extends JPopupMenu implements ActionListener {

	public MainPopupMenu() {
		Translator.getInstance().buildPopupMenu("popupmenu[@id='main']", this, this);
		if (HC_OS.isMacOSX()) {
			Translator.getInstance().findMenuItem(this, "quit").setVisible(false);
			if(JNativeMacJava7.IsSandBoxEnabled())
				Translator.getInstance().findMenuItem(this, "activate").setVisible(false);
		}
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Commands other than the four checked below fall through and do nothing.
		String id = e.getActionCommand();
		if ("fullscreen".equals(id)) {
			MainFrame.getInstance().toggleFullscreen();
		} else if ("preferences".equals(id)) {
			SetupDialog.getInstance(MainFrame.getInstance()).showDialog();
		} else if ("activate".equals(id)) {
			ActivationDialog.getInstance(MainFrame.getInstance()).setVisible(true);
		} else if ("quit".equals(id)) {
			MainFrame.getInstance().quit(false);
		}
	}
}
