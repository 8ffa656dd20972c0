/*
 * A single-method callback that receives a SearchContext through searchContextChanged.
 */
package com.solvato.main.view.swingcomponents;

public interface SearchContextListener {
    void searchContextChanged(SearchContext context);
}
