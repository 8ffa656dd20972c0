/*
 * Holds the address of a native video frame and whether this proxy owns it; getCPtr hands that
 * address to native calls, or 0 for null, and delete() releases it only once.
 */
package model.playernative.gotcha;

/**
 * Proxy of the native struct that describes a decoded video frame.
 */
public class GVideoFrame {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GVideoFrame(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GVideoFrame obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GVideoFrame(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
