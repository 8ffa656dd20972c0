/*
 * Base Runnable that stores a flag telling callers whether to run it on its own thread, plus an
 * arbitrary attached object. Neither value is acted on here, and run is left to subclasses.
 */
package com.solvato.util;

/**
 * Basisklasse für alle Runnables. Auf Wunsch kann die Arbeit in einen extra Thread
 * ausgeführt werden. In diesem Fall ist UMRunnable.executeInThread auf true gesetzt.
 */
public abstract class UMRunnable implements Runnable {
  /**
   * Gibt an, ob die Arbeit in einem eigenen Thread ausgeführt werden soll.
   */
  private boolean executeInThread = false;

  private Object userObject;

  public UMRunnable(boolean executeInThread) {
    this.executeInThread = executeInThread;
  }

  public boolean isExecuteInThread() {
    return executeInThread;
  }

  public void setExecuteInThread(boolean executeInThread) {
    this.executeInThread = executeInThread;
  }

  public Object getUserObject() {
    return userObject;
  }

  public void setUserObject(Object userObject) {
    this.userObject = userObject;
  }
}
