/*
 * Holds one static boolean, readable through getEnabled; it starts false.
 */
package com.lorreno.dsssdk;

public class GlobalFlag {
    private static boolean enabled;


    public static boolean getEnabled() {
        return enabled;
    }
}
