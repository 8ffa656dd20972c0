/*
 * Opaque wrapper that holds a native pointer to a vector of listener pointers; it gives no access
 * to the elements, only the address through getCPtr.
 */
package model.playernative.gotcha;

public class SWIGTYPE_p_std__vectorT_com_solvato_gotcha__GValueChangedListener_p_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_com_solvato_gotcha__GValueChangedListener_p_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_com_solvato_gotcha__GValueChangedListener_p_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_com_solvato_gotcha__GValueChangedListener_p_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
