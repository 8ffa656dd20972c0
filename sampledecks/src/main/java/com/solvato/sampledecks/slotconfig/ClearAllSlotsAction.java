/*
 * Swing action that unticks the owner panel's use-cover checkbox, then clears the cover image of
 * each slot selected in the main frame's slot panel.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleSlot;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ClearAllSlotsAction extends AbstractAction {
	private SlotConfigPanel owner;

	ClearAllSlotsAction(final SlotConfigPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		owner.useCoverCheckBox.setSelected(false, true);

		for (SampleSlot slot : MainFrame.getInstance().slotPanel
				.getSelectedSampleBankSlots()) {
			// clearCoverImage also resets each slot's button image to the no-image message.
			SlotConfigPanel.clearCoverImage(slot);
		}
	}
}
