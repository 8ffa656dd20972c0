/*
 * Adds rubber-band selection of slot buttons to a MainPanel while the player is in edit mode. A
 * mode-change event turns the feature on or off. Pressing the mouse swaps in a glass pane that
 * draws the selection rectangle and clears the shared selection model. Each drag recomputes which
 * buttons the rectangle touches and toggles only the slots that changed since the previous drag.
 * Releasing restores the original glass pane. mousePressed must come before drags, because it sets
 * the start point and resets the previous set of hits.
 */
package com.solvato.sampledecks.main;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.collections.CollectionUtils;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.RectanglePainter;

public class MultiSelectionMaker implements SamplePlayerEventListener, MouseListener, MouseMotionListener {
	
	private MainPanel mainPanel;
	
	/**
	 * False until an event reports edit mode, so all mouse handling is ignored by default.
	 */
	private boolean enabled = false;
	private Point startPoint;

	private MultiSelectionGlassPane multiSelectionGlassPanel;
	private JPanel origGlassPane;
	/**
	 * The slots hit by the previous drag event; reset to null on each press so the next drag
	 * starts from an empty set.
	 */
	private ArrayList<Integer> oldSelectedIndices = null;
	
	public MultiSelectionMaker(MainPanel mainPanel) {
		this.mainPanel = mainPanel;
		multiSelectionGlassPanel = new MultiSelectionGlassPane();
		SamplePlayerEventManager.getInstance().addPlayerListener(this);		
	}
	
	/**
	 * @return enabled
	 */
	private boolean isEnabled() {
		return enabled;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (!isEnabled()) { return; }
		
		showGlassPane(true);
		startPoint = e.getPoint();
		multiSelectionGlassPanel.clear();
		// Clears any earlier selection, so each rubber-band gesture replaces the selection instead
		// of adding to it.
		SlotButtonConfigModeLayerUI.selectionModel.clearSelection();
		oldSelectedIndices = null;
	}


	@Override
	public void mouseReleased(MouseEvent e) {
		if (!isEnabled()) { return; }
		showGlassPane(false);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (!isEnabled()) { return; }
		
		// Normalises the rectangle for any drag direction: start (100,50) and mouse (40,80) give x
		// 40, y 50, width 60, height 30.
		Rectangle selection = new Rectangle();
		selection.x = Math.min(startPoint.x, e.getX());
		selection.y = Math.min(startPoint.y, e.getY());
		selection.width = Math.abs(e.getX() - startPoint.x);
		selection.height = Math.abs(e.getY() - startPoint.y);
		multiSelectionGlassPanel.setSelection(selection);
		
		
		ArrayList<Integer> selectedIndices = new ArrayList<Integer>();
		Rectangle selectionBounds = selection.getBounds(); 
		for (SamplePlayerSlotButton button : mainPanel.getSlotButtons()) {
			// Each button's origin is converted into MainPanel coordinates so its bounds can be
			// compared with the selection rectangle, which is in MainPanel coordinates.
			Point abs = SwingUtilities.convertPoint(button, 0, 0, mainPanel);
			Rectangle buttonBounds = new Rectangle(button.getSize());
			buttonBounds.translate(abs.x, abs.y);
			if (selectionBounds.intersects(buttonBounds)) {
				selectedIndices.add(button.getSlotNumber()); 
			}
		}
		
		// only toggle the indices whose state changed since the last drag event
		int[] remove = null;
		if (oldSelectedIndices == null) {
			oldSelectedIndices = new ArrayList<Integer>();
		}
		// The symmetric difference holds the slots that entered or left the rectangle: old {1,2}
		// and new {2,3} give {1,3}, so slot 1 is removed and slot 3 is added, while slot 2 is left
		// untouched.
		Collection<Integer> test = CollectionUtils.disjunction(selectedIndices, oldSelectedIndices);
		for (Integer index : test) {
			if (oldSelectedIndices.contains(index)) {
				SlotButtonConfigModeLayerUI.selectionModel.removeSelectionInterval(index,index);
			} else {
				SlotButtonConfigModeLayerUI.selectionModel.addSelectionInterval(index,index);
			}
		}
		oldSelectedIndices = selectedIndices;
	}
	
	

	@Override
	public void mouseMoved(MouseEvent e) {
	}	
	

	/*
	 * enables the multi selection only in edit mode.
	 */
	@Override
	public void samplePlayerStateChanged(SamplePlayerEvent playerEvent) {
		// Only events of type 2 are ignored here; type 5 carries the new mode as its user object,
		// and any mode other than MODE_EDIT disables selection.
		if (playerEvent.getEventType() == 5) {
			SampleDecksModes newMode  = (SampleDecksModes) playerEvent.getUserObject();
			if (newMode == SampleDecksModes.MODE_EDIT) {
				enabled = true;
			} else {
				enabled = false;
			}
		}		
	}

	/**
	 * Exchanges the MainPanels GlassPane with {@link MultiSelectionGlassPane}
	 * and restores the original one.<br> 
	 * @param show
	 */
	private void showGlassPane(boolean show) {
		if (show) {
			// The pane that was active is saved when showing and put back when hiding, so a hide
			// relies on an earlier show.
			origGlassPane = mainPanel.getLayer().getGlassPane();
			mainPanel.getLayer().setGlassPane(multiSelectionGlassPanel);
		} else {
			mainPanel.getLayer().setGlassPane(origGlassPane);
		}
	}

	
	/**
	 * MultiSelectionGlassPane, paints a rectangle on the MainPanel.
	 * 
	 *
	 */
	class MultiSelectionGlassPane extends JXPanel {

		private RectanglePainter rectPainter;
		private Rectangle selectionRect;
		/**
		 * Applied through setAlpha to the whole pane, so the yellow rectangle and the pane's own
		 * background are drawn translucent.
		 */
		private final static float selectionAlpha = 0.33f;

		public MultiSelectionGlassPane() {
			setOpaque(true);
			setBackground(Color.red);
			rectPainter = new RectanglePainter();
			rectPainter.setFillPaint(SkinManager.colorYellow);
			setAlpha(selectionAlpha);
		}

		/**
		 * @param selection
		 */
		public void setSelection(Rectangle selection) {
			this.selectionRect = selection;
			repaint();
		}
		
		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D)g;

			if (selectionRect != null) {
				// The painter draws from the origin, so the graphics are shifted to the
				// rectangle's corner and shifted back so later painting is not offset.
				g2.translate(selectionRect.x, selectionRect.y);
				rectPainter.paint(g2, MultiSelectionGlassPane.this, selectionRect.width, selectionRect.height);
				g2.translate(-selectionRect.x, -selectionRect.y);
			}
		}

		/**
		 * clears the Selection, sets selection=null,
		 * and paints this.
		 */
		public void clear() {
			selectionRect = null;
			MultiSelectionGlassPane.this.repaint();
		}
	}
}
