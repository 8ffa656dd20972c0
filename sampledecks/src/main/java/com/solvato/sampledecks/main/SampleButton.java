/*
 * Toggle button for one sampler slot. The constructor builds the layout and the wrapping layer,
 * then hooks mouse, drag and item listeners: presses turn into changes of the selected state, and
 * those changes start or stop the slot through SampleBankManager. The UI is installed only after
 * construction sets initialized, because the superclass constructor already calls updateUI. The
 * colour and text setters store their values here and fire property changes for the UI to act on.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJToggleButton;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.plaf.ButtonUI;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;

/**
 * The button of one sample slot in the grid. It is shown through its layer, which takes the
 * dropped files and slots; SampleButtonUI paints it and holds its labels (number and shortcut,
 * image, name, play time). Property changes ("name", "image", "fonts", "backgroundPressed",
 * "layout_change", "progress_changed") tell the UI what to refresh.
 */
public class SampleButton extends UMJToggleButton {

    /**
     * Fired by setProgress with a fixed old value of -1, so every call fires, even when the
     * progress is unchanged, unless the progress itself is -1.
     */
    public static final String PROGRESS_CHANGED_PROPERTY = "progress_changed";

    /** The slot shown by this button. */
    public SampleSlot slot;

    /** Index of the slot in the grid. */
    public int slotIndex;

    /** Wraps this button in the grid; the drop handler sits on it. */
    public JXLayer<SampleButton> layer;

    /** Edit layer of the button: shows whether the slot is selected in the shared selection model. */
    public SlotButtonConfigModeLayerUI configModeLayerUi;

    /** The caption last set with setSampleName. */
    public String name;

    /** Play progress in percent. */
    public double progress;

    /** True while the mouse is over the button. */
    public boolean hovered;

    /**
     * Example: 0x777777 darkened three times, each step scaling every channel by 0.7 and
     * truncating (119, 83, 58, 40), gives 0x282828; setBackground recomputes it the same way.
     */
    public Color darkBackground = new Color(0x777777).darker().darker().darker();
    public Color backgroundPressed = new Color(0xffc800);
    /**
     * Derived once here; setPressedColor keeps it matched to backgroundPressed afterwards.
     */
    public Color darkPressed = backgroundPressed.darker().darker().darker();

    /**
     * False while the superclass constructor runs, and set true only at the end of the public
     * constructor.
     */
    private boolean initialized = false;

    /**
     * For the older slot buttons (SamplePlayerSlotButton), which build themselves, set the slot
     * from their SampleBankSlot and install SampleButtonUI.
     */
    protected SampleButton() {
    }

    /**
     * slot must not be null, since its index and display name are read at once, and MainFrame's
     * instance must already exist for the mode check below.
     */
    public SampleButton(SampleSlot slot) {
        this.slot = slot;
        this.slotIndex = slot.index;
        this.name = slot.getDisplayName();

        // One centred, growing column and four rows with no gaps between them, of which the second
        // grows; hidemode 2 gives hidden labels zero size.
        setLayout(new MigLayout("ins 0, fill, hidemode 2", "[center,grow]", "[]0[grow]0[]0[]"));
        setFocusable(true);
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.CENTER);
        setOpaque(false);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setRolloverEnabled(true);

        // The transfer handler and the edit overlay go on the layer rather than on the button,
        // since the layer is what wraps the button in the grid.
        layer = new JXLayer<SampleButton>(this);
        layer.setTransferHandler(new SampleDropHandler());
        // Built without an older slot button; the assignment that follows points the overlay at
        // this button instead.
        configModeLayerUi = new SlotButtonConfigModeLayerUI((SamplePlayerSlotButton) null);
        configModeLayerUi.sampleButton = this;
        layer.setUI(configModeLayerUi);
        // Reflects only the mode at construction time.
        configModeLayerUi.setEnabled(MainFrame.getInstance().mode == Mode.MODE_EDIT);

