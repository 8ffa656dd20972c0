/*
 * Java side of a native change callback: the no-argument constructor creates an owned native
 * listener and links it back to this object, so that native change events reach onChangedEvent;
 * delete() frees the native listener once.
 */
package model.playernative.gotcha;

/**
 * The engine calls this when a GValue it is registered on changes; subclasses override onChangedEvent.
 */
public class GValueChangedListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GValueChangedListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GValueChangedListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GValueChangedListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GValueChangedListener() {
    this(GotchaJNI.new_GValueChangedListener(), true);
    // Without this link the native listener could not call overrides in subclasses.
    GotchaJNI.GValueChangedListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onChangedEvent() {
    // A subclass goes through the explicit base entry, so the native default runs without
    // dispatching back into the subclass's override.
    if (getClass() == GValueChangedListener.class) {
      GotchaJNI.GValueChangedListener_onChangedEvent(swigCPtr, this);
    } else {
      GotchaJNI.GValueChangedListener_onChangedEventSwigExplicitGValueChangedListener(swigCPtr, this);
    }
  }
}
