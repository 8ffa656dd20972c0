/*
 * Narrows GValue to a native boolean: the base class gets the address converted by
 * GBoolValue_SWIGUpcast while this class keeps the original, and ownership lives in the flag
 * inherited from GValue.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native boolean value, such as the playing state of a sample slot.
 */
public class GBoolValue extends GValue {
  private long swigCPtr;

  public GBoolValue(long cPtr, boolean cMemoryOwn) {
    super(GotchaJNI.GBoolValue_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(GBoolValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through this type's own deleter first, clearing the shared flag, and then always
   * continues to GValue.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GBoolValue(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
