/*
 * Wraps a native CD drive description by its address and an ownership flag; only an owning proxy
 * frees the native object, on delete or when finalize runs.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native CD drive description.
 */
public class GCDDrive {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GCDDrive(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GCDDrive obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so two concurrent calls cannot both pass the checks.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GCDDrive(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
