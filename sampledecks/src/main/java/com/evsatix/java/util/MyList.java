/*
 * Adds list access at both ends, implemented by MyArrayList and MyVector.
 */
package com.evsatix.java.util;

import java.util.List;

public interface MyList extends List {

    void addLast(final Object e);

    Object getFirst();

    Object getLast();

    Object removeFirst();

    Object removeLast();
}
