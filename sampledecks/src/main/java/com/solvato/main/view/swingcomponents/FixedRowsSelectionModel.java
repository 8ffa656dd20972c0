package com.solvato.main.view.swingcomponents;

import javax.swing.JTable;

/**
 * Modified UMJTable_old selection model that ensures that only the UMJTable_old's rows
 * or the FixedUMJTable's rows are selectable at a time.
 */
public final class FixedRowsSelectionModel extends FixedRowsTableSelectionModel2 {

    public FixedRowsSelectionModel(JTable table, UMJTable_old.FixedRowsTable fixedTable) {
        super(table, fixedTable);
    }

    /**
     * Clears the fixed table first so that at most one of the two tables holds a selection.
     */
    @Override
    public final void setSelectionInterval(int index0, int index1) {
        // Clear the other selection, if present.
        fixedTable.clearSelection();
        super.setSelectionInterval(index0, index1);
    }
}
