/*
 * Carries one SampleBankSlot through a data transfer under a single class-level flavor.
 * getTransferDataFlavors offers only that flavor, isDataFlavorSupported accepts only a flavor
 * equal to it, and getTransferData hands back the held slot object itself for it.
 */
package com.solvato.sampledecks.main;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class SlotButtonTransferable implements Transferable
{
    public static DataFlavor getSampleBankSlotDataFlavor()
    {
        return sampleBankSlotDataFlavor;
    }

    public static void setSampleBankSlotDataFlavor(DataFlavor sampleBankSlotDataFlavor)
    {
        SlotButtonTransferable.sampleBankSlotDataFlavor = sampleBankSlotDataFlavor;
    }

    /**
     * Public, static and replaceable through the setter; every instance compares against the
     * current value when its methods are called.
     */
    public static DataFlavor sampleBankSlotDataFlavor = new DataFlavor(SampleBankSlot.class,
            "SampleBankSlot");

    private SampleBankSlot sampleBankSlot;

    public SampleBankSlot getSampleBankSlot()
    {
        return sampleBankSlot;
    }

    public void setSampleBankSlot(SampleBankSlot sampleBankSlot)
    {
        this.sampleBankSlot = sampleBankSlot;
    }

    public SlotButtonTransferable(SampleBankSlot sampleBankSlot)
    {
        this.sampleBankSlot = sampleBankSlot;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] {sampleBankSlotDataFlavor};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        if(flavor.equals(sampleBankSlotDataFlavor))
        {
            return true;
        }

        return false;
    }

    public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException, IOException
    {
        if(flavor.equals(sampleBankSlotDataFlavor))
        {
            return sampleBankSlot;
        }

        // Any other flavor returns null instead of throwing UnsupportedFlavorException.
        return null;
    }
}
