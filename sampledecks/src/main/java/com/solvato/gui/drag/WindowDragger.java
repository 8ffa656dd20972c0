/*
 * Moves a window by dragging a component inside it. A press listener records, in screen
 * coordinates, the offset of the pointer from the window's top-left corner. A motion listener then
 * places the window so that this offset is kept. Both listeners share the dragOffset fields of
 * their enclosing instance, so a press must come before a drag for the offsets to be current.
 */
package com.solvato.gui.drag;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

public final class WindowDragger {
  Window window;
  Component component;
  /**
   * Screen-space distance from the window origin to the press point: a press at screen (500, 300)
   * on a window at (420, 260) stores 80 and 40.
   */
  int dragOffsetX;
  int dragOffsetY;

  public WindowDragger(Window window, DraggablePanel component) {
    this.window = window;
    this.component = component;
    
    // Existing listeners are scanned by type so that building another dragger for the same panel
    // does not stack duplicate handlers. The handlers already registered stay bound to the earlier
    // dragger instance.
    boolean hasAlreadyMLDragger = false;
    boolean hasAlreadyMMLDragger = false;
    for (MouseListener l : component.getMouseListeners()) {
      if (l instanceof PressListener) {
        hasAlreadyMLDragger = true;
      }
    }
    for (MouseMotionListener l : component.getMouseMotionListeners()) {
      if (l instanceof DragListener) {
        hasAlreadyMMLDragger = true;
      }
    }
    
    if (!hasAlreadyMLDragger) {
      component.addMouseListener(new PressListener());
    }
    if (!hasAlreadyMMLDragger) {
      component.addMouseMotionListener(new DragListener());
    }
  }
  
  final class PressListener extends MouseAdapter {
    private WindowDragger owner = WindowDragger.this;

    @Override
    public final void mousePressed(MouseEvent e) {
      Point point = new Point(e.getPoint());
      // Event points are relative to the component; converting them to screen space makes them
      // comparable with the window location.
      SwingUtilities.convertPointToScreen(point, owner.component);
      owner.dragOffsetX = (point.x - owner.window.getX());
      owner.dragOffsetY = (point.y - owner.window.getY());
    }
  }
  
  final class DragListener extends MouseMotionAdapter {
    private WindowDragger owner = WindowDragger.this;
    
    @Override
    public final void mouseDragged(MouseEvent e) {
      Point point = new Point(e.getPoint());
      SwingUtilities.convertPointToScreen(point, owner.component);
      // Continuing the example, dragging to screen (600, 350) moves the window to (520, 310),
      // keeping the 80 and 40 offset.
      owner.window.setLocation(point.x - owner.dragOffsetX, point.y - owner.dragOffsetY);
    }
  }
}
