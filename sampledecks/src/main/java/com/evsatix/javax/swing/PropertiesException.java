/*
 * Checked exception whose printStackTrace prints the trace to standard error, then a prompt to
 * give the property file on standard output.
 */
package com.evsatix.javax.swing;

public class PropertiesException extends Exception{

    public void printStackTrace() {
        super.printStackTrace();
        System.out.println("Please specify the property file.");
    }
}
