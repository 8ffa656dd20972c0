/*
 * Makes its task panes behave as an accordion. Each pane passed to addTaskPane gets one shared
 * listener. When any of them fires "before_expand" with a true new value, every other registered
 * pane is closed through forceCollapse. updateUI removes the background painter after each
 * look-and-feel update.
 */
package com.solvato.main.progress;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import com.solvato.sampledecks.components.SideBarTaskPane;

import org.jdesktop.swingx.JXTaskPaneContainer;

public class BoxTaskPaneContainer extends JXTaskPaneContainer {

    /**
     * Filled in add order by addTaskPane. Panes added with a plain add call are not in it and are
     * never collapsed by the listener.
     */
    public ArrayList<BoxTaskPane> taskPanes = new ArrayList<BoxTaskPane>(5);
    private PropertyChangeListener expandListener;

    public BoxTaskPaneContainer() {
        expandListener = new PropertyChangeListener() {
            public final void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("before_expand")) {
                    if ((Boolean) evt.getNewValue()) {
                        if (evt.getSource() instanceof BoxTaskPane) {
                            BoxTaskPane expanding = (BoxTaskPane) evt.getSource();
                            forceCollapseOtherBoxes(expanding);
                        }
                    }
                }

            }
        };
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // super.updateUI reinstalls the look-and-feel painter, so it has to be cleared afterwards,
        // on every UI update.
        setBackgroundPainter(null);
    }

    /**
     * The element is stored in a BoxTaskPane list, so SideBarTaskPane is a BoxTaskPane subtype.
     * The cast only reaches the listener method.
     */
    public final void addTaskPane(SideBarTaskPane c) {
        add(c);
        taskPanes.add(c);
        ((BoxTaskPane) c).addPropertyChangeListener(expandListener);

    }


    private void forceCollapseOtherBoxes(BoxTaskPane self) {
        if (taskPanes != null)
            for (BoxTaskPane pane : taskPanes) {
                // Compared with equals against the pane that is expanding. forceCollapse fires no
                // event, so this loop does not re-enter the listener.
                if (!pane.equals(self)) pane.forceCollapse(false);
            }
    }

}
