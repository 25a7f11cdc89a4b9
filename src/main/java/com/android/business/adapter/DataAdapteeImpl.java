/*
 * Holds one platform session for the whole process. The session is created once, when the first
 * getInstance call loads the Instance holder class, and every caller shares it after that. A
 * failed creation is kept as well, so every later getDPSDKEntityHandle call throws the same error.
 */
package com.android.business.adapter;

import com.android.business.dpsdk.GeneralManager;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;

/**
 * 数据适配器: 首次取实例时与平台建立会话, 其句柄供播放使用。
 */
public class DataAdapteeImpl implements DataAdapterInterface {

    static class Instance {
        static DataAdapteeImpl instance = new DataAdapteeImpl();
    }

    public static DataAdapteeImpl getInstance() {
        return Instance.instance;
    }

    // 大于 0 为会话句柄, 否则为平台错误码的相反数
    private final int handle;

    private DataAdapteeImpl() {
        handle = GeneralManager.createSession();
    }

    @Override
    public int getDPSDKEntityHandle() throws BusinessException {
        // A non-positive handle is a negated platform code. For example, a handle of -1001 throws
        // errorCode 15 (from ErrorCodeConvertor) with dpsdkCode 1001.
        if (handle <= 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(-handle), -handle);
        }
        return handle;
    }
}
