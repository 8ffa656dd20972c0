/*
 * Four shared button callbacks for a dialog page; returning false lets the dialog close.
 */
package com.solvato.sampledecks.nexorclient.events;

public interface DialogInterface {

    boolean nextAction();

    boolean backAction();


    boolean optionalButton();

    boolean optionalButton2();
}
