package com.solvato.main.controls;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import org.jdesktop.swingx.JXTaskPaneContainer;

@SuppressWarnings("serial")
public class UMBoxContainer extends JXTaskPaneContainer {
    /**
     * Only boxes added through addBox are tracked and collapsed together.
     */
    private ArrayList<UMBox2> boxes;

    private PropertyChangeListener boxPropListener;

    public UMBoxContainer() {
        setBackgroundPainter(null);
        init();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // A look-and-feel update can install a background painter again, so it is cleared after
        // super.updateUI().
        setBackgroundPainter(null);
    }

    public void addBox(UMBox2 box) {
        add(box);
        boxes.add(box);
        box.addPropertyChangeListener(boxPropListener);
    }

    public ArrayList<UMBox2> getBoxes() {
        return boxes;
    }

    private void init() {
        boxes = new ArrayList<UMBox2>(5);

        boxPropListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Accordion behaviour: when one box is about to expand, all other tracked boxes
                // collapse.
                if (evt.getPropertyName().equals("before_expand")) {
                    if ((Boolean) evt.getNewValue() && evt.getSource() instanceof UMBox2) {
                        UMBox2 box = (UMBox2) evt.getSource();
                        closeAllButMe(box);
                    }
                }
            }
        };

    }

    public void closeAllButMe(UMBox2 box) {
        if (boxes != null) {
            for (UMBox2 b : boxes) {
                if (!b.equals(box)) {
                    b.setExpandedOriginal(false);
                }
            }
        }
    }

}
