package com.solvato.main.view.swingcomponents;

import com.evsatix.gui.Translator;

/**
 * Enumeration of possible search types being defined by the operation 
 * the user is supposed to apply.
 */
public enum SearchType {
    
    /**
     * Ids run 0 to 3 in declaration order.
     */
    SEARCH_TYPE_SEARCH(0, "search"),
    SEARCH_TYPE_FILTER(1, "filter"),
    SEARCH_TYPE_HIGHLIGHTER(2, "highlighter"),
    SEARCH_TYPE_LIVE_SEARCH(3, "live search");
    
    public int id;
    public String label = "";
    
    private SearchType(final int id, final String i18nID) {
        this.id = id;
        // The label is resolved once, when the enum is first loaded, from the entry selected by
        // i18nID. setLabel can override it later.
        label = Translator.getInstance().lookupText(String.format("solvato_gui/searchtextfield/search_type/message[@id='%s']", i18nID), true);
    }
    
    /**
     * Get the value of id.
     *
     * @return The id
     */
    public final int getId() {
        return id;
    }
    
    /**
     * @param id The id to set
     */
    public final void setId(final int id) {
        this.id = id;
    }
    
    /**
     * Get the value of label.
     *
     * @return The label
     */
    public final String getLabel() {
        return label;
    }
    
    /**
     * @param label The label to set
     */
    public final void setLabel(final String label) {
        this.label = label;
    }
    
    /**
     * Returns the translated label, so lists and combo boxes show it.
     */
    public final String toString() {
        return label;
    }
    
    
}
