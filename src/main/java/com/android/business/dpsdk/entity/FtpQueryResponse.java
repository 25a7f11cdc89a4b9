/*
 * A platform reply that pairs a result value with the FTP server's address and login.
 */
package com.android.business.dpsdk.entity;

import com.android.business.entity.FtpServerInfo;

/** 查询 FTP 服务器的应答 */
public class FtpQueryResponse {

    public int result;
    public FtpServerInfo ftpServerInfo;
}
