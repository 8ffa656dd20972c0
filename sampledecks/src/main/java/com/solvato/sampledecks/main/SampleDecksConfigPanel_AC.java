/*
 * Base panel for slot configuration: subclasses apply settings to slots, enable their controls and
 * refresh slot info.
 */
package com.solvato.sampledecks.main;

import java.util.ArrayList;

import org.jdesktop.swingx.JXPanel;

public abstract class SampleDecksConfigPanel_AC extends JXPanel
{

	public abstract void applySettings(ArrayList<SampleBankSlot> slotList);
		
		public abstract void enablePanelElements(boolean enabled);


		public abstract void updateSlotInfos();

}
