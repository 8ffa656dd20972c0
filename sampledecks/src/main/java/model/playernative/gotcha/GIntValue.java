/*
 * Narrows GValue to a native int: GValue holds the upcast address, this class the original one,
 * and the inherited flag decides whether delete frees the native value.
 */
package model.playernative.gotcha;

/**
 * Proxy of a native int value.
 */
public class GIntValue extends GValue {
  private long swigCPtr;

  public GIntValue(long cPtr, boolean cMemoryOwn) {
    super(GotchaJNI.GIntValue_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(GIntValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs this type's deleter before GValue.delete, which is always reached.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GIntValue(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
