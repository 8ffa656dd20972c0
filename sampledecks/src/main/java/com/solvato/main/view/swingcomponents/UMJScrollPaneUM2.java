/*
 * Scroll pane whose inner drop target scrolls the viewport by a fixed step while a drag hovers
 * over it. Each AutoScrollDropTarget is bound to one direction when it is constructed. Every
 * dragOver event accepts the drag and then calls autoscroll. Autoscroll shifts the enclosing
 * pane's viewport five pixels in that direction, stopping at the content's edges. Drops are passed
 * unchanged to DropTarget.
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

public class UMJScrollPaneUM2 extends JScrollPane {

	/**
	 * Inner, not static, so that autoscroll can call the enclosing pane's getViewport.
	 */
	class AutoScrollDropTarget extends DropTarget {

		public static final int BUTTON_UP = 0;
		public static final int BUTTON_DOWN = 1;
		public static final int BUTTON_LEFT = 2;
		public static final int BUTTON_RIGHT = 3;

		public AutoScrollDropTarget(Component component, int actions, DropTargetListener dropTargetListener, boolean aValue, FlavorMap flavorMap, int button) throws HeadlessException {
			super(component, actions, dropTargetListener, aValue, flavorMap);
			this.button = button;
		}

		public AutoScrollDropTarget(Component component, int actions, DropTargetListener dropTargetListener, boolean aValue, int button) throws HeadlessException {
			super(component, actions, dropTargetListener, aValue);
			this.button = button;
		}

		public AutoScrollDropTarget(int button) throws HeadlessException {
			super();
			this.button = button;
		}

		public AutoScrollDropTarget(Component component, DropTargetListener dropTargetListener, int button) throws HeadlessException {
			super(component, dropTargetListener);
			this.button = button;
		}

		public AutoScrollDropTarget(Component component, int actions, DropTargetListener dropTargetListener, int button) throws HeadlessException {
			super(component, actions, dropTargetListener);
			this.button = button;
		}

		/**
		 * Direction, one of the BUTTON_ constants; any other value makes autoscroll leave the view
		 * where it is.
		 */
		private int button;
		/**
		 * Pixels moved per dragOver call for each side; autoscroll reads only the side that
		 * matches button.
		 */
		private Insets scrollUnits = new Insets(5, 5, 5, 5);

		@Override
		public synchronized void drop(DropTargetDropEvent dropTargetDropEvent) {
			super.drop(dropTargetDropEvent);
		}

		@Override
		public synchronized void dragOver(DropTargetDragEvent dropTargetDragEvent) {
			// Accepts with whatever action the event reports, so the drag stays accepted on every
			// call, before any scrolling.
			dropTargetDragEvent.acceptDrag(dropTargetDragEvent.getDropAction());
			autoscroll();
		}

		public void autoscroll() {
			JViewport viewport;
			// Returns without scrolling when the pane has no viewport.
			if ((viewport = getViewport()) == null)
				return;
			Component comp = viewport.getView();
			Point viewPos = viewport.getViewPosition();
			int viewHeight = viewport.getExtentSize().height;
			int viewWidth = viewport.getExtentSize().width;
			switch (button) {
			case BUTTON_UP:
				// Stops at the top: y 3 with step 5 gives max(-2, 0) = 0.
				viewport.setViewPosition(new Point(viewPos.x, Math.max(viewPos.y - scrollUnits.top, 0)));
				break;
			case BUTTON_DOWN:
				// Stops where the extent's bottom meets the content's bottom: content height 300,
				// extent 250 and y 48 give min(53, 50) = 50.
				viewport.setViewPosition(new Point(viewPos.x, Math.min(viewPos.y + scrollUnits.bottom, comp.getHeight() - viewHeight)));
				break;
			case BUTTON_LEFT:
				viewport.setViewPosition(new Point(Math.max(viewPos.x - scrollUnits.left, 0), viewPos.y));
				break;
			case BUTTON_RIGHT:
				viewport.setViewPosition(new Point(Math.min(viewPos.x + scrollUnits.right, comp.getWidth() - viewWidth), viewPos.y));
				break;
			}
		}
	}
}
