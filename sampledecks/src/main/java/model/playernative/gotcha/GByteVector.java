/*
 * Exposes a native byte vector as a List of Byte, one native call per element access. Because
 * AbstractList builds iteration, contains and equals from size and get, scanning the list costs
 * one native call per byte. List.add is not overridden and throws UnsupportedOperationException;
 * push_back is the way to append.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of Byte values.
 */
public class GByteVector extends AbstractList<Byte> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native vector; the public constructors below
   * always pass true.
   */
  public GByteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GByteVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GByteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GByteVector() {
    this(GotchaJNI.new_GByteVector__SWIG_0(), true);
  }

  public GByteVector(long n) {
    this(GotchaJNI.new_GByteVector__SWIG_1(n), true);
  }

  public GByteVector(GByteVector other) {
    this(GotchaJNI.new_GByteVector__SWIG_2(GByteVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GByteVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GByteVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GByteVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GByteVector_clear(swigCPtr, this);
  }

  public void push_back(byte x) {
    GotchaJNI.GByteVector_push_back(swigCPtr, this, x);
  }

  /**
   * Returns a Byte straight from native code; no element proxy is made.
   */
  public Byte get(int i) {
    return GotchaJNI.GByteVector_get(swigCPtr, this, i);
  }

  public Byte set(int i, Byte val) {
    return GotchaJNI.GByteVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return GotchaJNI.GByteVector_size(swigCPtr, this);
  }

  /**
   * Public here, although AbstractList declares it protected; subList(...).clear() calls it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GByteVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
