/*
 * Wraps one native player by address; GSystem.retrievePlayerByID and GPlayerVector.get create it
 * non-owning, so delete on those proxies only zeroes the address.
 */
package model.playernative.gotcha;

/**
 * Proxy of one native player (a deck) of the engine.
 */
public class GPlayer {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GPlayer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPlayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The address is zeroed whether or not the proxy owns the player.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GPlayer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
