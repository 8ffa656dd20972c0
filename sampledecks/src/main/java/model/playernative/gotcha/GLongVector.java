/*
 * Exposes a native vector as a List of Integer; reads and writes cross to native code one element
 * at a time, and AbstractList's iterator, contains and indexOf are built on size and get. List.add
 * is not overridden and throws UnsupportedOperationException, so push_back appends. Each public
 * constructor makes an owning proxy.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of Integer values.
 */
public class GLongVector extends AbstractList<Integer> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GLongVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GLongVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GLongVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GLongVector() {
    this(GotchaJNI.new_GLongVector__SWIG_0(), true);
  }

  public GLongVector(long n) {
    this(GotchaJNI.new_GLongVector__SWIG_1(n), true);
  }

  /**
   * Copying from a null source passes address 0 to the native copy.
   */
  public GLongVector(GLongVector other) {
    this(GotchaJNI.new_GLongVector__SWIG_2(GLongVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GLongVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GLongVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GLongVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GLongVector_clear(swigCPtr, this);
  }

  /**
   * Takes a primitive int, so no unboxing happens at this call.
   */
  public void push_back(int x) {
    GotchaJNI.GLongVector_push_back(swigCPtr, this, x);
  }

  public Integer get(int i) {
    return GotchaJNI.GLongVector_get(swigCPtr, this, i);
  }

  public Integer set(int i, Integer val) {
    return GotchaJNI.GLongVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GLongVector_size(swigCPtr, this);
  }

  /**
   * Public here though AbstractList declares it protected; subList(...).clear() reaches it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GLongVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
