package com.evsatix.java.awt.event;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * The Class ButtonListener allows to detect the position of the mouse cursor.
 */
public abstract class ButtonListener extends MouseMotionAdapter implements ActionListener
{
  /** The mouse cursor position. */
  protected Point me;

  /*
   * (non-Javadoc)
   *
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public abstract void actionPerformed(ActionEvent event);

  /*
   * (non-Javadoc)
   *
   * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseMoved(MouseEvent event)
  {
    super.mouseMoved(event);
    // Only motion events update this, so it holds the last point seen by moved or dragged and
    // stays null until the first one arrives.
    this.me = event.getPoint();
  }

  /*
   * (non-Javadoc)
   *
   * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseDragged(MouseEvent event)
  {
    super.mouseDragged(event);
    // Dragging also records the point, so the position stays current while a mouse button is held.
    this.me = event.getPoint();
  }

}
