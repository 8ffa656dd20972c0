/*
 * Declares no methods; an instance goes, along with two PipeListener instances, into the native
 * JNativeMacJava7.RuntimeExec call.
 */
package com.solvato.jnative.mac;

public interface RuntimeExecListener {
}
