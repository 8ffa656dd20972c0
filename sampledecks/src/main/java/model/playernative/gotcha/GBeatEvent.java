/*
 * Wraps a native beat event by address; proxies handed out by GBeatEventVector.get are created
 * non-owning, so deleting them never frees the event.
 */
package model.playernative.gotcha;

/**
 * Proxy of one native beat event of the beat tracker.
 */
public class GBeatEvent {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GBeatEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GBeatEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native free, so the event is freed at most once through
      // this proxy.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GBeatEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
