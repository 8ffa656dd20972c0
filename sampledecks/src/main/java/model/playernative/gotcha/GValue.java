/*
 * Owns or borrows one native pointer: delete() frees the native value only when this proxy owns
 * it, and finalize() calls delete() as a fallback.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native observable value; listeners are told when it changes.
 */
public class GValue {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared first, so a repeated call frees nothing.
        swigCMemOwn = false;
        GotchaJNI.delete_GValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
