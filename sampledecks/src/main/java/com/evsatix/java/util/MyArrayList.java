package com.evsatix.java.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ArrayList implementing the MyList accessors for first and last elements.
 *
 */
public class MyArrayList extends ArrayList implements MyList {

    /**
     * getFirst, getLast, removeFirst and removeLast throw IndexOutOfBoundsException on an empty
     * list.
     */
    public MyArrayList() {
    }

    /**
     * Copies the elements of c; later changes to c are not seen.
     */
    public MyArrayList(final Collection c) {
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
