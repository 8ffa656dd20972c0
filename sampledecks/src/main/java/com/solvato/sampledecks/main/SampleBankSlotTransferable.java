/*
 * Wraps one SampleSlot so Swing data transfer can carry it under a single custom DataFlavor. The
 * flavor is one shared static object, so both sender and receiver compare against the same
 * instance. getTransferData hands back the stored slot reference for that flavor and null for any
 * other.
 */
package com.solvato.sampledecks.main;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public final class SampleBankSlotTransferable implements Transferable {

    public static DataFlavor sampleBankSlotFlavor = new DataFlavor(SampleSlot.class, "SampleBankSlot");
    private SampleSlot slot;

    public SampleBankSlotTransferable(SampleSlot sampleBankSlot) {
        this.slot = sampleBankSlot;
    }

    @Override
    public final DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{sampleBankSlotFlavor};
    }

    @Override
    public final boolean isDataFlavorSupported(DataFlavor flavor) {
        if(flavor.equals(sampleBankSlotFlavor)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if(flavor.equals(sampleBankSlotFlavor)) {
            return slot;
        }
        return null;
    }
}
