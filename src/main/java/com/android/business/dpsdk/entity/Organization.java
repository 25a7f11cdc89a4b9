/*
 * Turns the parsed organization tree into a flat list of InnerGroups, one for each department, and
 * visits each department before its children. Each group keeps its department's device ids in
 * order. Channel lists are never read.
 */
package com.android.business.dpsdk.entity;

import com.android.business.entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/** 组织树解析结果 */
public class Organization {

    /** 一个分组: 部门信息 (部门没有编码时为 null) 及其下的设备编号 */
    public static class InnerGroup {
        private GroupInfo groupInfo;
        private List<String> deviceIds = new ArrayList<>();

        public GroupInfo getGroupInfo() {
            return groupInfo;
        }

        public List<String> getDeviceIds() {
            return deviceIds;
        }
    }

    public List<OrgTreeDepartment> departmentList;

    /** 按先序展开所有部门: 父部门在前, 其子部门随后 */
    public List<InnerGroup> getGroupList() {
        List<InnerGroup> groups = new ArrayList<>();
        addGroups(departmentList, groups);
        return groups;
    }

    private void addGroups(List<OrgTreeDepartment> departments, List<InnerGroup> groups) {
        // A null list ends the recursion, both at the top level and for a department that has no
        // children.
        if (departments == null) {
            return;
        }
        for (OrgTreeDepartment department : departments) {
            InnerGroup group = new InnerGroup();
            // A department without a coding still yields a group. Its groupInfo is null, but its
            // device ids are kept.
            if (department.coding != null) {
                group.groupInfo = new GroupInfo();
                group.groupInfo.groupId = department.coding;
                group.groupInfo.groupName = department.name;
            }
            if (department.deviceList != null) {
                for (OrgTreeDevice device : department.deviceList) {
                    group.deviceIds.add(device.id);
                }
            }
            groups.add(group);
            // Children are added right after their parent. For example, department A with children
            // B and C, followed by department D, gives the order A, B, C, D. The method recurses
            // once for each level of nesting.
            addGroups(department.departmentList, groups);
        }
    }
}
