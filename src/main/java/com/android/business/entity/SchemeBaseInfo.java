/*
 * One entry of SchemeDataAdapterInterface.getSchemeList.
 */
package com.android.business.entity;

/**
 * 报警预案概要: 编号, 名称, 状态 (1 启用, 0 停用), 时间模板。
 */
public class SchemeBaseInfo {

    public int id;
    public String name;
    public int state;
    public int timeTemplate;
}
