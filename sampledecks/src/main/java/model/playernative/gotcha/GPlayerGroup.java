/*
 * Wraps a native player group by address and ownership flag; getCPtr returns 0 for null, and
 * delete frees the group only if this proxy owns it.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native group of players that run in sync.
 */
public class GPlayerGroup {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GPlayerGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPlayerGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Garbage collection reaches delete through this.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GPlayerGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
