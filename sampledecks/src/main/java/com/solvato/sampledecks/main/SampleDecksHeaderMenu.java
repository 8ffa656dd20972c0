/*
 * Popup menu of sample bank commands, built by SwingFactory_HC from the "samplebank" menu
 * definition, with itself as the listener. Before each display, show enables load samples, export,
 * delete and save only while SampleBankManager has a current bank; new and import are not changed.
 * Selected commands are forwarded to the main panel singleton.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

/**
 * The popup menu with the sample bank actions.
 */

public class SampleDecksHeaderMenu extends JPopupMenu implements ActionListener
{
	private HeaderPanel headerPanel;

	private static SampleDecksHeaderMenu instance;

	/**
	 * Only the first call creates the menu, so the headerPanel passed on later calls is ignored.
	 * The method is not synchronized.
	 */
	public static SampleDecksHeaderMenu getInstance(HeaderPanel headerPanel)
	{
		if (instance == null)
		{
			instance = new SampleDecksHeaderMenu(headerPanel);
		}
		return instance;
	}

	public void show(Component invoker, int x, int y)
	{
		// Item states are refreshed right before display, so they reflect the bank state at that
		// moment.
		checkItems();
		super.show(invoker, x, y);
	}

	private void checkItems()
	{
		if (headerPanel.getSelectedSampleBank() == null)
		{



    	}
		if (SampleBankManager.getInstance().sampleBank == null)
		{
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_LOAD_SAMPLES, false);
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_EXPORT, false);
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_DELETE, false);
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_SAVE, false);
			
		}else
		{
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_LOAD_SAMPLES, true);
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_EXPORT, true);
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_DELETE, true);
			SwingFactory_HC.getInstance().setMenuItemEnabled(this,ACTION_SAVE, true);
		}
	}

	public SampleDecksHeaderMenu(HeaderPanel headerPanel)
	{
		this.headerPanel = headerPanel;
		SwingFactory_HC.getInstance().createJPopupMenuNew("popupmenu[@id='samplebank']", this, this);
	}

	/**
	 * Compared against the action command in actionPerformed and used as item keys for
	 * setMenuItemEnabled.
	 */
	public final static String ACTION_NEW = "new";
	public final static String ACTION_DELETE = "delete";
	public final static String ACTION_SAVE = "save";
	public final static String ACTION_LOAD_SAMPLES = "load_samples";
	public final static String ACTION_IMPORT = "import";
	public final static String ACTION_EXPORT = "export";

	public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();

		if (ACTION_NEW.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().showCreateNewSampleBankDialog();

		} else if (ACTION_DELETE.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().deleteCurrentSampleBankDialog();

		} else if (ACTION_SAVE.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().saveCurrentSampleBankDialog();
			// after saving there are no pending setting changes anymore
			SlotConfigDialog.setChangeSettings(false);
		} else if (ACTION_LOAD_SAMPLES.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().loadSamplesInCurrentBank();
		} else if (ACTION_IMPORT.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().importSampleBankByFC();
		} else if (ACTION_EXPORT.equals(actionCommand))
		{
			SampleDecksMainPanel.getInstance().exportSampleBankByFC();
		}
	}
}
