/*
 * Wraps a native audio file handle by address; delete frees it only when owned and zeroes the
 * address, so the later call from finalize does nothing.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native audio file handle.
 */
public class GFile {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GFile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GFile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
