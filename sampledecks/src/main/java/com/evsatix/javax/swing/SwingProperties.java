/*
 * Keeps the on-screen state of Swing components in one XML document: frame, dialog and window
 * bounds, internal frame bounds, check box selection, scroll bar positions, and table column
 * order, widths, visibility and sort. The document holds one section element per component kind,
 * and each component gets a child named after its getName(). Each add method looks up that child:
 * when it is absent it creates it, and when it is present it applies the stored values to the
 * component. Either way the component is registered in the elements list. saveSwingProperties
 * later writes every registered component's current state back into its child, then has the base
 * class persist the document. getInstance creates one shared instance lazily, so all callers share
 * a single document and list.
 */
package com.evsatix.javax.swing;

import com.evsatix.java.color.ColorUtils;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.swingx.JXTable;
import javax.swing.SortOrder;
import org.jdesktop.swingx.table.TableColumnExt;
import org.jdesktop.swingx.table.TableColumnModelExt;
import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;

public class SwingProperties extends Properties_HC {

    /**
     * Set by whichever getInstance overload runs first; every later call returns this same object.
     */
    private static SwingProperties instance;

    /**
     * Synchronized on the class, so two threads calling at once cannot each build an instance and
     * end up with two documents.
     */
    public synchronized static SwingProperties getInstance() {
        if (instance == null) {
            instance = new SwingProperties();
        }
        return instance;
    }

    /**
     * The savePath argument only matters on the very first call; once an instance exists it is
     * returned unchanged and the given directory is ignored.
     */
    public synchronized static SwingProperties getInstance(File savePath) {
        if (instance == null) {
            instance = new SwingProperties(savePath);
        }
        return instance;
    }

    /**
     * Derives the save directory from the classpath root: the file part of the URL for resource
     * "/" plus "data/". It is URL-decoded as UTF-8, so an escape such as %20 becomes a space. If
     * that throws, for example because getResource returns null, it falls back to a "data"
     * directory relative to the working directory and creates it when missing.
     */
    private SwingProperties() {
        String s = "";
        try {
            s = URLDecoder.decode(getClass().getResource("/").getFile().concat("data/"), "UTF-8");
        } catch (Exception e) {
            File f = new File("data");
            if (!f.exists()) {
                f.mkdirs();
            }
            s = f.getAbsolutePath();
        }

        System.out.println("url = " + s);
        // savePath is set before init so that getPropertiesFile, which builds its path from
        // savePath, already has a directory when init runs.
        setSavePath(new File(s));

        init();
    }

    /**
     * Takes the given directory as is; unlike setSavePath it does not create the directory.
     */
    private SwingProperties(File savePath) {
        this.savePath = savePath;
        init();
    }

    /**
     * Looks up each section of the loaded document and creates it when it is missing, except
     * jdialog, which addJDialog creates on first use. If the lookup throws, the catch adds all
     * seven sections and looks them up again.
     */
    private void init() {
        readProperties();
        try {
            elements = new ArrayList();
            root_jframe = getComponentElement("jframe");
            root_jdialog = root.getChild("jdialog");
            root_jinternalframe = getComponentElement("jinternalframe");
            root_jcheckbox = getComponentElement("jcheckbox");
            root_jtable = getComponentElement("jtable");
            root_jscrollpane = getComponentElement("jscrollpane");
            root_window = getComponentElement("window");
        } catch (Exception e1) {
            root.addContent(new Element("jframe"));
            root.addContent(new Element("jdialog"));
            root.addContent(new Element("jinternalframe"));
            root.addContent(new Element("jcheckbox"));
            root.addContent(new Element("jtable"));
            root.addContent(new Element("jscrollpane"));
            root.addContent(new Element("window"));

            elements = new ArrayList();
            root_jframe = root.getChild("jframe");
            root_jdialog = root.getChild("jdialog");
            root_jinternalframe = root.getChild("jinternalframe");
            root_jcheckbox = root.getChild("jcheckbox");
            root_jtable = root.getChild("jtable");
            root_jscrollpane = root.getChild("jscrollpane");
            root_window = getComponentElement("window");
        }
    }

