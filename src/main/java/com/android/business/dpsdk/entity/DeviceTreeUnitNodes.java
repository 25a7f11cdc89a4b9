/*
 * A unit under a device. DeviceTreeOrganization reads only channelList, and a null channelList
 * adds no channels.
 */
package com.android.business.dpsdk.entity;

import java.util.List;

public class DeviceTreeUnitNodes {

    public int type;
    public String index;
    public String channelnum;
    public String subType;
    public String streamType;
    public String zeroChnEncode;
    public List<DeviceTreeChannel> channelList;
}
