/*
 * Wraps the native system object by address and ownership flag; retrievePlayerByID asks it for a
 * player by numeric id.
 */
package model.playernative.gotcha;

/**
 * Proxy of the engine's process-wide system object; it hands out the players.
 */
public class GSystem {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSystem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSystem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSystem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GPlayer retrievePlayerByID(int id) throws GException {
    // Address 0 from native code yields null; any other address yields a new non-owning GPlayer,
    // so deleting that proxy never frees the player.
    long cPtr = GotchaJNI.GSystem_retrievePlayerByID(swigCPtr, this, id);
    return (cPtr == 0) ? null : new GPlayer(cPtr, false);
  }
}
