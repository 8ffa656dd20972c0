package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMLoadingPanel2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.collections.CollectionUtils;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.RectanglePainter;

/**
 * Rubber-band selection of slot buttons. Mouse input is handled only while edit mode is on, and
 * edit mode is switched by events from EventDispatcher.
 */
public final class SlotSelectionHandler implements PlayerListener, MouseListener, MouseMotionListener {

	
	/**
	 * The panel that holds all the sample buttons.
	 */
	private SlotButtonRegistry panel;

	/** Determines whether we are in "edit mode". 
	 * In this case, slots can be selected by dragging. */
	private boolean editMode = false;
	
	/** The start point of a selection rectangle. */
	private Point dragStart;
	
	/** The selection overlay pane that is shown during mouse dragging. */
	private SelectionOverlay overlay;
	
	
	/** Saves the previous glass pane so it can be restored. */
	private JPanel previousGlassPane;
	
	/** Saves the previous selection. */
	@SuppressWarnings("unchecked")
	private ArrayList<Integer> previousSelection = null;
	
	
	/** Creates a new instance. */
	public SlotSelectionHandler(SlotButtonRegistry mainPanel) {
		this.panel = mainPanel;
		this.overlay = new SelectionOverlay();

		// Registering here is what lets onEvent switch edit mode. Until an event of type 5 carries
		// MODE_EDIT, every mouse handler returns at once.
		EventDispatcher.getInstance().addListener(this);
	}
	
	
	
	/** Nothing to do here. Motion is handled by mouseDragged. */
	@Override
	public final void mouseMoved(MouseEvent e) { }


	/** Not implemented. */
	@Override
	public final void mouseClicked(MouseEvent e) { }


	
	/**
	 * Starts a selection.
	 * The selection itself happens in the dragged event.
	 */
	@Override
	public final void mousePressed(MouseEvent e) {
		if ( !editMode ) return;
		
		// Show the overlay.
		setOverlayVisible(true);
		
		// This is the fixed corner for every rectangle built in mouseDragged, so a drag only makes
		// sense after a press in edit mode.
		this.dragStart = e.getPoint();
		// Clearing the bounds keeps the overlay from showing the previous rectangle before the
		// first drag event.
		this.overlay.selectionBounds = null;
		this.overlay.repaint();
		
		SlotButtonConfigModeLayerUI.selectionModel.clearSelection();
		previousSelection = null;

	}
	
	

	/**
	 * Hides the selection pane.
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {
		if ( !editMode ) return;
		setOverlayVisible(false);
	}



	@Override
	public final void mouseEntered(MouseEvent e) { }
	@Override
	public final void mouseExited(MouseEvent e) { }
	

	
	/**
	 * Called when the mouse is dragged.
	 * This is where most of the stuff happens :)
	 */
	@Override
	public final void mouseDragged(MouseEvent e) {
		if ( !editMode ) return;
		
		
		// Move the selection overlay.
		Rectangle rect = new Rectangle();
		// The rectangle is normalized so width and height stay non-negative in any drag direction.
		// Start (50,40) and mouse (20,60) give x=20, y=40, w=30, h=20.
		rect.x = Math.min(this.dragStart.x, e.getX());
		rect.y = Math.min(this.dragStart.y, e.getY());
		rect.width = Math.abs(e.getX() - this.dragStart.x);
		rect.height = Math.abs(e.getY() - this.dragStart.y);

		overlay.selectionBounds = rect;
		overlay.repaint();

		

		// Collect all newly selected buttons.
		ArrayList<Integer> selectedSlotIndices = new ArrayList<Integer>();
		Rectangle bounds = rect.getBounds();
		
		
		for( SampleButton slotButton : panel.slotButtons ) {

			Point p = new Point(0, 0);
			p = SwingUtilities.convertPoint(slotButton, p, panel);
			Rectangle recSlot = new Rectangle(slotButton.getSize());
			recSlot.translate(p.x, p.y);
			
			// Any overlap selects a button; it does not have to lie fully inside the rectangle.
			if( bounds.intersects(recSlot) ) {
				selectedSlotIndices.add(slotButton.slotIndex);
			}

		}
		
		
		
		// Determine the difference between this event and the last event,
		// and update the slot panel accordingly.
		if( previousSelection == null ) {
			previousSelection = new ArrayList<Integer>(); 
		}
		
		// The disjunction holds only the indices whose state changed since the last drag event.
		// Previous [1,2] and current [2,3] remove 1 and add 3, and leave 2 untouched.
		for(Integer index : (ArrayList<Integer>)CollectionUtils.disjunction( selectedSlotIndices, previousSelection)) {
			if(previousSelection.contains(index)) {
				SlotButtonConfigModeLayerUI.selectionModel.removeSelectionInterval(index, index);
			}
			else {
				SlotButtonConfigModeLayerUI.selectionModel.addSelectionInterval(index, index);
			}
		}
		
		// Save the current selection.
		previousSelection = selectedSlotIndices;

	}
	
	
	
	/** Switches edit mode on or off when an event of type 5 carries a new mode. */
	@Override
	public final void onEvent(SolvaToEvent event) {
		// Only events of type 5 are expected to carry a Mode payload; the cast throws for any
		// other payload.
		if( event.type == 5 ) {
			Mode mode = (Mode)event.payload;
			editMode = mode == Mode.MODE_EDIT; 
		}
	}
	
	
	/**
	 * Determines whether the selection overlay pane is visible.
	 * Note that this method takes a special glasspane instance, because it needs to
	 * switch the instances during runtime.
	 * @param show Whether the glasspane should be made visible.
	 */
	private void setOverlayVisible(boolean show) {
		
		if(show) {
			// The current glass pane is saved on show and put back on hide. The panel must be a
			// UMLoadingPanel2, or the cast throws ClassCastException.
			previousGlassPane = ((UMLoadingPanel2)panel).getLayer().getGlassPane();
			((UMLoadingPanel2)panel).getLayer().setGlassPane(overlay);
		} else {
			((UMLoadingPanel2)panel).getLayer().setGlassPane(previousGlassPane);
		}
	}



	/**
	 * The selection overlay.
	 */
	final class SelectionOverlay extends JXPanel {

		/** The rectangle painter for the selection bounds. */
		private RectanglePainter painter;
		
		/** The current selection bounds. */
		Rectangle selectionBounds;
		
		private SlotSelectionHandler owner;
		
		
		/** Initializes the owner and the painter. */
		public SelectionOverlay() {
			this.owner = SlotSelectionHandler.this;
			setOpaque(true);
			setBackground(Color.red);
			
			painter = new RectanglePainter();
			
			// Sets the fill color.
			painter.setFillPaint(AppTheme.alertColor);
			
			// The alpha applies to the whole overlay, red background included, so the covered area
			// is tinted rather than hidden.
			setAlpha(0.33f);
		}
		
		
		
		/** Paints the selection rectangle. */
		@Override
		protected final void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g;
			
			// Before the first drag event only the background is painted.
			if ( selectionBounds == null ) return;
			
			// The painter draws at the origin, so the graphics are moved to the rectangle's corner
			// and then moved back, leaving later painting unshifted.
			g2.translate(selectionBounds.x, selectionBounds.y);
			painter.paint(g2, this, selectionBounds.width, selectionBounds.height);
			g2.translate(-selectionBounds.x, -selectionBounds.y);
		}
		
		
		
	}
	
}
