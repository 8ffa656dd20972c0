/*
 * A combo box model that also keeps the Vector it was built from and returns that Vector through
 * getObjects.
 */
package com.solvato.main.view.swingcomponents;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class UMDefaultComboBoxModel extends DefaultComboBoxModel {
	
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Vector<?> v;
    
    public UMDefaultComboBoxModel() {
    }

	public UMDefaultComboBoxModel(Object[] items) {
        this(UMDefaultComboBoxModel.toVector(items));
	}

    /**
     * Copies the array in order; a null array throws a NullPointerException when items.length is
     * read.
     */
    private static Vector toVector(Object[] items) {
	Vector tempVector = new Vector();
	tempVector.ensureCapacity(items.length);
	int c = items.length;
	for(int i = 0; i < c; i++) {
	    tempVector.addElement(items[i]);
	}
	return tempVector;
    }
    
    public UMDefaultComboBoxModel(Vector<?> v) {
	super(v);
	this.v = v;
    }
    
    
    @SuppressWarnings("rawtypes")
	public Vector getObjects() {
    	return this.v;
    }
}
