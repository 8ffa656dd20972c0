/*
 * Main popup menu, built by SwingFactory_HC from the "main" menu definition with itself as the
 * listener. Each action command calls the matching method of the main panel singleton, or opens
 * the activation dialog. On macOS the quit item is hidden.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.sampledecks.ActivationDialogSD2;
import com.solvato.util.HC_OS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

public class SampleDecksMenu extends JPopupMenu implements ActionListener
{

	private static SampleDecksMenu instance;

	public SampleDecksMenu()
	{
		SwingFactory_HC.getInstance().createJPopupMenuNew("popupmenu[@id='main']", this, this);

		// The quit item stays in the menu but is made invisible, so its command can still be
		// matched in actionPerformed.
		if(HC_OS.isMacOSX())
			SwingFactory_HC.getInstance().getMenuItem(this,ACTION_QUIT).setVisible(false);
	}

	public final static String ACTION_PREFERENCES = "preferences";

	public final static String ACTION_FULLSCREEN = "fullscreen";

	public final static String ACTION_ACTIVATE = "activate";

	public final static String ACTION_QUIT = "quit";

	public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();

		if (ACTION_FULLSCREEN.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().toggleFullScreen();

		} else if (ACTION_PREFERENCES.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().showPreferencesDialog();

		} else if (ACTION_ACTIVATE.equals(actionCommand))
		{
			ActivationDialogSD2.getInstance(SampleDecksMainPanel.getInstance()).setVisible(true);

		} else if (ACTION_QUIT.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().quit(false);
		}
	}
}
