/*
 * Wraps the native sampler by address; the flag set at construction decides whether delete, called
 * directly or from finalize, frees it.
 */
package model.playernative.gotcha;

/**
 * Proxy of the native sampler that holds the sample slots.
 */
public class GSampler {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSampler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSampler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After the first call the address is 0, and further calls return at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSampler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
