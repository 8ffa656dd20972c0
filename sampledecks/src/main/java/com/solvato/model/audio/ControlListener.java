/*
 * Empty interface that declares no methods for implementers to supply.
 */
package com.solvato.model.audio;

public interface ControlListener
{
}
