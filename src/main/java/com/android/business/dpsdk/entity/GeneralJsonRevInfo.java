/*
 * The parsed JSON reply body. When result is false, error holds the code and message. params
 * carries the payload as a plain Object.
 */
package com.android.business.dpsdk.entity;

/** 通用 JSON 应答体: {"result":true,"params":...} 或 {"result":false,"error":{"code":..,"message":..}} */
public class GeneralJsonRevInfo {

    public static class Error {
        public int code;
        public String message;
    }

    public boolean result;
    public Error error;
    public Object params;
}
