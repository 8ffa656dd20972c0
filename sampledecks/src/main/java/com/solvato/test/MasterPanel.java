/*
 * A sheet whose content is a Close button that calls closeSheet, stacked above a TestTable that
 * fills the remaining space.
 */
package com.solvato.test;

import com.solvato.gui.sheet.UMSheet_AC;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.test.table.TestTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.miginfocom.swing.MigLayout;

class MasterPanel extends UMSheet_AC {

    public MasterPanel() {
        // flowy stacks the children vertically; the second row grows, so the table takes all the
        // height the button leaves.
        setLayout(new MigLayout("ins 0, flowy", "[grow,fill]", "[][grow,fill]"));
        setSize(800, 400);
        final UMJButton btn_close = new UMJButton("Close");
        btn_close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeSheet();
            }
        });

        add(btn_close);
        TestTable testTable = new TestTable();
        add(testTable, "grow");
    }
}
