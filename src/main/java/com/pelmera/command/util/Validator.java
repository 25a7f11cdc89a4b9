/*
 * Two stateless checks that both reject null. matches() must cover the whole string, so a trailing
 * space or a twelfth digit fails.
 */
package com.pelmera.command.util;

/**
 * 输入校验
 */
public class Validator {
    /**
     * 只含字母和数字
     */
    public static boolean isAlphanumeric(String str) {
        return str != null && str.matches("[a-zA-Z0-9]+");
    }

    /**
     * 11位手机号，以1开头
     */
    public static boolean isPhoneNumber(String str) {
        return str != null && str.matches("1\\d{10}");
    }
}
