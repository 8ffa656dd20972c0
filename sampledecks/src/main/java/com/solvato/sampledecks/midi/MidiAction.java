/*
 * Adapts Swing action events to the MIDI callback. A plain actionPerformed call forwards a null
 * stroke and index -1. The MIDI variant only logs a message unless a subclass overrides it.
 */
package com.solvato.sampledecks.midi;

import com.solvato.midi.MidiStroke;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

public abstract class MidiAction extends AbstractAction implements MidiAction_IF {

	private Logger logger = Logger.getLogger(getClass().getName());

	@Override
	public void actionPerformed(MidiStroke midiStroke, int ccIndexValue) {
		logger.info("Method have to be overwritten!");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.actionPerformed(null, -1);
	}
}
