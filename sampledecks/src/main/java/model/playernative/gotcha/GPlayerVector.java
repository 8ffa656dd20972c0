/*
 * Exposes a native vector of players as a List of GPlayer; size and get are native calls that
 * AbstractList's iteration and searches also use. Elements come out as fresh non-owning GPlayer
 * proxies, so two reads of one index give different Java objects. List.add is not overridden and
 * throws UnsupportedOperationException; push_back appends.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of GPlayer values.
 */
public class GPlayerVector extends AbstractList<GPlayer> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GPlayerVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPlayerVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GPlayerVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Owns the new native vector, so delete or finalize frees it.
   */
  public GPlayerVector() {
    this(GotchaJNI.new_GPlayerVector__SWIG_0(), true);
  }

  public GPlayerVector(long n) {
    this(GotchaJNI.new_GPlayerVector__SWIG_1(n), true);
  }

  public GPlayerVector(GPlayerVector other) {
    this(GotchaJNI.new_GPlayerVector__SWIG_2(GPlayerVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GPlayerVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GPlayerVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GPlayerVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GPlayerVector_clear(swigCPtr, this);
  }

  /**
   * Passes the player's address; a null player becomes address 0.
   */
  public void push_back(GPlayer x) {
    GotchaJNI.GPlayerVector_push_back(swigCPtr, this, GPlayer.getCPtr(x), x);
  }

  public GPlayer get(int i) {
    long cPtr = GotchaJNI.GPlayerVector_get(swigCPtr, this, i);
    // GPlayer does not override equals and every get makes a new object, so contains or indexOf
    // with a proxy from an earlier get finds nothing.
    return (cPtr == 0) ? null : new GPlayer(cPtr, false);
  }

  public GPlayer set(int i, GPlayer val) {
    long cPtr = GotchaJNI.GPlayerVector_set(swigCPtr, this, i, GPlayer.getCPtr(val), val);
    return (cPtr == 0) ? null : new GPlayer(cPtr, false);
  }

  public int size() {
    return GotchaJNI.GPlayerVector_size(swigCPtr, this);
  }

  /**
   * Public here, protected in AbstractList; subList(...).clear() calls it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GPlayerVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
