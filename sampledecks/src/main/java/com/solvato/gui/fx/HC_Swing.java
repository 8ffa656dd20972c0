package com.solvato.gui.fx;

import com.solvato.main.view.swingcomponents.UMJTable_old;
import com.solvato.ui.ImageLoader;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.Window;
import java.awt.event.MouseListener;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * Static helpers for Swing and AWT components, windows and text.
 */
public class HC_Swing {

	/**
	 * check if it is a Window_classic Look and Feel
	 * 
	 * @return
	 */
	public static boolean isWindowsClassicLookAndFeel() {

		// Returns true only if the current look and feel is a WindowsLookAndFeel, its class name
		// does not end in WindowsClassicLookAndFeel, and XP theming is off. Theming counts as off
		// when swing.noxp is set or win.xpstyle.themeActive is not TRUE.
		boolean result = false;

		LookAndFeel backup = UIManager.getLookAndFeel();

		// The Windows look and feel is absent from other JDKs, so its package is compared by name.
		if (backup != null && backup.getClass().getName().startsWith("com.sun.java.swing.plaf.windows.")) {
			/**
			 * Our look and feel is a windows look and feel but we have to
			 * determine if it's the classic windows look and feel. If this is
			 * the case, the given user interface element will be a
			 * WindowsClassicLookAndFeel object
			 */
			if (!backup.getClass().getName()
					.endsWith("WindowsClassicLookAndFeel")) {
				/**
				 * So, this isn't the classic look and feel. Be careful: It still
				 * may be unthemed if the user put disabled the theme support.
				 * So check if XP Theme support is available
				 */
				if (System.getProperty("swing.noxp") != null) {
					result = true;
				} else {
					Toolkit tk = Toolkit.getDefaultToolkit();
					// Boolean.TRUE.equals treats a missing (null) desktop property as "no theme
					// active".
					if (!Boolean.TRUE.equals(tk
							.getDesktopProperty("win.xpstyle.themeActive"))) {
						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * if possible (Sun Machine) sets the Window to be opaque or transparent
	 * 
	 * @param win
	 * @param value
	 */
	public static void setWindowOpaque(Window win, boolean value) {
		try {
			// AWTUtilities is looked up by reflection, so this class loads even where AWTUtilities
			// is absent. Any listed failure leaves the window unchanged.
			Class<?> clazz = Class.forName("com.sun.awt.AWTUtilities");
			Method method = clazz.getMethod("setWindowOpaque", new Class[] {
					Window.class, boolean.class });
			// The method is static, so invoke ignores the receiver argument.
			method.invoke(clazz, win, value);
		} catch (ClassNotFoundException | NoSuchMethodException
				| IllegalAccessException | InvocationTargetException e) {
			// ignore
		}
	}

	/**
	 * if possible (Sun Machine) sets the given opaqueness to the given window
	 * 
	 * @param win
	 * @param opacity
	 */
	public static void setWindowOpacity(Window win, float opacity) {

		try {
			Class<?> clazz = Class.forName("com.sun.awt.AWTUtilities");
			Method method = clazz.getMethod("setWindowOpacity", new Class[] {
					Window.class, float.class });
			// Same reflective lookup as setWindowOpaque. Failures are swallowed and the opacity
			// stays as it was.
			method.invoke(clazz, win, opacity);
		} catch (ClassNotFoundException | NoSuchMethodException
				| IllegalAccessException | InvocationTargetException e) {
			// ignore
		}
	}

	/**
	 * Returns an image of a JTable element
	 * 
	 * @param table
	 *            ; the JTable element
	 * @param selectedRows
	 *            ; the selected row
	 * @return image
	 */
	public static BufferedImage getScreenshotForRow(UMJTable_old table,
			int[] selectedRows) {
		return getScreenshotForRow(table, selectedRows, 1.0f);
	}

	/**
	 * @param table
	 * @param selectedRows
	 * @param alpha
	 * @return
	 */
	public static BufferedImage getScreenshotForRow(UMJTable_old table,
			int[] selectedRows, float alpha) {
		// calculate the rect containing the complete rows.
		Rectangle rowRect = new Rectangle(0, 0, 0, 0);
		// The image height is the sum of the selected rows' heights, so non-adjacent rows are
		// stacked without gaps. For example, rows of 16 and 20 px give a 36 px image.
		for (int row : selectedRows) {
			Rectangle r = table.getCellRect(row, 0, true);
			rowRect.height += r.height;
		}
		// the width is the one of the whole view
		rowRect.width = table.getWidth();

		// now create the original image with the same size as the rect
		BufferedImage origin = ImageLoader.createCompatibleImage(table,
				rowRect.width, rowRect.height, Transparency.TRANSLUCENT);
		Graphics2D g2 = origin.createGraphics();

		// create the data image
		BufferedImage dataImage = ImageLoader.createCompatibleImage(table,
				table.getWidth(), table.getHeight(), Transparency.TRANSLUCENT);
		Graphics2D dataG2 = dataImage.createGraphics();

		// clear any selection
		int selectedRowsBackup[] = table.getSelectedRows();
		// The selection is cleared so the snapshot shows the rows without highlight. The earlier
		// selection is restored right after painting.
		table.clearSelection();

		// draw the whole table to the the dataImage
		table.setIgnoreRepaint(true);
		// The whole table is painted at its current size into dataImage, and the selected rows are
		// cut out of it below.
		table.paintAll(dataG2);
		table.setIgnoreRepaint(false);

		// re-select selected rows
		for (int row : selectedRowsBackup) {
			// Each backed-up row is re-added as its own interval, because the old selection may
			// have gaps.
			table.addRowSelectionInterval(row, row);
		}

		dataG2.dispose();

		// alpha applies to every row drawn into the result. A value of 1.0f copies the rows
		// unchanged.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				alpha));
		// and now draw all the data containing images
		int nextStart = 0;
		for (int row : selectedRows) {
			Rectangle r = table.getCellRect(row, 0, true);

			/**
			 * Get the subimage of the complete image and draw it to the
			 * resulting image. Use the complete width with table width.
			 */

			r.width = table.getWidth();
			BufferedImage sub = dataImage.getSubimage(r.x, r.y, r.width,
					r.height);
			g2.drawImage(sub, 0, nextStart, null);
			// Rows are stacked in the order given in selectedRows, not in table order.
			nextStart += r.height;

		}
		g2.dispose();

		return origin;

	}

	@SuppressWarnings("unused")
	public static BufferedImage getScreenshotForRow_(JTable table,
			int[] selectedRows, float alpha) {
		table.getSelectedColumn();

		/**
		 * Collect all rectangles of the selected cells and create a complex
		 * area
		 */
		Area markedRowAreas = new Area();
		int rowStart = 0;
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int j = 0; j < table.getColumnCount(); j++) {
				if (table.isCellSelected(i, j)) {
					Area area = new Area(table.getCellRect(i, j, true));
					if (rowStart == 0) {
						rowStart = (int) area.getBounds().getY();
					}
					markedRowAreas.add(area);
				}
			}
		}

		// get the width and height of this area
		int areaWidth = (int) markedRowAreas.getBounds().getWidth();
		int areaHeight = (int) markedRowAreas.getBounds().getHeight();

		// create a bufferedImage of this table
		BufferedImage bufImage = new BufferedImage(table.getWidth(),
				table.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);

		// get the graphics of this bufferedImage
		Graphics2D g2 = (Graphics2D) bufImage.getGraphics();

		// set clipping to only selected rows
		g2.setClip(markedRowAreas);

		// and now paint graphics
		try {
			table.setDoubleBuffered(false);
			table.paint(g2);
		} finally {
			table.setDoubleBuffered(true);
		}

		/**
		 * get the subimage according to the clipped area
		 */
		return bufImage
				.getSubimage(0, rowStart,
						(int) markedRowAreas.getBounds().getWidth(),
						(int) markedRowAreas.getBounds().getHeight());
	}

	/**
	 * adds the given MouseListener as FIRST Listener to the given Component In
	 * case other mouse listener have already been added
	 * 
	 * @param component
	 * @param mouseListener
	 */
	public static void addMouseListenerAtFirst(Component component,
			MouseListener mouseListener) {
		// The listeners are captured before removal so they can be re-added after the new one. AWT
		// notifies listeners in registration order, so the new one is called first.
		MouseListener[] mouseListeners = component.getMouseListeners();

		for (MouseListener m : mouseListeners) {
			component.removeMouseListener(m);
		}
		component.addMouseListener(mouseListener);

		for (MouseListener m : mouseListeners) {
			component.addMouseListener(m);
		}
	}

	/**
	 * Safely set the font size
	 * 
	 * @param component
	 * @param sizeInPoints
	 */
	public static void setFontSize(Component component, float sizeInPoints) {
		// Does nothing when the component or its font is null.
		if (component != null && component.getFont() != null) {
			// set the font size
			component.setFont(component.getFont().deriveFont(sizeInPoints));
		}
	}

	/**
	 * Safely set the font size and style
	 * 
	 * @param component
	 * @param sizeInPoints
	 * @param style
	 */
	public static void setFontSizeAndStyle(Component component,
			float sizeInPoints, int style) {
		if (component != null && component.getFont() != null) {
			// set the font size and style
			component.setFont(component.getFont().deriveFont(style,
					sizeInPoints));
		}
	}

	/**
	 * @param text
	 *            The Text to be wrapped
	 * @param maxLength
	 *            maximal number of characters per row
	 * @return Array of Strings No Strings are modified, means that the given
	 *         String is wrapped without any change on the content (replacing
	 *         blanks with breaks, e.g.)
	 */
	public static String[] wrapText(String text, int maxLength) {
		// Lines break only after a space. Each word keeps its trailing space, and a word longer
		// than maxLength is never split. For example, "aa bb cc" with maxLength 5 gives ["aa ",
		// "bb cc"].
		String[] result = null;

		// no text means no lines, no maxLength means only 1 line
		if (text == null)
			return new String[] {};
		if (maxLength <= 0)
			return new String[] { text };

		// the text can be displayed inside one row
		if (text.length() <= maxLength)
			return new String[] { text };

		char[] tchar = text.toCharArray();
		Vector<String> lines = new Vector<String>();
		StringBuffer line = new StringBuffer();
		StringBuffer word = new StringBuffer();

		for (int i = 0; i < tchar.length; i++) {
			// add next char to word
			word.append(tchar[i]);

			// A word ends only at a space, so joining the result gives back the input text
			// exactly.
			if (tchar[i] == ' ') {
				// A line is flushed before a word that would push it past maxLength.
				if (line.length() + word.length() > maxLength) {
					lines.add(line.toString());
					line.delete(0, line.length());
				}
				line.append(word);
				word.delete(0, word.length());
			}
		}

		// add remaining word
		if (word.length() > 0) {
			if (line.length() + word.length() > maxLength) {
				lines.add(line.toString());
				line.delete(0, line.length());
			}
			line.append(word);
		}

		// add remaining line
		if (line.length() > 0) {
			lines.add(line.toString());
		}

		result = new String[lines.size()];
		int i = 0;
		for (Enumeration<String> e = lines.elements(); e.hasMoreElements();) {
			result[i] = e.nextElement();
			i++;
		}

		return result;
	}

	/**
	 * 
	 * @param onGraphicsDevice
	 *            wether wanted on Graphics Device the container is on or on
	 *            another
	 * @param container
	 *            the Container wanted to be on Graphics Device
	 * @return
	 */
	public static GraphicsConfiguration getBestGraphicsConfiguration(
			boolean onGraphicsDevice, Container container) {

		GraphicsDevice[] gds = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getScreenDevices();

		// With no screen devices the method returns null.
		if (gds == null || gds.length <= 0) {
			return null;
		}

		Rectangle containerBounds = container.getBounds();

		// Returns the first screen whose bounds contain the container's centre (onGraphicsDevice
		// true), or the first whose bounds do not (false). Returns null if no screen matches, e.g.
		// a single screen with false.
		for (GraphicsDevice gd : gds) {
			GraphicsConfiguration gc = gd.getDefaultConfiguration();
			if (onGraphicsDevice == gc.getBounds().contains(
					containerBounds.getCenterX(), containerBounds.getCenterY())) {
				return gc;
			}

		}
		
		return null;
	}

	/**
	 * @param b
	 * @return true if the button is null or its UI belongs to the Windows look
	 *         and feel package
	 */
	public static boolean isWindowsLookAndFeel(AbstractButton b) {
		if (b == null)
			return true;

		ButtonUI buttonUI = b.getUI();
		if (buttonUI == null) {
			return false;
		} else {
			// The package name must match exactly, so UI classes in subpackages do not count.
			return buttonUI.getClass().getPackage().getName()
					.equals("com.sun.java.swing.plaf.windows");
		}
	}

}
