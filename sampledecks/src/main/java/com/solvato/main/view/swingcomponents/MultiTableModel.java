/*
 * Exposes one part of another table's rows: with fixed set, the first fixedRowCount rows, and
 * otherwise the rows after them, shifted up. Columns pass straight through, and the model is taken
 * from the table once, at construction.
 */
package com.solvato.main.view.swingcomponents;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class MultiTableModel extends AbstractTableModel
{
    private TableModel tableModel;
    private boolean fixed;
    private int fixedRowCount;
    private JTable table;

    public MultiTableModel(JTable table, boolean fixed, int fixedRowCount) {
        this.table = table;
        this.tableModel = table.getModel();
        this.fixed = fixed;
        this.fixedRowCount = fixedRowCount;
    }

    public int getRowCount() {
        // e.g. 10 rows and fixedRowCount 3 give 3 fixed rows and 7 others; with 2 rows, 2 are
        // fixed and max(0, -1) = 0 are others.
        return fixed ? Math.min(fixedRowCount, tableModel.getRowCount()) : Math.max(0, tableModel.getRowCount()-fixedRowCount);
    }
    public int getColumnCount() {
        return tableModel.getColumnCount();
    }
    public String getColumnName(int column) {

        return  tableModel.getColumnName(column);
    }
    public Class<?> getColumnClass(int columnIndex) {
        return tableModel.getColumnClass(columnIndex);
    }
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Row 0 of the non-fixed part reads underlying row fixedRowCount.
        return fixed ? tableModel.getValueAt(rowIndex, columnIndex) : tableModel.getValueAt(rowIndex+fixedRowCount, columnIndex);
    }
    public Object getValueAt_(int rowIndex, int columnIndex) {
        return fixed ? tableModel.getValueAt(rowIndex, columnIndex) : tableModel.getValueAt(rowIndex, columnIndex);
    }


}
