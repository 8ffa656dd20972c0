/*
 * Lets the engine report job progress to Java: the no-argument constructor creates the native
 * object and connects it to this Java object, so native calls to setValue can reach an override in
 * a subclass.
 */
package model.playernative.gotcha;

/**
 * The engine reports the progress of a long job (for example a file analysis) to this; subclasses override setValue.
 */
public class GProgressInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GProgressInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GProgressInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GProgressInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GProgressInterface() {
    this(GotchaJNI.new_GProgressInterface(), true);
    // Needs swigCPtr to be set by this(...) first; the (long, boolean) constructor makes no such
    // connection.
    GotchaJNI.GProgressInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void setValue(int newValue) {
    // The exact base class calls the ordinary native setValue; a subclass calls the explicit base
    // version, so super.setValue from an override does not loop back into that override.
    if (getClass() == GProgressInterface.class) {
      GotchaJNI.GProgressInterface_setValue(swigCPtr, this, newValue);
    } else {
      GotchaJNI.GProgressInterface_setValueSwigExplicitGProgressInterface(swigCPtr, this, newValue);
    }
  }
}
