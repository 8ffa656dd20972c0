/*
 * Header bar that keeps a row of switcher buttons, each bound to a sample bank, and switches the
 * open bank when a button is selected. createSwitcher wires each new button to itemStateChanged
 * and to a SwitcherWidgetListener, and adds it to both the switchers list and the group; saveSlots
 * stores that list, and loadSlots rebuilds buttons from the saved titles. The remove toggle puts
 * every current button into remove mode through doAction_remove. In that mode a
 * RemoveSwitcherAction takes a button back out of the list, group and panel. itemStateChanged and
 * lastDeselected together let a switch to a busy bank fall back to the previous button.
 */
package com.solvato.sampledecks.main.switcher;

import com.solvato.gui.components.SelectableButtonGroup;
import com.solvato.gui.icons.CheckCircleIcon;
import com.solvato.gui.icons.CircleIcon;
import com.solvato.gui.icons.PlusCircleIcon;
import com.solvato.main.progress.GradientHeaderBar;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankList;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class SampleBankSwitcher
extends GradientHeaderBar implements ItemListener {

  /**
   * Holds every switcher button; getSelectedSwitcher reads the current selection from it.
   */
  SelectableButtonGroup switcherGroup = new SelectableButtonGroup();
  /**
   * Handed to each new button as its index and only ever incremented, so indexes are not reused
   * after a removal.
   */
  private int                  nextSlotIndex = 0;
  public ArrayList<SampleBankSwitcherButton>
                               switchers;
  private SampleBankList       sampleBanks = SampleBankList.getInstance();

  JPanel               switcherPanel;
  private UMJButton    addButton;
  UMJToggleButton      removeButton;
  /**
   * The button that last lost selection; itemStateChanged selects it again when the newly selected
   * bank is not idle.
   */
  private SampleBankSwitcherButton
                               lastDeselected;
  private MigLayout            layout;


  public
  SampleBankSwitcher() {
    switchers = new ArrayList<SampleBankSwitcherButton>();

    this.addButton = new UMJButton();
    this.addButton.setRolloverEnabled(true);
    PlusCircleIcon ic_plus = new PlusCircleIcon();
    ic_plus.setFillColor(   new Color(255,255,255, 20));
    ic_plus.setStrokeColor( new Color(255,255,255,180));
    PlusCircleIcon ic_plus_h = new PlusCircleIcon();
    ic_plus_h.setFillColor( new Color(  0,150,  0));
    this.addButton.setIcon(           ic_plus);
    this.addButton.setRolloverIcon(   ic_plus_h);
    this.addButton.setSelectedIcon(   ic_plus_h);
    this.addButton.setRolloverSelectedIcon(ic_plus_h);
    this.addButton.setBorderPainted(  false);
    this.addButton.setOpaque(         false);
    this.addButton.setContentAreaFilled(
                                      false);
    this.addButton.setMaximumSize(new Dimension(18,18));
    this.addButton.addActionListener(new ActionListener() {
                                       @Override
                                       public void
                                       actionPerformed(
                                               final ActionEvent e) {
                                           addSwitcher(true);
                                       }
                                      });

    // remove button
    this.removeButton = new UMJToggleButton();

    Icon ic_minus = new CircleIcon();
    ((CircleIcon)ic_minus).setFillColor(   new Color(255,255,255, 20));
    ((CircleIcon)ic_minus).setStrokeColor( new Color(255,255,255,180));
    Icon ic_minus_h = new CircleIcon();
    Icon ic_done = new CheckCircleIcon();
    this.removeButton.setIcon(        ic_minus);
    this.removeButton.setRolloverIcon(ic_minus_h);
    this.removeButton.setRolloverSelectedIcon(
                                      ic_done);
    this.removeButton.setSelectedIcon(ic_done);
    this.removeButton.setRolloverEnabled(
                                      true);
    this.removeButton.setBorderPainted(
                                      false);
    this.removeButton.setOpaque(
                                      false);
    this.removeButton.setContentAreaFilled(
                                      false);
    this.removeButton.setMaximumSize(new Dimension(18,18));
    // Selecting the remove toggle enters remove mode, and deselecting it leaves remove mode.
    this.removeButton.addItemListener(new ItemListener() {
                                       @Override
                                       public void
                                       itemStateChanged(
                                               final ItemEvent p_event) {
                                        SampleBankSwitcher.this.
                                        doAction_remove(p_event.getStateChange() == ItemEvent.SELECTED);
                                      }
                                      });

    final JPanel addRemovePanel = new JPanel(new MigLayout("ins 0 ",
                                              "10[]6[]10",
                                              "push[]push"));
    addRemovePanel.setOpaque(false);
    addRemovePanel.add(this.addButton,"");
    addRemovePanel.add(this.removeButton,"");

    // switcher panel
    this.switcherPanel = new JPanel(new MigLayout("ins 0, gap 0, hidemode 2",
                       "[]",
                       "[fill,grow]"));
    this.switcherPanel.setOpaque(false);
    JLabel logo = new JLabel(new ImageIcon(getClass().getResource("/res/pics/SD-wortmarke.png")));
    logo.addMouseListener(new HomepageMouseListener());
    logo.setToolTipText("Open SampleDecks Homepage");
    this.layout =new MigLayout("ins 0,  h 30!","2[][fill,grow][]","[fill,grow]");
    setLayout(this.layout);
    add(logo,"");
    add(this.switcherPanel,"wmin 10");
    add(addRemovePanel,"");
  }


  public final void
  loadSlots() {
   final String savedSwitchers = SystemPreferences.getInstance().gui_getSampleBankSwitcherSlots();
   if (savedSwitchers == null) {
    return; }

   // the list may still be scanning in the background: scan now, so the saved banks are found
   sampleBanks.scanSampleBanks();
   sampleBanks.fireAll();
   // Slots are stored as bank titles joined by '|'. For example, "a|b|c" creates three buttons in
   // that order, each bound to the first listed bank whose title equals its id, or to no bank when
   // none matches.
   final String [] slots = savedSwitchers.split("\\|");
   int no = 0;
   // Example: with three saved slots and a stored position of 1, the second button is the one
   // clicked; a position outside 0..2 falls back to the first button.
   int active = SystemPreferences.getInstance().gui_getCurrentSampleBankSwitcher();
   SampleBankSwitcherButton check = null;

   System.out.println("no = " + active);

   for (String id : slots) {
    // Passing false skips revalidation and saving, so loading does not rewrite the preferences it
    // is reading.
    SampleBankSwitcherButton slot = this.addSwitcher(false);

    SampleBank found = null;

    // look up the sample bank whose title matches the saved id
    Iterator<?> it = SampleBankList.getInstance().iterator();
    while (it.hasNext()) {
     final SampleBank bank = (SampleBank) it.next();
     if (bank != null && bank.getTitle() != null && bank.getTitle().equals(id)) {
      found = bank;
      break;
     }
    }

    slot.setWidget(found, false);

    if (no == active) {
     check = slot;
    }

    no++;
   }

   if (check == null && switchers.size() > 0) {
    check = switchers.get(0);
   }

   if (check != null) {
    // addSwitcher selected each new button, so the last one is selected already: cleared first,
    // the click selects the active button again and its bank is loaded
    this.switcherGroup.clearSelection();
    check.doClick();
   }
  }


  /**
   * In remove mode every current button shows activeIcon and carries a RemoveSwitcherAction for
   * itself; leaving the mode clears both. Only buttons present when the toggle changes are
   * updated.
   */
  private void
  doAction_remove(final boolean remove) {
   if (this.switchers == null) {
    return; }

   Iterator<SampleBankSwitcherButton> it = this.switchers.iterator();
   while(it.hasNext()) {
    SampleBankSwitcherButton switcher = it.next();
    RemoveSwitcherAction action = new RemoveSwitcherAction(this, switcher);
    if(remove) {
     switcher.setIcon(SampleBankSwitcherButton.activeIcon);
     switcher.action = action;
    } else {
     switcher.setIcon(null);
     switcher.action = null;
    }
   }
  }


  /**
   * Selecting the new button runs itemStateChanged for it, which loads or clears according to its
   * bank. Adding any button re-enables the remove button.
   */
  public SampleBankSwitcherButton
  addSwitcher(final boolean userTriggered) {
   final SampleBankSwitcherButton add = this.createSwitcher();
   this.switcherPanel.add(add, "");
   if (userTriggered) {
    this.switcherPanel.revalidate();
    this.saveSlots(); }

   if (this.removeButton != null) {
    this.removeButton.setEnabled(true); }

   add.setSelected(true);

   return add; }


  public final SampleBankSwitcherButton
  getSelectedSwitcher() {
   return (SampleBankSwitcherButton) this.switcherGroup.getSelectedButton(); }


  /**
   * Hands the whole button list to preferences in its current order.
   */
  public final void
  saveSlots() {
   SystemPreferences.getInstance().gui_setSampleBankSwitcherSlots(this.switchers); }


  /**
   * Wires each button to this switcher's itemStateChanged and to its own SwitcherWidgetListener,
   * registers it in the list and the group, and hides its chooser.
   */
  private SampleBankSwitcherButton
  createSwitcher() {
    final SampleBankSwitcherButton button =
       new SampleBankSwitcherButton(this.nextSlotIndex);

    button.addItemListener(this);

    final SwitcherWidgetListener listener =
      new SwitcherWidgetListener(button);

    button.addListener(listener);

    this.switchers.add(button);

    this.switcherGroup.add(button);

    this.nextSlotIndex++;

    button.setChooserVisible(false);

    return button;
  }


  /**
   * A selected button with no bank clears the sample bank selection in MainFrame, and a
   * placeholder bank changes nothing. A real bank is shown only when SampleBankManager reports it
   * idle; otherwise selection goes back to lastDeselected.
   */
  @Override
  public final void
  itemStateChanged(final ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      final SampleBankSwitcherButton b = (SampleBankSwitcherButton)e.getItem();

      final SampleBank sampleBank = (SampleBank)b.widget;

      if (sampleBank == null) {
       MainFrame.getInstance().clearSampleBankSelection();
      } else {

       if (!(sampleBank instanceof PlaceholderSampleBank)) {

        if (SampleBankManager.getInstance().isIdle(sampleBank)) {

          final MainFrame app = MainFrame.getInstance();

          app.deckPanel.setSelectedSampleBank(sampleBank);

        } else {

         if (lastDeselected != null)
          lastDeselected.setSelected(true, true);
        }
       }
      }
      // The position is stored even when the switch was refused.
      SystemPreferences.getInstance().gui_setCurrentSampleBankSwitcher(this.switchers.indexOf(b));

    } else if (e.getStateChange() == ItemEvent.DESELECTED) {

      // Recorded so that a later refused switch can return to this button.
      lastDeselected = (SampleBankSwitcherButton)e.getItem();
    }
  }

}
