/*
 * A snapshot of one row's three cell strings and the model row it came from. toArray returns the
 * cells in column order for addRow.
 */
package com.solvato.test.table;

import java.io.Serializable;

public class TestTable_TM2_Item implements Serializable
{
    public String col1, col2, col3;
    public int row;

    @Override
    public String toString()
    {
        return String.format("%s-%s-%s", col1, col2, col3);
    }

    public String[] toArray()
    {
        String[] row = new String[3];
        row[0] = col1;
        row[1] = col2;
        row[2] = col3;
        return row;
    }
}
