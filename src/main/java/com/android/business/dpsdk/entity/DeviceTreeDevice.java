/*
 * A device in the device tree, with its attributes held as Strings. Its channels sit under
 * unitNodesList, which DeviceTreeOrganization flattens into one list per device id. Fields that
 * are not set stay null.
 */
package com.android.business.dpsdk.entity;

import java.util.List;

public class DeviceTreeDevice {

    public String id;
    public String type;
    public String name;
    public String manufacturer;
    public String ip;
    public String port;
    public String deviceIp;
    public String devicePort;
    public String callNumber;
    public String status;
    public String registDeviceCode;
    public String loginType;
    public String rights;
    public List<DeviceTreeUnitNodes> unitNodesList;
    public List<DeviceTreeSortInfo> sortInfoList;
}
