/*
 * Loads the file chooser's message bundle once, when the class loads, and hands it out through one
 * shared instance; setRb swaps it for every caller.
 */
package com.solvato.nativefilechooser;

import java.util.ResourceBundle;

public class I18n {

	private static I18n instance=new I18n();
	
	private ResourceBundle rb;

    public static I18n getInstance() {
		return instance;
	}
    
    private I18n() {
    	rb = ResourceBundle.getBundle("com.solvato.nativefilechooser.JNativeFileChooser");
	}
    
    
	public ResourceBundle getRb() {
		return rb;
	}


	public void setRb(ResourceBundle rb) {
		this.rb = rb;
	}

	
	
}
