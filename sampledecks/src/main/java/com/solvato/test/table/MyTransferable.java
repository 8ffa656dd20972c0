/*
 * Captures the selected rows of a table whose model is a TestTable_TM2 as item snapshots and
 * offers them under one custom data flavor. getTransferData hands back that TestTable_TM2_Item
 * array.
 */
package com.solvato.test.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;

import javax.swing.JTable;

public class MyTransferable implements Transferable, Serializable
{
    private TestTable_TM2_Item[] items;

    public static final DataFlavor DATA_FLAVOR = new DataFlavor(MyTransferable.class, "MyTransferable");

    public MyTransferable(JTable jt, int[] selectedRows)
    {
        // Each index goes straight to the model's getItem, so the indices are used as model rows.
        // An empty selection gives an empty array.
        items = new TestTable_TM2_Item[selectedRows.length];

        int c = 0;
        for (int row : selectedRows)
        {
            items[c] = ((TestTable_TM2) jt.getModel()).getItem(row);
            c++;
        }
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[]{DATA_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return flavor.equals(DATA_FLAVOR);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
    {
        return items;
    }
}
