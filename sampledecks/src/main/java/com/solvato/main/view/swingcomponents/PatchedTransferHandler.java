package com.solvato.main.view.swingcomponents;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;

import com.solvato.gui.dnd.DndWindow;

/**
 * TransferHandler whose drag export runs through its own gesture recognizer and drag listener, so
 * that a drag image can be shown in a DndWindow where the platform has no native drag
 * images.
 */
public class PatchedTransferHandler
        extends TransferHandler
        implements Serializable {
    /**
     * One recognizer is shared by all handlers and created on the first drag export. It keeps the
     * component and source actions of the last drag it started.
     */
    private static ExportRecognizer recognizer = null;
    /**
     * On platforms that do <b>not</b> support Drag Images natively, <code>true</code> shows the drag image in an own window
     * that follows the mouse, <code>false</code> hands the image to the native drag support.<br>
     * On platforms that support Drag Images natively this setting has no effect.
     */
    public static boolean USE_CROSSPLATFORM_DRAG_IMAGES = true;
    /**
     * Milliseconds between the pointer checks that move the drag image window. It is read only
     * when that timer is created on the first window drag, so later changes do not reach the
     * existing timer.
     */
    public static int DND_OVER_UPDATE_TIME = 50;

    /**
     * Last support handed to canImport while a drag image window existed, shared by all handlers
     * and passed on by dragOver. It may be null.
     */
    static TransferHandler.TransferSupport support = null;

    /**
     * Constructs a patched TransferHandler object.
     */
    public PatchedTransferHandler() {
        super();
    }

    /**
     * Constructs a patched TransferHandler object used to transfer the named JavaBeans property.
     *
     * @param property the name of the property to transfer; for example, "text".
     */
    public PatchedTransferHandler(String property) {
        super(property);
    }

    /**
     * Indicates whether a component will accept an import of the given transfer.
     * <p/>
     * While a drag image window exists, the given support is remembered so that it can be passed on from
     * {@link DragHandler#dragOver(DragSourceDragEvent)}, and a <code>null</code> support is answered with <code>false</code>.
     *
     * @param support The object containing the details of the transfer.
     * @return <code>true</code> if the import can proceed; otherwise <code>false</code>.
     */
    @Override
    public boolean canImport(TransferHandler.TransferSupport support) {
        if (DndWindow.instance != null) {
            // Remember the object for later calls from dragOver
            PatchedTransferHandler.support = support;

            boolean result = false;

            if (support != null) {
                result = super.canImport(support);
            }

            DndWindow.getInstance();
            return result;
        }

        return super.canImport(support);
    }

    /**
     * Starts a drag operation for the given component, if the event is a mouse event and the action is
     * supported by the component; otherwise the export is finished right away.
     *
     * @param comp     The JComponent that was the source of the gesture.
     * @param e        The event that triggered the start of the drag.
     * @param m_action The initial action to use for the drag.
     */
    @Override
    public void exportAsDrag(JComponent comp, InputEvent e, int m_action) {
        // The action survives only if it is exactly COPY, MOVE or LINK and the component's source
        // actions include it. A combined value such as ACTION_COPY_OR_MOVE, or any non-mouse
        // event, ends up as ACTION_NONE.
        int srcActions = getSourceActions(comp);
        int action = DnDConstants.ACTION_NONE;

        if (e instanceof MouseEvent) {
            action = m_action;
            if (!(action == DnDConstants.ACTION_COPY || action == DnDConstants.ACTION_MOVE || action == DnDConstants.ACTION_LINK)) {
                action = DnDConstants.ACTION_NONE;
            }

            if ((srcActions & action) == 0) {
                action = DnDConstants.ACTION_NONE;
            }
        }

        // When no drag starts (no action, or headless), exportDone is still called with
        // ACTION_NONE so the handler always sees the export end.
        if (action != DnDConstants.ACTION_NONE && !GraphicsEnvironment.isHeadless()) {
            if (recognizer == null) {
                recognizer = new ExportRecognizer(new DragHandler());
            }

            // The action is non-NONE only when e is a MouseEvent, so the cast holds here.
            recognizer.startDragGesture(comp, (MouseEvent) e, srcActions, action);
        } else {
            exportDone(comp, null, DnDConstants.ACTION_NONE);
        }
    }

    /**
     * This recognizer never watches input itself, so registering and unregistering do nothing.
     * Drags start only through startDragGesture.
     */
    static class ExportRecognizer
            extends DragGestureRecognizer {
        ExportRecognizer(DragHandler dgl) {
            super(DragSource.getDefaultDragSource(), null, DnDConstants.ACTION_NONE, dgl);
        }

        /**
         * Component and source actions are set before the event is appended and the gesture fired,
         * because the listener reads the component from the gesture event.
         */
        final void startDragGesture(JComponent c, MouseEvent e, int sa, int a) {
            setComponent(c);
            setSourceActions(sa);
            appendEvent(e);
            fireDragGestureRecognized(a, e.getPoint());
        }

        @Override
        protected void registerListeners() {
        }

        @Override
        protected void unregisterListeners() {
        }
    }

    /**
     * Starts the drag for a recognized gesture and cleans up when the drag ends.
     * Where drag images are not supported natively, the drag image is shown in a
     * {@link DndWindow} that follows the mouse.
     */
    class DragHandler
            implements DragGestureListener, DragSourceListener {
        DndWindow dndWindow;
        private boolean scrolls;
        private PatchedTransferHandler th;
        private Timer dndTimer;

        /**
         * This method is invoked by the DragGestureRecognizer (the ExportRecognizer instantiated in method exportAsDrag())
         * and starts the drag with the visual representation of the transferable, if there is one.
         *
         * @param dge The <code>DragGestureEvent</code> describing the gesture that has just occurred.
         */
        @Override
        public void dragGestureRecognized(DragGestureEvent dge) {
            // The component must be a JComponent whose transfer handler is a
            // PatchedTransferHandler, or these casts throw ClassCastException.
            JComponent c = (JComponent) dge.getComponent();
            // Get the transfer handler of the component.
            th = (PatchedTransferHandler) c.getTransferHandler();
            Transferable t = null;

            // If the transfer hasn't been canceled then attempt
            // to export the transferable and start the drag.
            if ((t = th.createTransferable(c)) != null) {
                // Autoscrolling is off for the length of the drag. It is restored in dragDropEnd,
                // or in the catch below if starting fails.
                scrolls = c.getAutoscrolls();
                c.setAutoscrolls(false);
                try {
                    Image img = null;
                    Icon icn = th.getVisualRepresentation(t);

                    if (icn != null) {
                        if (icn instanceof ImageIcon) {
                            img = ((ImageIcon) icn).getImage();
                        } else {
                            // Other icons are painted into a new ABGR image of the icon's size. A
                            // width or height of zero makes BufferedImage throw
                            // IllegalArgumentException, which the catch below turns into an ended
                            // export.
                            img = new BufferedImage(icn.getIconWidth(), icn.getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
                            Graphics g = img.getGraphics();
                            icn.paintIcon(c, g, 0, 0);
                        }
                    }

                    Point offset;
                    if (img == null) {
                        // As long as the drag source doesn't return a drag visual representation, we do not interfere
                        dge.startDrag(null, t, this);
                    } else {
                        // Our own window is used only when the platform lacks native drag images
                        // and the flag is set.
                        if (!DragSource.isDragImageSupported() && USE_CROSSPLATFORM_DRAG_IMAGES) {
                            // Don't rely on native drag support
                            dndWindow = DndWindow.getInstance();
                            dndWindow.setDndImage(img);
                            // Only the x of the drag origin is kept, with y set to 0. Each tick
                            // places the window at pointer x minus that x, one pixel below the
                            // pointer. Example: origin x 40 and pointer (500, 300) put the window
                            // at (460, 301).
                            Point startPoint = new Point(dge.getDragOrigin().x, 0);
                            dndWindow.setDndStartPoint(startPoint);
                            // move the window to the mouse's location
                            if (dndTimer == null) {
                                dndTimer = new Timer(DND_OVER_UPDATE_TIME, new ActionListener() {
                                    Point oldP = new Point(-1, -1);

                                    @Override
                                    public void actionPerformed(ActionEvent e) {
                                        Point p = MouseInfo.getPointerInfo().getLocation();
                                        // The window moves only when the pointer has moved since
                                        // the last tick. oldP starts at (-1, -1), so the first
                                        // tick moves it.
                                        if (p.x != oldP.x || p.y != oldP.y) {
                                            dndWindow.setDndLocation(p);
                                            dndWindow.setLocation(0 - (dndWindow.getDndStartPoint().x - p.x), p.y + 1);
                                        }
                                        oldP.x = p.x;
                                        oldP.y = p.y;
                                    }
                                });
                                // An initial delay of zero positions the window at once instead of
                                // after the first interval.
                                dndTimer.setInitialDelay(0);
                                dndTimer.setRepeats(true);
                            } else {
                                dndTimer.stop();
                            }

                            dndTimer.start();
                            dndWindow.setVisible(true);
                            dge.startDrag(null, t, this);
                        } else {
                            // Supply image to native support and have them take care of it
                            offset = new Point(-dge.getDragOrigin().x, 0);
                            dge.startDrag(null, img, offset, t, this);
                        }
                    }
                } catch (RuntimeException re) {
                    c.setAutoscrolls(scrolls);
                    th.exportDone(c, t, DnDConstants.ACTION_NONE);
                }
            } else {
                // A null transferable means the transfer was cancelled; exportDone receives that
                // null.
                th.exportDone(c, t, DnDConstants.ACTION_NONE);
            }
        }

        @Override
        public void dragEnter(DragSourceDragEvent dsde) {
        }

        // While a drag image window exists, asks the transfer handler of the component below the mouse whether it can import.
        @Override
        public void dragOver(DragSourceDragEvent dsde) {
            if (DndWindow.instance != null) {
                Component c = dsde.getDragSourceContext().getComponent();
                if (c != null) {
                    Component parent = SwingUtilities.getRoot(c);
                    if (parent != null) {
                        Component comp = SwingUtilities.getDeepestComponentAt(parent, dsde.getX(), dsde.getY()); // The drop location coordinates
                        if (comp instanceof JComponent) {
                            JComponent jc = (JComponent) comp;
                            TransferHandler _th = jc.getTransferHandler();
                            if (_th != null) {
                                // The answer is not used here.
                                _th.canImport(support);
                            }
                        }
                    }
                }

                DndWindow.getInstance();
            }
        }

        @Override
        public void dragExit(DragSourceEvent dsde) {
        }

        @Override
        public void dragDropEnd(DragSourceDropEvent dsde) {
            // Get the transfer handler and the drag component.
            DragSourceContext dsc = dsde.getDragSourceContext();
            JComponent c = (JComponent) dsc.getComponent();

            // Only a successful drop reports its drop action to exportDone; a failed one reports
            // ACTION_NONE.
            if (dsde.getDropSuccess()) {
                // Export the transfer.
                ((PatchedTransferHandler) c.getTransferHandler()).exportDone(c, dsc.getTransferable(), dsde.getDropAction());
            } else {
                // Export the transfer.
                ((PatchedTransferHandler) c.getTransferHandler()).exportDone(c, dsc.getTransferable(), DnDConstants.ACTION_NONE);
            }

            // Restores the autoscroll state saved in dragGestureRecognized.
            c.setAutoscrolls(scrolls);
            if (dndTimer != null) {
                dndTimer.stop();
            }

            // Clears the drag image before disposing the window.
            if (DndWindow.instance != null) {
                DndWindow.getInstance().setDndImage(null);
                DndWindow.getInstance().dispose();
            }
        }

        @Override
        public void dropActionChanged(DragSourceDragEvent dsde) {
        }
    }
}
