/*
 * Paints a table in the iTunes style. updateUI installs the iTunes UI delegate again on each UI
 * change, and prepareRenderer gives every cell component a coloured right edge and, on unselected
 * rows, a striped background. The four line colours are instance state shared by prepareRenderer,
 * setDarkMode and the accessors. setDarkMode rewrites them together with the table's own colours
 * and then repaints, so the next rendering pass picks them up.
 */
package com.solvato.main.view.swingcomponents;

import com.solvato.widgets.ui.UMItunesTableUI;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * UMJTable_old in the iTunes look of UMItunesTableUI. Each cell draws its column line as a 1 px
 * right border, in a colour that depends on whether its row is selected and the table has the
 * focus. setDarkMode switches all colours between the light and the dark skin at once.
 */
public class ITunesTable extends UMJTable_old {

	/**
	 * Line colour for unselected rows while the table has the focus; the grid uses it too. The
	 * starting values of the four colours must match the light branch of setDarkMode.
	 */
	private Color MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(14277081);

	private Color MAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(3435966);

	private Color MAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(14277081);

	private Color MAC_UNFOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(11316396);

	/**
	 * The grid takes the colour of the unselected column lines, so the lines below the last row
	 * match those of the rows.
	 */
	public ITunesTable() {
		super();
		setGridColor(MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR);
	}

	/**
	 * The iTunes UI replaces the look and feel's table UI on every UI change.
	 */
	@Override
	public void updateUI() {
		super.updateUI();
		setUI_(new UMItunesTableUI());
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		// UMJTable_old prepares the cell first. Only JComponent renderers get the column line; any
		// other component is returned as prepared.
		Component c = super.prepareRenderer(renderer, row, column);
		if (c instanceof JComponent) {
			boolean selected = isRowSelected(row);
			Color line;
			// Focus is tested on the table, not the cell. For example, a selected row while the
			// table is unfocused gets MAC_UNFOCUSED_SELECTED_VERTICAL_LINE_COLOR.
			if (hasFocus()) {
				line = selected ? MAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR : MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR;
			} else {
				line = selected ? MAC_UNFOCUSED_SELECTED_VERTICAL_LINE_COLOR : MAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR;
			}
			JComponent jc = (JComponent) c;
			if (!selected) {
				// The rows alternate between background and background2, like the stripes of
				// UMJTable_old's striped viewport.
				jc.setOpaque(true);
				// Row 0 gets getBackground(), row 1 getBackground2(), row 2 the background again.
				// Selected rows keep the colours that super.prepareRenderer gave them.
				jc.setBackground(row % 2 == 0 ? getBackground() : getBackground2());
			}
			// The renderer's current border stays on the outside, and the 1 px right line sits
			// inside it.
			jc.setBorder(BorderFactory.createCompoundBorder(jc.getBorder(),
					BorderFactory.createMatteBorder(0, 0, 0, 1, line)));
		}
		return c;
	}

	/**
	 * Removes the selected rows from the model, which must be a DefaultTableModel. The view rows
	 * are converted to model rows and removed from the last to the first, so no index shifts.
	 */
	public void removeSelectedRows() {
		// View rows differ from model rows once the table is sorted or filtered, so each one is
		// converted first.
		int[] rows = getSelectedRows();
		int[] modelRows = new int[rows.length];
		for (int i = 0; i < rows.length; i++) {
			modelRows[i] = convertRowIndexToModel(rows[i]);
		}
		// For example, view rows {0, 2} that map to model rows {5, 1} sort to {1, 5}. Row 5 is
		// removed first, so row 1 is still at index 1 when its turn comes.
		Arrays.sort(modelRows);
		DefaultTableModel model = (DefaultTableModel) getModel();
		for (int i = modelRows.length - 1; i >= 0; i--) {
			// Skips any row that the conversion gave a negative index.
			if (modelRows[i] >= 0)
				model.removeRow(modelRows[i]);
		}
	}

	/**
	 * Dark: light text on dark grey stripes; light: the look and feel's colours on white stripes.
	 */
	public void setDarkMode(boolean dark) {
		if (dark) {
			setBackground(new Color(0x333333));
			setBackground2(new Color(0x3C3C3C));
			setForeground(new Color(0xDDDDDD));
			setSelectionBackground(new Color(0x5A5A5A));
			setSelectionForeground(Color.white);
			MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(0x484848);
			MAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(0x484848);
			MAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(0x6A6A6A);
			MAC_UNFOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(0x6A6A6A);
			// In both modes the grid follows the unselected line colour, as it does in the
			// constructor.
			setGridColor(MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR);
		} else {
			setBackground(Color.white);
			// tableBackgroundColor2 is inherited; it brings back the light stripe colour.
			setBackground2(tableBackgroundColor2);
			setForeground(Color.black);
			setSelectionBackground(UIManager.getColor("Table.selectionBackground"));
			setSelectionForeground(UIManager.getColor("Table.selectionForeground"));
			MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(14277081);
			MAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(14277081);
			MAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(3435966);
			MAC_UNFOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(11316396);
			setGridColor(MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR);
		}
		// Repaints so that prepareRenderer runs again with the new line colours.
		repaint();
	}

	public Color getMAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR() {
		return MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR;
	}

	/**
	 * Takes effect on the next repaint. The grid colour is not changed along with it, unlike in
	 * setDarkMode.
	 */
	public void setMAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR(Color color) {
		MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = color;
	}

	public void setMAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR(Color color) {
		MAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = color;
	}

	public void setMAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR(Color color) {
		MAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR = color;
	}
}
