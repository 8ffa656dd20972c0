/*
 * Loads the bank chosen in a switcher button's chooser into MainFrame. A null choice always loads
 * null, but a bank is loaded only when its button is the selected switcher. Deselection events are
 * ignored.
 */
package com.solvato.sampledecks.main.switcher;

import com.solvato.gui.components.NamedWidget;
import com.solvato.gui.components.WidgetSelectionListener;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleBank;

public final class SwitcherWidgetListener
   implements WidgetSelectionListener
{

 private SampleBankSwitcherButton
              switcher;


 SwitcherWidgetListener(final SampleBankSwitcherButton switcher) {
  this.switcher = switcher;
 }


 @Override
 public final void
 widgetChanged(final NamedWidget widget,
               final boolean     selected) {
  if (!selected) {
   return; }

  if (widget == null) {
   MainFrame.getInstance().loadSampleBank(
     null); }

  else if (this.switcher.isSelected()) {
   final SampleBank sb = (SampleBank) widget;
   MainFrame.getInstance().loadSampleBank(
     sb); }

  return; }

}
