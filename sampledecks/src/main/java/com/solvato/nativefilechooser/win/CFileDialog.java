/*
 * Empty JNA library interface, so a library loaded through it exposes no methods.
 */
package com.solvato.nativefilechooser.win;

import com.sun.jna.Library;

public interface CFileDialog extends Library {

}
