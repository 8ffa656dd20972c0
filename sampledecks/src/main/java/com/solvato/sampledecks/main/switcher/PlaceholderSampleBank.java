/*
 * Placeholder bank for the choose entry; as a ChooserWidget it is drawn as an empty row by
 * SampleBankCellRenderer and ignored by SampleBankSwitcher on selection.
 */
package com.solvato.sampledecks.main.switcher;

import com.solvato.gui.components.WidgetChooserMenu;
import com.solvato.sampledecks.main.SampleBank;

public final class PlaceholderSampleBank
   extends SampleBank
   implements WidgetChooserMenu.ChooserWidget
{

 @Override
  public final String getDisplayName() {
   return "--- choose ---";
  }


  @Override
  public final String getTitle() {
    return "choose";
  }

}
