/*
 * A checked exception that holds a native error object by address, with the usual ownership flag;
 * GSystem.retrievePlayerByID declares it. No message or cause is passed to Exception.
 */
package model.playernative.gotcha;

/**
 * An error raised by the engine; it carries the native error object.
 */
public class GException extends Exception {
  private static final long serialVersionUID = 1L;

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GException(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * finalize calls this, so an owned native error is freed once the exception is collected.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GException(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
