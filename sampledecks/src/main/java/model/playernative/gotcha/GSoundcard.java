/*
 * Wraps a native soundcard description by address; GSoundcardVector.get hands these out
 * non-owning, so their delete never frees the soundcard.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native soundcard description.
 */
public class GSoundcard {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSoundcard(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSoundcard obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only the owning case reaches the native free, and only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSoundcard(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
