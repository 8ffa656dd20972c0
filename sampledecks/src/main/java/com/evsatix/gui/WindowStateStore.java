/*
 * Persists Swing window and component layout in one XML document, held as the inherited
 * rootElement, with one section per component kind (jframe, jdialog, jinternalframe, jcheckbox,
 * jtable, jscrollpane, window). A single shared instance is created through either getInstance
 * overload; its constructor loads the document and caches each section element in a field. Callers
 * add components to the public windows list, and saveAllStates writes each one's size, position,
 * selection, column or scroll data as attributes on the child element named after the component,
 * then calls the inherited save. Only children that already exist in the sections receive
 * attributes, except table column elements, which are created on demand.
 */
package com.evsatix.gui;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SortOrder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;
import org.jdesktop.swingx.table.TableColumnModelExt;
import org.jdom.Document;
import org.jdom.Element;

/** Manages loading and saving of window states. Is a singleton - use getInstance to retrieve it. */
public final class WindowStateStore extends XmlProperties {

    /**
     * Shared instance; both getInstance overloads set it only while it is null.
     */
    private static WindowStateStore instance;
    /** Components whose state is written by {@link #saveAllStates()}. */
    public ArrayList windows;
    /**
     * The jframe section; saveAllStates also writes JInternalFrame entries into this section,
     * looked up by the internal frame's name.
     */
    public Element frameElements;
    /**
     * Cached section elements, each a direct child of rootElement, looked up once in the
     * constructor and reused by every save.
     */
    private Element dialogElements,
            internalFrameElements,
            checkBoxElements,
            tableElements,
            scrollPaneElements,
            windowElements;
    /**
     * Read by getFile as a directory to which the file name is appended; it stays null when the
     * instance comes from getInstance().
     */
    private File stateFile;
    public Logger logger = Logger.getLogger(getClass().getName());

    /**
     * load() runs first so rootElement holds the file or default document before the section
     * lookups. Missing sections are created, except jinternalframe, whose field stays null if the
     * document lacks it.
     */
    private WindowStateStore(final File file) {
        super();
        this.stateFile = file;
        load();
        // getOrCreateElement appends a section missing from the loaded document, so every save
        // writes that section.
        try {
            windows = new ArrayList();
            frameElements = getOrCreateElement("jframe");
            dialogElements = getOrCreateElement("jdialog");
            internalFrameElements = rootElement.getChild("jinternalframe");
            checkBoxElements = getOrCreateElement("jcheckbox");
            tableElements = getOrCreateElement("jtable");
            scrollPaneElements = getOrCreateElement("jscrollpane");
            windowElements = getOrCreateElement("window");
        } catch(final Exception ex) {
            // All seven sections are appended again here whether or not some already exist;
            // getChild then returns the first child with each name.
            rootElement.addContent(new Element("jframe"));
            rootElement.addContent(new Element("jdialog"));
            rootElement.addContent(new Element("jinternalframe"));
            rootElement.addContent(new Element("jcheckbox"));
            rootElement.addContent(new Element("jtable"));
            rootElement.addContent(new Element("jscrollpane"));
            rootElement.addContent(new Element("window"));
            windows = new ArrayList();
            frameElements = rootElement.getChild("jframe");
            dialogElements = rootElement.getChild("jdialog");
            internalFrameElements = rootElement.getChild("jinternalframe");
            checkBoxElements = rootElement.getChild("jcheckbox");
            tableElements = rootElement.getChild("jtable");
            scrollPaneElements = rootElement.getChild("jscrollpane");
            windowElements = getOrCreateElement("window");
        }
    }

    /**
     * Both overloads are static synchronized and so share the class lock, which keeps concurrent
     * first calls from creating two instances.
     */
    public synchronized static WindowStateStore getInstance() {
        if(instance == null) {
            // Created with a null file. Whichever of getInstance() and getInstance(File) runs first
            // decides stateFile, so getInstance(File) must run first for its file to be used.
            instance = new WindowStateStore(null);
        }
        return instance;
    }

    /**
     * If an instance already exists, the file argument is ignored and the existing store is
     * returned unchanged.
     */
    public synchronized static WindowStateStore getInstance(final File file) {
        if(instance == null) {
            instance = new WindowStateStore(file);
        }
        return instance;
    }

    /**
     * Returns the existing child of rootElement with this name, or appends a new empty one so that
     * it is written out with the document.
     */
    private Element getOrCreateElement(final String name) {
        Element result = rootElement.getChild(name);
        if(result == null) {
            result = createElement(name);
        }
        return result;
    }

