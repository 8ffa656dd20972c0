/*
 * Wraps a primitive array in a fixed-size but writable List without copying it, so changes to the
 * array show through the list and the reverse. Each access goes through java.lang.reflect.Array,
 * so reads box elements and writes unbox them. The eight constructors limit the backing object to
 * primitive arrays and all go through init, which rejects null. Add and remove are not overridden,
 * so the list cannot grow or shrink.
 */
package com.evsatix.java.io;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.RandomAccess;

// List view over a primitive array; elements are boxed on access.
public class PrimitiveList extends AbstractList implements Serializable, RandomAccess {

    private static final long serialVersionUID = 165651237L;
    private Object array = null;

    private void init(Object array) {

        if (array == null) {
            throw new NullPointerException();
        }
        this.array = array;
    }

    public PrimitiveList(boolean[] array) {
        init(array);
    }

    public PrimitiveList(byte[] array) {
        init(array);
    }

    public PrimitiveList(short[] array) {
        init(array);
    }

    public PrimitiveList(char[] array) {
        init(array);
    }

    public PrimitiveList(int[] array) {
        init(array);
    }

    public PrimitiveList(long[] array) {
        init(array);
    }

    public PrimitiveList(float[] array) {
        init(array);
    }

    public PrimitiveList(double[] array) {
        init(array);
    }

    @Override
    public int size() {
        return Array.getLength(array);
    }

    @Override
    public Object get(int i) {
        // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
        return Array.get(array, i);
    }

    @Override
    public Object set(int i, Object obj) {
        // The old value is read first. A value that cannot be unboxed and widened to the element
        // type, or null, makes Array.set throw IllegalArgumentException.
        Object result = Array.get(array, i);
        Array.set(array, i, obj);
        return result;
    }

    @Override
    public int indexOf(Object obj) {
        int result = -1;
        if (obj == null) {
            throw new NullPointerException();
        }
        int len = Array.getLength(array);
        for (int i = 0; i < len; ++i) {
            // Matching uses equals on the boxed element, so Integer 1 does not match 1L in a
            // long[].
            if (obj.equals(Array.get(array, i))) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean contains(Object obj) {

        return indexOf(obj) != -1;
    }
}
