/*
 * A multi-selection list of sample banks, drawn by SampleBankCellRenderer over a
 * SampleBankListModel. When a selection settles on exactly one bank, that bank goes to the main
 * frame's selected switcher. On platforms other than macOS, a right press first selects the row
 * under the pointer, so the popup menu set by the owning panel acts on that row. A data listener
 * prints the event and the selected index on each contents change.
 */
package com.solvato.sampledecks.main.samplebanks;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.util.HC_OS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXList;

public final class SampleBankList extends JXList {
    /**
     * Package-visible, so SampleBankListPanel can reach the store behind it when refreshing.
     */
    SampleBankListModel model;

    public SampleBankList() {
        super();
        model = new SampleBankListModel();
        setModel(model);
        setCellRenderer(new SampleBankCellRenderer());

        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        setOpaque(false);

        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public final void valueChanged(ListSelectionEvent e) {
                // Skipping adjusting events means a drag selection forwards only its final state.
                if (e.getValueIsAdjusting() == false) {
                    int[] selectedIndices = SampleBankList.this.getSelectedIndices();
                    // With zero or several rows selected, nothing is sent to the switcher.
                    if (selectedIndices.length == 1) {
                        SampleBank samplebank = (SampleBank) SampleBankList.this.getSelectedValue();

                        // The frame's bank list and its selected switcher may each be null; in
                        // either case the bank is not forwarded.
                        if (MainFrame.getInstance().bankList != null) {
                            if (MainFrame.getInstance().bankList.getSelectedSwitcher() != null) {
                                MainFrame.getInstance().bankList.getSelectedSwitcher().setWidget(samplebank, true);
                            }
                        }
                    }
                }
            }
        });

        addMouseListener(new MouseAdapter() {
            @Override
            public final void mouseClicked(final MouseEvent e) {
            }

            @Override
            public final void mousePressed(final MouseEvent e) {
                // This is skipped on macOS, so a right click there leaves the selection unchanged.
                if (!HC_OS.isMacOSX()) {
                    if (SwingUtilities.isRightMouseButton(e)) {
                        // select list-cell
                        int rowIndex = SampleBankList.this.locationToIndex(e.getPoint());
                        // locationToIndex gives -1 only for an empty list. Otherwise it returns
                        // the nearest row, even for a point below the last cell.
                        if (rowIndex >= 0) {
                            SampleBankList.this.setSelectedIndex(rowIndex);
                        }
                    }
                }
            }

            @Override
            public final void mouseReleased(final MouseEvent e) {
            }
        });

        // debug
        model.addListDataListener(new ListDataListener() {
            @Override
            public final void contentsChanged(final ListDataEvent e) {
                // The model fires this over its whole range on every store callback.
                System.out.println("contentsChanged-e = " + e);
                int index = SampleBankList.this.getSelectedIndex();
                System.out.println("index = " + index);
            }

            @Override
            public final void intervalAdded(final ListDataEvent e) {
            }

            @Override
            public final void intervalRemoved(final ListDataEvent e) {
            }
        });
    }
}
