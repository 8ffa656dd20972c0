/*
 * Hooks the Mac application menu's Quit, About and Preferences items to SampleDecksMainPanel
 * through MRJAdapter listeners, registered again on each constructor call.
 */
package com.solvato.sampledecks.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import net.roydesign.mac.MRJAdapter;

public class MacIntegration
{
	
	private SampleDecksMainPanel sampleDecksMainPanel;

	private static Logger logger = Logger.getAnonymousLogger();

	/**
	 * Quit passes false to quit; the listeners capture the constructor argument rather than the
	 * field.
	 */
	public MacIntegration(SampleDecksMainPanel sampleDecksMainPanel)
	{
		this.sampleDecksMainPanel = sampleDecksMainPanel;
		
		// macosx application menu handlers via MRJAdapter
		MRJAdapter.addQuitApplicationListener(new ActionListener() { public void actionPerformed(ActionEvent e) { sampleDecksMainPanel.quit(false); } });
		MRJAdapter.addAboutListener(new ActionListener() { public void actionPerformed(ActionEvent e) { sampleDecksMainPanel.showAbout(); } });
		MRJAdapter.addPreferencesListener(new ActionListener() { public void actionPerformed(ActionEvent e) { sampleDecksMainPanel.showPreferencesDialog(); } });
	}
	
}
