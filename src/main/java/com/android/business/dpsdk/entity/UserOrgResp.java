/*
 * Pairs a result value with the user-organization XML that UserOrgXMLParser reads.
 */
package com.android.business.dpsdk.entity;

/** 查询用户组织的应答: xml 为用户组织 XML */
public class UserOrgResp {

    public int result;
    public String xml;
}
