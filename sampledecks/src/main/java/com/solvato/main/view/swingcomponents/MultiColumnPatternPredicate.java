/*
 * Decides, for SwingX highlighting, whether a table cell is highlighted because the regular
 * expression is found in one of the columns of its row. isHighlighted first asks
 * isHighlightCandidate whether this cell's column may be highlighted, then test scans the column
 * list for a match. That list exists only after setTestColumns has run with a table set, and its
 * contents depend on the search type chosen beforehand; without the list, test returns false. The
 * last row tested and its result are kept, so the scan runs once per row.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.ComponentAdapter;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.table.TableColumnExt;

public class MultiColumnPatternPredicate implements HighlightPredicate
{

    /**
     * These values are negative so they can't be confused with model column indexes, which start
     * at 0.
     */
    public static final int SEARCH_ALL = -1;
    public static final int SEARCH_ONLY_VISIBLE_COLS = -2;
    public static final int SEARCH_SPECIFIC_COLS = -3;
    private int searchColumnsType = SEARCH_ALL;

    /**
     * A value of 0 or more limits highlighting to that model column and SEARCH_ONLY_VISIBLE_COLS
     * limits it to visible columns; any other negative value allows every column.
     */
    private int highlightColumn;
    private int testColumn;
    private Pattern pattern;
    private JXTable table;
    private Logger logger = Logger.getLogger(getClass().getName());
    private int minCol = 9999;
    private boolean actualRowHighlight = false;
    private int lastRow = -1;
    private Integer[] testColumns;
    private List<TableColumn> columns;

    /**
     * This call resolves to the (Pattern, int, int) constructor, so highlightColumn becomes
     * SEARCH_ALL and every column is a candidate.
     */
    public MultiColumnPatternPredicate(Pattern pattern, int testColumn)
    {
        this(pattern, testColumn, SEARCH_ALL);
    }

    public MultiColumnPatternPredicate(int testColumn, JXTable table)
    {
        this(null, testColumn, SEARCH_ALL);
        this.table = table;
    }

    /**
     * highlightColumn keeps its default 0 here, so only cells in model column 0 are candidates.
     */
    public MultiColumnPatternPredicate(Pattern pattern, int testColumn, Integer... cols)
    {
        this.pattern = pattern;
        this.testColumn = testColumn;
        this.testColumns = cols;
    }

    public MultiColumnPatternPredicate(Pattern pattern, int testColumn, JXTable table)
    {
        this(pattern, testColumn, SEARCH_ALL);
        this.table = table;
    }

    public MultiColumnPatternPredicate(Pattern pattern, int testColumn, int decorateColumn)
    {
        this.pattern = pattern;
        this.testColumn = testColumn;
        this.highlightColumn = decorateColumn;
        searchColumnsType = testColumn;
    }

    public int getHighlightColumn()
    {
        return highlightColumn;
    }

    public Pattern getPattern()
    {
        return pattern;
    }

    public void setPattern(Pattern pattern)
    {
        this.pattern = pattern;
    }

    public int getTestColumn()
    {
        return testColumn;
    }

    public Integer[] getTestColumns()
    {
        return testColumns;
    }
    /**
     * Needs a non-null table. Visible mode takes the visible columns, and specific mode takes, in
     * table order, the columns whose model index is listed. Otherwise all columns are used, hidden
     * ones included. A list from an earlier call is kept when this call builds none.
     */
    public void setTestColumns(Integer[] testColumns)
    {
        this.testColumns = testColumns;
        System.out.println("testColumns = " + testColumns);
        if (testColumns!=null) {
            if (searchColumnsType == SEARCH_ONLY_VISIBLE_COLS) {
                columns = table.getColumns(false);
            } else if (searchColumnsType == SEARCH_SPECIFIC_COLS) {
                columns = new ArrayList<TableColumn>(testColumns.length);
                for (TableColumn col : table.getColumns(true)) {
                    for (int c : testColumns) {
                        if (c == col.getModelIndex()) {
                            columns.add(col);
                            break;
                        }
                    }
                }
            }
        }
        if (columns==null) columns = table.getColumns(true);
    }
    /**
     * The type affects the column list only at the next setTestColumns call.
     */
    public void setSearchColumnsType(int type) {
        searchColumnsType = type;
    }
    @Override
    public boolean isHighlighted(Component renderer, ComponentAdapter adapter)
    {
        if (isHighlightCandidate(renderer, adapter))
        {
            return test(renderer, adapter);
        }
        return false;
    }

    private boolean isHighlightCandidate(Component renderer,
                                         ComponentAdapter adapter)
    {
        if (pattern == null)
        {
            return false;
        }
        // The view column is converted so that highlightColumn is compared against model indexes.
        int currentColumnIndexModel = adapter.convertColumnIndexToModel(adapter.column);
        if (highlightColumn == SEARCH_ONLY_VISIBLE_COLS)
        {
            if (table == null)
            {
                logger.warning("can not highlight visible columns because no table definied!");
                return false;
            }

            TableColumnExt col;
            if ((col = table.getColumnExt(currentColumnIndexModel)) != null && col.isVisible()) return true;

            return false;
        }
        if (highlightColumn >= 0 && highlightColumn != currentColumnIndexModel)
        {
            return false;
        }
        return true;
    }

    private boolean test(Component renderer,
                         ComponentAdapter adapter)
    {
        // A cell that the adapter marks untestable is never highlighted.
        if (!adapter.isTestable(adapter.column))
        {
            return false;
        }

        if (columns == null) {
            System.out.println("kein cols vorhanden zum testen!");
            return false;
        }
        // the result is computed once per row and reused for the row's other cells
        if (lastRow != adapter.row)
        {
            lastRow = adapter.row;
            Object value;
            // Columns are tried in list order and the scan stops at the first find, which matches
            // anywhere in the text. A null value counts as no match; e.g. values x, null, abc with
            // pattern ab give true on the third column.
            for (TableColumn col : columns) {
                if ((value = adapter.getFilteredValueAt(lastRow, col.getModelIndex())) == null)
                {
                    actualRowHighlight = false;
                    continue;
                }
                actualRowHighlight = pattern.matcher(value.toString()).find();
                if (actualRowHighlight) return actualRowHighlight;
            }
            return actualRowHighlight;
        } else return actualRowHighlight;
    }

}
