/*
 * Holds generated rows in DefaultTableModel storage and then adds three fixed rows, AA, BB and CC,
 * giving rows + 3 rows in all. getItem takes a snapshot of a row as a TestTable_TM2_Item for drag
 * transfers, and addRow(TestTable_TM2_Item) adds one back.
 */
package com.solvato.test.table;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class TestTable_TM2 extends DefaultTableModel
{
    private JTable table;
    private int rows;

    public TestTable_TM2(JTable table, int rows)
    {
        this.table = table;
        this.rows  = rows;

        addColumn("Col 1");
        addColumn("Col 2");
        addColumn("Col 3");

        // All three cells of a row get the same text, and c holds its value for blocks of rows.
        // Rows 0–3 use 0, rows 4–6 use 3 and rows 7–9 use 6, because c jumps to i once it is more
        // than two behind.
        int c = 0;
        for (int i = 0; i < rows; i++)
        {
            String[] row = new String[3];
            for (int k = 0; k < 3; k++)
            {
                row[k] = String.format("Col %d - Row %d", i, c);
            }
            if (i - c > 2)
            {
                c = i;
            }
            addRow(row);
        }
        String[] strings = new String[3];
        strings[0] = "AA";
        strings[1] = "AA";
        strings[2] = "AA";
        addRow(strings);
        String[] strings1 = new String[3];
        strings1[0] = "BB";
        strings1[1] = "BB";
        strings1[2] = "BB";
        addRow(strings1);
        String[] strings2 = new String[3];
        strings2[0] = "CC";
        strings2[1] = "CC";
        strings2[2] = "CC";
        addRow(strings2);
    }

    public TestTable_TM2_Item getItem(int row)
    {
        TestTable_TM2_Item item = new TestTable_TM2_Item();
        item.col1 = (String) getValueAt(row, 0);
        item.col2 = (String) getValueAt(row, 1);
        item.col3 = (String) getValueAt(row, 2);
        item.row  = row;
        return item;
    }

    public void addRow(TestTable_TM2_Item pi)
    {
        addRow(pi.toArray());
    }

    @Override
    public void insertRow(int row, Vector rowData)
    {
        // DefaultTableModel routes insertRow with an array here as well. The selection is read
        // before the insert, and afterwards the span from the first to the last previously
        // selected index is selected at the same indices. For example, rows 2 and 5 selected
        // become the interval 2–5.
        int[] sr = table.getSelectedRows();
        super.insertRow(row, rowData);
        if (sr.length > 0)
        {
            table.getSelectionModel().setSelectionInterval(sr[0], sr[sr.length - 1]);
        }
    }
}
