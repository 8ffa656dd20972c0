package com.solvato.sampledecks.main;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Bound to one slot button at construction; reacts to no item change.
 */
final class SlotButtonItemListener implements ItemListener {

 
    private SampleButton slotButton;

    SlotButtonItemListener( SampleButton slotButton ) {
        this.slotButton = slotButton;
    }

      @Override
      public final void itemStateChanged(final ItemEvent e) {
      }

}
