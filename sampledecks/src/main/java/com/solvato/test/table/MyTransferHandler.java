package com.solvato.test.table;

import com.solvato.gui.dnd.DndWindow;
import com.solvato.gui.fx.HC_Swing;
import com.solvato.main.view.swingcomponents.PatchedTransferHandler;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSource;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Drag source for a TestTable backed by a TestTable_TM2 model. exportDone and
 * getVisualRepresentation read and change the table given to the constructor, not the event's
 * source component.
 */
public class MyTransferHandler extends PatchedTransferHandler
{
    protected TestTable table;

    public MyTransferHandler(TestTable table)
    {
        this.table = table;
    }

    /**
     * Rejects every import through the flavor-based check.
     */
    public boolean canImport(JComponent c, DataFlavor[] flavors)
    {
        return false;
    }

    /**
     * Create a Transferable to use as the source for a data transfer. Returns the representation of the selected rows
     * of the table.
     *
     * @param c The component holding the data to be transferred. This argument is provided to enable sharing of
     *          TransferHandlers by multiple components.
     * @return The representation of the data to be transferred.
     */
    @Override
    protected Transferable createTransferable(JComponent c)
    {
        // Throws ClassCastException for any component other than a TestTable. This local shadows
        // the field, so the rows come from the exporting component.
        TestTable table = (TestTable) c;
        return new MyTransferable(table, table.getSelectedRows());
    }

    /**
     * Causes the Swing drag support to be initiated. Called by the JComponent class.
     *
     * @param comp   The component holding the data to be transferred. This argument is provided to enable sharing of
     *               TransferHandlers by multiple components. Defers to the UI to get the Transferable. If the
     *               Transferable is null, this does not invoke <code>exportDone</code>. If the transfer is a <code>MOVE</code>
     *               action and the drop target didn't import the data, makes no changes and the action will be a <code>COPY</code>.
     */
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
    protected void exportDone(JComponent source, Transferable data, int action)
    {
        System.out.println("action = " + action);

        // Only MOVE removes rows; COPY and NONE leave the model unchanged.
        if (action == MOVE)
        { // items were moved -> remove the dragged items from the source model
            try
            {
                TestTable_TM2_Item[] items = (TestTable_TM2_Item[]) data.getTransferData(MyTransferable.DATA_FLAVOR);
                // Captured before any removal; the same indices are selected again after the
                // removals.
                int[] selectedRows         = table.getSelectedRows();
                int c                      = 0;
                // Each removal shifts later rows up by one, so the n-th item (counting from 0) is
                // removed at its row minus n. Items from rows 2, 5 and 7 are removed at 2, 4 and
                // 5. This holds only while the items are in ascending row order, as
                // getSelectedRows returns them.
                for (TestTable_TM2_Item item : items)
                {
                    ((TestTable_TM2) table.getModel()).removeRow(item.row - c);
                    c++;
                }
                // reselect selected items
                for (int row : selectedRows)
                {
                    table.getSelectionModel().addSelectionInterval(row, row);
                }
            }
            catch (Exception e)
            {
                // Any failure, including a cast or an unsupported flavor, is printed here and the
                // selection is not restored.
                e.printStackTrace();
            }
        }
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
    public int getSourceActions(JComponent c)
    {
        return COPY_OR_MOVE;
    }

    /**
     * Returns an object that establishes the look of a transfer.
     *
     * @param t The Transferable to be transferred. This argument is provided to enable sharing of TransferHandlers by
     *          multiple components.
     * @return draggable representation of the component
     */
    public Icon getVisualRepresentation(Transferable t)
    {
        float alpha = 1f;
        // Without drag image support the snapshot stays fully opaque, with alpha 1.
        if (DragSource.isDragImageSupported())
        {// alpha only if supported
            alpha = DndWindow.DND_ALPHA;
        }
        // The image shows the table's current selection, not the contents of t.
        BufferedImage screenshotForRow = HC_Swing.getScreenshotForRow(table, table.getSelectedRows(), alpha);
        return new ImageIcon(screenshotForRow);
    }
}