    /**
     * Get-or-create lookup: the returned section is always attached to root, so it is written out
     * with the document even if it stays empty.
     */
    private Element getComponentElement(String name) {
        Element result = null;
        result = root.getChild(name);
        if (result == null) {
            result = createNewTag(name);
        }
        return result;
    }

    /**
     * The new element is appended after root's existing children.
     */
    private Element createNewTag(String name) {
        Element newElement = new Element(name);
        root.addContent(newElement);
        return newElement;
    }

    public File getSavePath() {
        return savePath;
    }

    /**
     * The result of mkdirs is not checked, so the path is stored even if the directory could not
     * be created.
     */
    public void setSavePath(File savePath) {
        if (!savePath.exists()) {
            savePath.mkdirs();
        }
        this.savePath = savePath;
    }

    /**
     * Appends fresh jframe and jinternalframe elements without checking for existing ones; with
     * duplicates present, getChild returns the first match.
     */
    private void addElements() {
        Element e_jframe = new Element("jframe");
        root.addContent(e_jframe);

        Element e_jinternalframe = new Element("jinternalframe");
        root.addContent(e_jinternalframe);
    }

    /**
     * The component name becomes an XML element name, so it has to be set and be a name JDOM
     * accepts. A known name gets its stored selection applied; a new name stores the current
     * selection. Every call registers the box, so adding it twice only means saving it twice with
     * the same value.
     */
    public void addJCheckBox(javax.swing.JCheckBox cb) {
        if (root_jcheckbox.getChild(cb.getName()) == null) {
            addNewJCheckBox(cb);
        } else {
            readJCheckBox(cb);
        }
        elements.add(cb);
    }

    private void addNewJCheckBox(javax.swing.JCheckBox cb) {
        Element e_cb = new Element(cb.getName());
        root_jcheckbox.addContent(e_cb);
        saveJCheckBox(cb);
    }

    /**
     * Writes only into an existing child; an unknown name leaves the document untouched.
     */
    private void saveJCheckBox(javax.swing.JCheckBox cb) {
        Element e_cb = root_jcheckbox.getChild(cb.getName());
        if (e_cb != null) {
            e_cb.setAttribute("selected", String.valueOf(cb.isSelected()));
        }
    }

