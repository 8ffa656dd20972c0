/*
 * Side panel with a slot chooser combo box above a container of titled boxes; picking a slot sets
 * the playback-mode radio buttons to that slot's play mode. setupUI builds the combo and every box
 * first, then adds the boxes to the container and lays out the combo above it with MigLayout.
 * reloadSlots fills the combo from a SampleBank and shows the first slot at once. chooseSlot
 * selects a slot from outside and reaches editSlot through the same item listener.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.progress.BoxTaskPane;
import com.solvato.main.controls.UMBoxContainer;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.sampledecks.components.SideBarRadioButton;
import com.solvato.sampledecks.components.SideBarTaskContainerUI;
import com.solvato.sampledecks.components.SideBarUMBox2;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SideBarPanel extends JXPanel implements ItemListener
{
  /**
   * Stored as given and may be null, as it is in main.
   */
  private SampleDecksMainPanel  sampleDecksMainPanel;

  private AntialiasedComboBox           cb_slotChooser;

  private BoxTaskPane                boxGeneral;

  private UMBoxContainer        boxContainer;

  private BoxTaskPane                boxPlayback;

  private BoxTaskPane                boxAppearance;

  private BoxTaskPane                boxKeyboard;

  private BoxTaskPane                boxMIDI;

  private SideBarRadioButton rb_cuePlay;

  private SideBarRadioButton rb_directPlay;

  private SideBarRadioButton rb_startStop;

  public SideBarPanel(SampleDecksMainPanel mainPnl)
  {
    this.sampleDecksMainPanel = mainPnl;

    setupUI();
  }

  private void setupUI()
  {
    setBackground(new Color(0x1C1C1C));

    // The anonymous subclass makes each updateUI call install SideBarTaskContainerUI rather than a
    // look-and-feel default.
    boxContainer = new UMBoxContainer()
    {
      public void updateUI()
      {
        setUI(new SideBarTaskContainerUI());
      }
    };
    boxContainer.setBackground(getBackground());

    // Each box receives boxContainer in its constructor, so the container must exist before these
    // calls.
    createSlotChooser();
    createGeneralBox();
    createPlaybackBox();
    createAppearanceBox();
    createKeyboardBox();
    createMidiBox();

    boxContainer.addBox(boxGeneral);
    boxContainer.addBox(boxPlayback);
    boxContainer.addBox(boxAppearance);
    boxContainer.addBox(boxKeyboard);
    boxContainer.addBox(boxMIDI);

    // No insets and one filling column; row 0 holds the combo at its preferred height and row 1
    // gives the boxes all remaining height.
    setLayout(new MigLayout("w :250:, ins 0", "[fill,grow]", "[][fill,grow]"));
    // Leaves a gap of 10 on each side of the combo and lets it shrink to a width of 10.
    add(cb_slotChooser, "cell 0 0, growx, wmin 10, gap 10 10 10 10");
    add(boxContainer, "cell 0 1, grow");

    // Expands the playback box, which holds the mode buttons.
    boxPlayback.setCollapsed(false);
  }

  private void createSlotChooser()
  {
    cb_slotChooser = new AntialiasedComboBox();
    cb_slotChooser.addItemListener(this);
  }

  private void createGeneralBox()
  {
    boxGeneral = new SideBarUMBox2(boxContainer);
    boxGeneral.setTitle("Allgemein");
  }

  private void createPlaybackBox()
  {
    boxPlayback = new SideBarUMBox2(boxContainer);
    boxPlayback.setTitle("Wiedergabe");

    rb_cuePlay = new SideBarRadioButton("Cue-Play");
    rb_directPlay = new SideBarRadioButton("Direct-Play");
    rb_startStop = new SideBarRadioButton("Start-Stop");

    // Grouping keeps at most one play mode selected at a time.
    ButtonGroup bg = new ButtonGroup();
    bg.add(rb_cuePlay);
    bg.add(rb_directPlay);
    bg.add(rb_startStop);

    JPanel innerPnl = new JPanel();
    innerPnl.setBorder(UMBorderFactory.createTitledBorder("Modus", innerPnl, new Color(0x605E5E)));
    innerPnl.setOpaque(false);
    // flowy stacks the three buttons vertically with a fixed gap of 2 between rows.
    innerPnl.setLayout(new MigLayout("ins 0, flowy", "[]", "[]2!"));
    innerPnl.add(rb_cuePlay);
    innerPnl.add(rb_directPlay);
    innerPnl.add(rb_startStop);

    boxPlayback.add(innerPnl);

    boxPlayback.setBackground(getBackground());
  }

  private void createAppearanceBox()
  {
    boxAppearance = new SideBarUMBox2(boxContainer);
    boxAppearance.setTitle("Aussehen");
  }

  private void createKeyboardBox()
  {
    boxKeyboard = new SideBarUMBox2(boxContainer);
    boxKeyboard.setTitle("Tastatur");
  }

  private void createMidiBox()
  {
    boxMIDI = new SideBarUMBox2(boxContainer);
    boxMIDI.setTitle("MIDI");
  }

  /**
   * Only SELECTED is handled, because a change of selection also fires DESELECTED for the old
   * item, which would otherwise update the panel twice.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      fireSlotChooserChanged();
    }
  }

  /**
   * Standalone preview: initialises the skin, builds the panel without a main panel and loads a
   * new SampleBank(4, 4) whose slots fill the combo.
   */
  public static void main(String[] args)
  {
    SkinManager.getInstance().init();
    SideBarPanel panel = new SideBarPanel(null);
    JFrame f = new JFrame("Test");
    f.setSize(259, 500);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.add(panel);
    f.setLocationRelativeTo(null);
    f.setVisible(true);

    panel.reloadSlots(new SampleBank(4, 4));
  }

  /**
   * Wraps each slot of the bank in a SampleBankSlot keyed by its index and swaps in a new model,
   * which selects its first item when it is not empty. The explicit call then shows that slot; an
   * empty bank leaves the selection null and the radio buttons unchanged.
   */
  public void reloadSlots(SampleBank bank)
  {
    ArrayList samples = new ArrayList();
    for (SampleSlot slot : bank.samples) samples.add(new SampleBankSlot(bank, slot.index));
    DefaultComboBoxModel model = new DefaultComboBoxModel(samples.toArray());
    cb_slotChooser.setModel(model);
    fireSlotChooserChanged();
  }

  /**
   * Null when the combo is empty, in which case nothing is updated.
   */
  private void fireSlotChooserChanged()
  {
    SampleBankSlot slot = (SampleBankSlot) cb_slotChooser.getSelectedItem();
    if (slot != null) editSlot(slot);
  }

  /**
   * Selecting the button whose mode matches deselects the others through the ButtonGroup, which
   * ignores the false calls, so a play mode outside 0 to 2 keeps the previous choice.
   */
  public void editSlot(SampleBankSlot slot)
  {
    // play modes: 0 = cue play, 1 = direct play, 2 = start/stop
    rb_cuePlay.setSelected(slot.getPlayMode() == 0);
    rb_directPlay.setSelected(slot.getPlayMode() == 1);
    rb_startStop.setSelected(slot.getPlayMode() == 2);
  }

  /**
   * A slot equal to no combo item is ignored; a slot that differs from the current item fires the
   * item listener, which then calls editSlot.
   */
  public void chooseSlot(SampleBankSlot slot)
  {
    cb_slotChooser.setSelectedItem(slot);
  }
}
