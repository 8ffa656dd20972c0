/*
 * Keeps the selection of the fixed rows and of the table's other rows mutually exclusive. Whenever
 * an interval is selected in the fixed rows, the main table's selection is cleared first, and only
 * then is the new interval stored as usual.
 */
package com.solvato.main.view.swingcomponents;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;

/**
 * Selection model of the fixed rows of a UMJTable_old: selecting fixed rows clears the selection
 * of the table's other rows, so that only one of the two parts holds a selection.
 */
public class FixedRowsTableSelectionModel2 extends DefaultListSelectionModel {

	protected final JTable table;
	protected final UMJTable_old.FixedRowsTable fixedTable;

	public FixedRowsTableSelectionModel2(JTable table, UMJTable_old.FixedRowsTable fixedTable) {
		this.table = table;
		this.fixedTable = fixedTable;
	}

	@Override
	public void setSelectionInterval(int index0, int index1) {
		// A subclass installed on the table itself (FixedRowsSelectionModel) clears the fixed part instead.
		if (table.getSelectionModel() != this) {
			// Cleared before the new interval is stored, so listeners of the main table see their
			// rows deselected before the fixed rows report their new selection.
			table.clearSelection();
		}
		super.setSelectionInterval(index0, index1);
	}
}
