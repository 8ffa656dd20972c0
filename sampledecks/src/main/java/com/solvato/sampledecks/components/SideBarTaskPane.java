package com.solvato.sampledecks.components;

import com.solvato.main.progress.BoxTaskPane;
import com.solvato.main.progress.BoxTaskPaneContainer;
import com.solvato.sampledecks.main.BasePanel;

import java.awt.Component;

/**
 * This is the Task Pane for the SideBar
 *
 */
public final class SideBarTaskPane extends BoxTaskPane {

    /**
     * updateUI can run from the superclass constructor. Until this flag is set, it does nothing.
     */
    private boolean uiReady = false;
    public BasePanel configPanel;

    /**
     * Initializes the Task Pane
     */
    public SideBarTaskPane(BoxTaskPaneContainer umBoxContainer) {
        super(umBoxContainer);
        uiReady = true;
        // Installs the side bar UI now that construction has finished.
        this.updateUI();
    }

    /**
     * Adds the panel which changes all the content in the pane
     * @param panel A BasePanel which changes all items inside the pane
     * @return the Component inside the pane
     */
    public final Component addConfigPanel(BasePanel panel) {
        configPanel = panel;
        return super.add(panel);
    }
    
    /**
     * Installs the side bar UI once the pane has been constructed
     */
    @Override
    public final void updateUI() {
        if (uiReady) {
            this.setUI(new SideBarTaskPaneUI());
        }
    }
}
