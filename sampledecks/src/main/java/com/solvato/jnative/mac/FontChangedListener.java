/*
 * Declares no methods; JNativeMac.ShowFontChooser passes an instance of it to its native font
 * chooser.
 */
package com.solvato.jnative.mac;

public interface FontChangedListener {
}
