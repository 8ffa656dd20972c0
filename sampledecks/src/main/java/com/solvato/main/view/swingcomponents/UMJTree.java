/*
 * Paints the row backgrounds itself before JTree draws. paintComponent fills the clip with the
 * background, then fills selected rows with the selection colour and, when striping is on, odd
 * rows with the stripe colour, continuing below the last row. The tree is not opaque and
 * setCellRenderer wraps every renderer it is given, so the cells are drawn transparent over these
 * row fills.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * A tree whose selection fills the whole row and whose rows can be striped. Every cell renderer
 * it is given is wrapped in a RendererEditorWrapper, which makes the renderer's component
 * transparent so that the row background shows through.
 */
public class UMJTree extends JTree {

	private boolean drawStripes = false;
	private Color selectionForeground;
	private Color stripeColor = new Color(0xf0f4f8);

	public UMJTree() {
		super();
		// Not opaque, so the UI delegate does not fill over the rows painted in paintComponent.
		setOpaque(false);
		// Goes through the override below, so even the default renderer gets wrapped.
		setCellRenderer(new DefaultTreeCellRenderer());
	}

	public boolean isDrawStripes() {
		return drawStripes;
	}

	public void setDrawStripes(boolean drawStripes) {
		this.drawStripes = drawStripes;
		repaint();
	}

	/** The text colour of selected rows; the look and feel's while none is set. */
	public Color getSelectionForeground() {
		// Asks the look and feel on every call, so a look and feel change is picked up while no
		// colour is set here.
		return selectionForeground != null ? selectionForeground : UIManager.getColor("Tree.selectionForeground");
	}

	public void setSelectionForeground(Color selectionForeground) {
		this.selectionForeground = selectionForeground;
		repaint();
	}

	@Override
	public void setCellRenderer(TreeCellRenderer renderer) {
		// Skipping wrappers avoids nesting when the tree's own renderer is set again. Null passes
		// through unwrapped.
		if (renderer != null && !(renderer instanceof RendererEditorWrapper)) {
			renderer = new RendererEditorWrapper(renderer);
		}
		super.setCellRenderer(renderer);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Rectangle clip = g.getClipBounds();
		g.setColor(getBackground());
		g.fillRect(clip.x, clip.y, clip.width, clip.height);
		// A row height of 0 or less means JTree uses variable row heights. The bands below the
		// last row then use 18 px.
		int rowHeight = getRowHeight() > 0 ? getRowHeight() : 18;
		int rows = getRowCount();
		// Rows below the last one are striped on at the same height.
		for (int row = 0, y = 0; y < getHeight(); row++) {
			// Real rows use their own bounds, so variable heights line up. Below the last row,
			// each band starts where the previous one ended.
			Rectangle bounds = row < rows ? getRowBounds(row) : null;
			int top = bounds != null ? bounds.y : y;
			int height = bounds != null ? bounds.height : rowHeight;
			// On a selected row, the selection fill wins over the stripe.
			if (row < rows && isRowSelected(row)) {
				g.setColor(UIManager.getColor("Tree.selectionBackground"));
				g.fillRect(0, top, getWidth(), height);
			} else if (drawStripes && row % 2 == 1) {
				g.setColor(stripeColor);
				g.fillRect(0, top, getWidth(), height);
			}
			// Each step is at least 1 px, so a zero-height row cannot stall the loop. For example,
			// with rowHeight 18, bands start at 0, 18, 36 and so on, and rows 1, 3 and 5 get the
			// stripe.
			y = top + Math.max(height, 1);
		}
		// Drawn last, so the cells and handles appear on top of the row fills.
		super.paintComponent(g);
	}

	/**
	 * Wraps the cell renderer that the tree was given (ren) and makes its component transparent.
	 */
	public class RendererEditorWrapper implements TreeCellRenderer {
		public final TreeCellRenderer ren;

		public RendererEditorWrapper(TreeCellRenderer ren) {
			this.ren = ren;
		}

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {
			// The wrapped renderer builds the component; the wrapper only adjusts its opacity and
			// colours.
			Component c = ren.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			if (c instanceof JComponent) {
				((JComponent) c).setOpaque(false);
			}
			// Clears the renderer's own background and selection colours, leaving the row colours
			// to the tree's paintComponent.
			if (c instanceof DefaultTreeCellRenderer) {
				((DefaultTreeCellRenderer) c).setBackgroundNonSelectionColor(null);
				((DefaultTreeCellRenderer) c).setBackgroundSelectionColor(null);
				((DefaultTreeCellRenderer) c).setBorderSelectionColor(null);
				if (selected) {
					// Selected text uses getSelectionForeground() to match the tree's selection
					// fill.
					c.setForeground(getSelectionForeground());
				}
			}
			return c;
		}
	}
}
