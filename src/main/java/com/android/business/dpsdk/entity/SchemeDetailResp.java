/*
 * mSchemeXML holds a scheme file in the form SchemeFileXMLParser reads. The other fields match
 * AlarmSchemeDetail's schemeDBId, enumState, schemeName and timeTemplate.
 */
package com.android.business.dpsdk.entity;

/** 查询预案文件的应答: 预案文件 XML 及平台记录的编号, 状态, 名称, 时间模板 */
public class SchemeDetailResp {

    public int result;
    public String mSchemeXML;
    public int mDBID;
    public int mState;
    public String mName;
    public int mTemplateId;
}
