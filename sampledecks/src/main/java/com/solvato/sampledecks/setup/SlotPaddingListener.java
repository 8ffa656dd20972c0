/*
 * Applies the padding spinner's value live. After clamping it to the panel's bounds, it sets the
 * padding as the gap before and after the slot panel's column and row specs. It then revalidates
 * so the layout is recomputed and stores the value in SystemPreferences.
 */
package com.solvato.sampledecks.setup;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SlotButtonRegistry;
import com.solvato.sampledecks.prefs.SystemPreferences;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

final class SlotPaddingListener implements ChangeListener
{
	private GeneralSettingsPanel panel;

	
	SlotPaddingListener( GeneralSettingsPanel panel )
	{
		this.panel = panel;		
	}
	
	public void stateChanged( ChangeEvent evt )
	{
		Integer i = panel.slotPaddingSpinner.getIntValue();
		// Clamped like the corner size: a value below minSlotPadding or above maxSlotPadding is
		// replaced and written back to the spinner.
		if ( i < (panel.minSlotPadding ))
		{
			 i=  panel.minSlotPadding; 
			panel.slotPaddingSpinner.setValue( i );
		}
		
		if (  i > ( panel.maxSlotPadding ))
		{
			i = panel.maxSlotPadding; 
			panel.slotPaddingSpinner.setValue( i );
		}
		
		if( i != null )
		{
            MainFrame mainFrame = MainFrame.getInstance();

			final int padding = i.intValue();
			
			
			
			// The slot panel's layout must be a MigLayout, or the casts below throw
			// ClassCastException. With padding 5, both constraints become "5[]5", a gap of 5
			// before and after the spec.
			SlotButtonRegistry sp = mainFrame.slotPanel;

			((MigLayout)sp.getLayout()).setColumnConstraints(
					String.format( "%s[]%s", padding, padding ));
			((MigLayout)sp.getLayout()).setRowConstraints(
					String.format( "%s[]%s", padding, padding ));
			// revalidate makes Swing lay the panel out again, so the new gaps take effect.
			sp.revalidate();
			
			SystemPreferences.getInstance().gui_setSlotPadding( i.intValue() );			
		
		
			
		}
	}
}
