/*
 * Exposes a native vector of soundcard channels as a List; each size and get call goes to native
 * code, and AbstractList builds iteration, contains and indexOf on them. Every get returns a new
 * non-owning GSoundcardChannel, and since that class does not override equals, contains with a
 * proxy from an earlier get is false. List.add is not overridden and throws
 * UnsupportedOperationException; push_back appends.
 */
package model.playernative.gotcha;

import java.util.AbstractList;

/**
 * Proxy of a native vector of GSoundcardChannel values.
 */
public class GSoundcardChannelVector extends AbstractList<GSoundcardChannel> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GSoundcardChannelVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GSoundcardChannelVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_GSoundcardChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The public constructors create a native vector and own it.
   */
  public GSoundcardChannelVector() {
    this(GotchaJNI.new_GSoundcardChannelVector__SWIG_0(), true);
  }

  public GSoundcardChannelVector(long n) {
    this(GotchaJNI.new_GSoundcardChannelVector__SWIG_1(n), true);
  }

  public GSoundcardChannelVector(GSoundcardChannelVector other) {
    // The source proxy is passed along with its address; a null source gives address 0.
    this(GotchaJNI.new_GSoundcardChannelVector__SWIG_2(GSoundcardChannelVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.GSoundcardChannelVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.GSoundcardChannelVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.GSoundcardChannelVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.GSoundcardChannelVector_clear(swigCPtr, this);
  }

  public void push_back(GSoundcardChannel x) {
    GotchaJNI.GSoundcardChannelVector_push_back(swigCPtr, this, GSoundcardChannel.getCPtr(x), x);
  }

  public GSoundcardChannel get(int i) {
    long cPtr = GotchaJNI.GSoundcardChannelVector_get(swigCPtr, this, i);
    // A 0 result maps to null rather than to a proxy of address 0.
    return (cPtr == 0) ? null : new GSoundcardChannel(cPtr, false);
  }

  public GSoundcardChannel set(int i, GSoundcardChannel val) {
    long cPtr = GotchaJNI.GSoundcardChannelVector_set(swigCPtr, this, i, GSoundcardChannel.getCPtr(val), val);
    // The returned proxy wraps whatever address the native set returns, without owning it.
    return (cPtr == 0) ? null : new GSoundcardChannel(cPtr, false);
  }

  public int size() {
    return GotchaJNI.GSoundcardChannelVector_size(swigCPtr, this);
  }

  /**
   * Public here, protected in AbstractList; subList(...).clear() goes through it.
   */
  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.GSoundcardChannelVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
}
