/*
 * Dialog shell with a platform-dependent header above interchangeable content. Each constructor
 * runs createBasicGUI, which builds the root panel with a vertical MigLayout and fills the header
 * field. On macOS the header is a unified toolbar holding the logo; elsewhere it is a panel
 * painted with a stretched background and a right-aligned logo. Callers then pass a main panel and
 * an optional button panel, such as one from createEmptyButtonPanel, to showMainPanel, which
 * rebuilds the root and packs the window. ok and cancel do nothing here.
 */
package com.solvato.sampledecks.components;

import com.explodingpixels.macwidgets.MacButtonFactory;
import com.explodingpixels.macwidgets.MacUtils;
import com.explodingpixels.macwidgets.UnifiedToolBar;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.Painter;

/**
 * Presents the Info Dialog
 * 
 *
 */
public class UMInfoDialog_AC
        extends     UMJDialog{

    protected Logger logger = Logger.getLogger(getClass().getName());

    protected    JXPanel     rootPanel;
    private JComponent       header;
    private     boolean     showBackgroundImage = true;

    /**
     * @return the showBackgroundImage
     */
    public boolean isShowBackgroundImage() {
        return showBackgroundImage;
    }

    /**
     * @param showBackgroundImage the showBackgroundImage to set
     */
    public void setShowBackgroundImage(boolean showBackgroundImage) {
        this.showBackgroundImage = showBackgroundImage;
    }

    public UMInfoDialog_AC() throws HeadlessException {
        createBasicGUI();
    }

    public UMInfoDialog_AC(Frame owner) {
        super(owner);
        createBasicGUI();
    }
    
    /**
     * Off macOS the panel is backed by a footer image stretched in both directions. If that image
     * fails to load, the exception is logged and the plain panel is still returned.
     */
    protected    JXPanel     createEmptyButtonPanel()
    {
        JXPanel buttonPanel = new JXPanel();
        // footer background on non-Mac systems
        if (!HC_OS.isMacOSX())        {            try
            {
                ImagePainter footerPainter = new ImagePainter(getClass().getResource("/res/pics/footer-win-bg.png"));
                footerPainter.setFillHorizontal(true);
                footerPainter.setFillVertical(true);
                buttonPanel.setBackgroundPainter(footerPainter);
            }            catch (IOException ex)
            {                logger.log(Level.WARNING, "",  ex);
            }
         }
        return buttonPanel;
    }
    protected    JXPanel     createBorderPanel()
    {
        JXPanel borderPanel = new JXPanel();
        // The border factory is given the panel itself, so the border is built for this particular
        // component.
        borderPanel.setBorder(UMBorderFactory.createBoxBorder(borderPanel));
        borderPanel.setOpaque(false);
        return borderPanel;
    }



    @Override
    public void cancel() {
    }

    @Override
    public void ok() {
    }

    /**
     * Relies on rootPanel and header from createBasicGUI. removeAll drops content from any earlier
     * call, so calling this again swaps the content rather than stacking it. A null buttonPanel
     * leaves the south dock empty, and pack then sizes the dialog to the new content.
     */
    protected void showMainPanel(JComponent mainPanel, JComponent buttonPanel)
    {
        rootPanel.removeAll();
        rootPanel.add(header,                             "grow, dock north");
        rootPanel.add(mainPanel,                         "grow");
        if ( buttonPanel != null)            rootPanel.add(buttonPanel,                         "grow,dock south");
        pack();
    }

    public void createBasicGUI()
    {
        rootPanel = new JXPanel();
        // The layout is only set at the end of this method, but that still comes before any child
        // is added with MigLayout constraints in showMainPanel.
        add(rootPanel);

        URL logoURL = getClass().getResource("/res/pics/logo2b.png");
        // + MAC Leopard style header
        if (HC_OS.isMacOSX())
        {
            UnifiedToolBar toolBar = new UnifiedToolBar();
            AbstractButton irb = MacButtonFactory.makeUnifiedToolBarButton(new JButton( new ImageIcon(logoURL)));
            irb.setBorder(new EmptyBorder(0,0,17,0));
            toolBar.addComponentToRight(irb);
            // Lets the user drag the dialog by the toolbar. The next call gives the root pane the
            // unified window look.
            toolBar.installWindowDraggerOnWindow(this);
            MacUtils.makeWindowLeopardStyle(getRootPane());
            header = toolBar.getComponent();

        }        // - MAC Leopard style header
        else
        {
            // + Windows Background for Title
            header = new JXPanel();

            URL headerBGURL = getClass().getResource("/res/pics/header-win-bg.png");
            // Both images must resolve; if either is missing, the header stays an unpainted panel
            // with no minimum size.
            if ( headerBGURL != null && logoURL != null)
            {
                try
                {
                    ImagePainter headerPainter = new ImagePainter(headerBGURL);
                    headerPainter.setFillHorizontal(true);
                    ImagePainter logoPainter = new ImagePainter(logoURL);
                    logoPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.RIGHT);
                    // Painters draw in array order, so the logo is painted over the background.
                    CompoundPainter cp = new CompoundPainter(new Painter[]{headerPainter, logoPainter});
                    // The minimum size follows the background image; for example, a 600 by 60
                    // image keeps the header at least 600x60.
                    header.setMinimumSize(new Dimension(headerPainter.getImage().getWidth(), headerPainter.getImage().getHeight()));
                    ((JXPanel) header).setBackgroundPainter(cp);
                }                catch (IOException ex)
                {
                    logger.log(Level.WARNING, "",  ex);
                }
            }           
            // -  Windows Background for Title
        }


        // flowy stacks children vertically, and the dock constraints in showMainPanel pin the
        // header north and the buttons south while the main panel fills the middle. Zero insets
        // let the header reach the window edges, and hidemode 2 collapses hidden children to zero
        // size.
        rootPanel.setLayout(new MigLayout(
                    "insets 0, flowy, hidemode 2  ",
                    "[fill,grow]",
                    "[fill,grow]"));

    }

    /**
     * Demonstration entry point that runs the expected call order. It builds a dialog, a white
     * panel whose push gaps center a label, and a footer with a Close button, then calls
     * showMainPanel, sizes the dialog to 500x500 and centers it on screen.
     */
    public static void main(String[] args) {
        UMInfoDialog_AC uaid = new UMInfoDialog_AC();

        JXPanel mainPanel = new JXPanel(new MigLayout("insets 0","push[]push","push[]push"));
        mainPanel.setOpaque(true);
        mainPanel.setBackground(Color.white);
        mainPanel.add(new JLabel("Test-Main-Panel"));

        JXPanel buttonPanel = uaid.createEmptyButtonPanel();
        buttonPanel.add(new JButton("Close"),"");

        uaid.showMainPanel(mainPanel, buttonPanel);
        uaid.setSize(500,500);
        uaid.setLocationRelativeTo(null);
        uaid.setVisible(true);
    }


}
