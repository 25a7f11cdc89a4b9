/*
 * Declares a Duration annotation with no members, kept only in source.
 */
package com.talberel.utilslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SnackbarUtils {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

}
