/*
 * Opens a standalone 800×600 HUD window titled "Slot Preferences" that holds a single Loop check
 * box; main only constructs it.
 */
package com.solvato.sampledecks.main;

import com.explodingpixels.macwidgets.HudWidgetFactory;
import com.explodingpixels.macwidgets.HudWindow;

public class SlotConfigDialogMac
{

  public SlotConfigDialogMac()
  {
    HudWindow hudWindow = new HudWindow("Slot Preferences");
    hudWindow.getContentPane().add(HudWidgetFactory.createHudCheckBox("Loop"));
    hudWindow.getJDialog().setSize(800,600);
    hudWindow.getJDialog().setVisible(true);
  }
  public static void main(String[] args)
  {
    new SlotConfigDialogMac();
  }
}