    private Element createElement(final String name) {
        final Element result = new Element(name);
        rootElement.addContent(result);
        return result;
    }

    /* writes size, position and state of the frame into its element, if one exists */
    public void saveFrameState(final JFrame frame) {
        // The frame's name is the key: with no child of that name under jframe, nothing is written
        // and no element is created.
        final Element frameElement = frameElements.getChild(frame.getName());
        if(frameElement != null) {
            frameElement.setAttribute("width", String.valueOf(frame.getWidth()));
            frameElement.setAttribute("height", String.valueOf(frame.getHeight()));
            frameElement.setAttribute("x", String.valueOf(frame.getX()));
            frameElement.setAttribute("y", String.valueOf(frame.getY()));
            // getState gives the iconified or normal state, while getExtendedState also carries
            // the maximized bits, e.g. 6 for Frame.MAXIMIZED_BOTH.
            frameElement.setAttribute("state", String.valueOf(frame.getState()));
            frameElement.setAttribute("ext_state", String.valueOf(frame.getExtendedState()));
        }
    }

    @Override
    protected final Document createDefaultDocument() {
        // Holds the same seven sections the constructor looks up, so getOrCreateElement finds all
        // of them and appends nothing.
        final Document defaultDocument = createBlankDocument();
        final Element defaultroot = new Element("properties");

        defaultDocument.addContent(defaultroot);

        defaultroot.addContent(new Element("jframe"));
        defaultroot.addContent(new Element("jdialog"));
        defaultroot.addContent(new Element("jinternalframe"));
        defaultroot.addContent(new Element("jcheckbox"));
        defaultroot.addContent(new Element("jtable"));
        defaultroot.addContent(new Element("jscrollpane"));
        defaultroot.addContent(new Element("window"));
        return defaultDocument;
    }

    @Override
    protected final File getDefaultFile() {
        return null;
    }

    @Override
    public final File getFile() {
        // The path separator is always added after stateFile, so stateFile must be a non-null
        // directory; e.g. a stateFile of settings gives settings/guiproperties.xml under the
        // absolute path.
        return new File(stateFile.getAbsolutePath() + "/guiproperties.xml");
    }

