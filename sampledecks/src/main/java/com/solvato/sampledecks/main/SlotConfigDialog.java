/*
 * Edits the settings of one sample slot in a singleton panel, hosted in a HUD window on macOS and
 * in a UMJDialog elsewhere. show() snapshots the slot and copies of its bank's key, MIDI and
 * MIDI-out maps, then sets the title and position and reselects the last used tab from
 * preferences. Selecting a navigation button swaps the matching sidebar panel into the card cell.
 * apply sets the static changeSettings flag, stores the tab index and fires a player event, while
 * cancel writes the snapshot back onto the slot button. A listener on the config-mode selection
 * model calls show again for the first selected slot.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.HudWindow;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJDialog;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.midi.MidiAction_IF;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.sidebar.AppearancePanel;
import com.solvato.sampledecks.sidebar.GeneralSettingsPanel;
import com.solvato.sampledecks.sidebar.KeyBoardPanel;
import com.solvato.sampledecks.sidebar.MidiLearnPanel;
import com.solvato.sampledecks.sidebar.PlaybackPanel;
import com.solvato.util.HC_OS;
import com.solvato.util.io.UMFile;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SlotConfigDialog
  extends JXPanel
  implements MidiAction_IF, ItemListener, ListSelectionListener
{
  /**
   * Set lazily by getInstance; main builds a separate instance with the private constructor and
   * never assigns this field.
   */
  public static SlotConfigDialog instance;

  /**
   * Set to true by every apply call and never reset here; other classes read or clear it through
   * the static accessors.
   */
  private static boolean changeSettings = false;

  private SwingFactory_HC sf;

  private SystemPreferences prefs;
  
  /**
   * The HUD window's JDialog on macOS; otherwise an anonymous UMJDialog whose ok and cancel hooks
   * call apply and cancel on this panel.
   */
  private JDialog frame;
  
  private Logger logger = Logger.getLogger(getClass().getName());

  /**
   * Resolved once, when the class loads, through the SwingFactory_HC singleton.
   */
  private static String noSampleFileStr = SwingFactory_HC
      .getInstance()
      .createMessageNew("dialog[@id='slot_configuration']/general/message[@id='no_sample_file']");

  public static String noSampleImageStr = SwingFactory_HC
      .getInstance()
      .createMessageNew("dialog[@id='slot_configuration']/general/message[@id='no_image_file']");

  /**
   * The slot being edited, taken from the button passed to show.
   */
  private SampleBankSlot slot;

  private String loadedSample;

  private SamplePlayerSlotButton samplePlayerSlotButton;

  private File loadedSampleImageFile;

  private CardLayout cards;

  /* navi item...*/
  private UMJToggleButton tbFile;
  /**
   * Holds the navigation toggles in creation order, and that order is the tab index kept in
   * preferences: 0 general, 1 play mode, 2 colors, 3 shortcuts, 4 MIDI, 5 sound.
   */
  private ButtonGroup navi;
  private JXPanel cardsPanel;
  private UMJToggleButton tbMidi;
  private UMJToggleButton tbShortcut;
  private UMJToggleButton tbColors;
  private UMJToggleButton tbPlayMode;

  private static final String CARD_FILES = "files";
  private static final String CARD_PLAYMODE = "playmode";
  private static final String CARD_COLORS = "colors";
  private static final String CARD_SHORTCUTS = "shortcuts";
  private static final String CARD_MIDI = "midi";
  private static final String CARD_SOUND = "sound";
  
  /** indicates a sample showing the cover.*/
  public static final String SAMPLE_IMAGE_COVER = "<cover>";

  private HudWindow hudWindow;

  /**
   * Maps action commands to the sidebar panels; only five of the six commands get an entry here.
   */
  private HashMap<String,Component> cardsMap = new HashMap<String,Component>();

  /**
   * The card currently in cell 0 1; it is removed before a new one is added, so only one card is
   * shown at a time.
   */
  private Component oldPanel;

  private SubnaviButton tbSound;

  private MidiLearnPanel p_midiLearn;

  private KeyBoardPanel p_keyBoard;

  private AppearancePanel p_appearance;

  private PlaybackPanel p_playBack;

  private GeneralSettingsPanel p_gerneralSettings;

  /**
   * Snapshot taken by show; while it is null, cancel only hides the window.
   */
  private SampleBankSlot originalSampleBankSlot;

  private HashMap<String, String> originalSampleBankKeyMap;

  private HashMap<String, String> originalSampleBankMidiMap;

  /**
   * Copied from getMidiOutMap(); cancel assigns it back to the bank's mouseBindings field.
   */
  private HashMap<String, String> originalSampleBankMidiOutMap;
  
  public static boolean isChangeSettings()
  {
    return changeSettings;
  }
  
  /**
   * Synchronized so that concurrent first calls still create a single instance.
   */
  public static synchronized SlotConfigDialog getInstance()
  {
    if (instance == null)
    {
      instance = new SlotConfigDialog();
    }
    return instance;
  }

  /**
   * Reverse lookup that returns the first key whose value equals the argument, in HashMap
   * iteration order, so for duplicate values the key returned is unspecified. Returns null if no
   * value matches, and throws if the map holds a null value, because equals is called on each
   * value.
   */
  public static String getKeyFromValue(HashMap hm, Object value)
  {
    for (Object o : hm.keySet())
    {
      if (hm.get(o).equals(value))
      {
        return (String) o;
      }
    }
    return null;
  }
  
  private SlotConfigDialog()
  {
    setBackground(new Color(0x1C1C1C));
    
    if(HC_OS.isMacOSX())
    {
      hudWindow = new HudWindow("", SampleDecksMainPanel.getInstance());

      frame = hudWindow.getJDialog();
      frame.getRootPane().setOpaque(true);
      // An ARGB colour of 0 has alpha 0, which makes the root pane background fully transparent.
      Color transparent = new Color(0,true);
      frame.getRootPane().setBackground(transparent );
      frame.setResizable(true);
      setOpaque(true);
    }
    else
    {

      frame =  new UMJDialog(SampleDecksMainPanel.getInstance())
      {
        
        @Override
        public void cancel()
        {
          SlotConfigDialog.this.cancel();
        }
        
        @Override
        public void ok()
        {
          SlotConfigDialog.this.apply();        
        }
      };
      
      // Closing through the window decorations counts as cancel, so the snapshot is restored.
      frame.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          cancel();
        }
      });
    }
    // Provisional size and position; pack and a second centering at the end of the constructor
    // replace them.
    frame.setLocationRelativeTo(null);
    frame.setSize(390, 400);
    sf = SwingFactory_HC.getInstance();
    prefs = SystemPreferences.getInstance();
    setupUI();
    String key = "cancel";
    // Bound in the WHEN_FOCUSED map, so Escape cancels only while this panel itself has focus.
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    getInputMap(JComponent.WHEN_FOCUSED).put(stroke, key);
    getActionMap().put(key, new AbstractAction()
    {
      public void actionPerformed(ActionEvent evt)
      {
        cancel();
      }
    });
    
    if(HC_OS.isMacOSX())
    {
      hudWindow.getContentPane().setLayout(new MigLayout("ins 0", "fill,grow", "fill,grow"));
      hudWindow.getContentPane().add(this, "grow");
    }
    else
    {
      frame.add(this);
    }
    // Selecting a slot in config mode reaches valueChanged, which opens the dialog for that slot.
    SlotButtonConfigModeLayerUI.selectionModel.addListSelectionListener(this);
    frame.pack();
    // Centered again after pack, because pack changes the size.
    frame.setLocationRelativeTo(null);
  }
  
  private void apply()
  {
    apply(false);
  }
  
  protected void setupUI()
  {
    // Registering a mouse listener makes this panel the target of mouse events over its empty
    // areas; each one is consumed here.
    addMouseListener(new MouseListener()
    {
      
      @Override
      public void mouseReleased(MouseEvent e)
      {
        e.consume();
      }
      
      @Override
      public void mousePressed(MouseEvent e)
      {
        e.consume();
      }
      
      @Override
      public void mouseExited(MouseEvent e)
      {
        e.consume();
      }
      
      @Override
      public void mouseEntered(MouseEvent e)
      {
        e.consume();        
      }
      
      @Override
      public void mouseClicked(MouseEvent e)
      {
        e.consume();
        
      }
    });
    // The north navigation bar and the south button bar are docked outside the grid; the active
    // card always goes into cell 0 1.
    setLayout(new MigLayout("ins 0 ", "[fill,grow]","[grow][]"));
    
    add(createNaviPanel(), "dock north, grow");
    
    cardsPanel = new JXPanel(); 
    cardsPanel.setOpaque(false);
    
    p_midiLearn = new MidiLearnPanel();
    p_keyBoard = new KeyBoardPanel();
    p_appearance = new AppearancePanel();
    p_playBack = new PlaybackPanel();
    p_gerneralSettings = new GeneralSettingsPanel();
    
    cardsMap.put(CARD_FILES, p_gerneralSettings );
    cardsMap.put(CARD_PLAYMODE, p_playBack );
    cardsMap.put(CARD_COLORS, p_appearance);
    cardsMap.put(CARD_SHORTCUTS, p_keyBoard);
    cardsMap.put(CARD_MIDI, p_midiLearn);
    
    // The general card is shown first; oldPanel is still null on this first pass.
    Component comp = cardsMap.get(CARD_FILES);
    if(oldPanel!=null)
    {
      remove(oldPanel);
    }
    add(comp, "cell 0 1,grow");
    oldPanel=comp;
    
    add(createButtonPanel(), "dock south,grow, gapbottom 10");
    
  }
  private JComponent createNaviPanel()
  {
    // tbSound joins the group below, so it counts in the index order, but it is never added to the
    // bar.
    navi = new ButtonGroup();

    tbFile = new SubnaviButton(SwingFactory_HC.getInstance()
      .createMessageNew("dialog[@id='slot_configuration']/general/message[@id='tab_general']"));
    tbFile.setActionCommand(CARD_FILES);
    tbFile.addItemListener(this);
    navi.add(tbFile);
    
    tbPlayMode = new SubnaviButton(SwingFactory_HC.getInstance()
        .createMessageNew("dialog[@id='slot_configuration']/playback/message[@id='tab_play_mode']"));
    tbPlayMode.setActionCommand(CARD_PLAYMODE);
    tbPlayMode.addItemListener(this);
    navi.add(tbPlayMode);
    
    tbColors  = new SubnaviButton(SwingFactory_HC.getInstance()
        .createMessageNew("dialog[@id='slot_configuration']/appearance/message[@id='tab_colors']"));
    tbColors.setActionCommand(CARD_COLORS);
    tbColors.addItemListener(this);
    navi.add(tbColors);
    
    tbShortcut = new SubnaviButton(SwingFactory_HC.getInstance()
        .createMessageNew("dialog[@id='slot_configuration']/keyboard/message[@id='tab_shortcut']"));
    tbShortcut.setActionCommand(CARD_SHORTCUTS);
    tbShortcut.addItemListener(this);
    navi.add(tbShortcut);
    
    tbMidi = new SubnaviButton(SwingFactory_HC.getInstance()
        .createMessageNew("dialog[@id='slot_configuration']/midi/message[@id='tab_midi']"));
    tbMidi.setActionCommand(CARD_MIDI);
    tbMidi.addItemListener(this);
    navi.add(tbMidi);
    
    tbSound = new SubnaviButton(SwingFactory_HC.getInstance()
        .createMessageNew("dialog[@id='slot_configuration']/midi/message[@id='tab_sound']"));
    tbSound.setActionCommand(CARD_SOUND);
    tbSound.addItemListener(this);
    navi.add(tbSound);
    
    SubnaviPanel jp = new SubnaviPanel();
    jp.setLayout(new MigLayout("insets 0, gap 0, flowx","[]","[]"));
    jp.add(tbFile,"");
    jp.add(tbPlayMode,"");
    jp.add(tbColors,"");
    jp.add(tbShortcut,"");
    jp.add(tbMidi,"");
    return jp;
  }
  private JPanel createButtonPanel()
  {
    // Overriding updateUI keeps HudButtonUI even after a look-and-feel update. Only the OK and
    // Cancel buttons are added to the panel.
    UMJButton applyButton = new UMJButton()
    {
      public void updateUI()
      {
        setUI(new HudButtonUI());
      }
    };    
    sf.updateJButtonNew(applyButton, "dialog[@id='slot_configuration']/jbutton[@id='apply']");
    
    applyButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        apply(false);
      }
    });

    UMJButton okButton = new UMJButton()
    {
      public void updateUI()
      {
        setUI(new HudButtonUI());
      }
    };
    sf.updateJButtonNew(okButton, "dialog[@id='slot_configuration']/jbutton[@id='ok']");
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        apply(true);
      }
    });
    okButton.setDefaultCapable(true);

    UMJButton cancelButton = new UMJButton()
    {
      public void updateUI()
      {
        setUI(new HudButtonUI());
      }
    };
    sf.updateJButtonNew(cancelButton, "dialog[@id='slot_configuration']/jbutton[@id='cancel']");
    cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cancel();
      }
    });

    JPanel buttonPanel = new JPanel();
    // The push gaps on both sides center the buttons, and the ok and cancel tags let MigLayout
    // order them by platform button order.
    buttonPanel.setLayout(new MigLayout("ins 0,","push[]push","[]"));
    buttonPanel.setOpaque(false);
    
    buttonPanel.add(okButton,"cell 0 0,tag ok");
    buttonPanel.add(cancelButton, "cell 0 0,tag cancel");
    // As the root pane's default button, OK also fires when Enter is pressed in the dialog, which
    // calls apply(true).
    frame.getRootPane().setDefaultButton(okButton);

    return buttonPanel;
  }
  
  /**
   * With close false the window stays visible; with close true it is hidden and the edit buttons
   * are deselected. The snapshot is kept, so a later cancel still restores the state saved when
   * show was called.
   */
  private void apply(boolean close)
  {
    changeSettings = true;
    prefs.setLastSlotConfigDialogTabIndex(getSelectedIndex());
    SamplePlayerEventManager.getInstance().setPlayerChanged(
        new SamplePlayerEvent(6));
    frame.setVisible(!close);
    SampleDecksMainPanel.getInstance().getMainPanel().clearSelection();
    p_midiLearn.getCb_midiIn_Manual().setSelected(false);
    if (close)
    {
      clearSelection();
    }
  }

  public static void setChangeSettings(boolean changeSettings)
  {
    SlotConfigDialog.changeSettings = changeSettings;
  }
  
  /**
   * Walks the group in order and returns the position of the selected button, for example 2 when
   * tbColors is selected, or -1 if no command matches.
   */
  private int getSelectedIndex()
  {
    String currentTBCommand = navi.getSelection().getActionCommand();
    int counter = 0;
    for (Enumeration e = navi.getElements(); e.hasMoreElements(); counter++)
    {
      UMJToggleButton tb = (UMJToggleButton) e.nextElement();
      if (tb.getActionCommand().equals(currentTBCommand))
      {
        return counter;
      }
    }
    return -1;
  }
  
  /**
   * Visits every slot of the current bank and unticks the edit toggle on each slot that has a
   * button; slots without one are skipped.
   */
  private void clearSelection()
  {
    ArrayList<SampleSlot> samples = SampleBankManager.getInstance().sampleBank.samples;
    for (SampleSlot slot : samples)
    {
      SamplePlayerSlotButton p = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot.index);
      if(p != null){
        /* deselect the edit button */
        p.getLayerUI().getB_edit().setSelected(false);
      }
    }
  }

  /**
   * Restores the snapshot onto the slot's button. The sample is reloaded only if the current file
   * is null or differs from the saved one, for example after a user swapped in another file. The
   * key map is also reapplied to the main panel through useKeyMap, while the MIDI maps are only
   * stored back into the bank.
   */
  private void cancel()
  {
    if (originalSampleBankSlot != null)
    {
      SamplePlayerSlotButton p = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(originalSampleBankSlot.getSlotNr());
      /* restore the old state */
      SampleBankSlot thSlot = p.getSampleBankSlot();
      p.setSampleBankSlot(originalSampleBankSlot);
      if(thSlot.getSampleFile() == null || !thSlot.getSampleFile().equals(originalSampleBankSlot.getSampleFile()))
      {
        SampleBankManager.getInstance().loadSlot(originalSampleBankSlot.getSampleSlot(), false);
      }
      if(originalSampleBankKeyMap != null)
      {
        originalSampleBankSlot.getSampleBank().keyBindings = originalSampleBankKeyMap;
        SampleDecksMainPanel.getInstance().useKeyMap(originalSampleBankKeyMap);
      }
      if(originalSampleBankMidiMap != null)
      {
        originalSampleBankSlot.getSampleBank().midiBindings = originalSampleBankMidiMap;
      }
      if(originalSampleBankMidiOutMap != null)
      {
        originalSampleBankSlot.getSampleBank().mouseBindings = originalSampleBankMidiOutMap;
      }
      
      p_midiLearn.getCb_midiIn_Manual().setSelected(false);
      p.updateUI();
    }
    frame.setVisible(false);
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Only SELECTED events are handled; the DESELECTED event from the previously selected button
    // is ignored.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      UMJToggleButton tb = (UMJToggleButton) e.getItem();
      String command = tb.getActionCommand();
      if (command.equals(CARD_FILES))
      {
        // Inside each branch the equals test is always true, so the panel is enabled and then
        // refreshed from the current slot.
        p_gerneralSettings.enablePanelElements(command.equals(CARD_FILES));
        p_gerneralSettings.updateSlotInfos();
      }
      else if (command.equals(CARD_PLAYMODE))
      {
        p_playBack.enablePanelElements(command.equals(CARD_PLAYMODE));
        p_playBack.updateSlotInfos();
      }
      else if (command.equals(CARD_COLORS))
      {
        p_appearance.enablePanelElements(command.equals(CARD_COLORS));
        p_appearance.updateSlotInfos();
      }
      else if (command.equals(CARD_SHORTCUTS))
      {
        p_keyBoard.enablePanelElements(command.equals(CARD_SHORTCUTS));
        p_keyBoard.updateSlotInfos();
      }
      else if (command.equals(CARD_MIDI))
      {
        p_midiLearn.enablePanelElements(command.equals(CARD_MIDI));
        p_midiLearn.updateSlotInfos();
      }
      // The manual MIDI-in box is ticked only while the MIDI tab is active.
      p_midiLearn.getCb_midiIn_Manual().setSelected(command.equals(CARD_MIDI));
      Component comp = cardsMap.get(command);
      if(oldPanel!=null)
      {
        remove(oldPanel);
      }
      add(comp, "cell 0 1,grow");
      this.revalidate();
      // Packed so that the window fits the new card's preferred size.
      frame.pack();
      oldPanel=comp;
    }
    
  }
  
  public void valueChanged(ListSelectionEvent e)
  {
    /* open/update slot config dialog for the first selected slot. */
    if(!SystemPreferences.getInstance().isSD_20())
    {
      ArrayList<SamplePlayerSlotButton> selectedButtons = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSlotButtons();
      if(selectedButtons.size()>0)
      {
        getInstance().show(null, true, selectedButtons.get(0));
      }
    }
  }

  public void actionPerformed(MidiStroke stroke, int value)
  {
  }

 /**
  * Test harness: it initialises skins, opens an empty frame, loads the bundled drum-set bank and
  * opens the dialog for slot 0 around point (500,500).
  */
 public static void main(String args[])
  {
    SkinManager.getInstance().init();
    JFrame frame = new JFrame(" ");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(600, 400);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
    SampleBank bank = SampleBankManager.loadSampleBank(
        new UMFile("data/samplebanks/sampledecks_drumset.sbk"));
    SamplePlayerSlotButton slotButton = new SamplePlayerSlotButton(new SampleBankSlot(bank, 0));
    new SlotConfigDialog().show(new Point(500,500), true, slotButton);
  }

