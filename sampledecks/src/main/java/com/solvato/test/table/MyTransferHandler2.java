package com.solvato.test.table;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Adds drop support to MyTransferHandler: dragged TestTable_TM2_Item rows are inserted at the
 * hovered gap or appended to the model.
 */
public class MyTransferHandler2 extends MyTransferHandler
{
    public MyTransferHandler2(TestTable table)
    {
        super(table);
    }

    /**
     * Causes the Swing drag support to be initiated. Called by the JComponent class.
     *
     * @param comp   The component holding the data to be transferred. This argument is provided to enable sharing of
     *               TransferHandlers by multiple components. Defers to the UI to get the Transferable. If the
     *               Transferable is null, this does not invoke <code>exportDone</code>. If the transfer is a <code>MOVE</code>
     *               action and the drop target didn't import the data, makes no changes and the action will be a <code>COPY</code>.
     */
    @Override
    public void exportAsDrag(JComponent comp, InputEvent e, int action)
    {
        super.exportAsDrag(comp, e, action);
    }

    /**
     * Invoked after data has been exported. This method is called only if the transfer has a <code>MOVE</code> action
     * that was initiated by <code>exportToClipboard</code>. In the case of clipboard it will be called with an action
     * of <code>NONE</code> when a paste operation is complete. In the case of drag-n-drop it will be called regardless
     * of the particular action.
     *
     * @param source   The component that was the source of the data.
     * @param data     The data that was transferred or possibly null if the action is <code>NONE</code>.
     * @param action   The actual action that was performed.
     */
    @Override
    protected void exportDone(JComponent source, Transferable data, int action)
    {
        super.exportDone(source, data, action);
    }

    /**
     * Causes a transfer to the clipboard to take place. When the action argument is <code>COPY</code>, the exported
     * data is expected to remain available to the clipboard after this data transfer operation is complete. When
     * <code>MOVE</code> is specified, the data should be removed from this clipboard when a successful export to the
     * clipboard is completed.
     *
     * @param comp   The component holding the data to be transferred. This argument is provided to enable sharing of
     *               TransferHandlers by multiple components.
     * @param clip   The clipboard to transfer the data into.
     * @param action The clipboard action (<code>COPY</code> or <code>MOVE</code>).
     * @throws IllegalStateException if the data is not currently available on the clipboard (such as after the
     *                               clipboard change event has been fired).
     */
    @Override
    public void exportToClipboard(JComponent comp, Clipboard clip, int action) throws IllegalStateException
    {
        super.exportToClipboard(comp, clip, action);
    }

    /**
     * Returns the type of transfer actions supported by the source.
     *
     * @param c The component holding the data to be transferred. This argument is provided to enable sharing of
     *          TransferHandlers by multiple components.
     * @return always <code>COPY_OR_MOVE</code>
     */
    @Override
    public int getSourceActions(JComponent c)
    {
        return COPY_OR_MOVE;
    }

    /**
     * Inserts the dropped items at the drop location, or appends them to the model if the drop is not an insert.
     *
     * @param ts the transfer support of the drop
     * @return always <code>true</code>
     */
    @Override
    public boolean importData(final TransferSupport ts)
    {
        int c;

        ListSelectionModel selectionModel = table.getSelectionModel();

        // Held true for the whole import so selection listeners see the inserts as one adjusting
        // run. It is reset after the try, so an exception cannot leave it set.
        selectionModel.setValueIsAdjusting(true);

        try
        {
            TestTable_TM2_Item[] items = (TestTable_TM2_Item[]) ts.getTransferable().getTransferData(MyTransferable.DATA_FLAVOR);
            // A drop location of any other kind throws here; the catch below handles it and
            // nothing is added.
            JTable.DropLocation location = (JTable.DropLocation) ts.getDropLocation();
            boolean insert               = location.isInsertRow();
            TestTable_TM2 model          = (TestTable_TM2) table.getModel();
            c = 0;

            // ADD
            for (TestTable_TM2_Item pi : items)
            {
                if (insert)
                {
                    // The offset c keeps the items in their dragged order: three items dropped at
                    // row 4 land at rows 4, 5 and 6. This call reaches TestTable_TM2.insertRow,
                    // which restores the earlier selection span.
                    model.insertRow(location.getRow() + c, pi.toArray());
                }
                else
                {
                    // A drop onto a row rather than between rows appends the items at the end of
                    // the model.
                    model.addRow(pi);
                }
                c++;
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The drop row is cleared with -1 whether or not the items were added.
        table.setDndRow(-1);
        selectionModel.setValueIsAdjusting(false);

        // The result is true even when the catch above ran.
        return true;
    }

    /**
     * Indicates whether the transfer can be imported. Marks the hovered row of the table as drop row.
     *
     * @param support the transfer support of the drag
     * @return <code>true</code> if the data flavor is supported, <code>false</code> otherwise.
     * @see TransferSupport#isDataFlavorSupported
     */
    @Override
    public boolean canImport(TransferSupport support)
    {
        // Called repeatedly while the drag moves over the table, so the drop row follows the
        // pointer.
        if (!support.isDataFlavorSupported(MyTransferable.DATA_FLAVOR))
        {
            return false;
        }

        if (support.getDropLocation() instanceof JTable.DropLocation)
        {
            JTable.DropLocation dropLocation = (JTable.DropLocation) support.getDropLocation();
            table.setDndRow(dropLocation.getRow());
        }

        // Swing's own drop indicator is hidden; the row passed to setDndRow is shown instead.
        support.setShowDropLocation(false);

        return true;
    }
}
