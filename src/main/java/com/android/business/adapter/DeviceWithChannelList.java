/*
 * Pairs the device list with a map from device id to that device's channels. Both start empty, and
 * DeviceTreeOrganization fills them.
 */
package com.android.business.adapter;

import com.android.business.dpsdk.entity.DeviceTreeChannel;
import com.android.business.dpsdk.entity.DeviceTreeDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 设备列表及各设备的通道 (按设备编号) */
public class DeviceWithChannelList {

    public List<DeviceTreeDevice> devices = new ArrayList<>();
    /**
     * Keyed by device id, so a second entry with the same id replaces the first entry's list.
     */
    public Map<String, List<DeviceTreeChannel>> channels = new HashMap<>();
}
