/*
 * Keeps a column of collapsible boxes in which opening one closes the others. Every box added
 * through addBox is tracked and given a shared listener. When a box announces before_expand with
 * true, every other tracked box is collapsed with forceCollapse(false). Boxes added by other means
 * are neither tracked nor listened to.
 */
package com.solvato.main.controls;
import com.solvato.main.progress.BoxTaskPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import com.solvato.main.progress.BoxTaskPaneContainer;

@SuppressWarnings("serial")
public class UMBoxContainer extends BoxTaskPaneContainer {
    private ArrayList<BoxTaskPane> boxes;

    private PropertyChangeListener boxPropListener;

    public UMBoxContainer() {
        setBackgroundPainter(null);
        init();
    }

    /**
     * Clears the background painter again after the UI update, so the container stays without a
     * painted background after a look-and-feel change.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        setBackgroundPainter(null);
    }

    public void addBox(BoxTaskPane box) {
        add(box);
        boxes.add(box);
        box.addPropertyChangeListener(boxPropListener);
    }

    /**
     * Returns the live list, so a caller's changes affect which boxes closeAllButMe collapses.
     */
    public ArrayList<BoxTaskPane> getBoxes() {
        return boxes;
    }

    private void init() {
        boxes = new ArrayList<BoxTaskPane>(5);

        boxPropListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("before_expand")) {
                    if ((Boolean) evt.getNewValue() && evt.getSource() instanceof BoxTaskPane) {
                        BoxTaskPane box = (BoxTaskPane) evt.getSource();
                        closeAllButMe(box);
                    }
                }
            }
        };

    }

    public void closeAllButMe(BoxTaskPane box) {
        if (boxes != null) {
            for (BoxTaskPane b : boxes) {
                if (!b.equals(box)) {
                    b.forceCollapse(false);
                }
            }
        }
    }

}
