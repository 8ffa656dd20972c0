package com.evsatix.java.util;

import java.util.Collection;
import java.util.Vector;

/**
 * Vector implementing the MyList accessors for first and last elements.
 *
 */
public class MyVector extends Vector implements MyList {

    /**
     * On an empty vector the first/last accessors throw ArrayIndexOutOfBoundsException.
     */
    public MyVector() {
    }

    public MyVector(final Collection c) {
        super(c);
    }

    /**
     * Appends the specified element to the end of this list (optional
     * operation).
     * 
     */
    public void addLast(final Object e) {
        super.add(e);
    }

    /**
     * Returns the first object in the list.
     */
    public Object getFirst() {
        return super.get(0);
    }

    /**
     * Returns the last object in the list.
     */
    public Object getLast() {
        // size() and get are separate synchronized calls, so another thread can change the vector
        // between them.
        return super.get(size() - 1);
    }

    /**
     * Removes and returns the first object from the beginning of the list.
     */
    public Object removeFirst() {
        return super.remove(0);
    }

    /**
     * Removes and returns the last object from the end of the list.
     */
    public Object removeLast() {
        // size()-1 is an int, so this calls remove(int index), not remove(Object).
        return super.remove(size() - 1);
    }
}
