/*
 * Uses the number of slot buttons on the main panel as its size, and returns 0 when the panel has
 * no button list.
 */
package com.solvato.sampledecks.main;

import java.util.ArrayList;

import javax.swing.DefaultListSelectionModel;

public class SDSlotSelectionModel extends DefaultListSelectionModel{

	public SDSlotSelectionModel(){}

	public int getSize(){
		ArrayList<?> buttons = SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons();
		if(buttons == null){return 0;}
		
		return buttons.size();
	}
}
