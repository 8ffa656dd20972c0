/*
 * Declares no methods; JNativeMacJava7.RuntimeExec takes two of these, as its outPipeListener and
 * errPipeListener arguments.
 */
package com.solvato.jnative.mac;

public interface PipeListener {
}
