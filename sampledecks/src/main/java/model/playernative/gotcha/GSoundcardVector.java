/*
 * Exposes the native soundcard vector as a List of GSoundcard: size and get go to native code on
 * every call, and AbstractList's iterator, contains and indexOf use them. Elements come out as new
 * non-owning proxies, so contains with an earlier proxy is false, because GSoundcard has no equals
 * of its own. List.add throws UnsupportedOperationException because it is not overridden;
 * push_back appends.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of GSoundcard values.
 */
public class GSoundcardVector extends AbstractList<GSoundcard> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSoundcardVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSoundcardVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSoundcardVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Owns the native vector it creates; delete or finalize frees it once.
   */
  public GSoundcardVector() {
    this(GotchaJNI.new_GSoundcardVector__SWIG_0(), true);
  }

  public GSoundcardVector(long n) {
    this(GotchaJNI.new_GSoundcardVector__SWIG_1(n), true);
  }

  public GSoundcardVector(GSoundcardVector other) {
    this(GotchaJNI.new_GSoundcardVector__SWIG_2(GSoundcardVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GSoundcardVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GSoundcardVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GSoundcardVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GSoundcardVector_clear(swigCPtr, this);
  }

  public void push_back(GSoundcard x) {
    // A null soundcard is passed as address 0.
    GotchaJNI.GSoundcardVector_push_back(swigCPtr, this, GSoundcard.getCPtr(x), x);
  }

  public GSoundcard get(int i) {
    long cPtr = GotchaJNI.GSoundcardVector_get(swigCPtr, this, i);
    // Returns null when native code gives address 0.
    return (cPtr == 0) ? null : new GSoundcard(cPtr, false);
  }

  public GSoundcard set(int i, GSoundcard val) {
    long cPtr = GotchaJNI.GSoundcardVector_set(swigCPtr, this, i, GSoundcard.getCPtr(val), val);
    return (cPtr == 0) ? null : new GSoundcard(cPtr, false);
  }

  public int size() {
    return GotchaJNI.GSoundcardVector_size(swigCPtr, this);
  }

  /**
   * Public here although AbstractList declares it protected; subList(...).clear() uses it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GSoundcardVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
