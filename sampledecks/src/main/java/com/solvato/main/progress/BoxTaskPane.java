/*
 * A SwingX task pane that starts collapsed and special-styled, and fires a "before_expand"
 * property change just before it opens so a BoxTaskPaneContainer can collapse its siblings.
 * forceCollapse goes straight to the superclass, so collapsing a pane never fires that event
 * again. setOpaque pushes opacity down to the inner collapsible pane, its viewport and the content
 * pane.
 */
package com.solvato.main.progress;

import javax.swing.JComponent;
import javax.swing.JViewport;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXTaskPane;

public class BoxTaskPane extends JXTaskPane {
    private BoxTaskPaneContainer boxContainer;

    public BoxTaskPane(BoxTaskPaneContainer boxContainer) {
        this.boxContainer = boxContainer;
        setSpecial(true);
        setCollapsed(true);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }


    /**
     * Fires before super.setCollapsed so listeners close the other panes first. The old value is
     * !isCollapsed() and the new one is true. Opening a collapsed pane sends false to true and is
     * delivered; calling setCollapsed(false) on an already open pane sends true to true, which
     * firePropertyChange drops.
     */
    public void setCollapsed(boolean b) {
        if (!b) {
            //notify listeners before expanding
            firePropertyChange("before_expand", !isCollapsed(), !b);

        }
        super.setCollapsed(b);
    }


    /**
     * Skips the overridden setCollapsed, so no "before_expand" event is fired and collapsing
     * siblings cannot set off another round of collapses.
     */
    public final void forceCollapse(boolean animated) {
        super.setCollapsed(true);
    }

    @Override
    public void setOpaque(boolean b) {
        super.setOpaque(b);

        //pass it to inner components
        if (getComponentCount() > 0 && getComponent(0) instanceof JXCollapsiblePane) {
            JXCollapsiblePane pane = (JXCollapsiblePane) getComponent(0);
            pane.setOpaque(b);
            if (pane.getComponentCount() > 0 && pane.getComponent(0) instanceof JViewport) {
                JViewport vp = (JViewport) pane.getComponent(0);
                vp.setOpaque(b);
            }
            if (getContentPane() != null) {
                ((JComponent) getContentPane()).setOpaque(b);
            }
        }
    }

}
