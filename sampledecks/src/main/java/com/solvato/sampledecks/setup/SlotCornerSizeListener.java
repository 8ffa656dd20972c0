/*
 * Applies the corner spinner's value to the running UI as soon as it changes. It clamps the value
 * to the panel's bounds and writes it into the shared SampleButtonUI.cornerSize. It then rebuilds
 * and repaints each slot button of the main frame's slot panel and stores the value in
 * SystemPreferences.
 */
package com.solvato.sampledecks.setup;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleButton;
import com.solvato.sampledecks.main.SampleButtonUI;
import com.solvato.sampledecks.main.SlotButtonRegistry;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SlotCornerSizeListener implements ChangeListener
{
	private GeneralSettingsPanel panel;

	
	SlotCornerSizeListener( GeneralSettingsPanel panel )
	{
		this.panel = panel;		
	}
	
	public void stateChanged( ChangeEvent evt )
	{
		Integer i = panel.slotCornerSpinner.getIntValue();
		// Out-of-range values are clamped and written back to the spinner. For example, 60 with
		// the default maximum of 50 becomes 50.
		if ( i < (panel.minCornerSize ))
		{
			 i=  panel.minCornerSize; 
			panel.slotCornerSpinner.setValue( i );
		}
		
		if (  i > ( panel.maxCornerSize ))
		{
			i = panel.maxCornerSize; 
			panel.slotCornerSpinner.setValue( i );
		}
		
		if( i != null )
		{
            MainFrame mainFrame = MainFrame.getInstance();
			// The shared static size is set before updateGradients so each recomputed shape picks it
			// up.
			SampleButtonUI.cornerSize = i.intValue();

			// update and repaint every slot button with the new corner size
			SlotButtonRegistry slotPanel = mainFrame.slotPanel;
			ArrayList buttons = slotPanel.slotButtons;
			for( Iterator iterator = buttons.iterator(); iterator.hasNext(); )
			{
				// The raw list is cast element by element, so any entry that is not a SampleButton
				// throws ClassCastException.
				SampleButton button = (SampleButton) iterator.next();
				button.getSampleButtonUi().updateGradients();
				button.repaint();
			}
			
			
			// Stored last, after the buttons already show the new size.
			SystemPreferences.getInstance().gui_setSlotCornerSize( i.intValue() );			
		
		}
	}
}
