/*
 * Specializes ProxyCDDriveVector: the base receives the address converted by
 * GCDDriveVector_SWIGUpcast, this class keeps the original for its own deleter, and both share the
 * inherited ownership flag.
 */
package model.playernative.gotcha;

/**
 * Proxy of the native list of CD drives.
 */
public class GCDDriveVector extends ProxyCDDriveVector {
  private long swigCPtr;

  public GCDDriveVector(long cPtr, boolean cMemoryOwn) {
    super(GotchaJNI.GCDDriveVector_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(GCDDriveVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases through this type's deleter, then always continues to ProxyCDDriveVector.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GCDDriveVector(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
