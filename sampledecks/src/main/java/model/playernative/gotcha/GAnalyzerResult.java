/*
 * Holds the address of a native analysis result and whether this proxy owns it; getCPtr maps a
 * null proxy to address 0.
 */
package model.playernative.gotcha;

/**
 * Proxy of the native result struct of a file analysis.
 */
public class GAnalyzerResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GAnalyzerResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GAnalyzerResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroing the address makes any second call, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GAnalyzerResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
