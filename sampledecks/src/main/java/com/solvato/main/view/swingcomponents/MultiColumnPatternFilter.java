/*
 * Filters a JXTable's rows by a regular expression, waiting briefly so that rapid pattern changes
 * cause one filter run. setPattern stores the latest pattern and flags and restarts a single
 * non-repeating Swing timer. When the timer fires, _filter picks the model columns to search,
 * turns the flags into an inline regex prefix, builds a RowFilter and installs it through
 * setEnabled. Only the JXTable constructor sets the table, which _filter and setEnabled
 * dereference.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXTable;

import com.evsatix.timing.Stopwatch;

public class MultiColumnPatternFilter
{

    /**
     * This is the upper bound, in milliseconds, on the wait between the last setPattern call and
     * the filter run.
     */
    private final long SEARCH_DELAY = 200;
    long currentSearchDelay = SEARCH_DELAY;
    private Stopwatch stopwatch = new Stopwatch(true);
    private RowFilter rowFilter;
    private Integer[] filterCols;
    private boolean checkAllCols = true;
    private Logger logger = Logger.getLogger(getClass().getName());
    private JXTable table;
    private boolean filterOnlyVisibleColumns = false;
    private List<TableColumn> columns = null;
    private int[] filterColsInt;

    public MultiColumnPatternFilter()
    {
        checkAllCols = true;
    }

    public MultiColumnPatternFilter(JXTable table)
    {
        this.table = table;
    }

    /**
     * Keeps a boxed copy and a primitive copy of the column indexes; the primitive copy is what
     * regexFilter receives.
     */
    public MultiColumnPatternFilter(int... cols)
    {
        int numCols = cols.length;
        filterCols = new Integer[numCols];
        for (int i = 0; i < numCols; i++) filterCols[i] = cols[i];
        filterColsInt = cols.clone();
        checkAllCols = false;
    }

    public MultiColumnPatternFilter(Integer... cols)
    {
        setFilterCols(cols);
        checkAllCols = false;
    }
    /**
     * Keeps filterColsInt in step with filterCols; a null array clears both, and a null element
     * throws on unboxing.
     */
    public void setFilterCols(Integer[] filterCols)
    {
        this.filterCols = filterCols;
        if (filterCols!=null)
        {
            this.filterColsInt = new int[filterCols.length];
            for (int i = 0; i < filterColsInt.length; i++) filterColsInt[i] = filterCols[i];
        }
        else filterColsInt=null;
    }
    public boolean isFilterOnlyVisibleColumns()
    {
        return filterOnlyVisibleColumns;
    }

    public void setFilterOnlyVisibleColumns(boolean filterOnlyVisibleColumns)
    {
        this.filterOnlyVisibleColumns = filterOnlyVisibleColumns;
    }

    private int [] realFilterCols;

    /**
     * Sets realFilterCols to the model indexes of the visible columns when that option is on,
     * otherwise to the configured columns, or to null, which means every column. Model indexes are
     * needed because the row filter sees model columns, not view order.
     */
    private void calcFilterCols() {
        if (isFilterOnlyVisibleColumns()) {
            List<TableColumn> columns = table.getColumns(!filterOnlyVisibleColumns);
            realFilterCols = new int[columns.size()];
            int i = 0;
            for (TableColumn col : columns) {
                realFilterCols[i] = col.getModelIndex();
                i++;
            }
        }
        else if (filterCols!=null) realFilterCols = filterColsInt;
        else realFilterCols=null;
    }
    /**
     * The timer callback reads these fields, so the newest pattern and flags win when it finally
     * runs.
     */
    String currentPattern;
    int currentFlags;
    Timer filterTimer;
    void _filter(String pattern, int flags) {
        calcFilterCols();

        // regexFilter takes only a pattern string, so the case flags travel as an inline prefix;
        // flags of 0 leave the pattern unchanged.
        if ((flags&Pattern.CASE_INSENSITIVE+Pattern.UNICODE_CASE)!=0) pattern = "(?iu)"+pattern;
        else if ((flags&Pattern.CASE_INSENSITIVE)!=0) pattern = "(?i)"+pattern;
        else if ((flags&Pattern.UNICODE_CASE)!=0) pattern = "(?u)"+pattern;

        if (realFilterCols!=null) {
            rowFilter = RowFilter.regexFilter(pattern, realFilterCols);
        } else rowFilter = RowFilter.regexFilter(pattern);

        setEnabled(true);
    }
    /**
     * restart drops any pending firing, so five keystrokes within the delay produce one filter run
     * with the last pattern.
     */
    public void setPattern(String pattern, int flags)
    {
        currentPattern = pattern;
        currentFlags = flags;

        if (filterTimer==null) {
            filterTimer = new Timer(0, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            long time = System.nanoTime();

                            _filter(currentPattern,currentFlags);
                            long duration = (System.nanoTime() - time) / 1000000L;
                            // the next delay adapts to how long filtering took, capped at SEARCH_DELAY
                            currentSearchDelay = Math.min(duration, SEARCH_DELAY);
                            // The new delay applies at the next restart; e.g. a 35 ms run gives 35
                            // ms, and a 500 ms run is capped at 200 ms.
                            filterTimer.setInitialDelay((int)currentSearchDelay);

                        }
                    });
                }
            });
            filterTimer.setRepeats(false);
            filterTimer.setInitialDelay((int)currentSearchDelay);
        }
            filterTimer.restart();

    }
    /**
     * Only a TableRowSorter is changed. false removes any filter, and true before any pattern
     * installs null, which shows every row.
     */
    public void setEnabled(boolean b) {
        if (b) {
            if (table.getRowSorter()!=null && table.getRowSorter() instanceof TableRowSorter) {
                ((TableRowSorter)table.getRowSorter()).setRowFilter(rowFilter);
            }
        }
        else {
            if (table.getRowSorter()!=null && table.getRowSorter() instanceof TableRowSorter) {
                ((TableRowSorter)table.getRowSorter()).setRowFilter(null);
            }
        }
    }

}
