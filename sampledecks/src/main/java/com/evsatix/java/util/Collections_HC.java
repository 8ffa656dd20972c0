package com.evsatix.java.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Collections_HC {
    
    

    /**
     * Removing first makes an insertion-ordered map such as LinkedHashMap treat the key as new and
     * move it to the end. put alone would keep its old position.
     */
    public static void updateMapValue(Map map, Object key, Object value) {
        if (map.containsKey(key)) {
            map.remove(key);
        }
        map.put(key, value);
    }
    
    /**
     * returns a list, containing all data of a other list (nested (child) lists resolved)
     */
    public static List getCompleteList(List nested, List resolved) {
        Object obj = null;
        for (Iterator it = nested.iterator(); it.hasNext();) {
            obj = it.next();
            if (obj instanceof List) {
                getCompleteList((List) obj, resolved);
            } else {
                resolved.add(obj);
            }
        }
        return resolved;
    }

    /**
     * returns an array, containing all data of a other array (nested (child) lists resolved)
     */
    public static Object[] getCompleteObjectArray(Object[] old, Object[] compl) {
        // compl is copied into an ArrayList because Arrays.asList cannot grow. compl's elements
        // come first, followed by old flattened.
        List newList = getCompleteList(Arrays.asList(old), new ArrayList(Arrays.asList(compl)));
        return newList.toArray();
    }

    
    public static void toString( String message, Collection toPrint) {
        
        System.out.println(asString(message, toPrint));
    }
    
    /**
     * Elements are joined with no separator and no newline, unlike toString, which prints one per
     * line.
     */
    public static String asString( String message, Collection toPrint) {
        String ret = "";
        Iterator it = toPrint.iterator();
        ret+="------- " + message + " --------";
        while (it.hasNext()) {
            ret+=it.next();
        }
        return ret;
    }
    
    public static void toString(Collection toPrint) {
        toString("", toPrint);
    }
    
    public static String asString(Collection toPrint) {
        return asString("", toPrint);
    }
    
    public static void toString(Object[] toPrint) {
        
        toString("", toPrint);
    }
    
    public static String asString(Object[] toPrint) {
        
        return asString("", toPrint);
    }

    public static void toString(String message, Object[] toPrint) {
        System.out.println("------- "+ message + " --------");
        for ( int i=0; i<toPrint.length; i++) {
            System.out.println( toPrint[i] );
        }
    }
    
    public static String asString(String message, Object[] toPrint) {
        String ret = "------- "+ message + " --------";
        for ( int i=0; i<toPrint.length; i++) {
            ret+= toPrint[i] ;
        }
        return ret;
    }
    
    public static void toString(String message, int[] toPrint) {
        System.out.println("------- "+ message + " --------");
        for ( int i=0; i<toPrint.length; i++) {
            System.out.println( toPrint[i] );
        }
    }
    
    public static void toString(int[] toPrint) {
        
        toString("", toPrint);
    }
    
    /**
     * Calculates the sum of all values in the byte array.
     * @param a the bytes to sum up
     * @return The sum as int.
     */
    public static int getSum(byte[] a) {
        // Bytes are signed, so 0xFF adds -1.
        int s = 0;

        for (int i = 0; i < a.length; i++) {
            s += a[i];
        }
        return s;
    }

    /**
     * Calculates a checksum of a byte array (average of its values).
     */
    public static int calcCheckSum(byte[] b) {
        // Integer division truncates toward zero; {10, 5} gives 7. An empty array throws
        // ArithmeticException.
        return (getSum(b) / b.length);
    }
    
    
    public static void interleaveLists(ArrayList a, ArrayList b, ArrayList c) {
        // Create two iterators, one for each list
        Iterator itA = a.iterator();
        Iterator itB = b.iterator();

        // The result list should contain all elements in A and B
        int n = a.size() + b.size();

        // Add the elements one by one to the new list
        for (int i = 0; i < n; ++i) {
            Object e = null;
            // Even steps take from a while it has elements; when either list runs out, the other
            // supplies the rest. a={1,2,3}, b={x} gives 1,x,2,3.
            if ((i % 2 == 0 && itA.hasNext()) || !itB.hasNext()) {
                e = itA.next();
            } else {
                e = itB.next();
            }
            c.add(e);
        }
    }
    
    public static void interleaveListsEqually(ArrayList a, ArrayList b, ArrayList c) {
        
        
        // If the lists have different sizes, then the larger of them 
        // will have some elements left over.
        int n = Math.min(a.size(), b.size());

        // Create two iterators, one for each list
        Iterator itA = a.iterator();
        Iterator itB = b.iterator();

        // Add the elements one by one to the new list
        for (int i = 0; i < n; ++i) {
            c.add(itA.next());
            c.add(itB.next());
        }
    }
}
