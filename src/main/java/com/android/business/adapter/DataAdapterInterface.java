/*
 * Gives callers the platform session handle, or throws BusinessException when there is none.
 */
package com.android.business.adapter;

import com.android.business.exception.BusinessException;

public interface DataAdapterInterface {

    /** 与平台的会话句柄 */
    int getDPSDKEntityHandle() throws BusinessException;
}
