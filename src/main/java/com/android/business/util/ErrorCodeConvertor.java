/*
 * Maps a platform code to a business code; any code not listed becomes 1, so 2000 gives 1.
 * DataAdapteeImpl passes the negated session handle here.
 */
package com.android.business.util;

/**
 * 平台错误码转业务错误码。
 */
public class ErrorCodeConvertor {

    public static int convert(int dpsdkCode) {
        switch (dpsdkCode) {
            case 0:
                return 0;       // 成功
            case 1001:
                return 15;      // 对象不存在 (未知的编号)
            case 1002:
                return 16;      // 参数错误
            case 1003:
                return 17;      // 平台不支持该请求
            default:
                return 1;       // 未知错误
        }
    }
}
