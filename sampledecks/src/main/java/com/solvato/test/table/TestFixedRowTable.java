/*
 * Shows a UMJTable_old over a 20-row TestTable_TM in a frame with a test button, and paints the
 * first two rows green so they stand apart from the rest. The button prints the selected row and
 * the values found for the selected indices, once through the table and once through its model, so
 * the view and model lookups can be compared. The panel is built first and then placed into a
 * UMJFrame that exits the application when closed.
 */
package com.solvato.test.table;

import com.solvato.main.view.swingcomponents.MultiTableModel;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.main.view.swingcomponents.UMJTable_old;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import net.miginfocom.swing.MigLayout;

public class TestFixedRowTable extends JPanel
{
    private UMJFrame frame;

    public TestFixedRowTable()
    {
        setOpaque(true);
        setBackground(new Color(0x444444));

        UMJTable_old table = new UMJTable_old(2);
        table.setName("Variable Table");
        // Rows 0 and 1 get black text on green when they are not selected. Every other cell, and
        // any selected cell in those two rows, gets the table's selection colors.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer()
        {
            public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column)
            {
                JLabel lbl = (JLabel) super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
                if (row < 2 && !isSelected)
                {
                    lbl.setBackground(Color.green);
                    lbl.setForeground(Color.black);

                    // Only row 1 gets the 2-pixel darker bottom edge, which draws a line under the
                    // green block.
                    if (row == 1)
                    {
                        lbl.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.green.darker()));
                    }
                }
                else
                {
                    lbl.setForeground(t.getSelectionForeground());
                    lbl.setBackground(t.getSelectionBackground());
                }
                return lbl;
            }
        };
        table.setFixedRowsCellRenderer(Object.class, renderer);
        table.setSortable(true);
        table.setColumnControlVisible(true);
        table.setModel(new TestTable_TM(table, 20));

        // There is one filling, growing column. Because the layout is flowy, the table's scroll
        // pane takes the growing first row and the button sits below it in a row sized to the
        // button.
        setLayout(new MigLayout("fill, flowy", "[fill,grow]", "[grow][]"));
        add(new JScrollPane(table), "grow");
        JButton testBtn = new JButton("test");
        testBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // getSelectedRow gives the first selected view row, or -1 when nothing is
                // selected.
                int sr = table.getSelectedRow();
                System.out.println("getSelectedRow = " + sr);
                System.out.println("table.getValueAt(sr,0) = " + table.getValueAt(sr, 0));
                int[] rows = table.getSelectedRows();
                System.out.println("rows = " + Arrays.toString(rows));

                // The same indices go to the model without conversion, so after sorting these
                // lines can differ from the values the table shows.
                for (int row: rows)
                {
                    Object value = ((MultiTableModel) table.getModel()).getValueAt(row, 0);
                    System.out.println("value = " + value);
                }
            }
        });
        add(testBtn, "");

        frame = new UMJFrame("Test");
        frame.setSize(800, 300);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        // This prints after the frame is visible, so it shows the header the table ended up with.
        System.out.println("table.getTableHeader() = " + table.getTableHeader());
    }

    public static void main(String[] args)
    {
        new TestFixedRowTable();
    }
}
