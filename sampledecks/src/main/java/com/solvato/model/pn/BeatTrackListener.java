/*
 * Callback that receives a list of beat events, an offset and a validity flag.
 */
package com.solvato.model.pn;

import com.solvato.model.audio.BeatEvent;

import java.util.ArrayList;

public interface BeatTrackListener
{
	public void setBeatEvents(ArrayList<BeatEvent> be, double offset, boolean valid);
}
