package com.solvato.main.view.swingcomponents;

import javax.swing.ListModel;

/**
 * javax.swing.ListModel with filter capability.
 * 
 */
public interface FilterableListModel extends ListModel {
    /**
     * @return if this model has a filter.
     */
    boolean hasFilter();
}
