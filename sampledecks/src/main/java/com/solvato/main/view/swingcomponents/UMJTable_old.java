/*
 * Extends JXTable with striped backgrounds, optional fixed top rows, pattern filtering and
 * highlighting, live search, and row-navigation helpers. Every constructor ends in initUMJTable,
 * which sets up the column control, live search, the header, colours, grid settings and
 * font-driven row height. createStripedJScrollPane puts the table inside a StripedViewport, which
 * paints alternating row bands and column lines behind the transparent table; prepareRenderer
 * keeps only selected cells opaque so those bands show through. When fixedRows is positive,
 * configureEnclosingScrollPane builds a FixedRowsTable that shares this table's column model and
 * header and shows it in the scroll pane's column header. Filtering and highlighting need
 * setTableSearchEnabled before filterTable, highlightTable or setSearchColumns can do any work.
 */
package com.solvato.main.view.swingcomponents;

import com.jidesoft.swing.SearchableUtils;
import com.jidesoft.swing.TableSearchable;
import com.solvato.util.HC_OS;
import com.solvato.ui.ImageLoader;
import com.solvato.ui.ColorBlender;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.plaf.TableHeaderUI;
import javax.swing.plaf.TableUI;
import javax.swing.plaf.UIResource;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTableHeader;
import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;
import javax.swing.SortOrder;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.TableColumnExt;


public class UMJTable_old extends JXTable {

	/**
	 * Packed RGB integers; fixMacOsCellRendererBorder builds colours from the same integer values
	 * inline.
	 */
	private static final Color MAC_FOCUSED_SELECTED_CELL_HORIZONTAL_LINE_COLOR = new Color(
			8235754);

	private static final Color MAC_UNFOCUSED_SELECTED_CELL_HORIZONTAL_LINE_COLOR = new Color(
			14737632);

	private static final Color MAC_UNFOCUSED_SELECTED_CELL_BACKGROUND_COLOR = new Color(
			12632256);

	private static final Color MAC_FOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(
			14277081);

	private static final Color MAC_FOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(
			3435966);

	private static final Color MAC_UNFOCUSED_UNSELECTED_VERTICAL_LINE_COLOR = new Color(
			14277081);

	private static final Color MAC_UNFOCUSED_SELECTED_VERTICAL_LINE_COLOR = new Color(
			11316396);

	/**
	 * Adds the shared left/right margin to every JLabel renderer that passes through the
	 * highlighter chain.
	 */
	private static class StripedTableHighlighter extends AbstractHighlighter {

		protected Component doHighlight(Component component,
				ComponentAdapter adapter) {

			if (component instanceof JLabel) {
				JLabel label = (JLabel) component;
				// The border is cleared first because renderer components are reused for many
				// cells; without this, each call would wrap the previous compound border in
				// another margin.
				label.setBorder(null);
				label.setBorder(new CompoundBorder(marginBorder, label
						.getBorder()));
			}

			return component;
		}

	}

	/**
	 * Four pixels of padding on the left and right, none on the top or bottom.
	 */
	public static final Border marginBorder = BorderFactory.createEmptyBorder(
			0, 4, 0, 4);

	/**
	 * Read only when initUMJTable calls setBackground2, so changing it later has no effect on
	 * tables that already exist.
	 */
	public static Color tableBackgroundColor2 = new Color(16054267);

	/**
	 * Applied through setGridColor at construction; StripedViewport draws its column lines in the
	 * table's grid colour.
	 */
	public static Color tableGridColor = Color.red;



	/**
	 * Mode values for setSearchColumns.
	 */
	public static final int SEARCH_ALL_COLUMNS = 0;

	public static final int SEARCH_ONLY_VISIBLE_COLUMNS = 1;

	public static final int SEARCH_SPECIFIC_COLUMNS = 2;

	private static TextPainter dndTextPainter = new TextPainter();

