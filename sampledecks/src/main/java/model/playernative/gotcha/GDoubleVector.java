/*
 * Exposes a native vector of doubles as a List of Double; size and get drive AbstractList's
 * iteration, so each element read is one native call. List.add is not overridden and throws
 * UnsupportedOperationException; push_back appends. The three public constructors create owning
 * proxies.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of Double values.
 */
public class GDoubleVector extends AbstractList<Double> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GDoubleVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GDoubleVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * An owning proxy frees the native vector once; afterwards the address is 0, and later calls on
   * this proxy pass that 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GDoubleVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GDoubleVector() {
    this(GotchaJNI.new_GDoubleVector__SWIG_0(), true);
  }

  public GDoubleVector(long n) {
    this(GotchaJNI.new_GDoubleVector__SWIG_1(n), true);
  }

  /**
   * A null source turns into address 0 before the native copy call.
   */
  public GDoubleVector(GDoubleVector other) {
    this(GotchaJNI.new_GDoubleVector__SWIG_2(GDoubleVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GDoubleVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GDoubleVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GDoubleVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GDoubleVector_clear(swigCPtr, this);
  }

  public void push_back(double x) {
    GotchaJNI.GDoubleVector_push_back(swigCPtr, this, x);
  }

  public Double get(int i) {
    return GotchaJNI.GDoubleVector_get(swigCPtr, this, i);
  }

  public Double set(int i, Double val) {
    return GotchaJNI.GDoubleVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GDoubleVector_size(swigCPtr, this);
  }

  /**
   * Public here, protected in AbstractList; subList(...).clear() goes through it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GDoubleVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
