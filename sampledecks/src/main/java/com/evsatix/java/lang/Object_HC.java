/*
 * Builds a debug string from an object's own declared fields as "name:value, " pairs, keeping the
 * trailing separator. Inherited fields are not included.
 */
package com.evsatix.java.lang;

import java.lang.reflect.Field;

public class Object_HC {

    public static String toString(Object ob) {
        String retS = "";
        Field[] f = ob.getClass().getDeclaredFields();
        for (int i = 0; i < f.length; i++) {
            String name = f[i].getName();
            // Skips the synthetic field that inner classes use to refer to their outer instance.
            if (!name.equals("this$0")) {
                Object val = null;
                f[i].setAccessible(true);
                try {
                    val = f[i].get(ob);
                } catch (IllegalAccessException ex) {
                }
                retS += name + ":" + val + ", ";
            }
        }
        return retS;
    }
}
