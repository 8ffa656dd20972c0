/*
 * Wraps a component in a JXLayer whose OverlayPainter can lock and tint it, and whose glass pane
 * holds a centered busy label. Callers tune the overlay color and alpha through the setters. One
 * showLoadingPane call then shows or hides the label, starts or stops its animation and locks or
 * unlocks the layer.
 */
package com.solvato.main.view.swingcomponents;

import com.solvato.widgets.ui.OverlayPainter;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXBusyLabel;

public class ProgressComponent {

    private Logger logger = Logger.getLogger(getClass().getName());
    private JComponent component;
    private JXLayer<JComponent> layer;
    private OverlayPainter layerUI;
    private JPanel glasspane;
    private JXBusyLabel loader;

    public ProgressComponent(JComponent comp) {

        component = comp;
        layerUI = new OverlayPainter();

        layer = new JXLayer(component, layerUI);

        // The minimum-5 push gaps on every side center the single busy label. The panel is
        // non-opaque, so it paints no background of its own over the layer.
        glasspane = new JPanel(new MigLayout("", "5:push[]5:push", "5:push[]5:push"));
        glasspane.setOpaque(false);

        loader = new JXBusyLabel();

        glasspane.add(loader, "");
        glasspane.setVisible(false);

        layer.setGlassPane(glasspane);

    }

    public void setProgressMessage(String msg) {
        loader.setText(msg);
    }

    /**
     * Only the reference changes: the glass pane and loader stay on the layer built in the
     * constructor. showLoadingPane checks the view of whichever layer is set here.
     */
    public void setLayer(JXLayer<JComponent> layer) {
        this.layer = layer;
    }

    public void setLockLayerEnabled(boolean b) {
        layerUI.setLocked(b);
    }

    public JComponent getComponent() {
        return component;
    }

    public void setLockedLayerColor(Color background) {
        layerUI.setFillColor(background);
    }

    public void setLockedLayerAlpha(float alpha) {
        this.layerUI.setAlpha(alpha);
    }

    public OverlayPainter getLayerUI() {
        return layerUI;
    }

    public void setUseWhiteOverlay() {
        layerUI.setFillColor(Color.white);
        layerUI.setAlpha(0.5f);
    }

    public JXLayer getLayer() {
        return layer;
    }

    public void showLoadingPane(boolean show) {
        showLoadingPane(show, null);
    }

    /**
     * A null message clears the label text instead of keeping the previous one. The lock is
     * applied only while the layer has a view.
     */
    public void showLoadingPane(boolean show, String message) {
        if (message != null) {
            loader.setText(message);
        } else {
            loader.setText("");
        }
        glasspane.setVisible(show);
        loader.setBusy(show);

        if (layer.getView() != null) {
            layerUI.setLocked(show);
        }
    }
}
