/*
 * Carries two codes: errorCode, taken from ErrorCodeConvertor, and the raw platform code when it
 * is known. The message is built from the codes unless one is given. The single-code constructor
 * and the message constructor leave dpsdkCode at 0.
 */
package com.android.business.exception;

/**
 * 业务层异常: errorCode 为业务错误码 (见 ErrorCodeConvertor), dpsdkCode 为平台返回的原始错误码 (没有时为 0)。
 */
public class BusinessException extends Exception {

    public int errorCode;
    public int dpsdkCode;

    public BusinessException(int errorCode) {
        super("business error " + errorCode);
        this.errorCode = errorCode;
    }

    public BusinessException(int errorCode, int dpsdkCode) {
        super("business error " + errorCode + ", platform error " + dpsdkCode);
        this.errorCode = errorCode;
        this.dpsdkCode = dpsdkCode;
    }

    public BusinessException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
