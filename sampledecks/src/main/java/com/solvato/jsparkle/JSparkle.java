/*
 * Holds a startup-update flag and an interval, and hands both values to a native initialisation
 * routine in the JSparkle library, which is loaded when the class is first initialised.
 */
package com.solvato.jsparkle;

public class JSparkle
{
  static
  {
    System.loadLibrary("JSparkle");
  }
  
  private boolean updateAtStartup = true;
  /**
   * 60 * 60 * 24 = 86400, passed unchanged to initSparkle by init().
   */
  private int checkInterval = 60 * 60 * 24;

  public int getCheckInterval()
  {
    return checkInterval;
  }

  public void setCheckInterval(int checkInterval)
  {
    this.checkInterval = checkInterval;
  }

  public boolean isUpdateAtStartup()
  {
    return updateAtStartup;
  }

  public void setUpdateAtStartup(boolean updateAtStartup)
  {
    this.updateAtStartup = updateAtStartup;
  }
  
  public void init() throws Exception
  {
    initSparkle(this.updateAtStartup, this.checkInterval);
  }

  /**
   * Stores both arguments before delegating, so the getters and later plain init() calls see the
   * same values.
   */
  public void init(boolean isUpdateAtStartup, int checkupInt) throws Exception
  {
    this.updateAtStartup = isUpdateAtStartup;
    this.checkInterval = checkupInt;
    init();
  }
  
  public native static void initSparkle(boolean a, int b);
}
