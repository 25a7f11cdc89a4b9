/*
 * A channel in the device tree. Every attribute, including coordinates and status, is held as a
 * String, and any field that is not filled stays null. DeviceTreeOrganization collects channels
 * from each unit's channelList.
 */
package com.android.business.dpsdk.entity;

import java.util.List;

public class DeviceTreeChannel {

    public String id;
    public String name;
    public String alarmType;
    public String alarmLevel;
    public String cameraType;
    public String channelType;
    public String status;
    public String rights;
    public String latitude;
    public String longitude;
    public String cameraFunctions;
    public String channelSN;
    public String height;
    public List<DeviceTreeSortInfo> sortInfoList;
}
