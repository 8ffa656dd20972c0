/*
 * Switcher button that records its slot position and starts with the "-- Choose --" label;
 * activeIcon, shared by all buttons, marks them while remove mode is on.
 */
package com.solvato.sampledecks.main.switcher;

import com.solvato.gui.components.WidgetChooserButton;
import com.solvato.gui.icons.CircleIcon;

import javax.swing.Icon;

public final
class    SampleBankSwitcherButton
extends  WidgetChooserButton  {

  static CircleIcon activeIcon = new CircleIcon();
  int index;
  private Icon defaultIcon;


  public
  SampleBankSwitcherButton(final int position) {
    this.index = position;
    this.defaultIcon = this.getIcon();
    this.setText("-- Choose --");
  }

}
