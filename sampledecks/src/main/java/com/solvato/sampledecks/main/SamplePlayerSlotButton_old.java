/*
 * Toggle button for one sample slot: selecting it asks SampleBankManager to play the slot's
 * sample, deselecting it stops that sample, and its colours come from the attached SampleBankSlot.
 * The button is wrapped in a JXLayer whose config-mode UI is switched on by a mode-change player
 * event carrying MODE_EDIT and off by any other mode. The same layer carries the transfer handler
 * and the drag listeners. A right press opens configuration, while in play mode 1 the button stays
 * selected only from press to release. Label visibility follows the gui.show_sample_name
 * preference through a registered listener.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceMotionListener;
import java.awt.dnd.DropTarget;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.plaf.ButtonUI;

import org.jdesktop.jxlayer.JXLayer;

public class SamplePlayerSlotButton_old extends UMJToggleButton implements SamplePlayerEventListener, MouseListener, MouseMotionListener,
    PreferenceChangeListener
{
  private Logger           logger;

  private int              slotNumber;

  private SampleBankSlot   sampleBankSlot;

  private MyJXLabel        l_name;

  private MyJXLabel        l_nr;

  /**
   * Last size seen by checkSize; it starts at 0x0, so the first nonzero size counts as a change.
   */
  private Dimension        oldSize            = new Dimension(0, 0);

  private Color            backgroundPressed;

  /**
   * Kept three darker() steps below the background and recomputed in setBackground.
   */
  private Color            backgroundDarker;

  private Color            backgroundPressedDarker;

  private boolean          mouseOver;

  /**
   * While true, paintComponent draws the whole button at 10% opacity.
   */
  private boolean          dndOver            = false;

  /**
   * Set by a press on the layer; until then the layer's drag handler ignores movement.
   */
  private Point            dndStartPoint;

  private JXLayer          layer;

  private SlotButtonConfigModeLayerUI layerUI;

  private boolean showLabel = true;

  public SamplePlayerSlotButton_old(int slotNumber)
  {
    logger = Logger.getLogger(this.getClass().getName());

    this.slotNumber = slotNumber;
    // Starts from a slot with no bank and index 0; setSampleBankSlot then overwrites slotNumber
    // with that slot's own number.
    setSampleBankSlot(new SampleBankSlot(null, 0));

    // The layer has to exist before initDND, which installs the transfer handler and the mouse
    // listeners on it; config mode starts off.
    layerUI = new SlotButtonConfigModeLayerUI(null);
    layer = new JXLayer(this, layerUI);
    layerUI.setEnabled(false);

    showLabel = SystemPreferences.getInstance().isShowSampleName();
    
    initDND();

    setFocusable(true);

    setHorizontalAlignment(SwingConstants.CENTER);
    setVerticalAlignment(SwingConstants.CENTER);
    setHorizontalTextPosition(SwingConstants.CENTER);

    setFont(getFont().deriveFont(Font.BOLD, 20f));

    // Please note: set Buttons NotOpaque!!!
    setOpaque(false);
    setBorderPainted(false);

    setUI(new SampleButtonUI());

    // Registered so that preferenceChange can follow the gui.show_sample_name key.
    SystemPreferences.getInstance().addPreferencesChangeListener(this);
    
    // Selection drives playback: SELECTED plays the slot's sample and any deselection stops it,
    // including the setSelected calls made by the mouse handlers in play mode 1.
    addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          SampleBankManager.getInstance().playSlot(sampleBankSlot.getSampleSlot());
        }
        else
        {
          SampleBankManager.getInstance().stopSlot(sampleBankSlot.getSampleSlot());
        }
      }
    });

    addMouseListener(this);
    addMouseMotionListener(this);

    // Receives player events so that mode changes can switch the config layer.
    SamplePlayerEventManager.getInstance().addPlayerListener(this);
  }

  /**
   * Replaces the slot, copies its number into slotNumber and reapplies its colours; a null slot
   * throws NullPointerException at getSlotNr.
   */
  public void setSampleBankSlot(SampleBankSlot sampleBankSlot)
  {
    this.sampleBankSlot = sampleBankSlot;
    this.slotNumber = sampleBankSlot.getSlotNr();
    refreshUI();
  }

  /**
   * Wires two drag paths. On the layer, a press followed by more than 15 pixels of dragging
   * exports through the transfer handler. On the button, a default gesture recognizer starts a
   * drag that carries the current slot.
   */
  private void initDND()
  {
    getLayer().setTransferHandler(new ButtonTransferHandler());
    getLayer().setDropTarget(new DropTarget());

    DragSource defaultDragSource = DragSource.getDefaultDragSource();

    // Registered on the JVM-wide default DragSource, so every button built adds another listener
    // that receives all drags; the active dragMouseMoved does nothing.
    defaultDragSource.addDragSourceMotionListener(new DragSourceMotionListener()
    {
      private SamplePlayerSlotButton_old oldButton = null;

      private SampleBankSlot              oldSlot;

      public void dragMouseMoved(DragSourceDragEvent dsde)
      {
      }

      // Finds the slot button under the drag cursor and, if it is not the source and not the slot
      // seen last, restores the previous hover target and shows the dragged slot on the new one
      // with dndOver set.
      public void dragMouseMoved_(DragSourceDragEvent dsde)
      {
        DragSourceContext context = (DragSourceContext) dsde.getSource();
        SamplePlayerSlotButton_old comp = (SamplePlayerSlotButton_old) context.getComponent();
        Point location = dsde.getLocation();
        System.out.println("p = " + location);
        // The event location is in screen coordinates; converting it to main panel coordinates
        // lets getComponentAt find the direct child under the cursor.
        SwingUtilities.convertPointFromScreen(location, SampleDecksMainPanel.getInstance().getMainPanel());
        Component component = SampleDecksMainPanel.getInstance().getMainPanel().getComponentAt(location);
        System.out.println("comp = " + component);

        if (component instanceof SamplePlayerSlotButton_old)
        {
          SamplePlayerSlotButton_old button = (SamplePlayerSlotButton_old) component;

          if (!button.equals(comp))
          {
            // Acts only when the hovered slot changes, so repeated motion over the same button
            // does nothing.
            if (oldSlot == null || !oldSlot.equals(button.getSampleBankSlot()))
            {
              // The previous target gets its own slot back before the new target is marked, so at
              // most one button shows the dragged slot.
              if (oldButton != null)
              {
                oldButton.setDndOver(false);
                oldButton.refreshUI();
                oldButton.setSampleBankSlot(oldSlot);
                oldButton.repaint();
              }

              oldSlot = button.getSampleBankSlot();
              oldButton = button;

              button.setDndOver(true);
              button.setSampleBankSlot(comp.getSampleBankSlot());
              button.refreshUI();
              button.repaint();
            }
          }
        }

      }

    });

    getLayer().addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        dndStartPoint = e.getPoint();
        System.out.println("e = " + e.getPoint());
      }
    });
    getLayer().addMouseMotionListener(new MouseMotionAdapter()
    {
      public void mouseDragged(MouseEvent e)
      {
        if (dndStartPoint == null)
          return;

        Point pos = e.getPoint();
        // The 15-pixel threshold keeps jitter during a click from starting a drag: a move from
        // (10,10) to (20,20) is about 14.1 and is ignored, while a move to (20,22) is about 15.6
        // and starts a MOVE export.
        if (pos.distance(dndStartPoint) > 15)
        {
          // The source is the layer, whose transfer handler was set at the top of this method.
          JComponent comp = (JComponent) e.getSource();
          TransferHandler handler = comp.getTransferHandler();
          handler.exportAsDrag(comp, e, TransferHandler.MOVE);
        }
      }
    });

    defaultDragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, new DragGestureListener()
    {
      public void dragGestureRecognized(DragGestureEvent e)
      {
        // A null cursor lets the drag system choose its default drag cursors.
        e.startDrag(null, new SlotButtonTransferable(getSampleBankSlot()));
      }
    });
  }

  /**
   * Copies the slot's three colours onto the button, where the setters ignore null colours, then
   * asks an installed SampleButtonUI to refresh.
   */
  public void refreshUI()
  {
    setBackground(sampleBankSlot.getBackgroundColor());
    setBackgroundPressed(sampleBankSlot.getBackgroundPressedColor());
    setForeground(sampleBankSlot.getForegroundColor());

    ButtonUI ui = getUI();
    if (ui instanceof SampleButtonUI)
    {
      ((SampleButtonUI) ui).refresh();
    }
  }

  /**
   * Skips null and keeps backgroundDarker in step; darker() scales each channel by 0.7, so a
   * channel of 200 becomes 140, then 98, then 68.
   */
  public void setBackground(Color color)
  {
    if (color == null) return;

    super.setBackground(color);
    backgroundDarker = color.darker().darker().darker();
  }

  /**
   * Same rule as setBackground for the pressed colour and its darker variant.
   */
  private void setBackgroundPressed(Color c)
  {
    if (c == null) return;

    this.backgroundPressed = c;
    backgroundPressedDarker = c.darker().darker().darker();
  }

  public Color getBackgroundDarker()
  {
    return backgroundDarker;
  }

  public Color getBackgroundPressed()
  {
    return backgroundPressed;
  }

  public Color getBackgroundPressedDarker()
  {
    return backgroundPressedDarker;
  }

  public JXLayer getLayer()
  {
    return layer;
  }

  public SampleBankSlot getSampleBankSlot()
  {
    return sampleBankSlot;
  }

  public int getSlotNumber()
  {
    return slotNumber;
  }

  /**
   * Changes only the number; the next setSampleBankSlot overwrites it again.
   */
  public void setSlotNumber(int slotNumber)
  {
    this.slotNumber = slotNumber;
  }

  public boolean isDndOver()
  {
    return dndOver;
  }

  public void setDndOver(boolean dndOver)
  {
    this.dndOver = dndOver;
  }

  public boolean isMouseOver()
  {
    return mouseOver;
  }

  public boolean isShowLabel() {
    return showLabel;
  }

  public void setShowLabel(boolean showLabel) {
    this.showLabel = showLabel;
  }

  // -------------------
  // Mouse-Listener
  // -------------------

  public void mouseClicked(MouseEvent event)
  {
  }

  /**
   * A right press opens configButton unless slotNumber is -1. Any other press in play mode 1
   * (direct play in the sidebar's mode table) selects the button, and mouseReleased deselects it,
   * so the sample plays only while the button is held.
   */
  public void mousePressed(MouseEvent event)
  {
    if (SwingUtilities.isRightMouseButton(event))
    {
      System.out.println("rrrrPressed");
      if (slotNumber != -1)
      {
        configButton();
      }
    }
    else
    {
      JComponent comp = (JComponent) event.getSource();
      TransferHandler handler = comp.getTransferHandler();
      System.out.println("comp = " + comp);
      System.out.println("e = " + event);
      System.out.println("TransferHandler.MOVE = " + TransferHandler.MOVE);
      if (sampleBankSlot.getPlayMode() == 1)
      {
        setSelected(true);
      }
    }
  }

  /**
   * Runs for every mouse button; in play mode 1 the deselection stops the sample through the item
   * listener.
   */
  public void mouseReleased(MouseEvent event)
  {
    if (sampleBankSlot.getPlayMode() == 1)
    {
      setSelected(false);
    }
  }

  /**
   * Hover state for isMouseOver, kept by the enter and exit events.
   */
  public void mouseEntered(MouseEvent event)
  {
    mouseOver = true;
  }

  public void mouseExited(MouseEvent event)
  {
    mouseOver = false;
  }

  public void mouseDragged(MouseEvent event)
  {
  }

  public void mouseMoved(MouseEvent event)
  {
  }

  // -------------------
  // Player-Listener
  // -------------------

  public void samplePlayerStateChanged(SamplePlayerEvent event)
  {
    // event type 4: the sample decks mode changed
    if (event.getEventType() == 4)
    {
      // Casts the user object, so a type 4 event that carries anything else throws
      // ClassCastException.
      if (((SampleDecksModes) event.getUserObject()).equals(SampleDecksModes.MODE_EDIT))
      {
        layerUI.setEnabled(true);
      }
      else
      {
        layerUI.setEnabled(false);
      }
    }
  }

  /**
   * Only when the size has changed since the last call, both labels take the button's size, the
   * name font takes the bank's fontSize and the number font takes its rowHeight.
   */
  private void checkSize()
  {
    Dimension newSize = getSize();

    if (newSize.width != oldSize.width || newSize.height != oldSize.height)
    {
      l_name.setSize(newSize);
      l_nr.setSize(newSize);

      Font font = getFont();

      float nameFontSize = (sampleBankSlot.getSampleBank().fontSize);
      Font newNameFont = font.deriveFont(nameFontSize);
      l_name.setFont(newNameFont);

      float nrFontSize = (sampleBankSlot.getSampleBank().rowHeight);
      Font newNrFont = font.deriveFont(nrFontSize);
      l_nr.setFont(newNrFont);
    }

    oldSize = newSize;
  }

  // -------------------
  // dialog-methods
  // -------------------

  public void configButton()
  {
  }

  /**
   * With dndOver set, the composite becomes SRC_OVER at alpha 0.1, and it stays on g for the super
   * call, so the whole button draws faint.
   */
  protected void paintComponent(Graphics g)
  {
    if (dndOver)
    {
      AlphaComposite alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.1f);
      ((Graphics2D) g).setComposite(alphaComposite);
    }
    super.paintComponent(g);
  }

  public void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
  }

  /**
   * Only the gui.show_sample_name key matters; the value is read again from SystemPreferences
   * rather than taken from the event.
   */
  public void preferenceChange(PreferenceChangeEvent event)
  {
    if (event.getKey().equals("gui.show_sample_name"))
    {
      setShowLabel(SystemPreferences.getInstance().isShowSampleName());
      repaint();
    }
  }
}
