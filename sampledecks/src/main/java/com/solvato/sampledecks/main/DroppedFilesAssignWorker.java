/*
 * Background worker that assigns dropped files, in order, to consecutive slot buttons starting at
 * index 0, loading each slot. It then records the first file as the last sample file and saves the
 * current bank.
 */
package com.solvato.sampledecks.main;

import com.solvato.sampledecks.prefs.SystemPreferences;

import java.io.File;

public final class DroppedFilesAssignWorker extends SampleDecksWorker {
	private File[] files;
	private MainFrame frame;

	public DroppedFilesAssignWorker(MainFrame mainFrame, File[] files) {
		this.files = files;
		this.frame = mainFrame;
	}

	@Override
	protected final Object doInBackground() throws Exception {
		// A null or empty array skips all work, including the preference update and the save, but
		// still returns true.
		if (files != null && files.length > 0) {
			int i = 0;
			File[] aFile;
			int nFile = (aFile = files).length;

			for (int iFile = 0; iFile < nFile; iFile++) {
				File file = aFile[iFile];
				MainFrame mainFrame;
				SampleButton button = (mainFrame = MainFrame.getInstance()).slotPanel.getSlotButton(i);
				SampleSlot slot = button.slot;
				slot.filePath = file.getAbsolutePath();
				SampleBankManager.getInstance().loadSlot(slot, true);
				i++;
				MainFrame owner;
				// Stops once every slot button has a file. With 16 buttons and 20 dropped files,
				// only the first 16 are assigned.
				if (i >= (owner = frame).slotPanel.slotButtons.size()) {
					break;
				}
			}
			SystemPreferences.getInstance().setLastSampleFile(files[0]);
			SampleBankManager.getInstance().saveCurrentSampleBank();
		}
		return true;

	}
}
