package com.solvato.main.view.swingcomponents;

import javax.swing.JPopupMenu;

/**
 * Interface for all edit actions available for text editing.
 *
 */
public interface TextEditActions {

    /**
     * These have the same names as JTextComponent and JComponent methods, so a text component
     * subclass can implement them directly.
     */
    void copy();
    void cut();
    void paste();
    void replaceSelection(String string);
    void selectAll();

    void setComponentPopupMenu(JPopupMenu popup);

    TextComponentUndoManager.UndoAction getUndoAction();
    TextComponentUndoManager.RedoAction getRedoAction();
}
