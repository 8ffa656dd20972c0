/*
 * A search field that applies its text to a UMJTable_old, filtering or highlighting it according
 * to the SearchType of its SearchContextPopup. The field listens to its own text changes and
 * re-runs the search on each edit. Closing the popup notifies the registered
 * SearchContextListeners, and installOnTable adds one that switches which columns the table
 * searches and then repeats the search.
 */
package com.solvato.main.view.swingcomponents;

import java.util.ArrayList;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class SearchTextField extends SearchTextFieldBase implements TextChangeListener {

    private ArrayList<SearchContextListener> searchContextChangeListeners;
    private UMJTable_old table;

    public SearchTextField() {
        super();
        init();
    }

    /**
     * Registers the field as its own text listener, so every edit reaches textChanged.
     */
    private void init() {
        this.addTextFieldChangeListener(this);
    }

    public SearchTextField(UMJTable_old table) {
        this.table = table;
        init();
    }

    public void createSearchContextPopupForTable(UMJTable_old table) {

    }

    public void createDefaultSearchPopup() {
        GeneralSearchTypePopup popup = new GeneralSearchTypePopup(table, this);
        setSearchPopup(popup);
    }

    /**
     * The listener reports the context when the menu is about to hide, so a choice made in the
     * popup takes effect once the popup closes.
     */
    public void setSearchContextPopup(SearchContextPopup menu) {
        searchContextPopupMenu = menu;

        menu.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
                fireSearchContextChanged();
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent event) {
            }
        });

        super.setSearchPopup(menu);
    }

    /**
     * Passes the current selection to each listener in registration order. If no listener has been
     * added, the list is still null and nothing happens.
     */
    public void fireSearchContextChanged() {
        SearchContext searchContext = getSelectedSearchContext();
        if (searchContextChangeListeners != null) {
            for (SearchContextListener l : searchContextChangeListeners) {
                l.searchContextChanged(searchContext);
            }
        }
    }

    public SearchContext getSelectedSearchContext() {
        return null;
    }

    public SearchIn getSearchIn() {
        if (searchContextPopupMenu == null) {
            return null;
        }
        return null;
    }

    /**
     * Search starts out limited to visible columns. The listener maps context type 2 to
     * SEARCH_SPECIFIC_COLUMNS with the context's Integer[] user object, type 0 to all columns and
     * type 1 to visible columns; any other type keeps the current columns. The current text is
     * then searched again, so the new column choice applies without waiting for the next edit.
     */
    public void installOnTable(final UMJTable_old table) {
        this.table = table;
        table.setTableSearchEnabled(true);
        table.setSearchColumns(UMJTable_old.SEARCH_ONLY_VISIBLE_COLUMNS);
        addSearchContextChangeListener(new SearchContextListener() {
            @Override
            public void searchContextChanged(SearchContext context) {
                int type = context.getSearchContextType();
                if (type == 2) {
                    Integer[] columns = (Integer[]) context.getUserObject();
                    table.setSearchColumns(UMJTable_old.SEARCH_SPECIFIC_COLUMNS, columns);
                } else if (type == 0) {
                    table.setSearchColumns(UMJTable_old.SEARCH_ALL_COLUMNS);
                } else if (type == 1) {
                    table.setSearchColumns(UMJTable_old.SEARCH_ONLY_VISIBLE_COLUMNS);
                }

                SearchType st = getSearchType();
                if (st != null) {
                    if (st.equals(SearchType.SEARCH_TYPE_FILTER)) {
                        table.filterTable(getText());
                    } else if (st.equals(SearchType.SEARCH_TYPE_HIGHLIGHTER)) {
                        table.highlightTable(getText());
                    }
                }
            }
        });
    }

    /**
     * The list is created lazily with room for one listener. A listener added twice is notified
     * twice.
     */
    public void addSearchContextChangeListener(SearchContextListener listener) {
        if (searchContextChangeListeners == null) {
            searchContextChangeListeners = new ArrayList<SearchContextListener>(1);
        }
        searchContextChangeListeners.add(listener);
    }

    /**
     * The search type of the table comes from the search context popup; it is null while no table
     * or no such popup is set.
     */
    public SearchType getSearchType() {
        // The instanceof test also rejects a null popup, so a missing popup or table yields null
        // and textChanged then does nothing.
        if (table != null && searchContextPopupMenu instanceof SearchContextPopup) {
            return ((SearchContextPopup) searchContextPopupMenu).getSearchType();
        }
        return null;
    }


    @Override
    public void textChanged() {
        SearchIn si = getSearchIn();
        // A SearchIn with id 0 ends the method before the table is filtered or highlighted.
        if (si != null && si.getId() == 0) {
            getText();
            return;
        }
        SearchType st = getSearchType();
        if (st != null) {
            if (st.equals(SearchType.SEARCH_TYPE_FILTER)) {
                if (table != null) {
                    table.filterTable(getText());
                }
            } else if (st.equals(SearchType.SEARCH_TYPE_HIGHLIGHTER)) {
                if (table != null) {
                    table.highlightTable(getText());
                }
            }
        }
    }

}
