/*
 * Presents a native vector of beat events as a java.util List; size and get back AbstractList's
 * iteration, contains and indexOf, and each of them is one native call. Elements come out as
 * non-owning GBeatEvent proxies. AbstractList.add is not overridden, so List.add throws
 * UnsupportedOperationException; push_back appends instead.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of GBeatEvent values.
 */
public class GBeatEventVector extends AbstractList<GBeatEvent> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GBeatEventVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GBeatEventVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GBeatEventVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each of the three public constructors creates a new native vector and owns it, so delete or
   * finalize frees it.
   */
  public GBeatEventVector() {
    this(GotchaJNI.new_GBeatEventVector__SWIG_0(), true);
  }

  public GBeatEventVector(long n) {
    this(GotchaJNI.new_GBeatEventVector__SWIG_1(n), true);
  }

  public GBeatEventVector(GBeatEventVector other) {
    // Passes the source proxy along with its address; a null source gives address 0.
    this(GotchaJNI.new_GBeatEventVector__SWIG_2(GBeatEventVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GBeatEventVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GBeatEventVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GBeatEventVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GBeatEventVector_clear(swigCPtr, this);
  }

  public void push_back(GBeatEvent x) {
    GotchaJNI.GBeatEventVector_push_back(swigCPtr, this, GBeatEvent.getCPtr(x), x);
  }

  public GBeatEvent get(int i) {
    // A 0 result becomes null; any other address gets a proxy whose delete never frees the
    // element.
    long cPtr = GotchaJNI.GBeatEventVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new GBeatEvent(cPtr, false);
  }

  public GBeatEvent set(int i, GBeatEvent val) {
    long cPtr = GotchaJNI.GBeatEventVector_set(swigCPtr, this, i, GBeatEvent.getCPtr(val), val);
    return (cPtr == 0) ? null : new GBeatEvent(cPtr, false);
  }

  public int size() {
    return GotchaJNI.GBeatEventVector_size(swigCPtr, this);
  }

  /**
   * Public here although AbstractList declares it protected; AbstractList's subList(...).clear()
   * also reaches it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GBeatEventVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
