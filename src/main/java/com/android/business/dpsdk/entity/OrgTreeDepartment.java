/*
 * A department node. departmentList holds its child departments, which Organization visits parent
 * first. Any of the lists may be null.
 */
package com.android.business.dpsdk.entity;

import java.util.List;

public class OrgTreeDepartment {

    public String coding;
    public String name;
    public List<OrgTreeDevice> deviceList;
    public List<OrgTreeChannel> channelList;
    public List<OrgTreeDepartment> departmentList;
}
