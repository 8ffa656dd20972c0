package com.solvato.test.table;

import com.evsatix.profiling.ProfilerX;
import com.solvato.main.view.swingcomponents.ITunesTable;

import java.awt.Rectangle;

import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.event.TableModelEvent;

import javax.swing.SortOrder;

/**
 * ITunesTable with a TestTable_TM model, sorted ascending on column 0 and set up for dragging
 * multiple rows.
 */
public class TestTable extends ITunesTable
{
    public TestTable()
    {
        this(20);
    }

    public TestTable(int rows)
    {
        setModel(new TestTable_TM(this, rows));
        setSortable(true);
        setColumnControlVisible(true);
        setSortOrder(0, SortOrder.ASCENDING);

        initDND();
    }

    private void initDND()
    {
        // Whole rows only: several intervals may be selected, and column selection is off.
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(false);
        setDragEnabled(true);
    }

    /**
     * Unlike clearSelection alone, this also resets lead and anchor to -1 on both the row and the
     * column selection models.
     */
    public void clearSelectionAndLeadAnchor()
    {
        ProfilerX px = new ProfilerX(true);
        px.start("clearSelection");
        // Adjusting is set on both models before the changes and cleared after them, so listeners
        // get the batch as one adjusting sequence. ProfilerX measures the time taken.
        selectionModel.setValueIsAdjusting(true);
        columnModel.getSelectionModel().setValueIsAdjusting(true);

        clearSelection();
        selectionModel.setAnchorSelectionIndex(-1);
        selectionModel.setLeadSelectionIndex(-1);
        columnModel.getSelectionModel().setAnchorSelectionIndex(-1);
        columnModel.getSelectionModel().setLeadSelectionIndex(-1);

        selectionModel.setValueIsAdjusting(false);
        columnModel.getSelectionModel().setValueIsAdjusting(false);
        px.stop(">");
    }

    /**
     * Invoked when this table's <code>TableModel</code> generates a <code>TableModelEvent</code>. A <code>null</code>
     * event or one for the header row clears selection, lead and anchor and rebuilds the columns or resizes the table.
     * Otherwise, if no row sorter is set, the changed region is repainted and logged.
     *
     * @param e the TableModelEvent that triggered this notification
     * @see javax.swing.event.TableModelEvent
     * @see javax.swing.event.TableModelEvent#getFirstRow
     * @see javax.swing.event.TableModelEvent#getLastRow
     * @see javax.swing.event.TableModelEvent#getColumn
     * @see javax.swing.event.TableModelEvent#getType
     */
    public void tableChanged(TableModelEvent e)
    {
        RowSorter rs = getRowSorter();
        System.out.println("sortManager = " + rs);
        // A null event or a header-row event means the structure may have changed, so the
        // selection is dropped before the columns are rebuilt or the table is resized.
        if (e == null || e.getFirstRow() == TableModelEvent.HEADER_ROW)
        {
            clearSelectionAndLeadAnchor();

            if (getAutoCreateColumnsFromModel())
            {
                createDefaultColumnsFromModel();
                return;
            }
            resizeAndRepaint();
            return;
        }

        // With a row sorter set, the superclass handles the event so the sorter is kept in step.
        if (rs != null)
        {
            super.tableChanged(e);
            return;
        }

        // INSERT and DELETE stop after this whole-table repaint; only updates go on to compute a
        // dirty region.
        repaint();

        if (e.getType() == TableModelEvent.INSERT)
        {
            return;
        }

        if (e.getType() == TableModelEvent.DELETE)
        {
            return;
        }

        int column = e.getColumn();
        int row    = e.getFirstRow();
        int last   = e.getLastRow();
        Rectangle dirtyRegion;
        // For whole rows, the region starts at the top edge of row and spans all columns. Its
        // height stays 0 until it is set below.
        if (column == TableModelEvent.ALL_COLUMNS)
        {
            // 1 or more rows changed
            dirtyRegion = new Rectangle(0, row * getRowHeight(), getColumnModel().getTotalColumnWidth(), 0);
        }
        else
        {
            // A cell or column of cells has changed.
            // The TableModelEvent uses the coordinate system of the model
            // instead of the view, so the column is mapped to the view.
            dirtyRegion = getCellRect(row, convertColumnIndexToView(column), false);
        }

        System.out.println("getRowHeight() = " + getRowHeight());
        System.out.println("start = " + row);
        System.out.println("end = " + last);
        // getLastRow is Integer.MAX_VALUE when every row from row onward may have changed; then
        // the whole table is resized and repainted instead.
        if (last != Integer.MAX_VALUE)
        {
            // Covers rows row through last: with row 2, last 4 and a row height of 16, this is 48
            // pixels starting at y 32.
            dirtyRegion.height = (last - row + 1) * getRowHeight();
            repaint(dirtyRegion.x, dirtyRegion.y, dirtyRegion.width, dirtyRegion.height);
        }
        else
        {
            resizeAndRepaint();
        }

        System.out.println("dirtyRegion = " + dirtyRegion);
    }
}
