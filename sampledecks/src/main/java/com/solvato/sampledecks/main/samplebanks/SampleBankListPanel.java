/*
 * Assembles the sample bank sidebar: a translated bold header, the scrollable SampleBankList, and
 * a footer with add and menu buttons. The background painter follows the app appearance: blank
 * when dark, the Furley painter otherwise. One SampleBankPopupMenu2 serves as the list's popup and
 * is also opened by the footer's menu button. The add button instead opens the shared
 * SampleBankPopupMenu singleton. refresh reloads the store behind the list model, and
 * setSelectedSampleBank lets callers drive the list's selection.
 */
package com.solvato.sampledecks.main.samplebanks;

import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJScrollPane;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.slotconfig.BlankBackgroundPainter;
import com.solvato.sampledecks.slotconfig.FurleyBackgroundPainter;
import com.solvato.sampledecks.slotconfig.SidebarHeaderPanel;
import com.dravelia.ui.UMButtonUI;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.graphics.GraphicsUtilities;

public final class SampleBankListPanel extends JXPanel {
    /**
     * Public so outside classes can reach the list; refresh reaches the model's store through it.
     */
    public SampleBankList sampleBankList;
    /**
     * Receives this panel; it opens both on popup clicks in the list and from the footer's menu
     * button.
     */
    SampleBankPopupMenu2 contextMenu;
    private AntialiasedLabel headerLabel;
    private JPanel headerPanel;

    public SampleBankListPanel() {
        super();

        final SampleBankListPanel panel = this;
        // The Furley painter is the starting background; the listener below swaps painters when
        // the appearance changes.
        final Painter panelPainter = new FurleyBackgroundPainter();
        panel.setBackgroundPainter(panelPainter);

        AppTheme.addAppearanceListener(panel,
                new ChangeListener() {
                    // A new painter instance is installed on each appearance change.
                    public void stateChanged(final ChangeEvent e) {
                        if (AppTheme.isDarkAppearance(panel)) {
                            final Painter panelPainter = new BlankBackgroundPainter();
                            panel.setBackgroundPainter(panelPainter);
                        } else {
                            final Painter panelPainter = new FurleyBackgroundPainter();
                            panel.setBackgroundPainter(panelPainter);
                        }
                    }
                });

        contextMenu = new SampleBankPopupMenu2(panel);

        // flowy stacks header, scroll pane and footer in one column that fills the width. Only the
        // middle row grows vertically, and zero gaps butt the three rows together.
        MigLayout layout = new MigLayout("flowy, ins 0,hidemode 2", "[fill,grow]", "0[]0![fill,grow]0![]0!");
        setLayout(layout);

        headerLabel = new AntialiasedLabel("SampleBanks");
        // + translation
        Translator.getInstance().translateLabel(headerLabel, "headerPanel/jlabel[@id='samplebank']");
        headerLabel.setForeground(AppTheme.whiteColor);

        Font f = headerLabel.getFont();
        // A bold 16 pt copy of the label's current font.
        f = f.deriveFont(Font.BOLD, 16);
        headerLabel.setFont(f);

        // The header is at least 35 px tall, with push gaps centring the label vertically.
        headerPanel = new SidebarHeaderPanel(new MigLayout("ins 0, h 35::", "[grow,fill]", "push[]push"));
        // Fixing the label at its preferred width keeps it centred instead of stretched by the
        // growing column.
        headerPanel.add(headerLabel, "w pref!, center");

        // Built before the list exists; it only needs contextMenu, which is already set.
        Component footer = createFooter();

        sampleBankList = new SampleBankList();

        // Swing opens this popup on the platform's popup trigger. Off macOS, the list selects the
        // pressed row first.
        sampleBankList.setComponentPopupMenu(contextMenu);
        UMJScrollPane sp = new UMJScrollPane(sampleBankList);
        // Borders are removed, and the scroll pane and viewport are made non-opaque, so the
        // panel's painter shows through behind the non-opaque list.
        sp.getViewport().setBorder(null);
        sp.setBorder(null);
        sp.setOpaque(false);
        sp.getViewport().setOpaque(false);

        add(headerPanel, "growx");
        add(sp, "grow");
        add(footer, "growx");
    }

