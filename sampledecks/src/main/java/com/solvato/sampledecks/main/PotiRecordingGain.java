/*
 * Its constructor takes a RecordingPanel and does nothing with it.
 */
package com.solvato.sampledecks.main;

import com.solvato.sampledecks.sidebar.RecordingPanel;

public class PotiRecordingGain {

	/**
	 * @param recordingPanel
	 */
	public PotiRecordingGain(RecordingPanel recordingPanel) {
	}
}
