/*
 * An FTP server's address and login, as carried in FtpQueryResponse.
 */
package com.android.business.entity;

public class FtpServerInfo {

    public String url;
    public String userName;
    public String password;
}
