/*
 * Declares no methods; JNativeMac.ShowColorChooser passes an instance of it to its native color
 * chooser.
 */
package com.solvato.jnative.mac;

public interface ColorChangedListener {
}
