/*
 * Base receiver that turns incoming MIDI strokes into presses and releases of sample slots. In
 * learn mode it buffers strokes in the inherited list and tells the learn panel once two have
 * arrived, without dispatching anything. Otherwise it looks up the stroke's text in the current
 * sample bank's MIDI bindings, trying wildcard keys for Data1 and Data2 first and then an exact
 * key. A play or stop action id followed by a slot index becomes a mouse press or release on that
 * slot, posted to the Swing event thread.
 */
package com.solvato.sampledecks.midi;

import com.solvato.midi.MidiStroke;
import com.solvato.midi.UMMidiReceiver_AC;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleDecksActions;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.sidebar.MidiLearnPanel;
import com.solvato.sampledecks.util.CryptoLibrary;

import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.sound.midi.Receiver;
import javax.swing.SwingUtilities;

public abstract class SDMidiReceiver_AC extends UMMidiReceiver_AC implements Receiver {

	protected MidiController controller;
	private boolean learnMode = false;

	/**
	 * Entering learn mode clears the buffered strokes, so the pair to be learned starts empty.
	 */
	public void setupLearnMode(boolean learnMode, MidiLearnPanel midiLearnPanel) {
		this.learnMode = learnMode;
		this.learnObject = midiLearnPanel;
		
		if(this.learnMode) {
			midiStrokeList.clear();
		}
	}

	private MidiLearnPanel learnObject = null;

	@Override
	public void send(MidiStroke midiStroke, long timestamp) {

		if(SystemPreferences.getInstance().isMidiLearn()) {
		}
		
		// After a pair is complete, the next stroke clears the list and starts a new pair. The
		// panel is notified each time the second stroke arrives.
		if(learnMode && midiStrokeList!=null) {
			if(midiStrokeList.size() >= 2)
				midiStrokeList.clear();
			midiStrokeList.add(midiStroke);

			if(learnObject!=null)
				if(midiStrokeList.size() >= 2)
					learnObject.setMidiLearn(false, true);

			return;
		}
		
		// No bank manager or no current bank means there is nothing to dispatch to.
		if(SampleBankManager.instance == null)
			return;
		
		 SampleBank midiBank = SampleBankManager.getInstance().sampleBank;
		
		if(midiBank == null)
			return;

		HashMap<String, String> midiMap = midiBank.getMidiBindings();

		String actionId = null;

		// If a key contains, for example, "Data2: *", the stroke's text has its "Data2: <digits>"
		// replaced by "Data2: *". An equal result matches, whatever value the stroke carried.
		for (String strokeString : midiMap.keySet()) {
			for (int i = 1; i < 3; i++) {
				// mapping with a wildcard for Data1 or Data2
				if (strokeString.matches(".*?Data"+i+":\\s*\\*\\s*.*?")) {
					String strokeStringFixed = midiStroke.toString().trim().replaceAll("Data"+i+":\\s*[0-9]+", "Data"+i+": \\*");

					if (strokeStringFixed.equals(strokeString)) {
						actionId = midiMap.get(strokeStringFixed);

						// Only for a Data2 wildcard, and when compareVersions of the app version
						// against "2.1.0" is not positive: the stroke's data2 is stored on the
						// controller as the volume velocity.
						if (CryptoLibrary.compareVersions(SystemPreferences.getInstance().getAppVersion(),"2.1.0") <= 0 && i==2) {
							MidiController.getInstance().setUseVelocityForVolume(true);
							MidiController.getInstance().setVelocityForVolume(midiStroke.getData2());
						}
						// Leaves only the inner loop. The scan of the remaining keys goes on, so a
						// later matching key overwrites actionId.
						break;
					}
				}
			}
		}

		// Without a wildcard match, the stroke's exact trimmed text is the key.
		if(actionId == null)
			actionId = midiMap.get(midiStroke.toString().trim());

		if(actionId!=null) {

		// The prefix is removed and the rest is parsed as the slot index. A non-numeric remainder
		// throws NumberFormatException out of send.
		if(actionId.startsWith(SampleDecksActions.ACTION_PLAY_SAMPLE.id)) {
			actionId = actionId.replaceFirst(SampleDecksActions.ACTION_PLAY_SAMPLE.id, "");
			actionId = actionId.trim();
			int actionIndex = Integer.parseInt(actionId);
			SamplePlayerSlotButton sampleSlot = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(actionIndex);
			if(sampleSlot!=null) {
				// The press is posted to the event dispatch thread instead of being run on the
				// thread that called send.
				SwingUtilities.invokeLater(() -> sampleSlot.processMouseEvent(new MouseEvent(sampleSlot, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
			}
		}

			// At this point a play id has already been reduced to its number, so the stop check
			// only matches ids that still carry the stop prefix.
			if(actionId.startsWith(SampleDecksActions.ACTION_STOP_SAMPLE.id)) {
				actionId = actionId.replaceFirst(SampleDecksActions.ACTION_STOP_SAMPLE.id, "");
				actionId = actionId.trim();
				int actionIndex = Integer.parseInt(actionId);
				SamplePlayerSlotButton sampleSlot = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(actionIndex);
				if(sampleSlot!=null) {
					SwingUtilities.invokeLater(() -> sampleSlot.processMouseEvent(new MouseEvent(sampleSlot, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
				}
			}
		}
	}

	protected SDMidiReceiver_AC() {
	}
}
