/*
 * Reports whether a reference is null, comparing the reference only and never calling equals.
 */
package com.lorreno.dsssdk.util;

public class ObjectUtil {
    public static boolean isNull(Object obj) {
        return obj == null;
    }
}