        addMouseListener(new SlotButtonClickListener(this));
        addItemListener(new SlotButtonItemListener(this));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                press(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // direct play (mode 1) plays only while the slot is held
                if (SampleButton.this.slot.hasFile() && SampleButton.this.slot.mode == 1) {
                    // Deselecting fires the item listener below, which stops the slot.
                    setSelected(false);
                }
            }
        });
        // in Edit mode a drag carries this slot onto another one, whose SampleDropHandler swaps them
        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                if (MainFrame.getInstance().mode == Mode.MODE_EDIT) {
                    // The drag is exported from the layer, the component that carries the transfer
                    // handler.
                    layer.getTransferHandler().exportAsDrag(layer, e, TransferHandler.MOVE);
                }
            }
        });
        // selecting the button plays its slot, deselecting stops it
        addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // Item events arrive for setSelected and toggle calls as well as for clicks, so
                // press() and the release handler play and stop slots through this listener.
                SampleBankManager.getInstance().playSlot(this.slot);
            } else {
                SampleBankManager.getInstance().stopSlot(this.slot);
            }
        });

        // Only now can updateUI install SampleButtonUI, since the slot and the listeners are in
        // place.
        initialized = true;
        updateUI();
    }

    /**
     * Installs a new SampleButtonUI; calls made while the superclass is constructed are skipped,
     * since the slot is not known yet.
     */
    @Override
    public void updateUI() {
        if (!initialized) {
            return;
        }
        // The current UI is uninstalled before the new one is set, and the new one is built afresh
        // each time.
        if (getUI() != null) {
            getUI().uninstallUI(this);
        }
        setUI(new SampleButtonUI());
    }

    /**
     * A left press (or a key's press action) in Play or Banks mode plays by the slot's mode: direct
     * play (1) selects, cue play (0) restarts or, looping, toggles, start-stop (2) toggles.
     */
    private void press(MouseEvent e) {
        // Right clicks, slots without a file and Edit mode do nothing here; in Edit mode a press
        // is left to start a drag.
        if (SwingUtilities.isRightMouseButton(e) || slot.getFilePath() == null
                || MainFrame.getInstance().mode == Mode.MODE_EDIT) {
            return;
        }
        // a slot set to stop all samples on play stops them when the press starts it
        if (slot.muted && (!isSelected() || slot.mode == 0 && !slot.loop)) {
            // Example: for a muted slot, a selected cue slot that does not loop still stops all,
            // because the press restarts it, but a selected looping slot that is toggled off does
            // not.
            SampleBankManager.getInstance().stopAllSlots();
        }
        if (slot.mode == 1) {
            setSelected(true);
        } else if (slot.mode == 0 && !slot.loop) {
            // Deselecting first makes the following select fire a fresh SELECTED event, so the
            // slot is stopped and then played again.
            setSelected(false);
            setSelected(true);
        } else {
            toggle();
        }
    }

    /**
     * Shows another slot on this button; the UI is installed again for it.
     */
    public void setSlot(SampleSlot slot) {
        // The listeners read this.slot when an event arrives, so from here on they act on the new
        // slot; the layer and the caption in name are kept.
        this.slot = slot;
        this.slotIndex = slot.index;
        updateUI();
    }

    public SampleButtonUI getSampleButtonUi() {
        ButtonUI ui = getUI();
        // Null while any other UI is installed, for example before construction finishes.
        return (ui instanceof SampleButtonUI) ? (SampleButtonUI) ui : null;
    }

    /** Re-applies colours, gradients and labels of the UI. */
    public void refreshUi() {
        SampleButtonUI ui = getSampleButtonUi();
        if (ui != null) {
            ui.refresh();
        }
    }

    @Override
    public void setBackground(Color bg) {
        // A null background is ignored, which also keeps darkBackground non-null.
        if (bg == null) {
            return;
        }
        super.setBackground(bg);
        darkBackground = bg.darker().darker().darker();
    }

    /**
     * Sets the colour of the pressed (playing) button; null leaves it unchanged.
     */
    public void setPressedColor(Color c) {
        if (c == null) {
            return;
        }
        Color old = backgroundPressed;
        backgroundPressed = c;
        // Kept in step with backgroundPressed, three times darker, in the same way as
        // darkBackground.
        darkPressed = c.darker().darker().darker();
        // Like any property change, no event is fired when the old and new colours are equal.
        firePropertyChange("backgroundPressed", old, c);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        firePropertyChange(PROGRESS_CHANGED_PROPERTY, -1, progress);
    }

    /**
     * Like the older slot button, keeps the font in the slot and fires "fonts" for the UI.
     */
    @Override
    public void setFont(Font f) {
        // Without a slot the font is dropped; the font is stored in the slot and never passed to
        // the superclass, so getFont does not return it.
        if (slot == null) {
            return;
        }
        Font old = slot.font;
        slot.font = f;
        firePropertyChange("fonts", old, f);
    }

    public void setSampleName(String name) {
        String old = this.name;
        this.name = name;
        // No event is fired if the caption is unchanged and non-null.
        firePropertyChange("name", old, name);
    }

    public void setImage(String imagePath) {
        // The old value is always null, so setting the same non-null path again still fires.
        firePropertyChange("image", null, imagePath);
    }

    public void setLayoutMode(LayoutStyle layout) {
        firePropertyChange("layout_change", null, layout);
    }

    /**
     * Public, so that the actions, the MIDI receiver and the selection handler can hand mouse
     * events to the button.
     */
    @Override
    public void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_ENTERED) {
            // The flag is set before the superclass passes the event on, so listeners already see
            // the updated value.
            hovered = true;
        } else if (e.getID() == MouseEvent.MOUSE_EXITED) {
            hovered = false;
        }
        super.processMouseEvent(e);
    }
}
