/*
 * Contract for components that carry a shortcut string and can read and save their own state.
 */
package com.solvato.main.view.swingcomponents;

public interface UMSwingComponent
{
  public abstract void setShortcutString(String shortcutString);
  
  public abstract String getShortcutString();

  public abstract void readState();
  
  public abstract void saveState();
}