    public final void saveAllStates() {
        for(final ListIterator it = windows.listIterator(); it.hasNext();) {
            final Object object = it.next();
            // This check stands apart from the else-if chain below, so a JFrame, being a Window,
            // is also written by the final Window branch into the window section when a child with
            // its name exists there.
            if(object instanceof JFrame) {
                saveFrameState((JFrame) object);
            }
            // The chain is tested in order and the first match wins; JDialog is a Window, so
            // dialogs are caught here before the Window branch.
            if(object instanceof JDialog) {
                final JDialog dialog = (JDialog) object;
                final Element dialogElement = dialogElements.getChild(dialog.getName());
                if(dialogElement != null) {
                    dialogElement.setAttribute("width", String.valueOf(dialog.getWidth()));
                    dialogElement.setAttribute("height", String.valueOf(dialog.getHeight()));
                    dialogElement.setAttribute("x", String.valueOf(dialog.getX()));
                    dialogElement.setAttribute("y", String.valueOf(dialog.getY()));
                    dialogElement.setAttribute("modal", String.valueOf(dialog.isModal()));
                }
            } else if(object instanceof JInternalFrame) {
                final JInternalFrame internalFrame = (JInternalFrame) object;
                final Element frameElement = frameElements.getChild(internalFrame.getName());
                if(frameElement != null) {
                    frameElement.setAttribute("width", String.valueOf(internalFrame.getWidth()));
                    frameElement.setAttribute("height", String.valueOf(internalFrame.getHeight()));
                    frameElement.setAttribute("x", String.valueOf(internalFrame.getX()));
                    frameElement.setAttribute("y", String.valueOf(internalFrame.getY()));
                }
            } else if(object instanceof JCheckBox) {
                final JCheckBox checkBox = (JCheckBox) object;
                final Element checkBoxElement = checkBoxElements.getChild(checkBox.getName());
                if(checkBoxElement != null) {
                    checkBoxElement.setAttribute("selected", String.valueOf(checkBox.isSelected()));
                }
            } else if(object instanceof JXTable) {
                final JXTable xTable = (JXTable) object;
                final Element tableElement = tableElements.getChild(xTable.getName());
                if(tableElement != null) {
                    /* save information for each table column */
                    final TableColumnModelExt tcme = (TableColumnModelExt) xTable.getColumnModel();
                    // getColumns(true) includes hidden columns, so a hidden column still gets an
                    // element, with visible=false and a view_index of -1.
                    for(final Iterator itColumn = tcme.getColumns(true).iterator(); itColumn.hasNext();) {
                        final TableColumnExt column = (TableColumnExt) ((TableColumn) itColumn.next());
                        final int index = column.getModelIndex();
                        /* check for existing element by name, create if necessary */
                        final String columnTag = "col" + index;
                        Element columnElement = tableElement.getChild(columnTag);
                        if(columnElement == null) {
                            columnElement = new Element(columnTag);
                            tableElement.addContent(columnElement);
                        }
                        columnElement.setAttribute("view_index", String.valueOf(xTable.convertColumnIndexToView(index)));
                        columnElement.setAttribute("model_index", String.valueOf(index));
                        columnElement.setAttribute("pref_width", String.valueOf(column.getWidth()));
                        columnElement.setAttribute("id", String.valueOf(column.getIdentifier()));
                        columnElement.setAttribute("visible", String.valueOf(column.isVisible()));
                    }
                    // The sort order is looked up by view index, converted from the sorted
                    // column's model index; sort_asc is written only when that order is non-null.
                    final TableColumnExt sortColumn = (TableColumnExt) (xTable.getSortedColumn());
                    if(sortColumn != null) {
                        tableElement.setAttribute("sort_column", String.valueOf(sortColumn.getModelIndex()));
                        final SortOrder order = xTable.getSortOrder(xTable.convertColumnIndexToView(sortColumn.getModelIndex()));
                        if(order != null) {
                            tableElement.setAttribute("sort_asc", String.valueOf(order.equals(SortOrder.ASCENDING)));
                        }
                    }
                    tableElement.setAttribute("horizontal_scroll", String.valueOf(xTable.isHorizontalScrollEnabled()));
                }
            } else if(object instanceof JTable) {
                final JTable table = (JTable) object;
                final Element tableElement = tableElements.getChild(table.getName());
                if(tableElement != null) {
                    /* create an element for each table column */
                    final TableColumnModel tcme = table.getColumnModel();
                    TableColumn column;
                    // Unlike the JXTable branch, this one only ensures a colN element exists per
                    // visible column and writes no column attributes.
                    for(final Enumeration itColumn = tcme.getColumns(); itColumn.hasMoreElements();) {
                        column = (TableColumn) itColumn.nextElement();
                        final int index = column.getModelIndex();
                        /* check for existing element by name, create if necessary */
                        final String columnTag = "col" + index;
                        Element columnElement = tableElement.getChild(columnTag);
                        if(columnElement == null) {
                            columnElement = new Element(columnTag);
                            tableElement.addContent(columnElement);
                        }
                    }
                    if(table instanceof JXTable) {
                        final TableColumnExt sortColumn = (TableColumnExt) ((JXTable) table).getSortedColumn();
                        if(sortColumn != null) {
                            tableElement.setAttribute("sort_column", String.valueOf(sortColumn.getModelIndex()));
                            final int viewindex = table.convertColumnIndexToView(sortColumn.getModelIndex());
                            final SortOrder order = ((JXTable) table).getSortOrder(viewindex);
                            if(order != null) {
                                tableElement.setAttribute("sort_asc", String.valueOf(order.equals(SortOrder.ASCENDING)));
                            }
                        }
                    }
                }
            } else if(object instanceof JScrollPane) {
                final JScrollPane scrollPane = (JScrollPane) object;
                final Element paneElement = scrollPaneElements.getChild(scrollPane.getName());
                if(paneElement != null) {
                    // Stores scroll bar positions, not sizes, so restoring them only matches when
                    // the content has the same extent.
                    paneElement.setAttribute("hsb_value", String.valueOf(scrollPane.getHorizontalScrollBar().getValue()));
                    paneElement.setAttribute("vsb_value", String.valueOf(scrollPane.getVerticalScrollBar().getValue()));
                }
            } else if(object instanceof Window) {
                final Window window = (Window) object;
                final Element windowElement = windowElements.getChild(window.getName());
                if(windowElement != null) {
                    windowElement.setAttribute("width", String.valueOf(window.getWidth()));
                    windowElement.setAttribute("height", String.valueOf(window.getHeight()));
                    windowElement.setAttribute("x", String.valueOf(window.getX()));
                    windowElement.setAttribute("y", String.valueOf(window.getY()));
                }
            }
        }
        // The inherited save runs once, after every listed component has updated its element.
        super.save();
    }
}
