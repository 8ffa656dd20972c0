/*
 * On each timer tick, reads the player position for one slot and publishes it through
 * SampleBankManager. The slot is stopped once that position reaches the slot's end time, unless it
 * loops.
 */
package com.solvato.sampledecks.main;

import com.solvato.model.pn.PlayerFmod4;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class SamplePositionListener implements ActionListener {

	private SampleBankManager sampleBankManager;
	private SampleBankSlot slot;
	private Timer timer;

	public SamplePositionListener(SampleBankManager sampleBankManager, SampleBankSlot slot, Timer timer) {
		this.sampleBankManager = sampleBankManager;
		this.slot = slot;
		this.timer = timer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		int position = PlayerFmod4.GetSamplePosition(slot.getSlotNr()); 

		long totalTime = slot.getEndTime();
		boolean isLooped = slot.isLoop();

		SampleBankManager.setPlaybackPosition(slot.getSampleSlot(), position);

		// With an end time of 5000, a position of 5000 stops an unlooped slot; a looped slot keeps
		// playing.
		if (position >= totalTime && !isLooped) {
			sampleBankManager.stopSlot(slot.getSampleSlot());
		}
	}

}
