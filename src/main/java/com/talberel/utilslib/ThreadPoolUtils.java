package com.talberel.utilslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 线程池工具类
 */
public final class ThreadPoolUtils {

    /**
     * 线程池的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
