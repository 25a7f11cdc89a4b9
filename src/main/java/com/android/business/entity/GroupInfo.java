/*
 * Organization builds these from a department's coding and name.
 */
package com.android.business.entity;

/**
 * 分组 (组织部门): 编码和名称。
 */
public class GroupInfo {

    public String groupId;
    public String groupName;
}
