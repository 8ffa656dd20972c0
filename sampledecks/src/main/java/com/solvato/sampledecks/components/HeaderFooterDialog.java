/*
 * Builds a dialog whose content panel stacks a header above a main panel and an optional button
 * panel supplied by the caller. Both constructors call initComponents, which creates the content
 * panel and a header that depends on the platform. On macOS the header is a draggable panel
 * holding a logo button. Elsewhere it is a panel painted with a stretched background image and a
 * right-aligned logo. setContent must be called after construction to fill the dialog.
 * createFooter and createButtonPanel build matching panels that callers can pass in.
 */
package com.solvato.sampledecks.components;

import com.explodingpixels.macwidgets.MacButtonFactory;
import com.solvato.gui.drag.DraggablePanel;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.util.HC_OS;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.graphics.GraphicsUtilities;

/**
 * The HeaderFooterDialog is a JDialog with a header and footer panel
 * and a content panel in between.
 * This base class is responsible for the header/footer layout only.
 * The mouse drag operation of the header/footer is provided
 * by the DraggablePanel class.
 *
 */
public class HeaderFooterDialog extends UMJDialog {

    private Logger logger = Logger.getLogger(getClass().getName());
    private JXPanel contentPanel;
    /**
     * header with logo
     */
    private JComponent headerPanel;

    private boolean ready = true;

    /**
     * constructs a HeaderFooterDialog
     */
    public HeaderFooterDialog() {
        initComponents();       
    }

    /**
     * constructs a HeaderFooterDialog
     *
     * @param parent The owner
     */
    public HeaderFooterDialog(Frame parent) {
        super(parent);
        initComponents();
    }

    /**
     * Returns a new panel on every call. On macOS it is draggable and has no background. Elsewhere
     * its background image is stretched in both directions. If that image fails to load, a warning
     * is logged and a plain panel is returned.
     */
    public final JXPanel createFooter() {
        JXPanel footerPanel;

        if (HC_OS.isMacOSX()) {
            footerPanel = new DraggablePanel(this);
        } else {
            footerPanel = new JXPanel();

            try {
                ImagePainter ipBG = new ImagePainter(GraphicsUtilities.loadCompatibleImage(HeaderFooterDialog.this.getClass().getResource("/res/pics/footer-win-bg.png")));
                ipBG.setFillHorizontal(true);
                ipBG.setFillVertical(true);
                footerPanel.setBackgroundPainter(ipBG);
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }

        return footerPanel;
    }

    /**
     * The panel is transparent and has a box border. Because the method is static, callers can
     * build it before any dialog exists.
     */
    protected static JXPanel createButtonPanel() {
        JXPanel buttonsPanel = new JXPanel();
        buttonsPanel.setBorder(UMBorderFactory.createBoxBorder(buttonsPanel));
        buttonsPanel.setOpaque(false);

        return buttonsPanel;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void ok() {
    }

    public final void setContent(final JComponent mainPanel, final JComponent buttonPanel) {
        // removeAll makes each call replace the previous content instead of adding to it. It also
        // detaches the header, which is why the header is added back first.
        contentPanel.removeAll();
        contentPanel.add(headerPanel, "grow, dock north");
        contentPanel.add(mainPanel, "grow");
        // With a null button panel the dialog holds only the header and the main panel.
        if (buttonPanel != null) {
            contentPanel.add(buttonPanel, "grow,dock south");
        }

        // Resizes the dialog to the preferred size of the content it now holds.
        pack();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    public final void initComponents() {
        contentPanel = new JXPanel();
        add(contentPanel);
        // The logo URL is null if the resource is missing. The macOS branch passes it straight to
        // ImageIcon, while the other branch checks it.
        URL logo = HeaderFooterDialog.this.getClass().getResource("/res/pics/logo2b.png");

        if (HC_OS.isMacOSX()) {
            getRootPane().putClientProperty("apple.awt.brushMetalLook", Boolean.TRUE);

            headerPanel = new DraggablePanel(this);
            final AbstractButton logoLabel = MacButtonFactory.makeUnifiedToolBarButton(new JButton(new ImageIcon(logo)));
            // push[]10! pushes the logo to the right edge and keeps a fixed 10 px gap after it.
            headerPanel.setLayout(new MigLayout("fill", "push[]10!", "[]"));
            headerPanel.add(logoLabel, "gapbottom 17");
        } else {
            headerPanel = new JXPanel();
            URL bg = HeaderFooterDialog.this.getClass().getResource("/res/pics/header-win-bg.png");

            // If either image is missing, the header stays an unpainted JXPanel.
            if (bg != null && logo != null) {
                try {
                    ImagePainter ipBG = new ImagePainter(GraphicsUtilities.loadCompatibleImage(bg));
                    ipBG.setFillHorizontal(true);
                    ImagePainter ipLogo = new ImagePainter(GraphicsUtilities.loadCompatibleImage(logo));
                    ipLogo.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.RIGHT);
                    // The compound painter draws the stretched background first and then the
                    // right-aligned logo on top of it.
                    final CompoundPainter cp = new CompoundPainter(new Painter[]{ipBG, ipLogo});
                    // Keeps the header at least as large as the background image, so the layout
                    // cannot squeeze it smaller.
                    headerPanel.setMinimumSize(new Dimension(ipBG.getImage().getWidth(), ipBG.getImage().getHeight()));
                    ((JXPanel) headerPanel).setBackgroundPainter(cp);
                } catch (IOException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }

        // No insets and a vertical flow. The dock north and dock south constraints in setContent
        // pin the header and the buttons, and the main panel grows into the space left.
        contentPanel.setLayout(new MigLayout("insets 0, flowy, hidemode 2  ", "[fill,grow]", "[fill,grow]"));
    }                   
}
