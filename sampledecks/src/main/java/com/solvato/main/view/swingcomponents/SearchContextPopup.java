/*
 * Builds a popup menu whose single-selection, striped list shows the caller's search contexts
 * under a bold header; a search-type radio group can be added below it later. Callers read the
 * chosen context with getSelectedSearchContext and the chosen type with getSearchType. Because any
 * list selection change hides the popup, one pick both records the value and closes the menu.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXList;
import org.jdesktop.swingx.JXRadioGroup;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

import com.evsatix.gui.Translator;

/**
 * Popup listing search contexts. It hides itself whenever the list selection changes.
 */
public class SearchContextPopup extends JPopupMenu implements ListSelectionListener {

    /**
     * Its data is the constructor's vector, and single selection means it yields at most one
     * selected context.
     */
    private JXList list;
    private JXRadioGroup searchTypeGroup;
    private JXRadioGroup searchInGroup;

    /**
     * Appends two contexts to the caller's vector, so that vector grows by two on each
     * construction.
     */
    public SearchContextPopup(Vector<SearchContext> searchContexts) {

        JXLabel header = null;

        header = new JXLabel();
        header.setOpaque(true);
        header.setText("Search in:");
        header.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        header.setFont(header.getFont().deriveFont(Font.BOLD));

        // Vector.add appends, so these two entries with ids 4 and 5 come after any contexts the
        // caller already put in the vector.
        SearchContext searchContext = new SearchContext("all folders", 4);
        searchContexts.add(searchContext);

        searchContext = new SearchContext("only selected folder", 5);
        searchContexts.add(searchContext);

        searchInGroup = new JXRadioGroup();
        searchInGroup.setLayoutAxis(BoxLayout.Y_AXIS);
        searchInGroup.setOpaque(false);
        SearchIn si1 = new SearchIn(Translator.getInstance().lookupText("solvato_gui/searchtextfield/search_in/message[@id='index']", true), 0);
        SearchIn si2 = new SearchIn(Translator.getInstance().lookupText("solvato_gui/searchtextfield/search_in/message[@id='selected_folder']", true), 1);
        searchInGroup.setValues(new SearchIn[]{si1, si2});
        // The child buttons are set non-opaque so they do not paint their own backgrounds over the
        // popup.
        for (int i = 0; i < searchInGroup.getChildButtonCount(); i++) {
            searchInGroup.getChildButton(i).setOpaque(false);
        }
        searchInGroup.setSelectedValue(si1);

        header = new JXLabel();
        header.setOpaque(true);
        header.setText("Search for:");
        header.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        header.setFont(header.getFont().deriveFont(Font.BOLD));

        list = new JXList();
        list.setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

        // The listener is added before setSelectedIndex(0), so the initial selection already calls
        // setVisible(false).
        list.addListSelectionListener(this);
        list.setCellRenderer(
                new SearchContextCellRenderer());

        list.setHighlighters(
                new Highlighter[]
                        {
                                HighlighterFactory.createAlternateStriping()
                        });
        list.setRolloverEnabled(true);

        list.setListData(searchContexts);
        // The vector holds at least the two contexts added above, so index 0 always exists; it is
        // the caller's first context if the caller passed any.
        list.setSelectedIndex(0);

        // flowy stacks components top to bottom in the order they are added; addTableSearchTypes
        // appends below the list.
        setLayout(
                new MigLayout("flowy, insets 0 0 0 0", "fill,grow", ""));
        add(header);
        // The grow constraint lets the list take the extra space of the popup.
        add(list, "grow");
    }


    @Override
    public void valueChanged(ListSelectionEvent e) {
        // JPopupMenu acts only when visibility actually changes. Hiding a popup that is showing
        // notifies its popup menu listeners, which is how the listener added by
        // SearchTextField.setSearchContextPopup learns of a pick.
        this.setVisible(
                false);
    }

    public SearchContext getSelectedSearchContext() {
        // This is null when nothing is selected. The cast holds because the list data come only
        // from the constructor's Vector<SearchContext>.
        return (SearchContext) list.getSelectedValue();
    }


    /**
     * Adds a "Search Type:" label and radio group below the list, with filtering preselected. A
     * second call adds another group and replaces the field.
     */
    public void addTableSearchTypes(UMJTable_old table, SearchTextField searchTextField) {
        AntialiasedLabel typeLabel = new AntialiasedLabel("Search Type:");
        typeLabel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        typeLabel.setOpaque(true);
        typeLabel.setFont(typeLabel.getFont().deriveFont(Font.BOLD));
        this.add(typeLabel);

        searchTypeGroup = new JXRadioGroup();
        searchTypeGroup.setLayoutAxis(BoxLayout.Y_AXIS);
        searchTypeGroup.setOpaque(false);
        // The group gets one radio button per SearchType constant, in declaration order.
        searchTypeGroup.setValues(SearchType.values());
        for (int i = 0; i < searchTypeGroup.getChildButtonCount(); i++) {
            searchTypeGroup.getChildButton(i).setOpaque(false);
        }
        add(searchTypeGroup, "");

        // After this call, getSearchType returns SEARCH_TYPE_FILTER until the user picks another
        // button.
        searchTypeGroup.setSelectedValue(SearchType.SEARCH_TYPE_FILTER);
    }

    /**
     * Null until addTableSearchTypes has run, or while no type is selected.
     */
    public SearchType getSearchType() {
        if (searchTypeGroup == null) {
            return null;
        }
        if (searchTypeGroup.getSelectedValue() == null) {
            return null;
        }
        return (SearchType) searchTypeGroup.getSelectedValue();
    }

    public SearchIn getSearchIn() {
        return null;
    }

}
