/*
 * A scroll pane whose drop targets scroll the viewport while something is dragged over them. Each
 * AutoScrollDropTarget is bound to one direction. On every dragOver it accepts the drag and moves
 * the view five pixels that way, clamped at the edges of the view. The pane creates one target for
 * scrolling down and one for scrolling up.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class UMJScrollPane extends JScrollPane {

	public UMJScrollPane(Component view) {
		super(view);
		initAutoScrollTargets();
	}

	public UMJScrollPane() {
		super();
		initAutoScrollTargets();
	}

	private void initAutoScrollTargets() {

		new AutoScrollDropTarget(AutoScrollDropTarget.BUTTON_DOWN);
		new AutoScrollDropTarget(AutoScrollDropTarget.BUTTON_UP);

	}

	class AutoScrollDropTarget extends DropTarget {
		public static final int BUTTON_UP = 0;
		public static final int BUTTON_DOWN = 1;
		public static final int BUTTON_LEFT = 2;
		public static final int BUTTON_RIGHT = 3;

		private int button;
		/**
		 * Step in pixels for each direction, applied once per dragOver event.
		 */
		private Insets scrollUnits = new Insets(5, 5, 5, 5);

		public AutoScrollDropTarget(Component c, int ops, DropTargetListener dtl, boolean act, FlavorMap fm, int button)
				throws HeadlessException {
			super(c, ops, dtl, act, fm);
			this.button = button;

		}

		public AutoScrollDropTarget(Component c, int ops, DropTargetListener dtl, boolean act, int button)
				throws HeadlessException {
			super(c, ops, dtl, act);
			this.button = button;

		}

		public AutoScrollDropTarget(int button) throws HeadlessException {

			this.button = button;
		}

		public AutoScrollDropTarget(Component c, DropTargetListener dtl, int button) throws HeadlessException {
			super(c, dtl);
			this.button = button;

		}

		public AutoScrollDropTarget(Component c, int ops, DropTargetListener dtl, int button)
				throws HeadlessException {
			super(c, ops, dtl);
			this.button = button;

		}

		@Override
		public synchronized void drop(DropTargetDropEvent dropTargetDropEvent) {
			super.drop(dropTargetDropEvent);
		}

		@Override
		public synchronized void dragOver(DropTargetDragEvent dropTargetDragEvent) {
			// super.dragOver is not called, so a DropTargetListener passed to a constructor gets
			// no dragOver calls. Accepting with the current drop action keeps the drag allowed
			// while the view scrolls.
			dropTargetDragEvent.acceptDrag(dropTargetDragEvent.getDropAction());
			autoscroll();
		}

		public void autoscroll() {
			// getViewport belongs to the enclosing scroll pane and is reached from this inner
			// class.
			JViewport viewport = getViewport();

			if (viewport == null) {
				return;
			}

			Component comp = viewport.getView();
			Point viewPos = viewport.getViewPosition();
			int viewHeight = viewport.getExtentSize().height;
			int viewWidth = viewport.getExtentSize().width;

			// A button value outside the four constants leaves the view where it is.
			switch (button) {
			case BUTTON_UP:
				// Clamped at 0, so the view never scrolls above its top.
				viewport.setViewPosition(new Point(viewPos.x, Math.max(viewPos.y - scrollUnits.top, 0)));
				break;
			case BUTTON_DOWN:
				// Example: a view 1000 pixels tall with extent 300 and y at 698 gives min(703,
				// 700) = 700, the last position that still fills the extent.
				viewport.setViewPosition(new Point(viewPos.x, Math
						.min(viewPos.y + scrollUnits.bottom, comp.getHeight() - viewHeight)));
				break;
			case BUTTON_LEFT:
				viewport.setViewPosition(new Point(Math.max(viewPos.x - scrollUnits.left, 0), viewPos.y));
				break;
			case BUTTON_RIGHT:
				viewport.setViewPosition(new Point(Math.min(viewPos.x + scrollUnits.right, comp.getWidth()
						- viewWidth), viewPos.y));
				break;
			}
		}
	}

}
