/*
 * Removes one switcher button when triggered. The button leaves the switcher's list, its button
 * group and its panel, the panel is laid out again, and the remaining slots are saved.
 * SampleBankSwitcher attaches one of these actions to each button while remove mode is on.
 */
package com.solvato.sampledecks.main.switcher;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RemoveSwitcherAction extends AbstractAction {

  private SampleBankSwitcherButton button;
  private SampleBankSwitcher switcher;

  RemoveSwitcherAction(final SampleBankSwitcher switcher, final SampleBankSwitcherButton button) {
    this.button = button;
    this.switcher = switcher;
  }

  @Override
  public void
  actionPerformed(final ActionEvent e) {
   this.switcher.switchers.remove(this.button);
   this.switcher.switcherGroup.remove(this.button);
   this.switcher.switcherPanel.remove(this.button);
   this.switcher.switcherPanel.revalidate();
   this.switcher.switcherPanel.repaint();
   // Saving after the removal keeps the removed button out of the stored slots.
   this.switcher.saveSlots();
   // disable the remove button when only one switcher is left
   if (this.switcher.switchers!=null && this.switcher.removeButton!=null && this.switcher.switchers.size()<=1 ) {
    this.switcher.removeButton.toggle();
    this.switcher.removeButton.setEnabled(false);
   }
 }

}
