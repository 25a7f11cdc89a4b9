/*
 * Declares an empty source-retention annotation Unit, discarded by the compiler.
 */
package com.talberel.utilslib.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
