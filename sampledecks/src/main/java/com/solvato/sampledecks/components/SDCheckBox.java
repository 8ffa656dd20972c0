/*
 * Check box that adds nothing to UMJCheckBox; both constructors pass straight through to the
 * superclass.
 */
package com.solvato.sampledecks.components;

import com.solvato.main.view.swingcomponents.UMJCheckBox;

public class SDCheckBox extends UMJCheckBox{

	public SDCheckBox() {
		super();
	}
	
    public SDCheckBox(String text) {
        super(text);
    }
    
}
