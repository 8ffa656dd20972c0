/*
 * Shows 50 rows of generated TestTable_TM data in a JIDE TableScrollPane with a two-row footer.
 * Two anonymous AbstractMultiTableModel wrappers take column names and cell values from the same
 * TestTable_TM. The main wrapper reports all of its rows, but the footer wrapper reports only 2,
 * so the footer repeats rows 0 and 1. Both wrappers give column 0 a different column type from the
 * other columns and map every column to table index 0.
 */
package com.solvato.test.table;

import com.jidesoft.grid.AbstractMultiTableModel;
import com.jidesoft.grid.JideTable;
import com.jidesoft.grid.TableScrollPane;
import com.solvato.main.view.swingcomponents.UMJFrame;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

import net.miginfocom.swing.MigLayout;

public class TestFixedRowTable2 extends JPanel
{
    private JTable table = new JideTable();
    private UMJFrame frame;

    public TestFixedRowTable2()
    {
        // The JideTable field is passed in, so any view-index lookup in TestTable_TM goes through
        // it. The same table is given the main wrapper model below.
        TestTable_TM ttm = new TestTable_TM(table, 50);
        AbstractMultiTableModel tableModel = new AbstractMultiTableModel()
        {
            @Override
            public String getColumnName(int columnIndex)
            {
                return ttm.getColumnName(columnIndex);
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex)
            {
                return ttm.getValueAt(rowIndex, columnIndex);
            }

            @Override
            public int getColumnType(int columnIndex)
            {
                // This prints each time a column's type is queried, which shows how often the grid
                // asks.
                System.out.println("column = " + columnIndex);
                // first column is the header column
                return (columnIndex == 0) ? 1 : 0;
            }

            @Override
            public int getTableIndex(int subscript)
            {
                return 0;
            }

            public int getRowCount()
            {
                return ttm.getRowCount();
            }

            public int getColumnCount()
            {
                return ttm.getColumnCount();
            }
        };
        AbstractMultiTableModel footerTableModel = new AbstractMultiTableModel()
        {
            @Override
            public String getColumnName(int columnIndex)
            {
                return ttm.getColumnName(columnIndex);
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex)
            {
                return ttm.getValueAt(rowIndex, columnIndex);
            }

            @Override
            public int getColumnType(int columnIndex)
            {
                System.out.println("column = " + columnIndex);
                // first column is the header column
                return (columnIndex == 0) ? 1 : 0;
            }

            @Override
            public int getTableIndex(int subscript)
            {
                return 0;
            }

            // The count is fixed at 2 whatever ttm's row count is, so the footer only ever reads
            // model rows 0 and 1.
            public int getRowCount()
            {
                return 2;
            }

            public int getColumnCount()
            {
                return ttm.getColumnCount();
            }
        };
        table.setModel(tableModel);

        // The scroll pane is built from the main wrapper model. Row selection is switched on, and
        // a selection may not span the main and footer tables at once.
        TableScrollPane scrollPane = new TableScrollPane(tableModel);
        scrollPane.setRowSelectionAllowed(true);
        scrollPane.setAllowMultiSelectionInDifferentTable(false);
        scrollPane.setFooterTableModel(footerTableModel);
        // A single filling, growing cell lets the scroll pane take the whole panel.
        setLayout(new MigLayout("", "[fill,grow]", "[fill,grow]"));
        add(scrollPane, "grow");

        frame = new UMJFrame("Test");
        frame.setSize(800, 300);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    public static void main(String[] args)
    {
        new TestFixedRowTable2();
    }
}
