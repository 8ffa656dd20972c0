/*
 * A RowFilter that keeps a table row when any of its values, in string form, starts with a
 * lowercase "a". The constructors and setters record column indexes, a table and a visible-columns
 * flag.
 */
package com.solvato.main.view.swingcomponents;

import java.util.List;
import java.util.logging.Logger;

import javax.swing.RowFilter;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;

public class MultiColumnPatternFilterOld extends RowFilter
{
    private Integer[] filterCols;
    private boolean checkAllCols = true;
    private Logger logger = Logger.getLogger(getClass().getName());
    private JXTable table;
    private boolean filterOnlyVisibleColumns = false;
    private List<TableColumn> columns = null;

    public MultiColumnPatternFilterOld()
    {
        checkAllCols = true;
    }

    public MultiColumnPatternFilterOld(JXTable table)
    {
        this.table = table;
    }

    /**
     * Each int is boxed into a new array that the filter owns.
     */
    public MultiColumnPatternFilterOld(int... cols)
    {
        int numCols = cols.length;
        filterCols = new Integer[numCols];
        for (int i = 0; i < numCols; i++)
        {
            filterCols[i] = cols[i];
        }
        checkAllCols = false;
    }

    /**
     * The caller's array is stored as it is, not copied.
     */
    public MultiColumnPatternFilterOld(Integer... cols)
    {
        filterCols = cols;
        checkAllCols = false;
    }
    public void setFilterCols(Integer[] filterCols)
    {
        this.filterCols = filterCols;
    }
    /**
     * Scans values from last to first and returns at the first match, so an entry with no values
     * is excluded; e.g. values "bee", "apple" return true at index 1.
     */
    @Override
    public boolean include(RowFilter.Entry entry)
    {
        for (int i = entry.getValueCount() - 1; i >= 0; i--)
        {
            if (entry.getStringValue(i).startsWith("a"))
            {
                return true;
            }
        }
        return false;
    }

    public boolean isFilterOnlyVisibleColumns()
    {
        return filterOnlyVisibleColumns;
    }

    public void setFilterOnlyVisibleColumns(boolean filterOnlyVisibleColumns)
    {
        this.filterOnlyVisibleColumns = filterOnlyVisibleColumns;
    }



    public boolean test(int row) {
        if (filterCols !=null) {
            return true;
        }
        return true;
    }

}