    public final void refresh() {
        // Rescans the store that backs the list model and tells the model.
        sampleBankList.model.sampleBanks.reload();
    }

    /**
     * Builds the 24 px footer bar. Each button installs a fresh UMButtonUI in updateUI, so its
     * off, rollover and pressed images survive look-and-feel updates.
     */
    private JXPanel createFooter() {
        UMJButton b_add = new UMJButton() {
            @Override
            public final void updateUI() {
                UMButtonUI ui = new UMButtonUI();
                ui.setIconUrl(getClass().getResource("/res/pics/b_add_off.png"));
                ui.setRolloverUrl(getClass().getResource("/res/pics/b_add_on.png"));
                // The disabled look reuses the off image loaded just above, so setIconUrl must run
                // first.
                ui.setDisabledImage(ui.getNormalImage());
                ui.setPressedUrl(getClass().getResource("/res/pics/b_add_on.png"));
                setUI(ui);
            }
        };
        b_add.setRolloverEnabled(true);
        b_add.setIsSkinnedButton();
        // Opens the shared add menu singleton, not this panel's context menu.
        b_add.addActionListener(new PopupMenuOpener());

        UMJButton b_edit = new UMJButton() {
            @Override
            public final void updateUI() {
                UMButtonUI ui = new UMButtonUI();
                ui.setIconUrl(getClass().getResource("/res/pics/b_menu_off.png"));
                ui.setRolloverUrl(getClass().getResource("/res/pics/b_menu_on.png"));
                ui.setDisabledImage(ui.getNormalImage());
                ui.setPressedUrl(getClass().getResource("/res/pics/b_menu_on.png"));
                setUI(ui);
            }
        };
        // Opens the panel's context menu at the button's top-left corner.
        b_edit.addActionListener(new ActionListener() {
            @Override
            public final void actionPerformed(final ActionEvent e) {
                Component comp = (Component) e.getSource();
                // Opening at offset 0,0 puts the menu's top-left corner on the button's.
                contextMenu.show(comp, 0, 0);
            }
        });

        final Action actRefresh = new AbstractAction("Refresh") {
            @Override
            public final void actionPerformed(final ActionEvent e) {
                refresh();
            }
        };
        new UMJButton(actRefresh);

        // Add and menu sit side by side, overlapping by 1 px; a third component would be pushed
        // right. The row is fixed at 24 px.
        JXPanel panel = new JXPanel(new MigLayout("ins 0, gap 0, h 24!", "[]-1[]push[]", "[24!]"));
        try {
            // The footer image is tiled horizontally and stretched to the bar's height. If loading
            // throws IOException, the trace is printed and the bar gets no painter.
            ImagePainter bgP = new ImagePainter(
                    GraphicsUtilities.loadCompatibleImage(getClass().getResource("/res/pics/widgetchooser_footer.png"))
            );
            bgP.setHorizontalRepeat(true);
            bgP.setVerticalRepeat(false);
            bgP.setFillVertical(true);
            panel.setBackgroundPainter(bgP);
        } catch (IOException e) {
            e.printStackTrace();
        }
        panel.add(b_add);
        panel.add(b_edit);
        return panel;
    }

    /**
     * null clears the selection; otherwise the bank is selected and scrolled into view. A single
     * selection then reaches the switcher through the list's selection listener.
     */
    public final void setSelectedSampleBank(final SampleBank sampleBank) {
        if (sampleBank == null) {
            sampleBankList.clearSelection();
        } else {
            sampleBankList.setSelectedValue(sampleBank, true);
        }
    }
}
