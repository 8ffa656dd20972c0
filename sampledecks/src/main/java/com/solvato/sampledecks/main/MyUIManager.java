/*
 * Lazily created singleton that holds shared colours; its init() sets the um.antialiased flag,
 * which labels such as MyJXLabel check before they paint.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMUIManager_AC;

import java.awt.Color;

public class MyUIManager
{
  public static MyUIManager instance;

  public static Color      c_white1           = Color.white;

  public static Color      c_footer           = new Color(0x5E5E5E);

  public static Color      c_demoDialogBG     = new Color(0x333333);
  
  /**
   * Synchronized so that two concurrent first calls cannot both create an instance.
   */
  public static synchronized MyUIManager getInstance()
  {
    if( instance == null )
    {
      instance = new MyUIManager();
    }
    return instance;
  }

  private MyUIManager()
  {

  }

  public void init()
  {
    UMUIManager_AC.put("um.antialiased", true);
  }
}
