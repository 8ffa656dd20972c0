/*
 * Keeps a native image address and an ownership flag; the synchronized delete() frees the image
 * only if it is owned, then zeroes the address so later calls do nothing.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native video image over a direct byte buffer.
 */
public class GVideoImage {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GVideoImage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GVideoImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GVideoImage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
