package com.solvato.main.view.swingcomponents;

/**
 * Listener that gets notified if the state of an instance of
 * a text component changes.
 *
 */
public interface TextChangeListener {
    /**
     * Takes no arguments, so listeners read the new text from the component themselves.
     */
    void textChanged();
}
