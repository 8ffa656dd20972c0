/*
 * Swing timer callback for one slot, so each tick runs on the event dispatch thread. Each tick
 * reads the engine position for the slot's index, stores it through SampleBankManager and, for a
 * non-looping sample, stops the slot through the manager it was given. The manager, the slot and
 * the earlier timer are fixed when the action is created.
 */
package com.solvato.sampledecks.main;

import com.solvato.model.audio.NativePlayer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Tick of a playing slot's timer: shows the play position on the slot's button and stops the slot
 * once a sample that does not loop has played to its end.
 */
final class SlotTimerAction implements ActionListener {

	private final SampleBankManager manager;
	private final SampleSlot slot;
	/** The timer this slot had before; it was stopped when this one was made. */
	private final Timer previousTimer;

	SlotTimerAction(SampleBankManager manager, SampleSlot slot, Timer previousTimer) {
		this.manager = manager;
		this.slot = slot;
		this.previousTimer = previousTimer;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int position = NativePlayer.getSamplePosition(slot.index);
		SampleBankManager.setPlaybackPosition(slot, position);
		long length = slot.getEffectiveLength();
		// A length of 0 or below never stops the slot; with a length of 5000 and a position of
		// 5010, a non-looping slot is stopped.
		if (!slot.loop && length > 0 && position >= length) {
			manager.stopSlot(slot);
		}
	}
}
