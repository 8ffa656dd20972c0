package com.solvato.sampledecks.main;

import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.midi.MidiManager;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Bound to one slot button at construction; sends the slot's LED on or off stroke of the bank
 * (midiOutMap) to the MIDI output when the button is selected or deselected.
 */
final class SlotButtonItemListener implements ItemListener {

 
    private SampleButton slotButton;

    SlotButtonItemListener( SampleButton slotButton ) {
        this.slotButton = slotButton;
    }

      @Override
      public final void itemStateChanged(final ItemEvent e) {
          ControlAction led = (e.getStateChange() == ItemEvent.SELECTED) ? ControlAction.ACTION_LED_ON : ControlAction.ACTION_LED_OFF;
          String key = SlotConfigDialog.getKeyFromValue(slotButton.slot.sampleBank.getMidiOutMap(), led.actionId + slotButton.slot.index);
          if (key != null) {
              MidiStroke outStroke = new MidiStroke();
              outStroke.setMidiValues(key);
              MidiManager.getInstance().sendMessage(outStroke.getShortMessage());
          }
      }

}
