/*
 * Overlays a translucent edit toggle on a sample slot button and, while the layer is enabled and
 * therefore locked, routes the slot's mouse input itself. Clicks on the toggle change one
 * selection model that is static, shared by every instance and keyed by slot index. Each instance
 * listens to that model and sets its toggle's selected state to match, which marks the layer dirty
 * for repainting. paintLayer centers the toggle, processMouseEvent hit-tests against that
 * position, and other events go to whichever wrapped button is present.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.util.HC_OS;

import java.awt.AlphaComposite;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;

public class SlotButtonConfigModeLayerUI extends LockableUI
        implements SamplePlayerEventListener, ListSelectionListener
{
    /**
     * Mirrors the lock state set in setEnabled; while false, processMouseEvent and
     * processMouseMotionEvent deliver nothing.
     */
    private boolean enabled = false;

    protected void setDirty(boolean dirty)
    {
        super.setDirty(dirty);
    }

    private MyPainterButton b_edit;
    private SamplePlayerSlotButton slotButton;
    /** The new-generation button, set by SampleButton when this layer wraps one instead. */
    SampleButton sampleButton;

    /**
     * SRC_OVER at 0.6 alpha, applied in paintLayer after the wrapped component is painted, so only
     * the edit toggle is drawn see-through.
     */
    private AlphaComposite alphaComposite = AlphaComposite.getInstance(
            AlphaComposite.SRC_OVER, 0.6f);
    public static SDSlotSelectionModel selectionModel = null;
    private static BufferedImage editIcon;

    /**
     * One model serves all layers, so selections across buttons form a single set.
     * Multiple-interval mode allows non-adjacent slots, such as 2 and 5 without 3 and 4.
     */
    static
    {
        selectionModel = new SlotCountSelectionModel();
        selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public MyPainterButton getB_edit()
    {
        return b_edit;
    }

    /**
     * Each instance receives every change to the shared model and checks only its own slot, so a
     * change to slot 5 also re-sets the unchanged toggles of other slots. Each such setSelected
     * call marks its layer dirty.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        if(selectionModel.isSelectedIndex(getSlotNumber()))
        {
            b_edit.setSelected(true);
        }
        else
        {
            b_edit.setSelected(false);
        }
    }

    class ConfigButton extends JButton
    {
        public ConfigButton(String text)
        {
            super(text);
        }

        @Override
        protected void processMouseEvent(MouseEvent e)
        {
            super.processMouseEvent(e);
        }
    }

    /**
     * Prefers the new-generation button's index when one was attached after construction,
     * otherwise uses the slot button passed to the constructor.
     */
    private int getSlotNumber()
    {
        return sampleButton != null ? sampleButton.slotIndex : slotButton.getSlotNumber();
    }

    public SlotButtonConfigModeLayerUI(final SamplePlayerSlotButton slotButton)
    {
        final SamplePlayerSlotButton fSlotButton = slotButton;
        this.slotButton = slotButton;
        // The anonymous subclass marks the layer dirty on every selection change, because the
        // toggle is painted by paintLayer rather than by a container that would repaint it.
        b_edit = new MyPainterButton(SwingFactory_HC.getInstance()
                .createMessageNew(
                        "slotConfigButton/button[@id='b_edit']/text"))
        {


            @Override
            public void setSelected(boolean b, boolean informAudioEngine)
            {
                super.setSelected(b, informAudioEngine);
                SlotButtonConfigModeLayerUI.this.setDirty(true);
            }

            @Override
            public void setSelected(boolean isSelected)
            {
                super.setSelected(isSelected);
                SlotButtonConfigModeLayerUI.this.setDirty(true);
            }
        };
        // Removes every mouse listener the toggle has at this point, so the click listener added
        // below is its only mouse handling.
        for(MouseListener listener : b_edit.getMouseListeners())
        {
            b_edit.removeMouseListener(listener);
        }

        ImageIcon onIcon = new ImageIcon(
                SlotButtonConfigModeLayerUI.this.getClass().getResource(
                        "/res/pics/b_edit_on.png"));
        ImageIcon offIcon = new ImageIcon(
                SlotButtonConfigModeLayerUI.this.getClass().getResource(
                        "/res/pics/b_edit_off.png"));
        b_edit.setSelected(false);
        b_edit.setIcon(offIcon);
        b_edit.setSelectedIcon(onIcon);
        b_edit.setBackground(SkinManager.editButtonBackground);
        // The toggle has no parent layout, so this fixed size is what paintLayer centers and what
        // processMouseEvent hit-tests against.
        b_edit.setSize(50, 30);
        setLockedCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        b_edit.setIsSkinnedButton();

        b_edit.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                if(fSlotButton != null)
                {

                }
            }
        });

        // Plain click selects only this slot; a modifier click toggles it in the shared set.
        // Example: with {2} selected, a modifier click on 5 gives {2,5}, a second one gives {2},
        // and a plain click on 7 gives {7}.
        b_edit.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {

                boolean controlPressed;

                int selectedButtonIndex = getSlotNumber();

                // On macOS the Command (meta) key acts as the multi-select modifier; elsewhere it
                // is Control.
                if(HC_OS.isMacOSX())
                    controlPressed = e.isMetaDown();
                else
                    controlPressed = e.isControlDown();

                if(controlPressed)
                {
                    if(selectionModel.isSelectedIndex(selectedButtonIndex))
                        selectionModel.removeSelectionInterval(
                                selectedButtonIndex, selectedButtonIndex);
                    else
                        selectionModel.addSelectionInterval(selectedButtonIndex,
                                selectedButtonIndex);
                }
                else
                {
                    selectionModel.setSelectionInterval(selectedButtonIndex,
                            selectedButtonIndex);
                }
            }
        });
        // Registers for player events and for changes of the shared selection; uninstallUI removes
        // only the selection listener.
        SamplePlayerEventManager.getInstance().addPlayerListener(this);
        selectionModel.addListSelectionListener(this);

    }

    @Override
    protected void paintLayer(Graphics2D g2, JXLayer<? extends JComponent> l)
    {
        super.paintLayer(g2, l);

        g2.setComposite(alphaComposite);

        // Centers the toggle in the layer. Example: a 200x100 layer with the 50x30 toggle gives x
        // = 75, y = 35.
        int x = (l.getWidth() - b_edit.getWidth()) / 2;
        int y = (l.getHeight() - b_edit.getHeight()) / 2;
        // Storing the location keeps the toggle's bounds equal to where it is drawn;
        // processMouseEvent relies on those bounds, so hit-testing is only correct once a paint
        // has run.
        b_edit.setLocation(x, y);

        // The toggle paints at its own origin, so the graphics are shifted to the centered spot
        // and shifted back afterwards for later painting.
        g2.translate(x, y);
        b_edit.paint(g2);
        g2.translate(-x, -y);
    }

    protected void processMouseEvent(MouseEvent e, JXLayer<? extends JComponent> l)
    {
        if(!enabled)
            return;

        Point p = e.getPoint();
        // Events inside the toggle's bounds go only to the toggle, everything else to the wrapped
        // button. The source is reset so each handler sees its own component as the source.
        if(b_edit.getBounds().contains(p))
        {
            e.setSource(b_edit);
            b_edit.processMouseEvent(e);
        }
        else if(sampleButton != null)
        {
            e.setSource(sampleButton);
            sampleButton.processMouseEvent(e);
        }
        else
        {
            e.setSource(slotButton);
            slotButton.processMouseEvent(e);
        }

        // Repaints after every forwarded event so state changes in either button show through the
        // lock.
        setDirty(true);
    }

    /**
     * A drag on a locked new-generation slot reaches the slot's own listeners (Edit mode swap).
     */
    protected void processMouseMotionEvent(MouseEvent e, JXLayer<? extends JComponent> l)
    {
        // The loop condition doubles as the guard: nothing is delivered unless the layer is
        // enabled, a new-generation button is attached and the event is a drag. Moves get nothing,
        // and neither does the older slot button.
        for(int i = 0; enabled && sampleButton != null && e.getID() == MouseEvent.MOUSE_DRAGGED
                && i < sampleButton.getMouseMotionListeners().length; i++)
            sampleButton.getMouseMotionListeners()[i].mouseDragged(e);
    }

    /**
     * Keeps the forwarding flag and the layer's lock state equal, so events are forwarded exactly
     * while the layer is locked.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        setLocked(enabled);
    }

    @Override
    public void uninstallUI(JComponent c)
    {
        super.uninstallUI(c);
        System.out.println("uninstall UI!");
        // The static model outlives every instance, so removing this layer stops the model from
        // calling back into it after it is detached.
        selectionModel.removeListSelectionListener(this);
    }

    public void samplePlayerStateChanged(SamplePlayerEvent event)
    {
        // An event whose type value equals 8 clears the shared selection, which through
        // valueChanged deselects every registered toggle.
        if(event.getEventType() == 8)
            selectionModel.clearSelection();
    }
}