/**
 * 
 * @param position
 * @param b true: open visible, false : create only --> call again for visible
 * @param samplePlayerSlotButton2 the slot button to configure
 */
  public void show(Point position, boolean b, SamplePlayerSlotButton samplePlayerSlotButton2)
  {
    System.out.println("show dialog");
    if(frame.isVisible())
    {
      // An open dialog is cancelled first, so unsaved edits to the previous slot are reverted
      // before switching.
      cancel();
    }
    // Returns without opening while the sidebar is visible; any cancel above has already run by
    // then.
    if(SampleDecksMainPanel.getInstance().getSideBar().isVisible())
    {
      return;
    }
    int slotIdx = samplePlayerSlotButton2.getSlotNumber();
    // Leaves exactly this slot selected in the config-mode selection model.
    SlotButtonConfigModeLayerUI.selectionModel.clearSelection();
    SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(slotIdx, slotIdx);
    slot = samplePlayerSlotButton2.getSampleBankSlot();
    if (slot == null)
    {
      logger.warning("error: samplebank null: " + slot);
      return;
    }
    // The clone is made before any edit, so cancel can restore this exact state.
    saveOriginalSampleBankSlot(slot.clone(slot.getSampleBank()));
    String title = sf.createMessageNew("dialog[@id='slot_configuration']/jlabel[@id='title']");
    // A non-blank slot name takes the place of the localized title, and the slot number is shown
    // 1-based, so slot 0 appears as "... 1".
    if (slot.getName() != null && slot.getName().trim().length() != 0){
      frame.setTitle(slot.getName() + " " + (slot.getSlotNr() +1));
    }else{
      frame.setTitle(title + " " + (slot.getSlotNr()+1));
    }

    ButtonModel currentSelectedButton = navi.getSelection();
    // Clearing and then reselecting the same model fires SELECTED again, so the visible card
    // reloads the new slot's data even when the tab does not change. If nothing is selected yet,
    // setSelected(null, true) has no effect.
    navi.clearSelection();
    navi.setSelected(currentSelectedButton, true);
    frame.toFront();
    
    if(position!=null)
    {
      // Centers on the point using the panel's current size; a 390×400 panel at (500,500) is
      // placed at (305,300).
      frame.setLocation(position.x - this.getWidth()/2 , position.y - this.getHeight()/2);
    }
    else
    {
      frame.setLocationRelativeTo(SampleDecksMainPanel.getInstance());
    }
    // Selecting the stored tab fires itemStateChanged only if it differs from the current one.
    readState();
    frame.pack();
    // With b false the dialog is prepared but stays hidden.
    frame.setVisible(b);
    
  }

  private void saveOriginalSampleBankSlot(SampleBankSlot originalSampleBankSlot)
  {
    this.originalSampleBankSlot = originalSampleBankSlot;
    // HashMap.clone gives separate maps, so later edits to the bank's maps leave these copies
    // unchanged.
    originalSampleBankKeyMap = (HashMap<String, String>) originalSampleBankSlot.getSampleBank().getKeyBindings().clone();
    originalSampleBankMidiMap = (HashMap<String, String>) originalSampleBankSlot.getSampleBank().getMidiBindings().clone();
    originalSampleBankMidiOutMap = (HashMap<String, String>) originalSampleBankSlot.getSampleBank().getMidiOutMap().clone();
    
  }

  private void readState()
  {
    UMJToggleButton selectedButton = getButton(prefs.getLastSlotConfigDialogTabIndex());
    if (selectedButton == null)
    {
      // Used when the stored index has no button, for example -1 or 6.
      selectedButton = tbFile;
    }
    selectedButton.setSelected(true);
  }

  private UMJToggleButton getButton(int selectedIndex)
  {
    /* find correct button */
    int counter = 0;
    // A linear walk in group order, the same order getSelectedIndex counts in.
    for (Enumeration e = navi.getElements(); e.hasMoreElements(); counter++)
    {
      UMJToggleButton tb = (UMJToggleButton) e.nextElement();
      if (counter == selectedIndex)
      {
        return tb;
      }
    }
    return null;
  }
  
}
