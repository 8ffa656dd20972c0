/*
 * Makes a SwingX panel act as a drag handle for the window that contains it. The constructor sets
 * Mac-specific client properties on the root pane of the given frame or dialog. Once the panel
 * joins a window hierarchy, the ancestor callback attaches a WindowDragger that moves that window.
 */
package com.solvato.gui.drag;

import com.solvato.util.HC_Java;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXPanel;

public final class DraggablePanel extends JXPanel implements javax.swing.event.AncestorListener {

  private Window  window  = null;
  /**
   * True only when applyMacStyle found a root pane, which happens only for JFrame or JDialog
   * windows; any other Window type leaves it false.
   */
  private boolean decorated  = false;
  
  public DraggablePanel(Window frame) {
    super();

    this.window = frame;
    if (this.window instanceof javax.swing.JFrame) {
      this.decorated = DraggablePanel.applyMacStyle(((javax.swing.JFrame) this.window).getRootPane());
    } else if (this.window instanceof javax.swing.JDialog) {
      this.decorated = DraggablePanel.applyMacStyle(((javax.swing.JDialog) this.window).getRootPane());
    }
    // Registers the panel as its own listener so that ancestorAdded can find the actual window
    // ancestor later, which need not be the constructor argument.
    this.addAncestorListener(this);
  }

  public static boolean applyMacStyle(javax.swing.JFrame frame) {
    return applyMacStyle(frame.getRootPane());
  }
  
  /**
   * Returns false on a null root pane, so callers can record that no style was applied.
   */
  private static boolean applyMacStyle(javax.swing.JRootPane rp) {
    if (rp != null) {
      rp.putClientProperty("apple.awt.brushMetalLook", Boolean.TRUE);
      rp.putClientProperty("apple.awt.draggableWindowBackground", Boolean.FALSE);
      return true;
    }
    return false;
  }

  @Override
  public final void ancestorAdded(javax.swing.event.AncestorEvent event) {
    // the Java version check result is not used
    if (this.decorated && HC_Java.isJava17OrHigher()) {
    }

    // The window is resolved from the hierarchy at event time rather than from the stored field. A
    // panel that is not yet inside a window yields null and gets no dragger. On repeated events,
    // WindowDragger skips listener types that are already registered.
    java.awt.Window window = SwingUtilities.getWindowAncestor(this);
    if (window != null) {
      new WindowDragger(window, this);
    }
  }
  @Override
  public final void ancestorRemoved(javax.swing.event.AncestorEvent event) {}
  @Override
  public final void ancestorMoved(javax.swing.event.AncestorEvent event) {}
}
