/*
 * Flattens the parsed device tree. Each device keeps its place in the list and gets one channel
 * list that joins the channelLists of all its units in order; for example, units with 2 and 3
 * channels give a list of 5.
 */
package com.android.business.dpsdk.entity;

import com.android.business.adapter.DeviceWithChannelList;

import java.util.ArrayList;
import java.util.List;

/** 设备树解析结果 */
public class DeviceTreeOrganization {

    public List<DeviceTreeDevice> orgDeviceList;

    /** 设备列表, 每个设备带上其各单元下的通道 */
    public DeviceWithChannelList getDeviceListWithChannels() {
        DeviceWithChannelList result = new DeviceWithChannelList();
        // A null device list gives an empty result instead of throwing.
        if (orgDeviceList == null) {
            return result;
        }
        for (DeviceTreeDevice device : orgDeviceList) {
            List<DeviceTreeChannel> channels = new ArrayList<>();
            // A device with no units, or with units whose channelList is null, still gets an empty
            // list in the map.
            if (device.unitNodesList != null) {
                for (DeviceTreeUnitNodes unit : device.unitNodesList) {
                    if (unit.channelList != null) {
                        channels.addAll(unit.channelList);
                    }
                }
            }
            result.devices.add(device);
            result.channels.put(device.id, channels);
        }
        return result;
    }
}