    /**
     * Only a value that cannot be read as a boolean is caught and logged, and in that case the box
     * keeps its current selection.
     */
    public void readJCheckBox(javax.swing.JCheckBox cb) {
        Element e_cb = root_jcheckbox.getChild(cb.getName());
        try {
            cb.setSelected(e_cb.getAttribute("selected").getBooleanValue());
        } catch (DataConversionException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * init looks up jdialog without creating it, so this section can still be null here; it is
     * created on the first dialog registered.
     */
    public void addJDialog(javax.swing.JDialog dialog) {
        if (root_jdialog == null) {
            root.addContent(new Element("jdialog"));
            root_jdialog = root.getChild("jdialog");
        }
        if (root_jdialog.getChild(dialog.getName()) == null) {
            addNewJDialog(dialog);
        } else {
            readJDialog(dialog);
        }
        elements.add(dialog);
    }

    private void addNewJDialog(javax.swing.JDialog dialog) {
        Element e_dialog = new Element(dialog.getName());
        root_jdialog.addContent(e_dialog);
        saveJDialog(dialog);
    }

    /**
     * Besides the bounds, the modal flag is stored so readJDialog can restore it.
     */
    private void saveJDialog(javax.swing.JDialog dialog) {
        Element e_dialog = root_jdialog.getChild(dialog.getName());
        if (e_dialog != null) {
            e_dialog.setAttribute("width", String.valueOf(dialog.getWidth()));
            e_dialog.setAttribute("height", String.valueOf(dialog.getHeight()));
            e_dialog.setAttribute("x", String.valueOf(dialog.getX()));
            e_dialog.setAttribute("y", String.valueOf(dialog.getY()));
            e_dialog.setAttribute("modal", String.valueOf(dialog.isModal()));
        }
    }

    /**
     * The finally block also runs after the return in the catch, so the dialog always receives
     * bounds and a modal flag. Values parsed before the bad attribute are kept and the rest stay
     * at 0 or false. Example: x="100", y="50", width="abc" gives setBounds(100, 50, 0, 0) and
     * setModal(false).
     */
    public void readJDialog(javax.swing.JDialog dialog) {
        logger.info("jdialog.name=" + dialog.getName());
        Element e_dialog = root_jdialog.getChild(dialog.getName());
        logger.info("jdialog-Element=" + e_dialog);
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        boolean modal = false;
        try {
            Attribute a = e_dialog.getAttribute("x");
            x = a.getIntValue();
            a = e_dialog.getAttribute("y");
            y = a.getIntValue();
            a = e_dialog.getAttribute("width");
            width = a.getIntValue();
            a = e_dialog.getAttribute("height");
            height = a.getIntValue();
            a = e_dialog.getAttribute("modal");
            modal = a.getBooleanValue();
        } catch (DataConversionException ex) {
            logger.log(Level.WARNING, "", ex);
            return;
        } finally {
            // Negative values are clamped to 0. Example: a dialog saved at x=-8, partly left of
            // the screen, is restored at x=0.
            if ((width < 0)) {
                width = 0;
            }
            if ((height < 0)) {
                height = 0;
            }
            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
            dialog.setBounds(x, y, width, height);
            // If the restored top-left corner lies outside the rectangle returned by
            // ColorUtils.getScreensBounds, the dialog is centred on screen via
            // setLocationRelativeTo(null) instead of staying at that point.
            Rectangle virtualScreenDim = ColorUtils.getScreensBounds();
            dialog.setBounds(x, y, width, height);
            if (!virtualScreenDim.contains(x, y)) {
                dialog.setLocationRelativeTo(null);
            }
            dialog.setModal(modal);
        }
    }

    /**
     * Same pattern as addJCheckBox: a new name stores the frame's current bounds and state, and a
     * known name restores them onto the frame.
     */
    public void addJFrame(javax.swing.JFrame jframe) {
        if (root_jframe.getChild(jframe.getName()) == null) {
            addNewJFrame(jframe);
        } else {
            readJFrame(jframe);
        }
        elements.add(jframe);
    }

    private void addNewJFrame(javax.swing.JFrame jframe) {
        Element e_frame = new Element(jframe.getName());
        root_jframe.addContent(e_frame);
        saveJFrame(jframe);
    }

    /**
     * state holds the plain getState value and ext_state the full extended-state bit mask; both
     * are written so readJFrame can restore them separately.
     */
    private void saveJFrame(javax.swing.JFrame jframe) {
        Element e_frame = root_jframe.getChild(jframe.getName());
        if (e_frame != null) {
            e_frame.setAttribute("width", String.valueOf(jframe.getWidth()));
            e_frame.setAttribute("height", String.valueOf(jframe.getHeight()));
            e_frame.setAttribute("x", String.valueOf(jframe.getX()));
            e_frame.setAttribute("y", String.valueOf(jframe.getY()));
            e_frame.setAttribute("state", String.valueOf(jframe.getState()));
            e_frame.setAttribute("ext_state", String.valueOf(jframe.getExtendedState()));
        }
    }

    /**
     * Works like readJDialog, with partial values kept when a later attribute fails to parse, but
     * a negative width or height falls back to 640 or 480 rather than 0. Example: width="-1",
     * height="-5" restores a 640×480 frame.
     */
    public void readJFrame(javax.swing.JFrame jframe) {
        Element e_frame = root_jframe.getChild(jframe.getName());
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        int state = 0;
        int extState = 0;
        try {
            Attribute a = e_frame.getAttribute("x");
            x = a.getIntValue();
            a = e_frame.getAttribute("y");
            y = a.getIntValue();
            a = e_frame.getAttribute("width");
            width = a.getIntValue();
            a = e_frame.getAttribute("height");
            height = a.getIntValue();
            a = e_frame.getAttribute("state");
            state = a.getIntValue();
            a = e_frame.getAttribute("ext_state");
            extState = a.getIntValue();
        } catch (DataConversionException ex) {
            logger.log(Level.WARNING, "", ex);
            return;
        } finally {
            if (width < 0) {
                width = 640;
            }
            if (height < 0) {
                height = 480;
            }
            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
            // The bounds are set before the screen check because setLocationRelativeTo centres the
            // frame using its current size, which must already be the restored one.
            Rectangle virtualScreenDim = ColorUtils.getScreensBounds();
            jframe.setBounds(x, y, width, height);
            if (!virtualScreenDim.contains(x, y)) {
                jframe.setLocationRelativeTo(null);
            }
            // The extended state is applied last, so it decides maximized and iconified. Example:
            // ext_state 6 (Frame.MAXIMIZED_BOTH) maximizes the frame over the bounds just set.
            jframe.setState(state);
            jframe.setExtendedState(extState);
        }
    }

    /**
     * Internal frames store only bounds, with no state or modal flag.
     */
    public void addJInternalFrame(javax.swing.JInternalFrame jframe) {
        if (root_jinternalframe.getChild(jframe.getName()) == null) {
            addNewJInternalFrame(jframe);
        } else {
            readJInternalFrame(jframe);
        }
        elements.add(jframe);
    }

    private void addNewJInternalFrame(javax.swing.JInternalFrame jframe) {
        Element e_frame = new Element(jframe.getName());
        root_jinternalframe.addContent(e_frame);
        saveJInternalFrame(jframe);
    }

    private void saveJInternalFrame(javax.swing.JInternalFrame jframe) {
        Element e_frame = root_jinternalframe.getChild(jframe.getName());
        if (e_frame != null) {
            e_frame.setAttribute("width", String.valueOf(jframe.getWidth()));
            e_frame.setAttribute("height", String.valueOf(jframe.getHeight()));
            e_frame.setAttribute("x", String.valueOf(jframe.getX()));
            e_frame.setAttribute("y", String.valueOf(jframe.getY()));
        }
    }

    /**
     * No clamping and no screen check here. Because the finally block runs even after a parse
     * failure, any coordinate not yet parsed is applied as 0.
     */
    public void readJInternalFrame(javax.swing.JInternalFrame jframe) {
        Element e_frame = root_jinternalframe.getChild(jframe.getName());
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        try {
            Attribute a = e_frame.getAttribute("x");
            x = a.getIntValue();
            a = e_frame.getAttribute("y");
            y = a.getIntValue();
            a = e_frame.getAttribute("width");
            width = a.getIntValue();
            a = e_frame.getAttribute("height");
            height = a.getIntValue();
        } catch (DataConversionException ex) {
            logger.log(Level.WARNING, "", ex);
            return;
        } finally {
            jframe.setLocation(x, y);
            jframe.setSize(width, height);
        }
    }

    public void addJScrollPane(javax.swing.JScrollPane scrollPane) {
        if (root_jscrollpane.getChild(scrollPane.getName()) == null) {
            addNewJScrollPane(scrollPane);
        } else {
            readJScrollPane(scrollPane);
        }
        elements.add(scrollPane);
    }

    private void addNewJScrollPane(javax.swing.JScrollPane scrollPane) {
        Element e_scrollpane = new Element(scrollPane.getName());
        root_jscrollpane.addContent(e_scrollpane);
        saveJScrollPane(scrollPane);
    }

    /**
     * Unlike the other save methods there is no null check, since every registered pane gets its
     * child in addJScrollPane before it is added to elements.
     */
    private void saveJScrollPane(javax.swing.JScrollPane scrollPane) {
        Element e_scrollpane = root_jscrollpane.getChild(scrollPane.getName());
        e_scrollpane.setAttribute("hsb_value", String.valueOf(scrollPane.getHorizontalScrollBar().getValue()));
        e_scrollpane.setAttribute("vsb_value", String.valueOf(scrollPane.getVerticalScrollBar().getValue()));
    }

    /**
     * The catch neither returns nor resets, so a value parsed before the failure is still applied
     * and the other stays 0. The log receives the element rather than the exception. setValue
     * passes through the scroll bar's model, which limits the value to its current range.
     */
    public void readJScrollPane(javax.swing.JScrollPane scrollPane) {
        Element e_scrollpane = root_jscrollpane.getChild(scrollPane.getName());
        int hsbValue = 0;
        int vsbValue = 0;
        try {
            Attribute a = e_scrollpane.getAttribute("hsb_value");
            hsbValue = a.getIntValue();
            a = e_scrollpane.getAttribute("vsb_value");
            vsbValue = a.getIntValue();
        } catch (DataConversionException ex) {
            logger.log(Level.WARNING, "", e_scrollpane);
        }
        scrollPane.getHorizontalScrollBar().setValue(hsbValue);
        scrollPane.getVerticalScrollBar().setValue(vsbValue);
    }

    /**
     * columnsToHide is used only when the table is new and is a JXTable; the indices go through
     * getColumnExtFromModelIndex, and indices it cannot resolve are skipped. packAll then sizes
     * the columns of the new table to their content. For a known table, stored layout is read by
     * the JXTable or plain JTable reader depending on the runtime class.
     */
    public void addJTable(javax.swing.JTable table, int columnsToHide[]) {
        if (root_jtable.getChild(table.getName()) == null) {
            addNewJTable(table);
            if (columnsToHide != null) {
                if (table instanceof org.jdesktop.swingx.JXTable) {
                    for (int index : columnsToHide) {
                        TableColumnExt col = getColumnExtFromModelIndex((JXTable) table, index);
                        if (col != null) {
                            col.setVisible(false);
                        }
                    }
                }
            }
            if (table instanceof org.jdesktop.swingx.JXTable) {
                ((JXTable) table).packAll();
            }
        } else {
            if (table instanceof org.jdesktop.swingx.JXTable) {
                readJXTable((JXTable) table);
            } else {
                readJTable(table);
            }
        }
        elements.add(table);
    }

    public void addJTable(javax.swing.JTable table) {
        addJTable(table, null);
    }

    /**
     * Creates only an empty element; column attributes are first written by saveJXTable or
     * saveJTable when the properties are saved. A table without a name is logged and gets no
     * element.
     */
    private void addNewJTable(javax.swing.JTable table) {
        if (table.getName() == null) {
            logger.info("Can't add table " + table + " - no name!");
            return;
        }
        Element e_table = new Element(table.getName());
        root_jtable.addContent(e_table);
    }

    /**
     * Returns the entry at position modelIndex in the list of all columns, hidden ones included.
     * It returns null when the index is too large; only the upper bound is checked before get.
     */
    public static TableColumnExt getColumnExtFromModelIndex(JXTable table, int modelIndex) {
        TableColumnExt column = null;

        List vector = table.getColumns(true);

        if (modelIndex < vector.size()) {
            column = (TableColumnExt) vector.get(modelIndex);
        }
        return column;
    }

    /**
     * Each saved column child is matched to the table's current column through its model_index.
     * Its view index is found, its identifier goes into the slot given by view_index, its
     * preferred width is set, and its visibility is applied. After the loop, setColumnSequence
     * orders the columns by the collected identifiers. Example: col2 with model_index 2 and
     * view_index 0, currently shown at view 2, puts its identifier into identifiers[0], so that
     * column moves to the front.
     */
    public void readJXTable(JXTable table) {
        if (table.getName() == null) {
            return;
        }
        Element e_table = root_jtable.getChild(table.getName());
        ListIterator iterator = e_table.getChildren().listIterator();
        TableColumn column = null;
        TableColumnModelExt columnModel = (TableColumnModelExt) table.getColumnModel();
        List vector = columnModel.getColumns(true);
        // Sized to all columns, hidden ones included; slots that no saved entry fills stay null.
        String identifiers[] = new String[vector.size()];
        while (iterator.hasNext()) {
            Element e_col = (Element) iterator.next();
            try {
                Attribute colIndex = e_col.getAttribute("model_index");
                Attribute viewIndex = e_col.getAttribute("view_index");
                if (colIndex == null || viewIndex == null) {
                    continue;
                }
                int columnIndex = colIndex.getIntValue();
                int newIndex = viewIndex.getIntValue();

                // convertColumnIndexToView returns -1 for a column that is not displayed, so
                // hidden columns get neither a sequence slot nor a width. Their visibility is
                // still applied further below.
                int oldIndex = -1;
                if (columnIndex < vector.size()) {
                    oldIndex = table.convertColumnIndexToView(columnIndex);
                }
                if (oldIndex >= 0) {
                    if (oldIndex < columnModel.getColumnCount()) {
                        column = columnModel.getColumn(oldIndex);
                    }
                }
                if (oldIndex >= 0 && oldIndex < columnModel.getColumnCount()) {
                    if (newIndex >= 0 && newIndex < vector.size()) {
                        // The identifier is cast to String, matching how saveJXTable stored it
                        // with String.valueOf.
                        identifiers[newIndex] = (String) column.getIdentifier();
                    }
                    if (column != null) {
                        column.setPreferredWidth(e_col.getAttribute("pref_width").getIntValue());
                    }
                }
                // Visibility is looked up by position in the full column list, so it also reaches
                // columns that are currently hidden and can make them visible again.
                if (columnIndex < vector.size()) {
                    TableColumnExt cX = (TableColumnExt) vector.get(columnIndex);
                    Attribute visible = e_col.getAttribute(TABLE_VISIBLE);
                    if (visible != null) {
                        cX.setVisible(visible.getBooleanValue());
                    }
                }
            } catch (Exception ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        // Applied once after all entries are read, so the order is set in one step rather than
        // column by column.
        table.setColumnSequence(identifiers);

        //Sort
        Attribute sortColumn = e_table.getAttribute(TABLE_SORT_COLUMN);
        Attribute sortAsc = e_table.getAttribute(TABLE_SORT_ASC);
        // The sort column is stored as a model index and converted to a view index after the
        // columns are reordered. Sorting is applied only when sort_asc is present and the view
        // index is among the visible columns; a hidden sort column gives -1 and is skipped.
        if (sortColumn != null) {
            try {
                int colIndex = table.convertColumnIndexToView(sortColumn.getIntValue());
                if (sortAsc != null) {
                    if (colIndex >= 0 && colIndex < table.getColumnCount(false)) {
                        if (sortAsc.getBooleanValue()) {
                            table.setSortOrder(colIndex, SortOrder.ASCENDING);
                        } else {
                            table.setSortOrder(colIndex, SortOrder.DESCENDING);
                        }
                    }
                }
            } catch (Exception ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        // A missing horizontal_scroll attribute throws on getBooleanValue; the exception is
        // swallowed and the table keeps its current setting.
        try {
            table.setHorizontalScrollEnabled(e_table.getAttribute("horizontal_scroll").getBooleanValue());
        } catch (Exception ex) {
        }
    }

    /**
     * A plain JTable has no column sequence, so columns are moved one at a time in document order,
     * and each move shifts the view positions used by later entries. Example: col0 with view_index
     * 1 and col1 with view_index 0. col0 is at view 0 and is moved to 1, which brings col1 to view
     * 0; col1 then already matches and is not moved.
     */
    public void readJTable(JTable table) {
        if (table.getName() == null) {
            return;
        }
        Element e_table = root_jtable.getChild(table.getName());
        ListIterator iterator = e_table.getChildren().listIterator();
        TableColumn tc = null;
        TableColumnModel columnModel = table.getColumnModel();
        while (iterator.hasNext()) {
            Element e_col = (Element) iterator.next();
            try {
                Attribute colIndex = e_col.getAttribute("model_index");
                Attribute viewIndex = e_col.getAttribute("view_index");
                if (colIndex == null || viewIndex == null) {
                    continue;
                }
                int columnIndex = colIndex.getIntValue();
                int viewIndexValue = viewIndex.getIntValue();
                int oldIndex = -1;
                // The bound here is the visible column count, not a model column count.
                if (columnIndex < table.getColumnCount()) {
                    oldIndex = table.convertColumnIndexToView(columnIndex);
                }
                if (oldIndex >= 0) {
                    if (oldIndex < columnModel.getColumnCount()) {
                        tc = columnModel.getColumn(oldIndex);
                    }
                }
                // moveColumn throws IllegalArgumentException for a target outside the column
                // range. That exception is swallowed by the empty catch, so the entry's width is
                // not set either.
                if (oldIndex >= 0 && oldIndex < columnModel.getColumnCount()) {
                    if (oldIndex != viewIndexValue) {
                        table.moveColumn(oldIndex, viewIndexValue);
                    }
                    if (tc != null) {
                        tc.setPreferredWidth(e_col.getAttribute("pref_width").getIntValue());
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    public void addWindow(java.awt.Window jwindow) {
        if (root_window.getChild(jwindow.getName()) == null) {
            addNewWindow(jwindow);
        } else {
            readWindow(jwindow);
        }
        elements.add(jwindow);
    }

    private void addNewWindow(java.awt.Window jwindow) {
        Element e_frame = new Element(jwindow.getName());
        root_window.addContent(e_frame);
        saveWindow(jwindow);
    }

    private void saveWindow(java.awt.Window window) {
        Element e_frame = root_window.getChild(window.getName());
        if (e_frame != null) {
            e_frame.setAttribute("width", String.valueOf(window.getWidth()));
            e_frame.setAttribute("height", String.valueOf(window.getHeight()));
            e_frame.setAttribute("x", String.valueOf(window.getX()));
            e_frame.setAttribute("y", String.valueOf(window.getY()));
        }
    }

    /**
     * Plain windows are restored as stored, with no clamping or screen check. Any value not yet
     * parsed is applied as 0 by the finally block.
     */
    public void readWindow(java.awt.Window jwindow) {
        Element e_frame = root_window.getChild(jwindow.getName());
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        try {
            Attribute a = e_frame.getAttribute("x");
            x = a.getIntValue();
            a = e_frame.getAttribute("y");
            y = a.getIntValue();
            a = e_frame.getAttribute("width");
            width = a.getIntValue();
            a = e_frame.getAttribute("height");
            height = a.getIntValue();
        } catch (DataConversionException ex) {
            logger.log(Level.WARNING, "", ex);
            return;
        } finally {
            jwindow.setBounds(x, y, width, height);
        }
    }

    /**
     * The blank document has a "properties" root with all seven sections, so each section lookup
     * in init finds an existing element.
     */
    @Override
    protected Document createBlankProperties() {
        Document result = createNewDocument();
        Element rootElement = new Element("properties");
        result.addContent(rootElement);
        rootElement.addContent(new Element("jframe"));
        rootElement.addContent(new Element("jdialog"));
        rootElement.addContent(new Element("jinternalframe"));
        rootElement.addContent(new Element("jcheckbox"));
        rootElement.addContent(new Element("jtable"));
        rootElement.addContent(new Element("jscrollpane"));
        rootElement.addContent(new Element("window"));
        return result;
    }

    @Override
    protected File getBackupFile() {
        return null;
    }

    /**
     * The file sits directly in savePath. Example: a savePath of /opt/app/data gives
     * /opt/app/data/guiproperties.xml.
     */
    @Override
    public File getPropertiesFile() {
        return new File(savePath.getAbsolutePath().concat("/guiproperties.xml"));
    }

    /**
     * The components' current state is copied into the document first, so the base class writes
     * up-to-date values.
     */
    public void saveSwingProperties() {
        saveElements();
        super.saveProperties();
    }

    /**
     * Walks the registered components in the order they were added. The instanceof chain decides
     * which save method each one gets, and its order matters where one class extends another.
     */
    private void saveElements() {
        ListIterator iterator = elements.listIterator();
        Object o = null;
        while (iterator.hasNext()) {
            o = iterator.next();
            // This check stands apart from the else-if chain. A JFrame is also a java.awt.Window,
            // so after saveJFrame it also reaches saveWindow, which writes only if the window
            // section has a child of the same name.
            if (o instanceof javax.swing.JFrame) {
                saveJFrame((JFrame) o);
            }
            if (o instanceof javax.swing.JDialog) {
                saveJDialog((JDialog) o);
            } else if (o instanceof javax.swing.JInternalFrame) {
                saveJInternalFrame((JInternalFrame) o);
            } else if (o instanceof javax.swing.JCheckBox) {
                saveJCheckBox((JCheckBox) o);
            } else if (o instanceof org.jdesktop.swingx.JXTable) {
                saveJXTable((JXTable) o);
            } else if (o instanceof javax.swing.JTable) {
                saveJTable((JTable) o);
            } else if (o instanceof javax.swing.JScrollPane) {
                saveJScrollPane((JScrollPane) o);
            } else if (o instanceof java.awt.Window) {
                saveWindow((Window) o);
            }
        }
    }

    /**
     * Writes every column, hidden ones included. A hidden column gets view_index -1, which
     * readJXTable skips for ordering while still restoring its visibility. Children are named
     * "col" plus the model index and reused across saves. pref_width records the column's current
     * width.
     */
    private void saveJXTable(JXTable table) {
        Element e_table = root_jtable.getChild(table.getName());
        if (e_table == null) {
            return;
        }
        List<TableColumn> columnModel = ((TableColumnModelExt) table.getColumnModel()).getColumns(true);
        TableColumnExt tc = null;
        String id = "";
        int modelIndex;
        for (TableColumn it : columnModel) {
            tc = (TableColumnExt) it;
            modelIndex = it.getModelIndex();
            id = "col".concat(String.valueOf(modelIndex));
            Element e_col = e_table.getChild(id);
            if (e_col == null) {
                e_col = new Element(id);
                e_table.addContent(e_col);
            }
            e_col.setAttribute("view_index", String.valueOf(table.convertColumnIndexToView(modelIndex)));
            e_col.setAttribute("model_index", String.valueOf(modelIndex));
            e_col.setAttribute("pref_width", String.valueOf(tc.getWidth()));
            e_col.setAttribute("id", String.valueOf(tc.getIdentifier()));
            e_col.setAttribute(TABLE_VISIBLE, String.valueOf(tc.isVisible()));
        }
        // Sort attributes are written only when a sorted column exists; otherwise values from an
        // earlier save stay in the element.
        tc = (TableColumnExt) table.getSortedColumn();
        if (tc != null) {
            e_table.setAttribute(TABLE_SORT_COLUMN, String.valueOf(tc.getModelIndex()));
            SortOrder sortOrder = table.getSortOrder(table.convertColumnIndexToView(tc.getModelIndex()));
            if (sortOrder != null) {
                e_table.setAttribute(TABLE_SORT_ASC, String.valueOf(sortOrder == SortOrder.ASCENDING));
            }
        }
        // Horizontal Scrollbar
        e_table.setAttribute("horizontal_scroll", String.valueOf(table.isHorizontalScrollEnabled()));
    }

    /**
     * Only the columns in the column model are written, in the model's current order, and existing
     * "col" children are reused. pref_width again records the current width, which readJTable
     * later restores as the preferred width.
     */
    private void saveJTable(JTable table) {
        Element e_table = root_jtable.getChild(table.getName());
        if (e_table == null) {
            return;
        }
        Enumeration<TableColumn> columns = table.getColumnModel().getColumns();
        TableColumn tc = null;
        String id = "";
        int modelIndex;
        while (columns.hasMoreElements()) {
            tc = columns.nextElement();
            modelIndex = tc.getModelIndex();
            id = "col".concat(String.valueOf(modelIndex));
            Element e_col = e_table.getChild(id);
            if (e_col == null) {
                e_col = new Element(id);
                e_table.addContent(e_col);
            }
            e_col.setAttribute("view_index", String.valueOf(table.convertColumnIndexToView(modelIndex)));
            e_col.setAttribute("model_index", String.valueOf(modelIndex));
            e_col.setAttribute("pref_width", String.valueOf(tc.getWidth()));
        }

        if (table instanceof org.jdesktop.swingx.JXTable) {
            tc = (TableColumnExt) ((JXTable) table).getSortedColumn();
            if (tc != null) {
                e_table.setAttribute(TABLE_SORT_COLUMN, String.valueOf(tc.getModelIndex()));
                int viewIndex = table.convertColumnIndexToView(tc.getModelIndex());
                SortOrder sortOrder = ((JXTable) table).getSortOrder(viewIndex);
                if (sortOrder != null) {
                    e_table.setAttribute(TABLE_SORT_ASC, String.valueOf(sortOrder == SortOrder.ASCENDING));
                }
            }
        }
    }
    /**
     * Registered components in add order; a component added more than once appears more than once.
     */
    private ArrayList elements;
    /**
     * Section elements looked up in init; each add, read and save method works inside its own
     * section.
     */
    private Element root_jframe;
    private Element root_jdialog;
    private Element root_jinternalframe;
    private Element root_jcheckbox;
    private Element root_jtable;
    private Element root_jscrollpane;
    private Element root_window;
    private File savePath;
    private Document docClone;
    private Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Attribute names shared by the table save and read methods, so both sides must use the same
     * constants.
     */
    private static final String TABLE_SORT_COLUMN = "sort_column";
    private static final String TABLE_SORT_ASC = "sort_asc";
    private static final String TABLE_VISIBLE = "visible";
}
