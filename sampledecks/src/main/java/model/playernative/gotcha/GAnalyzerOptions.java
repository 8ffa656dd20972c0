/*
 * Wraps a native analysis-options object by its address; delete frees it only when this proxy owns
 * it, and finalize calls delete so garbage collection frees whatever was not freed explicitly.
 */
package model.playernative.gotcha;

/**
 * Proxy of the native options struct of a file analysis.
 */
public class GAnalyzerOptions {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GAnalyzerOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GAnalyzerOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GAnalyzerOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
