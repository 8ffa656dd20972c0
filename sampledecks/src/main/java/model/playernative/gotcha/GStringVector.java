/*
 * Exposes a native vector of strings as a List of String; size, get and set each cross to native
 * code, and AbstractList builds iteration and searches on them. Elements are plain Java String
 * values, so no element proxies or ownership flags are involved. List.add is not overridden and
 * throws UnsupportedOperationException; push_back appends.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of String values.
 */
public class GStringVector extends AbstractList<String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GStringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GStringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GStringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each public constructor creates a native vector that this proxy owns.
   */
  public GStringVector() {
    this(GotchaJNI.new_GStringVector__SWIG_0(), true);
  }

  public GStringVector(long n) {
    this(GotchaJNI.new_GStringVector__SWIG_1(n), true);
  }

  public GStringVector(GStringVector other) {
    // A null source becomes address 0.
    this(GotchaJNI.new_GStringVector__SWIG_2(GStringVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GStringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GStringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GStringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GStringVector_clear(swigCPtr, this);
  }

  public void push_back(String x) {
    GotchaJNI.GStringVector_push_back(swigCPtr, this, x);
  }

  public String get(int i) {
    return GotchaJNI.GStringVector_get(swigCPtr, this, i);
  }

  public String set(int i, String val) {
    return GotchaJNI.GStringVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GStringVector_size(swigCPtr, this);
  }

  /**
   * Public here, protected in AbstractList; subList(...).clear() calls it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GStringVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
