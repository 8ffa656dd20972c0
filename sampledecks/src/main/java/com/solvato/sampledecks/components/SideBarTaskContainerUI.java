/*
 * UI delegate for a swingx task pane container. It makes the container transparent and stacks its
 * panes vertically with no insets or gaps, each pane filling the width.
 */
package com.solvato.sampledecks.components;

import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.plaf.basic.BasicTaskPaneContainerUI;

/**
 * UI for the side bar's task pane container
 *
 */
public class SideBarTaskContainerUI extends BasicTaskPaneContainerUI {

    @Override
    public void installUI(JComponent c) {
        // This writes a global UIManager key, so every container installed afterwards also gets an
        // empty border.
        UIManager.put("TaskPaneContainer.border", new EmptyBorder(0, 0, 0, 0));
        taskPane = (JXTaskPaneContainer) c;
        installDefaults();
        LayoutManager manager = taskPane.getLayout();
        // Replaces the layout only when none is set or the look and feel supplied it, so a layout
        // set by the application is kept.
        if (manager == null || manager instanceof UIResource) {
            taskPane.setLayout(new MigLayout("ins 0,gap 0!, flowy", "[fill,grow]", "[]"));
        }
    }

    @Override
    protected void installDefaults() {
        // Sets only opacity and does not call the base defaults.
        LookAndFeel.installProperty(taskPane, "opaque", false);
    }
}
