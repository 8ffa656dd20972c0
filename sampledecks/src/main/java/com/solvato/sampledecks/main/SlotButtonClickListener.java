/*
 * Mouse listener bound to one slot button that edits the static selection model in
 * SlotButtonConfigModeLayerUI, which all slot buttons share. A plain click makes this slot's index
 * the only selection. With the extend key held down, the same click toggles just this index into
 * or out of the selection and leaves the others as they are.
 */
package com.solvato.sampledecks.main;

import com.solvato.util.HC_OS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SlotButtonClickListener extends MouseAdapter {
             private SampleButton slotButton;
             SlotButtonClickListener( SampleButton slotButton ) {
                 this.slotButton = slotButton;
             }



             @Override
   public final void mouseClicked( final MouseEvent me ) {
       int clickedIndex = slotButton.slotIndex;
        // The extend key is Command (reported as meta) on macOS and Control on other systems.
        boolean selectionExtendingKeyDown = HC_OS.isMacOSX() ? me.isMetaDown() : me.isControlDown();

        if ( !selectionExtendingKeyDown ) {
            SlotButtonConfigModeLayerUI .selectionModel.setSelectionInterval( clickedIndex, clickedIndex );
        } else {
            if ( SlotButtonConfigModeLayerUI .selectionModel.isSelectedIndex( clickedIndex ) ) {
                SlotButtonConfigModeLayerUI .selectionModel.removeSelectionInterval( clickedIndex, clickedIndex );
            } else {
                SlotButtonConfigModeLayerUI .selectionModel.addSelectionInterval( clickedIndex, clickedIndex );
            }
        }
       }
         }
         ;
