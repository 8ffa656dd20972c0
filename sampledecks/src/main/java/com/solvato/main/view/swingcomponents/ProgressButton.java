/*
 * A JXButton that can show an animated LoadingIcon in place of its icon while work runs, and can
 * detach its action listeners so that clicks are ignored meanwhile. The progress state lives only
 * in the button's icon: showProgress sets it and isInProgress reads it. blockEvents(false) re-adds
 * the listeners that an earlier blockEvents(true) saved.
 */
package com.solvato.main.view.swingcomponents;

import com.solvato.widgets.ui.LoadingIcon;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

import org.jdesktop.swingx.JXButton;

public class ProgressButton extends JXButton {

    private LoadingIcon loadingIcon;
    private ActionListener origActionListeners[];

    public ProgressButton() {
        super();
        init();
    }

    /**
     * Create a new button with a Text
     *
     * @param text the Text of the Button
     */
    public ProgressButton(String text) {
        super(text);
        init();
    }

    public LoadingIcon getLoadingIcon() {
        return loadingIcon;
    }

    private void init() {
        loadingIcon = new LoadingIcon(this);
        loadingIcon.setSize(new Dimension(16, 16));
        setVerticalAlignment(AbstractButton.CENTER);
    }

    /**
     * True stores the listener array and then removes each listener. False adds back that stored
     * array, so it needs an earlier true call.
     */
    public void blockEvents(boolean block) {
        if (block) {
            origActionListeners = getActionListeners();
            for (ActionListener al : getActionListeners()) {
                removeActionListener(al);
            }
        } else {
            for (ActionListener al : origActionListeners) {
                addActionListener(al);
            }
        }

    }

    public void showProgress(boolean progress) {
        if (progress) {
            setIcon(loadingIcon);
            loadingIcon.start();
        } else {
            loadingIcon.stop();
            setIcon(null);
        }
    }

    /**
     * The result depends only on the current icon, so any other icon set through setIcon makes
     * this false.
     */
    public boolean isInProgress() {
        if (getIcon() != null &&
                getIcon().equals(loadingIcon)) {
            return true;
        }
        return false;
    }
}
