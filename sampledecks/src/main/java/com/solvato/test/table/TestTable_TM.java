/*
 * Generates read-only string cell values from the row and column indices, for a fixed row count
 * and three columns, and stores no data. When the owning table is a JXTable, the first column also
 * shows the row's view position, which makes sorting visible.
 */
package com.solvato.test.table;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

public class TestTable_TM extends DefaultTableModel
{
    private JTable table;
    private int rows;

    public TestTable_TM(JTable table, int rows)
    {
        this.table = table;
        this.rows  = rows;
    }

    @Override
    public Object getValueAt(int row, int column)
    {
        // Example: model row 4 shown at view row 7 gives "0,4(7)". For any other table the two
        // numbers match, as in "0,4(4)".
        int viewRow;
        viewRow = row;
        if (table instanceof JXTable)
        {
            JXTable jxTAble = (JXTable) table;
            viewRow = jxTAble.convertRowIndexToView(row);
        }
        if (column == 0)
        {
            return column + "," + row  + "(" + viewRow + ")";
        }
        else if (column == 1)
        {
            return "Artist " + column + "," + row;
        }
        else if (column == 2)
        {
            return "Title " + column + "," + row;
        }
        else
        {
            return "";
        }
    }

    /**
     * Edits are dropped, so cells always show the generated text.
     */
    @Override
    public void setValueAt(Object value, int row, int column)
    {
    }

    public int getRowCount()
    {
        return rows;
    }

    public int getColumnCount()
    {
        return 3;
    }

    @Override
    public String getColumnName(int column)
    {
        switch (column)
        {
            case 0:
                return "NR";
            case 1:
                return "Artist";
            case 2:
                return "Title";
            default:
                return "";
        }
    }
}
