/*
 * Wraps a native sample slot by address with an ownership flag; delete frees the slot only for an
 * owning proxy and zeroes the address, so the later call from finalize does nothing.
 */
package model.playernative.gotcha;

/**
 * Proxy of one native sample slot of the sampler.
 */
public class GSampleSlot {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSampleSlot(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSampleSlot obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSampleSlot(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
