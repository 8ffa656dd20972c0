package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.jdesktop.jxlayer.JXLayer;

/**
 * A panel shown inside a JXLayer whose glass pane can show a busy label while the panel's content
 * is built (see ProgressComponent). Subclasses build their content in setupUI(); the layer, not
 * the panel, is added to the parent container.
 */
public abstract class UMLoadingPanel2 extends JPanel {

    private static final Logger logger = Logger.getLogger(UMLoadingPanel2.class.getName());

    private final ProgressComponent progress;
    private String loadingMessage;

    public UMLoadingPanel2() {
        super();
        progress = new ProgressComponent(this);
    }

    /**
     * Builds the content of the panel.
     */
    protected abstract void setupUI();

    public JXLayer<JComponent> getLayer() {
        return progress.getLayer();
    }

    public void showLoadingPane(boolean show) {
        progress.showLoadingPane(show, loadingMessage);
    }

    public void setLoadingMessage(String message) {
        this.loadingMessage = message;
        progress.setProgressMessage(message);
    }

    public void setLoadingForeground(Color color) {
        for (Component c : ((JComponent) getLayer().getGlassPane()).getComponents()) {
            c.setForeground(color);
        }
    }

    /**
     * Shows the loading pane, then builds the content with setupUI() on the event thread (the
     * thread that paints and lays out the shown panel), hides the pane and runs the post tasks.
     */
    public SwingWorker initGUI(final Runnable... postTasks) {
        showLoadingPane(true);
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        setupUI();
                    }
                });
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (Exception ex) {
                    logger.log(Level.WARNING, "", ex);
                }
                revalidate();
                repaint();
                showLoadingPane(false);
                if (postTasks != null) {
                    for (Runnable r : postTasks) {
                        r.run();
                    }
                }
            }
        };
        worker.execute();
        return worker;
    }
}
