/*
 * Wraps one native soundcard output channel by address; proxies from GSoundcardChannelVector get
 * and set do not own it, so deleting them only clears the address.
 */
package model.playernative.gotcha;

/**
 * Proxy of one native output channel of a soundcard.
 */
public class GSoundcardChannel {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSoundcardChannel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSoundcardChannel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent delete calls and finalize do not interleave the checks.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSoundcardChannel(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