	static {
		// The static block configures this shared painter once, when the class loads.
		dndTextPainter.setFillPaint(Color.red);
		dndTextPainter
				.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.CENTER);
	}

	/**
	 * Viewport that is not opaque and paints row bands and column lines under its view; the table
	 * is transparent too, so cells draw on top of this background.
	 */
	private static class StripedViewport extends JViewport {
		private final UMJTable_old fTable;

		/**
		 * Draws each column line one pixel left of the accumulated column edge, so it lands on the
		 * last pixel of the column. The static block sets -1 on every platform branch.
		 */
		public static int verticalLineOffset = -1;

		/**
		 * Off-screen image and the clip it was drawn for, used only by
		 * paintStripedBackground_cached.
		 */
		private BufferedImage stripedBackgroundBuffer;

		private Rectangle oldClipBounds;

		/**
		 * Image cache for paintVerticalGridLines_cached, rebuilt when oldWidth/oldHeight no longer
		 * match the viewport size.
		 */
		private BufferedImage verticalLinesBackgroundBuffer;

		/**
		 * Set by the column width listener and cleared after the lines are drawn.
		 */
		private boolean repaintVerticalLines = true;

		private boolean repaintStripedBackground = true;

		private int oldWidth = -1;

		private int oldHeight = -1;

		private int stripedBackgroundBufferYOffset = 0;

		static {
			if (HC_OS.isWindows()) {
				verticalLineOffset = -1;
			} else if (HC_OS.isMacOSX()) {
				verticalLineOffset = -1;
			} else {
				verticalLineOffset = -1;
			}
		}

		/**
		 * Constructing the viewport also adds a StripedTableHighlighter to the table, so the table
		 * gains label margins as a side effect.
		 */
		public StripedViewport(UMJTable_old fTable) {
			this.fTable = fTable;
			setOpaque(false);
			initListeners();
			fTable.addHighlighter(new StripedTableHighlighter());
		}

		/**
		 * Listens only to the columns present now; columns added later do not trigger a line
		 * repaint when their width changes.
		 */
		private void initListeners() {
			PropertyChangeListener listener = createTableColumnWidthListener();
			for (int i = 0; i < fTable.getColumnModel().getColumnCount(); i++) {
				fTable.getColumnModel().getColumn(i).addPropertyChangeListener(
						listener);
			}
		}

		private PropertyChangeListener createTableColumnWidthListener() {
			return new PropertyChangeListener() {

				public void propertyChange(PropertyChangeEvent evt) {
					// Only width changes move column lines; other column property events are
					// ignored.
					if (evt.getPropertyName().equals("width")) {
						repaintVerticalLines = true;
						repaint();
					}
				}

			};
		}

		@Override
		protected void paintComponent(Graphics g) {

			// Bands go down first so the column lines are drawn over them, and both lie under the
			// table, which is painted as the view.
			paintStripedBackground(g);



			paintVerticalGridLines(g);

			super.paintComponent(g);
		}

		/**
		 * Caching variant: renders the bands into a translucent image the size of the clip and
		 * reuses it while the clip rectangle stays the same.
		 */
		private void paintStripedBackground_cached(Graphics g) {
			Graphics2D g2 = (Graphics2D) g;
			Rectangle bounds = g.getClipBounds();
			int rowTop = bounds.y;
			int rowHeight = fTable.getRowHeight();
			// Converts the clip top to table coordinates. Example: row height 20, clip y 0, view y
			// 45 gives viewRowTop 45, counter 2, buffer offset 0+20-45%40 = 15 and first rowBottom
			// 15.
			int viewRowTop = rowTop + this.getViewPosition().y;
			int rowStripCounter = viewRowTop / rowHeight;
			stripedBackgroundBufferYOffset = rowTop + rowHeight
					- viewRowTop % (rowHeight * 2);
			int rowBottom = rowTop + rowHeight - viewRowTop % rowHeight;

			// Any change in the clip's position or size discards the image, so it is rebuilt at
			// the new size.
			if (oldClipBounds == null
					|| bounds.x != oldClipBounds.x
					|| bounds.y != oldClipBounds.y
					|| bounds.width != oldClipBounds.width
					|| bounds.height != oldClipBounds.height) {
				stripedBackgroundBuffer = null;
				repaintStripedBackground = true;
			}
			if (stripedBackgroundBuffer == null) {
				stripedBackgroundBuffer = ImageLoader.createBufferedImage(
						(int) bounds.getWidth(), (int) bounds.getHeight(),
						Transparency.TRANSLUCENT);
			}

			if (repaintStripedBackground) {
				Graphics2D graphics = (Graphics2D) stripedBackgroundBuffer
						.getGraphics();
				Composite composite = graphics.getComposite();
				// The CLEAR composite wipes the reused image to fully transparent, so bands from
				// the earlier scroll position are not left behind.
				graphics.setComposite(AlphaComposite.getInstance(
						AlphaComposite.CLEAR, 0f));

				graphics
						.fill(new Rectangle2D.Double(0, 0,
								stripedBackgroundBuffer.getWidth(),
								stripedBackgroundBuffer.getHeight()));
				graphics.setComposite(composite);

				while (rowTop < bounds.y + bounds.height) {
					graphics.setColor(getRowColor(rowStripCounter++));
					graphics.fillRect(bounds.x, rowTop, bounds.width,
							rowBottom);
					rowTop = rowBottom;
					rowBottom += rowHeight;
				}
				graphics.dispose();
				repaintStripedBackground = false;
			}

			g.drawImage(stripedBackgroundBuffer, 0,
					stripedBackgroundBufferYOffset, null);
			oldClipBounds = (Rectangle) bounds.clone();
		}

		/**
		 * Fills one band per row from the clip top to the clip bottom. Adding the view position
		 * ties each band's colour to the table's row index, so stripes stay with their rows while
		 * scrolling.
		 */
		private void paintStripedBackground(Graphics g) {
			Graphics2D g2 = (Graphics2D) g;
			Rectangle bounds = g.getClipBounds();
			int rowTop = bounds.y;
			int rowHeight = fTable.getRowHeight();
			int viewPositionY = this.getViewPosition().y;
			// Example: row height 20, clip y 0, view y 45 gives counter 45/20 = 2 and a first
			// rowBottom of 20-5 = 15, so the partly hidden row ends at viewport y 15.
			int rowStripCounter = (rowTop + viewPositionY) / rowHeight;
			int rowBottom = rowTop + rowHeight
					- ((rowTop + viewPositionY) % rowHeight);
			while (rowTop < bounds.y + bounds.height) {
				// The counter is increased before use, so the band parity is that of row index
				// plus one.
				rowStripCounter++;
				g2.setColor(getRowColor(rowStripCounter));
				g2.fillRect(bounds.x, rowTop, bounds.width, rowBottom);
				rowTop = rowBottom;
				rowBottom += rowHeight;
			}
		}

		private Color getRowColor(int rowStripCounter) {
			// An even counter uses background2 and an odd counter uses the normal background.
			return rowStripCounter % 2 == 0 ? fTable.getBackground2()
					: fTable.getBackground();
		}

		/**
		 * Adds up the widths of the visible columns in view order and draws a line at each right
		 * edge, from the clip top to the full viewport height. The lines therefore continue below
		 * the last row.
		 */
		private void paintVerticalGridLines(Graphics g) {

			Graphics2D g2 = (Graphics2D) g;
			int x = 0;
			g2.setColor(fTable.getGridColor());
			int columnCount = fTable.getColumnCount();
			TableColumnModel columnModel = fTable.getColumnModel();
			for (int i = 0; i < columnCount; i++) {
				x = x + columnModel.getColumn(i).getWidth();

				g2.drawLine(x + verticalLineOffset, g.getClipBounds().y, x
						+ verticalLineOffset, getHeight());
			}
			repaintVerticalLines = false;

		}

		/**
		 * Caching variant: the line image is rebuilt when the viewport size changes or when a
		 * column width event sets repaintVerticalLines.
		 */
		private void paintVerticalGridLines_cached(Graphics g) {
			if (getWidth() != oldWidth || getHeight() != oldHeight) {
				verticalLinesBackgroundBuffer = null;
				repaintVerticalLines = true;
				oldWidth = getWidth();
				oldHeight = getHeight();
			}
			if (verticalLinesBackgroundBuffer == null) {
				verticalLinesBackgroundBuffer = ImageLoader.createBufferedImage(
						getWidth(), getHeight(), Transparency.TRANSLUCENT);
			}
			if (repaintVerticalLines) {
				Graphics2D graphics = (Graphics2D) verticalLinesBackgroundBuffer
						.getGraphics();
				Composite composite = graphics.getComposite();
				graphics.setComposite(AlphaComposite.getInstance(
						AlphaComposite.CLEAR, 0f));
				graphics
						.fill(new Rectangle2D.Double(0, 0,
								verticalLinesBackgroundBuffer.getWidth(),
								verticalLinesBackgroundBuffer.getHeight()));
				graphics.setComposite(composite);

				int x = 0;
				graphics.setColor(fTable.getGridColor());
				int columnCount = fTable.getColumnCount();
				TableColumnModel columnModel = fTable.getColumnModel();
				for (int i = 0; i < columnCount; i++) {
					x = x + columnModel.getColumn(i).getWidth();

					graphics.drawLine(x + verticalLineOffset, g.getClipBounds().y, x
							+ verticalLineOffset, getHeight());
				}


				graphics.dispose();
				repaintVerticalLines = false;
			}
			g.drawImage(verticalLinesBackgroundBuffer, 0, 0, null);
		}

	}

	public boolean isUseStrippedBackground() {
		return useStrippedBackground;
	}

	public void setUseStrippedBackground(boolean useStrippedBackground) {
		this.useStrippedBackground = useStrippedBackground;
	}

	private boolean useStrippedBackground = false;

	/**
	 * The field initializer for fixedRows has already run by this point, so this assignment is the
	 * value that configureEnclosingScrollPane later reads.
	 */
	public UMJTable_old(int fixedRows) {

		this.fixedRows = fixedRows;
		initUMJTable();

	}

	@Override
	public int getSelectedRow() {
		if (!containsFixedRows())
			return super.getSelectedRow();
		return super.getSelectedRow();
	}

	/**
	 * Only a positive count turns on fixed-row mode; zero or a negative count keeps JXTable's
	 * normal scroll-pane setup.
	 */
	public boolean containsFixedRows() {
		return fixedRows > 0;
	}

	/**
	 * Installs a DefaultTableCellRenderer that ignores the cell value passed to it and reads the
	 * model at the view row plus two instead. The model must be a MultiTableModel, or the cast
	 * fails during painting.
	 */
	public void setDefaultRenderer_(Class<?> columnClass, TableCellRenderer renderer) {

		super.setDefaultRenderer(columnClass, new DefaultTableCellRenderer() {

			@Override
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				return super.getTableCellRendererComponent(table,
						((MultiTableModel) UMJTable_old.this.getModel()).getValueAt(row+2, column),
						isSelected, hasFocus, row, column);
			}
		});
	}

	/**
	 * Applies the look-and-feel border only when the current border is null or a UIResource, so a
	 * border the application set is kept. The upper trailing corner is handled the same way: if it
	 * is empty or UI-supplied, it is replaced with a new instance of the class the UI provides.
	 */
	private void configureEnclosingScrollPaneUI() {
		Container parent = getParent();
		if (parent instanceof JViewport) {
			Container gp = parent.getParent();
			if (gp instanceof JScrollPane) {
				JScrollPane scrollPane = (JScrollPane) gp;
				JViewport viewport = scrollPane.getViewport();
				// Skips the setup when this table is not the viewport's main view, for example
				// when it sits in a row header.
				if (viewport == null || viewport.getView() != this) {
					return;
				}

				Border border = scrollPane.getBorder();
				if (border == null || border instanceof UIResource) {
					Border scrollPaneBorder = UIManager
							.getBorder("Table.scrollPaneBorder");
					if (scrollPaneBorder != null) {
						scrollPane.setBorder(scrollPaneBorder);
					}
				}

				Component corner = scrollPane
						.getCorner(JScrollPane.UPPER_TRAILING_CORNER);
				if (corner == null || corner instanceof UIResource) {
					corner = null;
					Object componentClass = UIManager
							.get("Table.scrollPaneCornerComponent");
					if (componentClass instanceof Class) {
						try {
							// If instantiation fails, the exception is swallowed and the corner is
							// set to null.
							corner = (Component) ((Class) componentClass)
									.newInstance();
						} catch (Exception e) {
						}
					}
					scrollPane.setCorner(JScrollPane.UPPER_TRAILING_CORNER,
							corner);
				}

			}
		}
	}

	/**
	 * JTable calls this from addNotify, so in fixed-row mode each addition to a scroll pane builds
	 * a new FixedRowsTable, and that replaces this table's model and selection model again.
	 */
	@Override
	protected void configureEnclosingScrollPane() {
		if (!containsFixedRows()) {
			super.configureEnclosingScrollPane();
			return;
		}

		Container parent = getParent();
		if (parent instanceof JViewport) {

			Container gp = parent.getParent();
			if (gp instanceof JScrollPane) {
				JScrollPane scrollPane = (JScrollPane) gp;
				JViewport viewport = scrollPane.getViewport();
				if (viewport == null || viewport.getView() != this) {
					return;
				}

				fixedTable = new FixedRowsTable(this, fixedRows);
				fixedTable.addHighlighter(new StripedTableHighlighter());

				fixedTable.setName("fixed_table");

				// Stacks the real header above the fixed table, so the fixed rows stay visible
				// while the body scrolls.
				scrollPane.setColumnHeaderView(new FixedRowsTableHeader(this,
						fixedTable));


				scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER,
						new ColumnControlButton(this));
				Class c;
				// Applies renderers that setFixedRowsCellRenderer stored before the fixed table
				// existed.
				for (Iterator iterator = fixedTableCellRenderer.keySet()
						.iterator(); iterator.hasNext();) {
					c = (Class) iterator.next();
					fixedTable.setDefaultRenderer(c,
							fixedTableCellRenderer.get(c));
				}

				configureEnclosingScrollPaneUI();


			}
		}
	}

	/**
	 * View row marked by paintComponent with a red line along its top edge.
	 */
	private int dndRow;

	public int getDndRow() {
		return dndRow;
	}

	/**
	 * The viewport must be installed before setView so the table becomes the view of the
	 * StripedViewport; the viewport attaches width listeners to the columns the table has at this
	 * point.
	 */
	public static UMJScrollPane createStripedJScrollPane(UMJTable_old table) {
		UMJScrollPane scrollPane = new UMJScrollPane(table);
		scrollPane.setViewport(new StripedViewport(table));
		scrollPane.getViewport().setView(table);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		return scrollPane;
	}

	/**
	 * Fills a corner by stamping an empty header cell across the component's full width.
	 */
	private static JComponent createCornerComponent(JTable table) {
		return new JComponent() {
			@Override
			protected void paintComponent(Graphics g) {
				paintHeader(g, table, 0, this.getWidth());
			}

		};
	}

	public final static CellRendererPane CELL_RENDER_PANE = new CellRendererPane();

	/**
	 * Asks the header's default renderer for an empty cell (row -1, column 2), sizes it to the
	 * header height, makes it transparent and stamps it at x through the shared static
	 * CellRendererPane.
	 */
	private static void paintHeader(Graphics g, JTable table, int x, int width) {
		Component c = table.getTableHeader().getDefaultRenderer()
				.getTableCellRendererComponent(table, "", false, false, -1, 2);
		c.setBounds(0, 0, width, table.getTableHeader().getHeight());
		((JComponent) c).setOpaque(false);

		CELL_RENDER_PANE.paintComponent(g, c, null, x, 0, width, table
				.getTableHeader().getHeight(), true);


	}

	public UMJTable_old() {
		initUMJTable();

	}

	/**
	 * Called at the end of each constructor, after field initializers have run, so the flags it
	 * reads hold their declared defaults.
	 */
	private void initUMJTable() {
		setColumnControlVisible(true);
		JComponent ccb2 = getColumnControl();
		if (ccb2 != null && ccb2 instanceof ColumnControlButton) {
			ColumnControlButton ccb = (ColumnControlButton) ccb2;
			// Client property read by the Quaqua look and feel to style the button as a
			// table-header button.
			ccb.putClientProperty("Quaqua.Button.style", "tableHeader");
		}
		// useLiveSearch is still true here, so every new table gets live search;
		// setUseLiveSearch(false) removes it later.
		if (useLiveSearch)
			makeSearchable();
		JTableHeader th = this.getTableHeader();
		// On macOS, tries one Aqua header UI class name and then the other through reflection; if
		// both fail, the header keeps its current UI.
		if (HC_OS.isMacOSX()) {
			try {
				Class aquaTableHeaderU = Class
						.forName("apple.laf.AquaTableHeaderUI");

				if (aquaTableHeaderU != null) {

					Constructor constr = aquaTableHeaderU.getConstructor();
					if (constr != null) {
						Object aqua = constr.newInstance();
						if (aqua != null && aqua instanceof TableHeaderUI)
							th.setUI((TableHeaderUI) aqua);
					}

				}
			} catch (Exception e) {
				try {

					Class aquaTableHeaderU = Class
							.forName("com.apple.laf.AquaTableHeaderUI");

					if (aquaTableHeaderU != null) {

						Constructor constr = aquaTableHeaderU.getConstructor();
						if (constr != null) {
							Object aqua = constr.newInstance();
							if (aqua != null && aqua instanceof TableHeaderUI)
								th.setUI((TableHeaderUI) aqua);
						}

					}
				}

				catch (Exception e1) {

				}

			}

		}
		// Replaces the header with one that also paints filler to the right of a table narrower
		// than its viewport.
		setTableHeader(createTableHeader());


		// A transparent table lets the StripedViewport background show in empty areas and under
		// unselected cells.
		this.setOpaque(false);

		this.setGridColor(tableGridColor);

		// With no spacing and no grid, rows are told apart by the viewport bands and columns by
		// the viewport lines.
		this.setIntercellSpacing(new Dimension(0, 0));
		this.setShowGrid(false);
		this.setRolloverEnabled(false);

		// setBackground is overridden and recomputes background2, so setBackground2 must come
		// after it or its value would be overwritten.
		this.setBackground(Color.white);

		this.setBackground2(tableBackgroundColor2);


		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// Recomputes the row height on every font change. The 1.3 times line-height value is
		// replaced straight away by the height of the bounds of "TEST" plus 6; for example, bounds
		// 15 high give rows 21 pixels high.
		addPropertyChangeListener("font", new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {

				int rowHeight = (int) (UMJTable_old.this.getFontMetrics(
						UMJTable_old.this.getFont()).getHeight() * 1.3);

				rowHeight = (int) UMJTable_old.this.getFontMetrics(
						UMJTable_old.this.getFont()).getStringBounds("TEST",
						UMJTable_old.this.getGraphics()).getHeight() + 6;

				UMJTable_old.this.setRowHeight(rowHeight);

			}

		});

	}

	public void setDndRow(int dndRow) {
		this.dndRow = dndRow;
		this.repaint();
	}

	protected TableSearchable mySearchable;

	protected boolean useLiveSearch = true;

	protected String liveSearchSearchLabel = null;


	/**
	 * The column model listener is added only on the first call, while mySearchable is still null;
	 * it keeps the search columns in step as columns are added or removed.
	 */
	protected void makeSearchable() {

		if (mySearchable == null) {
			getColumnModel().addColumnModelListener(
					new TableColumnModelListener() {
						public void columnMarginChanged(ChangeEvent e) {
						}

						public void columnSelectionChanged(ListSelectionEvent e) {
						}

						public void columnRemoved(TableColumnModelEvent e) {
							setSearchColumnIndices();
						}

						public void columnMoved(TableColumnModelEvent e) {
						}

						public void columnAdded(TableColumnModelEvent e) {
							setSearchColumnIndices();
						}
					});
		}
		// Removes the previous searchable before creating a new one, so keystrokes go to only one.
		if (mySearchable != null)
			SearchableUtils.uninstallSearchable(mySearchable);
		mySearchable = new TableSearchable(this);
		mySearchable.setCaseSensitive(false);
		mySearchable.setWildcardEnabled(true);
		if (liveSearchSearchLabel != null) {
			mySearchable.setSearchLabel(liveSearchSearchLabel);
		}

		// Searches all currently visible columns.
		setSearchColumnIndices();

	}

	/**
	 * Collects the view position of each visible column through its model index; every column must
	 * be a TableColumnExt or the cast fails.
	 */
	protected void setSearchColumnIndices() {
		List columns = getColumns();
		int[] viewColumnIndices = new int[columns.size()];
		int j = 0;
		for (Iterator iter = columns.iterator(); iter.hasNext();) {
			viewColumnIndices[j] = convertColumnIndexToView(((TableColumnExt) iter
					.next()).getModelIndex());
			j++;
		}
		mySearchable.setSearchColumnIndices(viewColumnIndices);
	}

	/**
	 * When the table is narrower than its viewport, paints an empty header cell over the strip to
	 * the right of it; the local named height holds that strip's width. Example: viewport 500 and
	 * table 420 give filler at x 420, 80 wide.
	 */
	private JTableHeader createTableHeader() {
		JTableHeader th = new JXTableHeader(this.getColumnModel()) {

			@Override
			protected void paintComponent(Graphics g) {

				super.paintComponent(g);
				if (getTable().getParent() instanceof JViewport) {

					JViewport vp = (JViewport) getTable().getParent();

					if (vp != null && getTable().getWidth() < vp.getWidth()) {
						int width = getTable().getWidth();
						int height = vp.getWidth() - getTable().getWidth();
						paintHeader(g, getTable(), width, height);
					}
				}

			}

		};

		return th;
	}

	/**
	 * background2 is recomputed from the new background each time, so any value set earlier with
	 * setBackground2 is lost.
	 */
	@Override
	public void setBackground(Color color) {

		super.setBackground(color);
		background2 = ColorBlender.blendColors(getBackground(), getBackground());

	}

	public UMJTable_old(TableModel model) {
		super(model);


		initUMJTable();
	}

	public UMJTable_old(TableModel model, int rowsFixed) {
		super(model);
		fixedRows = rowsFixed;
		initUMJTable();

	}

	public Color getBackground2() {
		return background2;
	}

	public void setBackground2(Color background2) {
		this.background2 = background2;
	}

	/**
	 * Comes from the look and feel and may be null if it lacks this key; refreshColorsFromUI fills
	 * it only while it is still null.
	 */
	Color background2 = UIManager.getColor("Table.alternateBackground.2");

	protected boolean isLoading = false;

	public Color getHighlightForeground() {
		return highlightForeground;
	}

	public void setHighlightForeground(Color highlightForeground) {
		this.highlightForeground = highlightForeground;
	}

	public MultiColumnPatternPredicate getHighlightPredicate() {
		return highlightPredicate;
	}

	public void setHighlightPredicate(
			MultiColumnPatternPredicate highlightPredicate) {
		this.highlightPredicate = highlightPredicate;
	}

	public String getLiveSearchSearchLabel() {
		return liveSearchSearchLabel;
	}

	public void setLiveSearchSearchLabel(String liveSearchSearchLabel) {
		this.liveSearchSearchLabel = liveSearchSearchLabel;
	}

	public TableSearchable getMySearchable() {
		return mySearchable;
	}

	public MultiColumnPatternFilter getPatternFilter() {
		return patternFilter;
	}

	public ColorHighlighter getPatternHighlighter() {
		return patternHighlighter;
	}

	public void setPatternHighlighter(ColorHighlighter patternHighlighter) {
		this.patternHighlighter = patternHighlighter;
	}

	public boolean isUseLiveSearch() {
		return useLiveSearch;
	}

	private MultiColumnPatternFilter patternFilter;

	private ColorHighlighter patternHighlighter;

	private MultiColumnPatternPredicate highlightPredicate;

	private Color highlightForeground = Color.red;

	// pattern that is not expected to match anything; used to clear the highlighting
	private static final String nullPattern = "e39cdk3i30dfdfv";

	private Logger logger = Logger.getLogger(getClass().getName());

	private FixedRowsTable fixedTable;

	private HashMap<Class, TableCellRenderer> fixedTableCellRenderer = new HashMap<Class, TableCellRenderer>(
			1);


	private int fixedRows = 0;

	/**
	 * Does nothing until a filter exists. Example: "ab" becomes a prefix pattern that matches
	 * "Abc" because of the case-insensitive and Unicode-case flags.
	 */
	public void filterTable(String pattern) {
		if (patternFilter == null)
			return;
		patternFilter.setPattern(getPattern(pattern),
				Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
				);
	}

	/**
	 * Turns "*" into ".*" and anchors at the start with a trailing wildcard, so "ab*c" becomes
	 * "^ab.*c.*", a prefix match. Other characters match themselves.
	 */
	private String getPattern(String arg) {

		// Pattern.quote wraps the whole text in \Q...\E; each "*" becomes \E.*\Q, which closes the
		// literal run, inserts a wildcard and opens a new run. Example: "a*b" gives \Qa\E.*\Qb\E.
		String s1 = Pattern.quote(arg).replace("*", "\\E.*\\Q");
		return "^" + s1 + ".*";
	}

	public void fireTableDataChanged() {
		// The model must be an AbstractTableModel, because getTableModel casts to it.
		getTableModel().fireTableDataChanged();
	}

	public TableColumnExt getColumnExtFromModelIndex(String columnName) {
		// Looks the column up by its identifier through getColumnExt, not by a model index.
		return getColumnExt(columnName);
	}

	/**
	 * Searches hidden columns as well and returns the first column with a matching model index, or
	 * null if there is none.
	 */
	public TableColumnExt getColumnExtFromModelIndex(int modelIndex) {
		List<TableColumn> columns = getColumns(true);
		for (TableColumn column : columns) {
			if (column.getModelIndex() == modelIndex) {
				return (TableColumnExt) column;
			}
		}
		return null;
	}

	/**
	 * Returns only visible columns: convertColumnIndexToView gives -1 for a hidden column, so a
	 * hidden or out-of-range index yields null. Each call prints both indices to standard output.
	 */
	public TableColumnExt getColumnExtFromModelIndex2(int modelIndex) {
		int totalColumnCount = getColumnCount(true);
		int visibleColumnCount = getColumnCount(false);

		if (modelIndex < totalColumnCount) {
			int viewIndex = convertColumnIndexToView(modelIndex);

			System.out.println("MODEL-INDEX IST: " + modelIndex
					+ " getColumnCount(SEARCH_ALL): " + totalColumnCount);
			System.out.println("VIEW-INDEX IST: " + viewIndex
					+ " getColumnCount(NUR VISIBLE): " + visibleColumnCount);

			if (viewIndex >= 0 && viewIndex < visibleColumnCount) {
				return getColumnExt(viewIndex);

			}
		}
		return null;
	}

	/**
	 * Example with 5 rows and row 4: wrapAround gives 0, otherwise lastRow gives 4, otherwise -1.
	 * Row -1 with both flags false returns -1 at once. In an empty table, lastRow alone gives -1.
	 */
	public int getNextRow(int row, boolean wrapAround, boolean lastRow) {
		if(!lastRow && row == -1 && !wrapAround)
			return -1;
		
		int nextRow = row + 1;
		int rowCount = getRowCount();

		if (nextRow > rowCount - 1) {
			if (wrapAround)
				nextRow = 0;
			else
				if(lastRow)
					nextRow = rowCount-1;
				else
					nextRow = -1;
		}
		return nextRow;

	}

	/**
	 * Row 0 steps to -1, which becomes the last row with wrapAround or 0 without it; indices above
	 * the row count are not checked.
	 */
	public int getPreviousRow(int row, boolean wrapAround) {
		int previousRow = row - 1;
		if (previousRow < 0) {
			if (wrapAround)
				previousRow = getRowCount() - 1;
			else
				previousRow = 0;
		}

		return previousRow;

	}

	public int getSelectedColumnModel() {
		// With no selection, -1 is passed to convertColumnIndexToModel, which returns negative
		// indices as they are.
		int viewIndex = getSelectedColumn();
		return convertColumnIndexToModel(viewIndex);

	}

	public int getSelectedRowModel() {
		int viewIndex = getSelectedRow();
		return convertRowIndexToModel(viewIndex);

	}

	/**
	 * Any conversion failure, such as the sorter rejecting -1 or an out-of-range row, becomes -1,
	 * so getSelectedRowModel returns -1 when nothing is selected.
	 */
	@Override
	public int convertRowIndexToModel(int index) {

		try {
			return super.convertRowIndexToModel(index);
		} catch (Exception e) {
			return -1;

		}
	}

	protected AbstractTableModel getTableModel() {
		return (AbstractTableModel) this.getModel();
	}

	/**
	 * Returning null for every event turns off cell and header tooltips for the table.
	 */
	@Override
	public String getToolTipText(MouseEvent event) {
		return null;
	}

	/**
	 * Requires setTableSearchEnabled first; predicate and highlighter must be non-null. An empty
	 * pattern switches to nullPattern to clear highlighting.
	 */
	public void highlightTable(String pattern) {
		Pattern p = null;
		// pattern must not be null, since equals is called on it.
		if (!pattern.equals("")) {

			p = Pattern.compile(getPattern(pattern),
					Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		} else
			p = Pattern.compile(nullPattern, Pattern.CASE_INSENSITIVE
					| Pattern.UNICODE_CASE);


		highlightPredicate.setPattern(p);
		patternHighlighter.setHighlightPredicate(highlightPredicate);
	}


	@Override
	protected void paintComponent(Graphics g) {


		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;

		// Only rows above zero get the marker, so setDndRow(0) or a negative row draws nothing.
		if (dndRow > 0) {
			g2.setColor(Color.red);
			g2.translate(0, this.getCellRect(dndRow, 0, true).y);
			g2.drawLine(0, 0, this.getWidth(), 0);
			g2.dispose();
		}
	}

	@Override
	public Object getValueAt(int row, int column) {

		return super.getValueAt(row, column);

	}

	/**
	 * Selection model indices are view rows, the same as row here; unselected cells become
	 * transparent so the viewport bands show, and selected cells paint their own selection
	 * background.
	 */
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int column) {

		Component c = super.prepareRenderer(renderer, row, column);
		if (c instanceof JComponent) {
			((JComponent) c).setOpaque(this.getSelectionModel()
					.isSelectedIndex(row));

		}

		return c;
	}

	/**
	 * Does nothing while no column is sorted.
	 */
	protected void refreshSortIconForMac() {
		TableColumn sortedColumn = getSortedColumn();
		if (sortedColumn != null) {
			refreshSortIconForMac(convertColumnIndexToView(sortedColumn
					.getModelIndex()));
		}
	}

	public void selectFirstRow() {
		// Clearing first matters because selectRow toggles: selecting a row that is already
		// selected would deselect it.
		this.clearSelection();
		selectRow(0);
	}

	/**
	 * Only the upper bound is checked, so in an empty table selecting index 0 does nothing.
	 * changeSelection is called with toggle true and extend false.
	 */
	public void selectRow(int index) {
		if (index < getRowCount()) {
			changeSelection(index, getSelectedColumn(), true, false);
			if (requestFocusWhenSelectingRow)
				this.requestFocus(true);
		}
	}

	public void selectLastRow() {
		this.clearSelection();
		selectRow(getRowCount() - 1);
	}

	public void selectNextRow() {
		selectNextRow(true);
	}

	/**
	 * Example with 3 rows and row 2 selected: wrapAround gives 0, otherwise the selection stays on
	 * 2. With no selection, -1 + 1 selects row 0.
	 */
	public void selectNextRow(boolean wrapAround) {
		int next = getSelectedRow() + 1;
		if (next >= getRowCount())
			if (wrapAround)
				next = 0;
			else
				next = getRowCount() - 1;
		else if (next < 0)
			if (wrapAround)
				next = getRowCount() - 1;
			else
				next = 0;
		this.clearSelection();
		selectRow(next);
	}

	public void selectPreviousRow() {

		selectPreviousRow(true);
	}

	/**
	 * With no selection, the computed -2 becomes the last row with wrapAround or row 0 without it.
	 */
	public void selectPreviousRow(boolean wrapAround) {
		int previous = getSelectedRow() - 1;
		if (previous >= getRowCount())
			if (wrapAround)
				previous = 0;
			else
				previous = getRowCount() - 1;
		else if (previous < 0)
			if (wrapAround)
				previous = getRowCount() - 1;
			else
				previous = 0;
		this.clearSelection();
		selectRow(previous);
	}

	/**
	 * true toggles the row through changeSelection; false removes just that row from the
	 * selection. Focus is requested in both cases when the static flag is set.
	 */
	public void selectRow(int index, boolean doSelection) {
		ListSelectionModel selectionModel = getSelectionModel();
		if (index < getRowCount()) {

			if (doSelection) {
				changeSelection(index, getSelectedColumn(), true, false);
			} else {
				selectionModel.removeSelectionInterval(index, index);
			}

			if (requestFocusWhenSelectingRow)
				this.requestFocus(true);
		}
	}

	public void setIsLoading(boolean loading) {
		isLoading = loading;
		repaint();

	}

	public void setPatternFilter(MultiColumnPatternFilter patternFilter) {
		this.patternFilter = patternFilter;
		// The filter must not be null; it is enabled as soon as it is stored.
		patternFilter.setEnabled(true);
	}

	public void setPatternHighlighter(MultiColumnPatternFilter patternFilter) {
		this.patternFilter = patternFilter;
		patternFilter.setEnabled(true);
	}

	/**
	 * Static, so it applies to every instance.
	 */
	public static boolean requestFocusWhenSelectingRow = true;

	/**
	 * The filter must already exist (setTableSearchEnabled), because it is used without a null
	 * check. Indices are model indices; a specific mode with null indices, or an unknown mode,
	 * changes nothing.
	 */
	public void setSearchColumns(int mode, Integer... modelIndizes) {
		if (highlightPredicate == null)
			createHightlightPredicate();
		if (mode == SEARCH_ALL_COLUMNS) {
			patternFilter.setFilterOnlyVisibleColumns(false);
			patternFilter.setFilterCols(null);
			highlightPredicate.setSearchColumnsType(MultiColumnPatternPredicate.SEARCH_ALL);
			highlightPredicate.setTestColumns(null);

		} else if (mode == SEARCH_ONLY_VISIBLE_COLUMNS) {
			patternFilter.setFilterOnlyVisibleColumns(true);
			patternFilter.setFilterCols(null);
			highlightPredicate
					.setSearchColumnsType(MultiColumnPatternPredicate.SEARCH_ONLY_VISIBLE_COLS);
			highlightPredicate.setTestColumns(null);
		} else if (mode == SEARCH_SPECIFIC_COLUMNS && modelIndizes != null) {
			patternFilter.setFilterOnlyVisibleColumns(false);
			patternFilter.setFilterCols(modelIndizes);
			highlightPredicate
					.setSearchColumnsType(MultiColumnPatternPredicate.SEARCH_SPECIFIC_COLS);
			highlightPredicate.setTestColumns(modelIndizes);
		}

	}

	private void createHightlightPredicate() {
		highlightPredicate = new MultiColumnPatternPredicate(
				-2, this);

	}

	@Override
	public void setSortOrder(int columnIndex, SortOrder sortOrder) {
		super.setSortOrder(columnIndex, sortOrder);

		if (HC_OS.isMacOSX()) {
			refreshSortIconForMac(columnIndex);
		}

	}


	/**
	 * Each call replaces the filter, highlighter and predicate with new ones, dropping any that
	 * were set or configured earlier.
	 */
	public void setTableSearchEnabled(boolean enabled) {

		createSearchTypes();
		createHightlightPredicate();

	}

	private void createSearchTypes() {
		patternFilter = new MultiColumnPatternFilter(this);
		patternFilter.setFilterOnlyVisibleColumns(true);
		patternFilter.setEnabled(true);

		// Takes the current highlightForeground, so a later setHighlightForeground does not
		// recolour this highlighter; it starts detached from the table.
		patternHighlighter = new ColorHighlighter();
		patternHighlighter.setForeground(highlightForeground);
		useSearchHighlighter(false);
	}

	public void useSearchHighlighter(boolean use) {
		if (getHighlighters().length == 0) {
		}

		if (use) {
			addHighlighter(patternHighlighter);
		} else {
			removeHighlighter(patternHighlighter);
		}

	}


	public void setUI_(TableUI ui) {
		super.setUI(ui);
	}



	/**
	 * While live search is on, keystrokes must not start cell editing, so auto-edit is switched
	 * off; turning search off uninstalls it and restores auto-edit.
	 */
	public void setUseLiveSearch(boolean use) {
		this.useLiveSearch = use;
		if (this.useLiveSearch) {
			makeSearchable();
			setAutoStartEditOnKeyStroke(false);

		} else {
			if (mySearchable != null)
				SearchableUtils.uninstallSearchable(mySearchable);
			setAutoStartEditOnKeyStroke(true);
		}
	}


	@Override
	public void toggleSortOrder(int columnIndex) {

		super.toggleSortOrder(columnIndex);
		if (HC_OS.isMacOSX()) {
			refreshSortIconForMac(columnIndex);
		}

	}

	/**
	 * Header client properties that macOS look and feels read for the sort arrow; any order other
	 * than ASCENDING, including unsorted, maps to the descending value.
	 */
	protected void refreshSortIconForMac(int columnIndex) {
		JTableHeader header = getTableHeader();

		header.putClientProperty("JTableHeader.selectedColumn", columnIndex);
		header.putClientProperty("JTableHeader.sortDirection",
				getSortOrder(columnIndex) == SortOrder.ASCENDING ? "ascending"
						: "decending");

	}

	@Override
	public void updateUI() {
		super.updateUI();
		refreshColorsFromUI();

	}

	/**
	 * Fills background2 from the look and feel only while it is null, so an explicit value
	 * survives a UI change.
	 */
	private void refreshColorsFromUI() {
		Color alternateBackground = UIManager
				.getColor("Table.alternateBackground.2");
		if (background2 == null)
			background2 = alternateBackground;

	}

	public void useSearchFilter(boolean use) {

		// Only false has an effect: it clears the filter pattern; the filter must exist.
		if (!use) {
			patternFilter.setPattern("",
					Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
			);

		}


	}


	@Override
	public int[] getSelectedRows() {
		return super.getSelectedRows();
	}

	/**
	 * Before configureEnclosingScrollPane builds the fixed table, the renderer is stored per
	 * class, and a later call for the same class replaces it; afterwards it is applied directly.
	 */
	public void setFixedRowsCellRenderer(Class<Object> aClass, DefaultTableCellRenderer r) {
		if (fixedTable != null)
			fixedTable.setDefaultRenderer(aClass, r);
		else
			fixedTableCellRenderer.put(aClass, r);

	}

	private void fixMacOsCellRendererBorder(JComponent component,
			boolean active, boolean activeFocusShadow) {
		Border border;
		// The inactive case still reserves a one-pixel bottom edge, so cell content does not shift
		// when the state changes.
		if (active) {
			border = BorderFactory.createMatteBorder(0, 0, 1, 0,
					activeFocusShadow ? new Color(8235754) : new Color(
							14737632));
		} else {
			border = BorderFactory.createEmptyBorder(0, 0, 1, 0);
		}

		// Adds a one-pixel right edge only while vertical lines are shown, with a colour chosen
		// from both flags.
		if (getShowVerticalLines()) {
			Color matteBorderColor = null;
			if (activeFocusShadow) {
				matteBorderColor = active ? new Color(3435966)
						: new Color(14277081);
			} else {
				matteBorderColor = active ? new Color(11316396)
						: new Color(14277081);
			}
			Border verticalBorder = BorderFactory.createMatteBorder(0, 0, 0, 1,
					matteBorderColor);
			border = BorderFactory.createCompoundBorder(border, verticalBorder);
		}

		component.setBorder(border);
	}

	/**
	 * Shares the main table's column model and header, so column widths and order stay the same in
	 * both tables. Both MultiTableModels are built while the main table still holds its original
	 * model, and each table gets a selection model built from both tables.
	 */
	class FixedRowsTable extends JXTable {
		private JTable table;

		FixedRowsTable(JTable table, int rowsFixed) {
			this.table = table;
			MultiTableModel fixedModel = new MultiTableModel(this.table, true,
					rowsFixed);
			MultiTableModel variableModel = new MultiTableModel(this.table,
					false, rowsFixed);
			setModel(fixedModel);
			this.table.setModel(variableModel);
			setColumnModel(this.table.getColumnModel());
			// JTable.setTableHeader also points the shared header's table reference at this fixed
			// table.
			setTableHeader(this.table.getTableHeader());
			setSelectionModel(new FixedRowsTableSelectionModel2(this.table,
					this));
			FixedRowsSelectionModel variableSelectionModel = new FixedRowsSelectionModel(
					this.table, this);
			this.table.setSelectionModel(variableSelectionModel);
		}
	}

	class FixedRowsTableHeader extends JPanel {
		private JTable table;

		private JTable fixedTable;

		FixedRowsTableHeader(JTable table, JTable fixedTable) {
			this.table = table;
			this.fixedTable = fixedTable;
			// One column and two rows with no insets or gaps: the header goes in the top row and
			// the fixed table below it, both stretched to full width.
			setLayout(new MigLayout("insets 0 0 0 0,gap 0 0 0, fill", "[]",
					"[][]"));
			add(table.getTableHeader(), "cell 0 0, growx");
			add(fixedTable, "cell 0 1, growx");
		}
	}

}
