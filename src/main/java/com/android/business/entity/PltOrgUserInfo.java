/*
 * UserOrgXMLParser fills this object. A missing User or Org tag leaves that pair of fields null.
 */
package com.android.business.entity;

/**
 * 平台登录用户及其所属组织。
 */
public class PltOrgUserInfo {

    public String userId;
    public String userName;
    public String orgCode;
    public String orgName;
}
