/*
 * Java List view over a native vector of GCDDrive elements. Each read and write passes the stored
 * native pointer to GotchaJNI, and AbstractList builds iteration, equality and other list
 * operations on top of get, set, size and removeRange. The pointer and the ownership flag are the
 * shared state. The native memory is freed only if this object owns it, and the pointer is zero
 * after delete.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;

public class ProxyCDDriveVector extends AbstractList<GCDDrive> {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public ProxyCDDriveVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to zero, so native calls can take an absent vector.
   */
  public static long getCPtr(ProxyCDDriveVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native free and the pointer is set to zero, so a repeated call
   * does nothing, including the one from finalize.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GotchaJNI.delete_ProxyCDDriveVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves room for other's size first, then appends each element in iteration order.
   */
  ProxyCDDriveVector(Collection<GCDDrive> other) {
    this();
    reserve(other.size());
    for (GCDDrive element : other) {
      push_back(element);
    }
  }

  public ProxyCDDriveVector() {
    this(GotchaJNI.new_ProxyCDDriveVector__SWIG_0(), true);
  }

  public ProxyCDDriveVector(long n) {
    this(GotchaJNI.new_ProxyCDDriveVector__SWIG_1(n), true);
  }

  public ProxyCDDriveVector(ProxyCDDriveVector other) {
    this(GotchaJNI.new_ProxyCDDriveVector__SWIG_2(ProxyCDDriveVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return GotchaJNI.ProxyCDDriveVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    GotchaJNI.ProxyCDDriveVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return GotchaJNI.ProxyCDDriveVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    GotchaJNI.ProxyCDDriveVector_clear(swigCPtr, this);
  }

  public void push_back(GCDDrive x) {
    GotchaJNI.ProxyCDDriveVector_push_back(swigCPtr, this, GCDDrive.getCPtr(x), x);
  }

  public GCDDrive get(int i) {
    long cPtr = GotchaJNI.ProxyCDDriveVector_get(swigCPtr, this, i);
    // A zero pointer from the native side becomes null rather than a wrapper.
    return (cPtr == 0) ? null : new GCDDrive(cPtr, false);
  }

  public GCDDrive set(int i, GCDDrive val) {
    long cPtr = GotchaJNI.ProxyCDDriveVector_set(swigCPtr, this, i, GCDDrive.getCPtr(val), val);
    return (cPtr == 0) ? null : new GCDDrive(cPtr, false);
  }

  public int size() {
    return GotchaJNI.ProxyCDDriveVector_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    GotchaJNI.ProxyCDDriveVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
