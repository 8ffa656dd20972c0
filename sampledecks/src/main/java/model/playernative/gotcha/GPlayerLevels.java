/*
 * Wraps a player's native level struct by address; an owning proxy frees it on delete or
 * finalization, while a non-owning one only forgets the address.
 */
package model.playernative.gotcha;

/**
 * Proxy of the native struct with the left and right output level of a player.
 */
public class GPlayerLevels {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GPlayerLevels(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPlayerLevels obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is reset before the native free and the address after it, so repeated calls free
   * nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GPlayerLevels(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
