/*
 * Platform-wide requests: the FTP server's details, a general JSON request made with a method
 * name, parameters, a timeout and a retry count, and the logged-in user's organization.
 */
package com.android.business.adapter.general;

import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.exception.BusinessException;

import org.json.JSONObject;

public interface GeneralDataAdapterInterface {

    FtpServerInfo getFtpServerInfo() throws BusinessException;

    String sendGeneralJsonReq(String method, JSONObject params, int timeout, int retry)
            throws BusinessException;

    PltOrgUserInfo getUserOrgInfo() throws BusinessException;
}
