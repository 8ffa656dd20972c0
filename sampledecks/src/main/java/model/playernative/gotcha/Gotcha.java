/*
 * Gets the native system instance wrapped in a GSystem, or destroys it, through static native
 * calls.
 */
package model.playernative.gotcha;

public class Gotcha {
    public static GSystem GetGotchaSystemInstance() throws GException {
    	long cPtr = GotchaJNI.GetGotchaSystemInstance();
        // A zero pointer means there is no instance, so the caller gets null.
        return (cPtr == 0) ? null : new GSystem(cPtr, false);
    }

  public static void DestroyGotchaSystemInstance() throws GException {
    GotchaJNI.DestroyGotchaSystemInstance();
  }

}
