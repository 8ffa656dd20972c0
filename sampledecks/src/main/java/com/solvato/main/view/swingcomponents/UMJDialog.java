/*
 * An abstract base for dialogs whose subclasses supply ok and cancel. Every constructor calls the
 * matching JDialog constructor, creates a logger named after the concrete subclass, and runs
 * initFrame. initFrame binds the "execute" action to ok and the "close" action to cancel. It also
 * maps Escape to close and loads whichever application icon sizes exist. initFrame is protected
 * and runs from the constructor, so a subclass override executes before that subclass's own field
 * initializers.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * The UMJDialog class.
 */
public abstract class UMJDialog extends JDialog {

    /**
     * Only "close" gets a keystroke here, so "execute" reaches ok only when other code binds a key
     * to it or invokes the action.
     */
    public static final String EXECUTE_ACTION_COMMAND = "execute";
    public static final String CLOSE_ACTION_COMMAND = "close";
    protected Logger logger;

    public UMJDialog() throws HeadlessException {
	super();
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Window owner) throws HeadlessException {
	super(owner);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Frame owner, boolean modal) throws HeadlessException {
	super(owner, modal);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Window owner, String title) throws HeadlessException {
	super(owner, title);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Frame owner, String title, boolean modal) throws
	    HeadlessException {
	super(owner, title, modal);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
	super(owner, title, modal, gc);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Dialog owner, boolean modal) throws HeadlessException {
	super(owner, modal);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Dialog owner, String title) throws HeadlessException {
	super(owner, title);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Dialog owner, String title, boolean modal) throws HeadlessException {
	super(owner, title, modal);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException {
	super(owner, title, modal, gc);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Dialog owner) throws HeadlessException {
	super(owner);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Frame owner) {
	super(owner);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
    }

    public UMJDialog(Frame owner, String title) {
	// The title is applied through setTitle after initFrame, not through the super constructor.
	super(owner);
	logger = Logger.getLogger(this.getClass().getName());
	initFrame();
	this.setTitle(title);
    }

    private void init() {
	getRootPane().getActionMap().put(UMJDialog.EXECUTE_ACTION_COMMAND,
		new AbstractAction() {
		    @Override
		    public void actionPerformed(ActionEvent e) {
			ok();
		    }
		});
	getRootPane().getActionMap().put(UMJDialog.CLOSE_ACTION_COMMAND,
		new AbstractAction() {
		    @Override
		    public void actionPerformed(ActionEvent e) {
			cancel();
		    }
		});
	// With WHEN_IN_FOCUSED_WINDOW, Escape works whichever child component has focus.
	getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
		.put(KeyStroke.getKeyStroke("ESCAPE"), 
			UMJDialog.CLOSE_ACTION_COMMAND);
    }

    /**
     * Called by the close action and by Escape; whether the dialog then hides depends on the
     * implementation.
     */
    public abstract void cancel();

    public abstract void ok();

    /**
     * Depending on requirements the height of the Dialog can be adjusted
     * just to the minimal size required.
     */
    public void packHeight() {
	// pack resets both dimensions, so the old width is restored afterwards; for example, 400 wide
	// packed to 350x220 ends as 400x220.
	int w = this.getWidth();
	this.pack();
	this.setSize(w, this.getHeight());
    }

    /**
     * This method opens the JDialog centered on it's parent.
     * 
     * @param b true to show, false to hide the JDialog
     */
    public void showDialog(boolean b) {
	Window w = this.getOwner();
	// This runs even when hiding; a null owner centres the dialog on the screen.
	this.setLocationRelativeTo(w);
	this.setVisible(b);
    }

    protected void initFrame() {

	// Key bindings are set up before the icons, so they exist even if icon loading fails.
	this.init();

	// multi-resolution application icons, each one only if the resource exists
	URL url16x16;
	url16x16 = getClass().getResource("/com/solvato/res/pics/icon/app_icon_16x16.png");

	// Icons are collected from smallest to largest, and a missing resource is skipped, so the list
	// holds between zero and six images.
	ArrayList<Image> icons = new ArrayList<Image>();

	if (url16x16 != null) {
	    icons.add(loadImage(url16x16));
	}

	URL url32x32;
	url32x32 = getClass().getResource("/com/solvato/res/pics/icon/app_icon_32x32.png");
	if (url32x32 != null) {
	    icons.add(loadImage(url32x32));
	}

	URL url64x64;
	url64x64 = getClass().getResource("/com/solvato/res/pics/icon/app_icon_64x64.png");
	if (url64x64 != null) {
	    icons.add(loadImage(url64x64));
	}

	URL url128x128;
	url128x128 = getClass().getResource("/com/solvato/res/pics/icon/app_icon_128x128.png");
	if (url128x128 != null) {
	    icons.add(loadImage(url128x128));
	}

	URL url256x256;
	url256x256 = getClass().getResource("/com/solvato/res/pics/icon/app_icon_256x256.png");
	if (url256x256 != null) {
	    icons.add(loadImage(url256x256));
	}

	URL url512x512;
	url512x512 = getClass().getResource("/com/solvato/res/pics/icon/app_icon_512x512.png");
	if (url512x512 != null) {
	    icons.add(loadImage(url512x512));
	}

	this.setIconImages(icons);
    }

    protected Image loadImage(URL url) {
	if (url == null) {
	    return null;
	}

	// ImageIcon waits for the image to finish loading before getImage returns it.
	return new ImageIcon(url).getImage();
    }

}
