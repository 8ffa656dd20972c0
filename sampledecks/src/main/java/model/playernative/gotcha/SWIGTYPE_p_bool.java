/*
 * Opaque holder for a native pointer to a bool; it only keeps the address to pass to native calls.
 */
package model.playernative.gotcha;

public class SWIGTYPE_p_bool {
    private long swigCPtr;

    protected SWIGTYPE_p_bool(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_bool() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_bool obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
